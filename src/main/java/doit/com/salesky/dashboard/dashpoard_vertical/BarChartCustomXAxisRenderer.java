/*
 * Draws the vertical bar chart's x axis labels as a stack under each bar: an avatar loaded from
 * the DashboardData photo path, the name, then the group name. Each text is cut with an ellipsis
 * to fit 1.5 times the image height. Axis entry values act as indexes into the list set by
 * updateCustomDatas. Entries without data get empty text and the default avatar. Nothing is drawn
 * unless the axis is placed at the bottom.
 */
package doit.com.salesky.dashboard.dashpoard_vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import doit.com.salesky.R;
import doit.com.salesky.dashboard.DashboardData;

import java.util.ArrayList;

public class BarChartCustomXAxisRenderer extends XAxisRenderer {
  private int imageHeight = 35;
  /**
   * A separate TextPaint is kept because TextUtils.ellipsize requires one. Only its typeface and
   * size are synced, since it is used just for measuring.
   */
  private TextPaint mAxisLabelTextPaint;
  private Context context;
  private ArrayList<DashboardData> customDatas;
  public BarChartCustomXAxisRenderer(Context context, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
    super(viewPortHandler, xAxis, trans);
    this.context = context;
    mAxisLabelTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    this.customDatas = null;
  }

  @Override
  public void renderAxisLabels(Canvas c) {
    if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
      return;

    float yoffset = mXAxis.getYOffset();

    mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
    mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
    mAxisLabelPaint.setColor(mXAxis.getTextColor());
    mAxisLabelTextPaint.setTypeface(mXAxis.getTypeface());
    mAxisLabelTextPaint.setTextSize(mXAxis.getTextSize());

    MPPointF pointF = MPPointF.getInstance(0,0);
    // only labels below the chart are drawn
    if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
      // An anchor of 0.5, 0 centres each text on x with its top at the given y.
      pointF.x = 0.5f;
      pointF.y = 0.f;
      drawCustomLabels(c,
              mViewPortHandler.contentBottom() +
                      yoffset,
              pointF);
    }

    MPPointF.recycleInstance(pointF);
  }

  public void updateCustomDatas(ArrayList<DashboardData> customDatas) {
    this.customDatas = customDatas;
  }

  public void setImageHeight(int imageHeight) {
    this.imageHeight = imageHeight;
  }

  protected void drawCustomLabels(Canvas c, float y, MPPointF anchor) {

    final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
    boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

    // Two floats per entry let pointValuesToPixel convert x,y pairs; only the x slots are filled.
    float[] positions = new float[mXAxis.mEntryCount * 2];

    for (int i = 0; i < positions.length; i += 2) {

      // only fill x values, y values are not needed for x-labels
      if (centeringEnabled) {
        positions[i] = mXAxis.mCenteredEntries[i / 2];
      } else {
        positions[i] = mXAxis.mEntries[i / 2];
      }
    }

    // Converts the values to pixel positions in place.
    mTrans.pointValuesToPixel(positions);

    for (int i = 0; i < positions.length; i += 2) {

      float x = positions[i];

      if (mViewPortHandler.isInBoundsX(x)) {

        // The index comes from the uncentred entry even when centred positions are drawn; entry
        // 3.0 maps to item 3.
        int idx = (int) mXAxis.mEntries[i / 2];

        String labels = "";
        String txtOfLaborer = "";
        DashboardData data = null;
        if(null != customDatas && idx < customDatas.size()) {
          data = customDatas.get(idx);
          labels = data.getName();
          txtOfLaborer = data.getGroupName();

        }
        // Example: imageHeight 35 gives 52.5, truncated to 52 pixels of text width.
        int maxWidth = (int) (1.5*imageHeight);
        int valSpeChar = 10;
        String shownLabels = TextUtils.ellipsize(labels,
                mAxisLabelTextPaint,
                (float)maxWidth,
                TextUtils.TruncateAt.END).toString();
        String shownTxtOfLaborer = TextUtils.ellipsize(txtOfLaborer,
                mAxisLabelTextPaint,
                (float)maxWidth,
                TextUtils.TruncateAt.END).toString();
        // The height is measured on the uncut name, and a 10 pixel gap is added before the group
        // name line.
        float txtLaborerHeight = Utils.calcTextHeight(mAxisLabelPaint, labels) + valSpeChar;// offset of the group name below the name

        Drawable image = data != null ? Drawable.createFromPath(data.getPhotoLocalPath()) : null;
        if (image == null) {
             image = context.getDrawable(R.drawable.ic_user);
        }

        // The avatar sits half an image height below the axis line; 35 gives 17. The texts start a
        // full image height below it.
        int avatarY = (int) y + imageHeight / 2;
        Utils.drawImage(c,
                image,
                (int) x,
                avatarY,
                imageHeight,
                imageHeight);

        drawLabel(c, shownLabels, x, y + imageHeight, anchor, labelRotationAngleDegrees);

        drawLabel(c, shownTxtOfLaborer, x, y + imageHeight + txtLaborerHeight , anchor, labelRotationAngleDegrees);
      }
    }
  }
}
