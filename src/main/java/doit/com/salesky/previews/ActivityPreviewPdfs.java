/*
 * Shows PDFs full screen, with a continuous scrolling mode and a one-page "PPT" mode driven by
 * previous and next buttons. onCreate chooses the PDF source from the runtime type of FILE_TAG and
 * from MODE_TAG: a local File is opened at once, while a URL or a list of PDFs read from Realm for
 * a sales case, product or work log is downloaded through previewUrl. Each successful download
 * replaces pdfFile and reloads pdfView. The load and page-change listeners keep pdfSize and
 * currentPageIndex current, and the prev/next buttons and page label rely on those two values.
 * When there are several PDFs, a thumbnail strip lets the user switch between them through
 * onHSVImageClick.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.custom_views.CustomHSVImageLayout;
import doit.com.salesky.custom_views.HSVAdapter;
import doit.com.salesky.markup.Markup;
import doit.com.salesky.utils.FileManagerHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityPreviewPdfs extends AppCompatActivity implements CustomHSVImageLayout.HSVImageClickListener {
    public static final String TAG = "ActivityPreviewPdfs";
    /**
     * FILE_TAG can carry a File, a String URL or sales-case id, or a Long product or work-log id;
     * MODE_TAG decides how a String or Long is read.
     */
    public static final String FILE_TAG = "FILE_TAG";
    public static final String CAN_SHARE_TAG = "CAN_SHARE_TAG";
    public static final String MODE_TAG = "MODE_TAG";

    /**
     * MODE_NONE covers a single file or URL; the other modes load every PDF attached to that
     * record.
     */
    public static final int MODE_NONE = 1;
    public static final int MODE_PRODUCT = 2;
    public static final int MODE_WORKLOG = 3;
    public static final int MODE_SALES_CASE = 4;


    private ArrayList<String> pdfList = null;
    /**
     * Holds one thumbnail per entry of pdfList, at the same index.
     */
    private ArrayList<String> ThumbnailImageList = null;
    private CustomHSVImageLayout imageBarLayout;
    private HSVAdapter imageBarAdapter = null;
    private HorizontalScrollView hcvThumbnailScrollView;

    private PDFView pdfView;
    private Markup flMarkup;
    private ImageButton btClose, btMarkup, btShare, btPPT, btPrevious, btNext;
    private RelativeLayout rlToolBar;
    private TextView tvPageInfo;

    // pdf related
    private File pdfFile;
    /**
     * Holds the page shown in PPT mode; it is -1 after a continuous load until a page change
     * arrives.
     */
    private int currentPageIndex;
    /**
     * Set by onLoadCompleteListener; btNext uses it as the upper bound.
     */
    private int pdfSize;
    private boolean canShare;
    private int mMode;


    private boolean bIsPPTMode = false;
    /**
     * The record id as a string; it stays null for plain files and URLs, which turns off
     * sendApiLog.
     */
    private String mId = null;

    public static Intent newActivityIntent(Context context, String file_path) {
        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, file_path);
        intent.putExtra(CAN_SHARE_TAG, false);
        intent.putExtra(MODE_TAG, MODE_NONE);
        return intent;
    }

    public static Intent newProductActivityIntent(Context context, long id) {
        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, id);
        intent.putExtra(CAN_SHARE_TAG, false);
        intent.putExtra(MODE_TAG, MODE_PRODUCT);
        return intent;
    }

    public static Intent newWorkLogActivityIntent(Context context, long id) {
        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, id);
        intent.putExtra(CAN_SHARE_TAG, false);
        intent.putExtra(MODE_TAG, MODE_WORKLOG);
        return intent;
    }

    public static Intent newSalesCaseActivityIntent(Context context, String id) {
        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, id);
        intent.putExtra(CAN_SHARE_TAG, false);
        intent.putExtra(MODE_TAG, MODE_SALES_CASE);
        return intent;
    }

    /**
     * This is the only factory that lets the caller enable sharing; all the others pass false.
     */
    public static Intent newActivityIntent(Context context, File f, boolean canShare) {
        Intent intent = new Intent(context, ActivityPreviewPdfs.class);
        intent.putExtra(FILE_TAG, f);
        intent.putExtra(CAN_SHARE_TAG, canShare);
        intent.putExtra(MODE_TAG, MODE_NONE);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen uses the system UI flag from API 16 and the window flag before it.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_preview_pdf);
        rlToolBar = (RelativeLayout) findViewById(R.id.rlToolBar);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        flMarkup = (Markup) findViewById(R.id.flMarkup);
        btClose = (ImageButton) findViewById(R.id.btClose);
        btMarkup = (ImageButton) findViewById(R.id.btMarkup);
        btShare = (ImageButton) findViewById(R.id.btShare);
        btPPT = (ImageButton) findViewById(R.id.btPPT);
        btPrevious = (ImageButton) findViewById(R.id.btPrevious);
        btNext = (ImageButton) findViewById(R.id.btNext);
        tvPageInfo = (TextView) findViewById(R.id.tvPageInfo);
        hcvThumbnailScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        imageBarLayout = (CustomHSVImageLayout) findViewById(R.id.thumbnailBarLayout);

        pdfView.setOnClickListener(onClickListener);
        btClose.setOnClickListener(onClickListener);
        btMarkup.setOnClickListener(onClickListener);
        btShare.setOnClickListener(onClickListener);
        btPPT.setOnClickListener(onClickListener);
        btPrevious.setOnClickListener(onClickListener);
        btNext.setOnClickListener(onClickListener);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Object object = bundle.get(FILE_TAG);
        canShare = bundle.getBoolean(CAN_SHARE_TAG);

        pdfList = new ArrayList<>();
        ThumbnailImageList = new ArrayList<>();

        mMode = bundle.getInt(MODE_TAG);
        // A local File needs no download, so it is previewed at once and its buttons are set up
        // straight away.
        if (object instanceof File) {
            mMode = bundle.getInt(MODE_TAG);
            pdfList.add(((File) object).getPath());
            pdfFile = ((File) object);
            previewFile(false, -1);
            updateButton(bIsPPTMode);
            btMarkup.setVisibility(View.VISIBLE);
        } else if (object instanceof String) {
            mMode = bundle.getInt(MODE_TAG);
            // All PDFs of the sales case are listed, but only the first is downloaded here; the
            // others load on thumbnail clicks.
            if (mMode == MODE_SALES_CASE) {
                String id = (String) object;
                mId = id;
                Realm realm = Realm.getDefaultInstance();
                SalesCase salesCase = SalesCase.getSalesCaseById(realm, id);
                RealmList<SaleSkyFile> pdfs = salesCase.getPdfsRealm();
                for (int i = 0; i < pdfs.size(); i++) {
                    pdfList.add(pdfs.get(i).getFile());
                    ThumbnailImageList.add(pdfs.get(i).getThumbnail());
                }
                // The file URLs are copied out before close, because Realm objects cannot be read
                // after their instance is closed.
                realm.close();
                previewUrl(pdfList.get(0));
            } else {
                pdfList.add((String) object);
                previewUrl(pdfList.get(0));
            }
        } else if (object instanceof Long) {
            mMode = bundle.getInt(MODE_TAG);
            String id = String.valueOf((Long) object);
            mId = id;
            RealmList<SaleSkyFile> pdfs = new RealmList<>();
            Realm realm = Realm.getDefaultInstance();
            // Any other mode with a Long id leaves pdfs as the empty list created above.
            if (mMode == MODE_PRODUCT) {
                ProductDetails productDetails = ProductDetails.getProductDetailById(realm, id);
                pdfs = productDetails.getPdfs();
            } else if (mMode == MODE_WORKLOG) {
                WorkLog worklog = WorkLog.getWorkLogById(realm, id);
                pdfs = worklog.getPdfsRealm();
            }
            for (int i = 0; i < pdfs.size(); i++) {
                pdfList.add(pdfs.get(i).getFile());
                ThumbnailImageList.add(pdfs.get(i).getThumbnail());
            }
            realm.close();
            previewUrl(pdfList.get(0));
        }

        // Reports the view of the first PDF; sendApiLog sends nothing outside product mode.
        sendApiLog(0);

        showToolBar(true);
        // initImageBar reads the scroll view's height, which stays 0 until layout, so the call
        // waits for the view's message queue.
        hcvThumbnailScrollView.post(new Runnable() {
            @Override
            public void run() {
                initImageBar();
            }
        });

    }

    /**
     * Entering PPT mode reloads the file showing only page 0; leaving it reloads the whole
     * document in continuous mode.
     */
    private void enterPPTMode(boolean is_ppt_mode) {
        if (is_ppt_mode) {
            bIsPPTMode = true;
            previewFile(true, 0);
            updateButton(bIsPPTMode);
            showToolBar(true);
        } else {
            bIsPPTMode = false;
            previewFile(false, -1);
            updateButton(bIsPPTMode);
            showToolBar(true);
        }
    }

    /**
     * In PPT mode only the page buttons stay. Otherwise share follows canShare, and the page
     * buttons become INVISIBLE rather than GONE so they keep their place in the layout.
     */
    private void updateButton(boolean is_ppt_mode) {
        if (is_ppt_mode) {
            btShare.setVisibility(View.GONE);
            btMarkup.setVisibility(View.GONE);
            btPPT.setVisibility(View.GONE);
            btPrevious.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.VISIBLE);
        } else {
            if (canShare) {
                btShare.setVisibility(View.VISIBLE);
            } else {
                btShare.setVisibility(View.GONE);
            }
            btMarkup.setVisibility(View.VISIBLE);
            btPPT.setVisibility(View.VISIBLE);
            btPrevious.setVisibility(View.INVISIBLE);
            btNext.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Draws the view into a bitmap of its current size; createBitmap throws if the width or height
     * is 0, so the view must already be laid out.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The download is asynchronous; pdfFile and the buttons change only when it succeeds.
     */
    private void previewUrl(String pdfUrl) {
        FileManagerHelper.DownloadFile(this, null, pdfUrl, new FileManagerHelper.FileManagerHelperDownloadListener() {
            @Override
            public void onDownloadSucces(String url, File f) {
                pdfFile = f;
                previewFile(false, -1);
                updateButton(bIsPPTMode);
                btMarkup.setVisibility(View.VISIBLE);
                btPPT.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadFail(String s) {

            }
        });

    }

    /**
     * singleMode loads just the page at index and updates the label; otherwise it loads every page
     * and follows scrolling through onPageChangeListener.
     */
    private void previewFile(boolean singleMode, int index) {
        currentPageIndex = index;
        if (singleMode) {
            pdfView.fromFile(pdfFile)
                    .pages(currentPageIndex)
                    .swipeHorizontal(false)
                    .onLoad(onLoadCompleteListener)
                    .load();
            // Updates the label at once; pdfSize may still hold the count from the previous load.
            changePage(index);
        } else {
            pdfView.fromFile(pdfFile)
                    .swipeHorizontal(false)
                    .onLoad(onLoadCompleteListener)
                    .onPageChange(onPageChangeListener)
                    .load();
        }

    }

    private void changePage(int index) {
        currentPageIndex = index;
        // For example, index 2 with pdfSize 5 shows "3 of 5".
        tvPageInfo.setText((currentPageIndex + 1) + " of " + pdfSize);
    }

    private OnLoadCompleteListener onLoadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int nbPages) {
            Log.i(TAG, "loadComplete page size: " + nbPages);
            // Records the page count used by btNext and the label.
            pdfSize = nbPages;
            tvPageInfo.setText((currentPageIndex + 1) + " of " + pdfSize);
        }
    };
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {
            Log.i(TAG, "page index: " + page + " page size: " + pageCount);
            // Keeps currentPageIndex in step with scrolling in continuous mode.
            changePage(page);
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btMarkup:
                    // Markup captures only what pdfView shows now.
                    Bitmap bm = screenShot(pdfView);
                    flMarkup.init(bm);
                    flMarkup.setVisibility(View.VISIBLE);
                    break;

                case R.id.btShare:
                    share();
                    break;

                case R.id.btPPT:
                    enterPPTMode(true);
                    break;

                case R.id.btClose:
                    // In PPT mode Close returns to continuous view instead of closing the
                    // activity.
                    if (bIsPPTMode) {
                        enterPPTMode(false);
                    } else {
                        finish();
                    }
                    break;


                case R.id.btPrevious:
                    // Going back stops at page 0.
                    if (currentPageIndex > 0) {
                        previewFile(true, currentPageIndex - 1);
                    }
                    break;

                case R.id.btNext:
                    // With pdfSize 5, index 3 moves on to 4, but at index 4 the check (5 < 5)
                    // fails and nothing happens.
                    if (((currentPageIndex + 1) < pdfSize)) {
                        previewFile(true, currentPageIndex + 1);
                    }
                    break;
                // Tapping the page toggles the toolbar.
                case R.id.pdfView:
                    if (rlToolBar.getVisibility() == View.VISIBLE) {
                        showToolBar(false);
                    } else {
                        showToolBar(true);
                    }
                    break;
            }
        }
    };

    private void share() {
        Intent share = new Intent();
        // Nothing is shared until a file has been opened or downloaded.
        if (pdfFile != null && pdfFile.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", pdfFile);
            } else {
                uri = Uri.fromFile(pdfFile);
            }

            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share File"));
        }

    }

    private void initImageBar() {
        // With one PDF or none there is nothing to switch to, so no strip is built.
        if (ThumbnailImageList.size() <= 1) {
            return;
        }

        imageBarAdapter = new HSVAdapter(this);
        for (int i = 0; i < ThumbnailImageList.size(); i++) {
            Map<String, Object> object = new HashMap<>();
            // Each entry pairs a thumbnail with its index in pdfList, which the click callback
            // uses.
            object.put("image", ThumbnailImageList.get(i));
            object.put("index", i);
            imageBarAdapter.addObject(object);
        }
        int height = hcvThumbnailScrollView.getHeight();
        // Thumbnails are 4:3: a height of 100 gives 400 / 3 = 133 in integer arithmetic.
        int width = height * 4 / 3;

        // The activity is passed in, and as an HSVImageClickListener it gets thumbnail clicks in
        // onHSVImageClick.
        imageBarLayout.init(this, imageBarAdapter, width, height);
    }

    private void showToolBar(boolean visible) {
        if (visible) {
            rlToolBar.setVisibility(View.VISIBLE);
            // The thumbnail strip stays hidden in PPT mode even when the toolbar is shown.
            if (bIsPPTMode) {
                hcvThumbnailScrollView.setVisibility(View.INVISIBLE);
            } else {
                if (ThumbnailImageList.size() > 1) {
                    hcvThumbnailScrollView.setVisibility(View.VISIBLE);
                } else {
                    hcvThumbnailScrollView.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            rlToolBar.setVisibility(View.INVISIBLE);
            hcvThumbnailScrollView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHSVImageClick(int index) {
        Log.i(TAG, "onHSVImageClick index " + index);
        // Downloads the chosen PDF, which replaces the shown document once the download succeeds.
        previewUrl(pdfList.get(index));
        sendApiLog(index);

    }


    private void sendApiLog(int clickedIndex) {
        // Only product PDFs with a known id are reported.
        if (mId == null || mMode != MODE_PRODUCT){
            return;
        }
        // Only remote entries are logged; a local path at that index is skipped.
        if (URLUtil.isValidUrl(pdfList.get(clickedIndex))) {
            Api.postSystemViewLog("product_pdf", String.valueOf(mId), new Api.OnApiRequestListener() {
                @Override
                public void onSuccess(Object caller, Api.REQUEST request, String data) {

                }

                @Override
                public void onFail(Object caller, Api.REQUEST request, Api.Error error) {

                }
            });
        }
    }

}
