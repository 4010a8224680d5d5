// Stand-in for the pdf viewer's PDFView (com.github.barteksc.pdfviewer, not served; it renders
// with a native library): a plain View that opens the file with iText to read its page count,
// calls the app's load and page listeners, shows one page at a time as a blank sheet with its
// page number, and turns pages on a swipe. A tap is a click.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    // height of a page over its width (A4)
    private static final float PAGE_RATIO = 1.414f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint sheetPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF sheet = new RectF();
    private final int swipeSlop;

    // raised by each load, so callbacks of an older load are dropped
    private int loadCount;
    private int documentPageCount;
    // document page index of each shown page; empty until a load succeeds
    private int[] shownPages = new int[0];
    private int currentPage;
    private boolean swipeHorizontal;
    private OnPageChangeListener onPageChangeListener;
    private float downX, downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        setBackgroundColor(Color.rgb(160, 160, 160));
        sheetPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        final int load = ++loadCount;
        shownPages = new int[0];
        currentPage = 0;
        swipeHorizontal = configurator.swipeHorizontal;
        onPageChangeListener = configurator.onPageChangeListener;
        invalidate();

        final int count;
        try {
            PdfReader reader = new PdfReader(configurator.file.getAbsolutePath());
            count = reader.getNumberOfPages();
            reader.close();
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + configurator.file, e);
            return;
        }
        documentPageCount = count;
        if (configurator.pages == null) {
            shownPages = new int[count];
            for (int i = 0; i < count; i++) {
                shownPages[i] = i;
            }
        } else {
            int shown = 0;
            int[] pages = new int[configurator.pages.length];
            for (int page : configurator.pages) {
                if (page >= 0 && page < count) {
                    pages[shown++] = page;
                }
            }
            shownPages = Arrays.copyOf(pages, shown);
        }

        final OnLoadCompleteListener onLoad = configurator.onLoadCompleteListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                if (onLoad != null) {
                    onLoad.loadComplete(count);
                }
                if (shownPages.length > 0) {
                    showPage(0);
                }
            }
        });
    }

    private void showPage(int page) {
        currentPage = page;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, shownPages.length);
        }
    }

    /**
     * A move longer than the paging slop along the swipe direction turns the page (up or left for
     * the next one); anything shorter reaches View's own handling, so a tap clicks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float delta = swipeHorizontal ? downX - event.getX() : downY - event.getY();
            if (Math.abs(delta) > swipeSlop) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                int page = currentPage + (delta > 0 ? 1 : -1);
                if (page >= 0 && page < shownPages.length) {
                    showPage(page);
                }
                return true;
            }
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shownPages.length == 0) {
            return;
        }
        float margin = 8 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width * PAGE_RATIO > height) {
            width = height / PAGE_RATIO;
        } else {
            height = width * PAGE_RATIO;
        }
        sheet.set((getWidth() - width) / 2f, (getHeight() - height) / 2f,
                (getWidth() + width) / 2f, (getHeight() + height) / 2f);
        canvas.drawRect(sheet, sheetPaint);
        canvas.drawText((shownPages[currentPage] + 1) + " / " + documentPageCount, sheet.centerX(),
                sheet.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    /**
     * Collects the options of one load; load() opens the file.
     */
    public class Configurator {

        private final File file;
        private int[] pages;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Shows only these pages (zero-based document indexes), in this order.
         */
        public Configurator pages(int... pageNumbers) {
            pages = pageNumbers;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
