/*
 * Overrides MPAndroidChart's value drawing for vertical bar charts so each non-stacked bar can get
 * its number and an image. The image is loaded from the file path of the DashboardData at the same
 * index, with a default drawable as fallback. When icons are on, updateCustomDatas must first
 * supply one item per entry, in entry order. setImageHeight sets the square icon size in pixels.
 */
package doit.com.salesky.dashboard.dashpoard_vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import doit.com.salesky.R;
import doit.com.salesky.dashboard.DashboardData;

import java.util.ArrayList;
import java.util.List;

public class BarChartCustomRenderer extends BarChartRenderer {
  private int imageHeight = 35;
  private boolean bDrawIcon;
  private Context context;
  private ArrayList<DashboardData> customDatas;

  public BarChartCustomRenderer(Context context, BarDataProvider chart, ChartAnimator animator,
                                ViewPortHandler viewPortHandler, boolean bDrawIcon) {
    super(chart, animator, viewPortHandler);
    this.context = context;
    this.bDrawIcon = bDrawIcon;
    customDatas = null;
  }

  /**
   * Draws values and/or icons depending on settings.
   */
  @Override
  public void drawValues(Canvas c) {

    // if values are drawn
    if (isDrawingValuesAllowed(mChart)) {

      List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

      // Gap of 4.5dp between the bar end and its value text.
      final float valueOffsetPlus = Utils.convertDpToPixel(4.5f);

      boolean acceptFlat = mChart.isDrawValueAboveBarEnabled();

      for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {

        IBarDataSet dataSet = dataSets.get(i);

        if (!shouldDrawValues(dataSet))
          continue;

        // apply the text-styling defined by the DataSet
        applyValueTextStyle(dataSet);

        boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

        // calculate the correct offset depending on the draw position of
        // the value
        float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
        // With values above the bars, a positive bar's text moves up by the gap. Otherwise it
        // moves down into the bar by the text height plus the gap.
        float posOffset = (acceptFlat ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
        float negOffset = (acceptFlat ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus);

        // An inverted axis flips the bar direction, so both offsets are mirrored around the text
        // height.
        if (isInverted) {
          posOffset = -posOffset - valueTextHeight;
          negOffset = -negOffset - valueTextHeight;
        }

        BarBuffer buffer = mBarBuffers[i];

        final float phaseY = mAnimator.getPhaseY();

        MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
        iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
        iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

        if (!dataSet.isStacked()) {

          // The buffer holds four floats per bar (left, top, right, bottom). phaseX limits the
          // loop during animation, so at 0.5 only the first half of the bars is visited.
          for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {

            float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

            // Bars run left to right, so the first one past the right edge ends the loop.
            if (!mViewPortHandler.isInBoundsRight(x))
              break;

            if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1])
                    || !mViewPortHandler.isInBoundsLeft(x))
              continue;

            // j / 4 turns a buffer offset back into an entry index; 8 maps to entry 2.
            BarEntry entry = dataSet.getEntryForIndex(j / 4);
            float val = entry.getY();

            if (dataSet.isDrawValuesEnabled()) {
              // 画数字
              float value = val;
              float yPos = 0;

              if (val >= 0.0f) {
                yPos = buffer.buffer[j + 1] + posOffset;
              } else {
                yPos = buffer.buffer[j + 3] + negOffset;
              }

              // Keeps the label no lower than the bar's bottom plus the negative offset.
              if (yPos > buffer.buffer[j + 3] + negOffset) {
                yPos = buffer.buffer[j + 3] + negOffset;
              }

              drawValue(c, dataSet.getValueFormatter(), value, entry, i, x, yPos,
                      dataSet.getValueTextColor(j / 4));
            }

            // The entry's own icon only switches drawing on; the picture drawn comes from the
            // matching DashboardData path.
            if (entry.getIcon() != null && bDrawIcon) {
              // createFromPath returns null for a missing or undecodable file, and ic_user is used
              // then.
              Drawable icon = Drawable.createFromPath(customDatas.get(j / 4).getCompanyLogoLocalPath());
              if (icon == null) {
                icon = context.getDrawable(R.drawable.ic_user);
              }

              float px = x;
              float py = (val >= 0.0f) ? buffer.buffer[j + 1] : buffer.buffer[j + 3];
              px += iconsOffset.x;
              py += iconsOffset.y;
              Utils.drawImage(
                      c,
                      icon,
                      (int) px,
                      (int) buffer.buffer[0] - imageHeight / 2,
                      imageHeight,
                      imageHeight);
            }
          }

        }

        // Returns the pooled point taken by getInstance above.
        MPPointF.recycleInstance(iconsOffset);
      }
    }
  }

  public void updateCustomDatas(ArrayList<DashboardData> customDatas) {
    this.customDatas = customDatas;
  }

  public void setImageHeight(int imageHeight) {
    this.imageHeight = imageHeight;
  }


}
