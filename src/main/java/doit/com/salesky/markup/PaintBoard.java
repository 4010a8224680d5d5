/*
 * Lets the user draw freehand strokes, erase, and place text on a transparent overlay bitmap that
 * is shown over an optional background image, and saves the combined image as a PNG. onTouchEvent
 * sends each event to the stroke, eraser or text handler according to mode, and every handler
 * reads and writes the shared startX/startY. Each finished stroke, erase or text entry is copied
 * into a PaintRecord on undoList, so undo can clear the overlay and replay what remains. The
 * overlay bitmap, its canvas and the text popup are created in a runnable posted from init. Touch
 * handling, undo and the text setters depend on that runnable having run.
 */
package doit.com.salesky.markup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import doit.com.salesky.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class PaintBoard extends View{
    public static final String TAG = "PaintBoard";
    public static final String PATH = "/SaleSky/Markup";

    public static final int MODE_DRAW = 1;
    public static final int MODE_ERASER = 2;
    public static final int MODE_TEXT = 3;

    /**
     * Holds one of the MODE_ constants; onTouchEvent treats any other value as MODE_DRAW.
     */
    private int mode ;

    /**
     * During a stroke this is the previous touch point, used for curve smoothing; in text mode it
     * is the press point, which fixes the tap check and the popup position.
     */
    private float startX;
    private float startY;
    /**
     * Reset to "" before each save and assigned by the worker thread, so it stays "" if saveBitmap
     * throws.
     */
    private String saveFilePath;

    private Bitmap backgroundBitmap;
    /**
     * The overlay holding strokes and text. Erasing and undo only clear pixels here, so
     * backgroundBitmap is never altered.
     */
    private Bitmap paintBitmap;
    private Canvas paintCanvas;

    private Paint normalPaint;
    private Paint eraserPaint;
    private TextPaint textPaint;

    private Path normalPath;
    private Path eraserPath;

    /**
     * Records are kept in drawing order, and the order matters on replay because an eraser record
     * clears pixels drawn by earlier records.
     */
    private LinkedList<PaintRecord> undoList;
    /**
     * Receives each record that undo removes from undoList.
     */
    private LinkedList<PaintRecord> redoList;

    private View vTextWindow;
    private PopupWindow textPopupWindow;
    private EditText etText;

    private Context context;
    public PaintBoardListener listener;

    public interface PaintBoardListener{
        void onFileSave(boolean isStarting, String filePath);
    }

    /**
     * Snapshot of one finished action; paintType tells which group of fields is filled in, and
     * replay in undo branches on it.
     */
    private static class PaintRecord {
        public static final int PAINT_TYPE_NORMAL = 1;
        public static final int PAINT_TYPE_TEXT = 2;

        public int paintType;

        //for normal
        public Path path;
        public Paint paint;

        //for text
        public TextPaint textPaint;
        public int textOffsetX;
        public int textOffsetY;
        public int textWidth;
        public String text;

        /**
         * Callers pass new copies of the live path and paint, so later size or colour changes do
         * not alter strokes already recorded.
         */
        PaintRecord(Path path, Paint paint){
            this.paintType = PAINT_TYPE_NORMAL;
            this.path = path;
            this.paint = paint;
        }

        /**
         * textWidth is the wrap width given to StaticLayout when the text is drawn or replayed.
         */
        PaintRecord(TextPaint paint, int x, int y, int width, String text){
            this.textPaint = paint;
            this.paintType = PAINT_TYPE_TEXT;
            this.textOffsetX = x;
            this.textOffsetY = y;
            this.textWidth = width;
            this.text = text;
        }
    }

    public PaintBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Resets mode, both histories and the background, then builds the paints. The eraser copies
     * the stroke paint but uses width 15 and the CLEAR transfer mode, so drawing with it makes
     * overlay pixels fully transparent.
     */
    public void init(){
        this.mode = MODE_DRAW;

        undoList = new LinkedList<>();
        redoList = new LinkedList<>();

        this.backgroundBitmap = null;

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        normalPaint.setStrokeWidth(4);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeJoin(Paint.Join.ROUND);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);

        eraserPaint = new Paint(normalPaint);
        eraserPaint.setStrokeWidth(15);
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);

        // Deferred with post because getWidth and getHeight are still 0 before layout, and
        // Bitmap.createBitmap rejects a zero size. Calling init again replaces the overlay with a
        // new empty bitmap.
        post(new Runnable() {
            @Override
            public void run() {
                initTextPopupWindow();

                paintBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
                paintCanvas = new Canvas(paintBitmap);
            }
        });
    }

    public void reinit(){
        init();
    }

    /**
     * The popup is built focusable (last constructor argument) so its EditText can receive
     * keyboard input. Dismissing it is what commits the text, through the listener set in
     * showTextPopupWindow.
     */
    private void initTextPopupWindow(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vTextWindow = inflater.inflate(R.layout.custom_markup_textpopwindow, null);
        etText = (EditText) (vTextWindow.findViewById(R.id.etText));

        textPopupWindow = new PopupWindow(vTextWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        textPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        textPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        textPopupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas(canvas);
    }

    /**
     * Shared by onDraw and saving, so the saved image has the same layers as the screen: a white
     * base, the background at 0,0 unscaled, then the overlay.
     */
    private void drawCanvas(Canvas canvas){
        canvas.drawColor(Color.WHITE);
        if(backgroundBitmap != null){
            canvas.drawBitmap(backgroundBitmap,0,0,null);
        }
        if(paintBitmap != null){
            canvas.drawBitmap(paintBitmap, 0,0,null);
        }
    }

    /**
     * Returning true consumes the gesture so MOVE and UP events keep arriving, and invalidate
     * redraws after every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (mode){
            case MODE_DRAW:
                commonTouchEvent(event);
                break;
            case MODE_ERASER:
                eraserTouchEvent(event);
                break;
            case MODE_TEXT:
                textTouchEvent(event);
                break;
            default:
                commonTouchEvent(event);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * DOWN starts a new path, MOVE extends it with a smoothed curve, and UP stores a copy as a
     * record. After every action the whole path is drawn onto the overlay, which shows the stroke
     * live while it grows.
     */
    private void commonTouchEvent(MotionEvent event){
        int action = event.getAction();
        float tmpX = event.getX();
        float tmpY = event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                normalPath = new Path();
                startX = tmpX;
                startY = tmpY;
                normalPath.moveTo(startX,startY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(tmpX - startX);
                float dY = Math.abs(tmpY - startY);

                // Moves under 3 px on both axes add no curve, but the start point still moves on,
                // so a run of tiny moves is bridged by the next larger one.
                if (dX >= 3 || dY >= 3){
                    // Curves toward the midpoint with the previous point as control. Example:
                    // previous (10,10) and new (20,14) give quadTo(10,10,15,12), and the next
                    // segment starts at (20,14).
                    normalPath.quadTo(startX,startY,(startX+tmpX)/2,(startY + tmpY) / 2);
                }

                startX = tmpX;
                startY = tmpY;
                break;
            case MotionEvent.ACTION_UP:
                Path tmpPath = new Path(normalPath);
                Paint tmpPaint = new Paint(normalPaint);
                PaintRecord paintRecord = new PaintRecord(tmpPath, tmpPaint);
                undoList.add(paintRecord);
                break;
            default:
                break;
        }
        paintCanvas.drawPath(normalPath, normalPaint);
    }

    /**
     * Same gesture handling and smoothing as commonTouchEvent, but it uses the CLEAR eraser paint,
     * so the path punches transparent holes in the overlay and the background shows through.
     */
    private void eraserTouchEvent(MotionEvent event){
        int action = event.getAction();
        float tmpX = event.getX();
        float tmpY = event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                eraserPath = new Path();
                startX = tmpX;
                startY = tmpY;
                eraserPath.moveTo(startX,startY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(tmpX - startX);
                float dY = Math.abs(tmpY - startY);

                if (dX >= 3 || dY >= 3){
                    eraserPath.quadTo(startX,startY,(startX+tmpX)/2,(startY + tmpY) / 2);
                }

                startX = tmpX;
                startY = tmpY;
                break;
            case MotionEvent.ACTION_UP:
                Path tmpPath = new Path(eraserPath);
                Paint tmpPaint = new Paint(eraserPaint);
                PaintRecord paintRecord = new PaintRecord(tmpPath, tmpPaint);
                undoList.add(paintRecord);
                break;
            default:
                break;
        }
        paintCanvas.drawPath(eraserPath, eraserPaint);
    }

    /**
     * Opens the popup only when UP lands on exactly the same coordinates as DOWN; any movement,
     * even a fraction of a pixel, is taken as a drag and ignored.
     */
    private void textTouchEvent(MotionEvent event){
        int action = event.getAction();
        float tmpX = event.getX();
        float tmpY = event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                startX = tmpX;
                startY = tmpY;
                break;
            case MotionEvent.ACTION_UP:
                if(startX == tmpX && startY == tmpY){
                    showTextPopupWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties the editor, shows it at the tap coordinates and toggles the soft keyboard. The
     * entered text is committed only when the popup is dismissed.
     */
    private void showTextPopupWindow(){
        etText.setText("");
        etText.requestFocus();
        textPopupWindow.showAtLocation(this, Gravity.TOP|Gravity.LEFT, (int)startX ,  (int)startY);
        textPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 弹出软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        textPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String text = etText.getText().toString();
                // Empty input adds neither a record nor any drawing.
                if(!text.equals("")){
                    TextPaint tmpPaint = new TextPaint(textPaint);
                    // The text paint is copied so that later setTextSize or setTextColor calls
                    // leave this entry unchanged, and the editor's max width becomes the wrap
                    // width.
                    PaintRecord paintRecord = new PaintRecord(tmpPaint, (int)startX, (int)startY, etText.getMaxWidth(), text);
                    undoList.add(paintRecord);

                    //draw
                    StaticLayout myStaticLayout = new StaticLayout(paintRecord.text, paintRecord.textPaint, paintRecord.textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    // StaticLayout draws from the canvas origin, so the canvas is moved to the tap
                    // point and moved back afterward; otherwise later paths would be offset.
                    paintCanvas.translate(paintRecord.textOffsetX, paintRecord.textOffsetY);//绘制起始位置
                    myStaticLayout.draw(paintCanvas);
                    paintCanvas.translate(-paintRecord.textOffsetX, -paintRecord.textOffsetY);
                }
            }
        });
    }

    /**
     * Calls onFileSave(true, "") first, then calls it again from the worker thread with the path.
     * A callback that touches views has to post back to the main thread.
     */
    public void saveFile(){
        listener.onFileSave(true,"");
        saveFilePath = "";
        // The image is composed on the caller's thread so that drawing cannot change it while the
        // worker writes it.
        final Bitmap saveBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas(new Canvas(saveBitmap));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    saveFilePath = saveBitmap(saveBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onFileSave(false,saveFilePath);
            }
        }).start();
    }

    //保存到本地
    private String saveBitmap(){
        Bitmap saveBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas saveCanvas = new Canvas(saveBitmap);
        drawCanvas(saveCanvas);
        return saveBitmap(saveBitmap);
    }

    /**
     * Writes into the PATH directory under external storage root, creating it if absent, and names
     * the file after the current time in milliseconds. Returns the absolute path, or null if
     * closing the stream fails.
     */
    private String saveBitmap(Bitmap saveBitmap){
        File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH);   //root of sdcard
        if(!dirFile.exists()){
            dirFile.mkdirs();//如果文件不存在，创建
        }

        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(dirFile,fileName);
        Log.e(TAG, "saveBitmap: " + fileName );
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        saveBitmap.compress(Bitmap.CompressFormat.PNG, 100,outputStream);

        // The bitmap is recycled after it is compressed, so the caller must not use the bitmap it
        // passed in after this call.
        saveBitmap.recycle();
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }

    /**
     * The bitmap is drawn at its own size from the top-left corner; it is not scaled to the view.
     */
    public void setBackground(Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    public void setListener(PaintBoardListener listener){
        this.listener = listener;
    }

    ///////////////////////////////////设置画笔属性///////////////////////////////////////
    public void setPaintSize(float value){
        normalPaint.setStrokeWidth(value);
    }

    public void setPaintColor(@ColorInt int color){
        normalPaint.setColor(color);
    }

    public void setEraserSize(float value){
        eraserPaint.setStrokeWidth(value);
    }

    /**
     * EditText.setTextSize takes sp while getTextSize returns pixels, so reading the value back
     * gives textPaint the same pixel size the editor shows. This needs etText, which the posted
     * init runnable creates.
     */
    public void setTextSize(float value){
        etText.setTextSize(value);
        textPaint.setTextSize(etText.getTextSize());
    }

    /**
     * Sets the editor and future committed text to the same colour; text already placed keeps its
     * recorded paint.
     */
    public void setTextColor(@ColorInt int color){
        etText.setTextColor(color);
        textPaint.setColor(color);
    }

    /**
     * The value is not checked; onTouchEvent handles unknown modes as drawing.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    ////////////////////////// operation///////////////////////
    public void undo(){
        if(!undoList.isEmpty()){
            clearPaint();

            PaintRecord paintRecord = undoList.removeLast();
            redoList.add(paintRecord);

            for(PaintRecord item: undoList){
                if(item.paintType == PaintRecord.PAINT_TYPE_TEXT){
                    StaticLayout myStaticLayout = new StaticLayout(item.text, item.textPaint, item.textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    paintCanvas.translate(item.textOffsetX, item.textOffsetY);//绘制起始位置
                    myStaticLayout.draw(paintCanvas);
                    paintCanvas.translate(-item.textOffsetX, -item.textOffsetY);
                } else {
                    paintCanvas.drawPath(item.path, item.paint);
                }
            }
            invalidate();
        }
    }

    /**
     * CLEAR with a transparent colour sets every overlay pixel to fully transparent; the
     * background bitmap is separate and stays as it is.
     */
    private void clearPaint(){
        paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    /**
     * True while undoList holds at least one record, which is exactly when undo changes anything.
     */
    public boolean canUndo(){
        return !undoList.isEmpty();
    }

    /**
     * True once undo has moved at least one record to redoList.
     */
    public boolean canRedo(){
        return !redoList.isEmpty();
    }
}
