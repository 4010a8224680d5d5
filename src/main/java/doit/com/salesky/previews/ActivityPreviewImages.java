/*
 * Shows a full-screen gallery of one or more images and lets the user annotate the current image
 * or share it. onCreate reads the FILE_TAG extra and fills parallel lists of original and
 * thumbnail paths from one of four sources: a path string, a ChosenImage, a news item passed
 * through a static field, or a product record read from Realm. Once the single-image view has been
 * posted, initUI hands both lists to it with listeners for taps, thumbnail clicks and page
 * changes. Page changes feed sendApiLog, which reports views of remote product images only.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.custom_views.CustomHSVImageLayout;
import doit.com.salesky.custom_views.CustomSingleView;
import doit.com.salesky.markup.Markup;
import doit.com.salesky.utils.FileManagerHelper;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ActivityPreviewImages extends AppCompatActivity {

    public static final String CHILD_INDEX = "CHILD_INDEX";
    public static final String TAG = "ActivityPreviewImages";
    /**
     * FILE_TAG can carry a String path, a Long product id, the FILE_TAG_NEWS marker or a
     * ChosenImage, and onCreate branches on the runtime type of that value.
     */
    public static final String FILE_TAG = "FILE_TAG";
    public static final String FILE_TAG_NEWS = "FILE_TAG_NEWS";
    public static final String START_POSITION = "START_POSITION";
    private ImageButton btClose, btMarkup, btShare;
    private RelativeLayout rlToolBar;
    private CustomSingleView rlSingleView;
    private Markup flMarkup;
    /**
     * In the product and news cases the two lists run in parallel by index; for a single path or a
     * ChosenImage the thumbnail list stays empty.
     */
    private ArrayList<String> originalImageList = null;
    private ArrayList<String> thumbnailImageList = null;
    /**
     * -1 means the images do not belong to a product, and sendApiLog then sends nothing.
     */
    private long productId = -1;
    /**
     * A News object is handed over through this static field rather than the intent, so the object
     * only survives while the process lives.
     */
    private static News news;

    public ActivityPreviewImages() {
    }

    /**
     * CHILD_INDEX is not set here; Bundle.getInt then returns 0, but only the product branch reads
     * it.
     */
    public static Intent newActivityIntent(Context context, String file_path) {
        Intent intent = new Intent(context, ActivityPreviewImages.class);
        intent.putExtra(FILE_TAG, file_path);
        intent.putExtra(START_POSITION, 0);
        return intent;
    }

    /**
     * A childIndex of -1 shows the product's own images; any other value picks that entry of its
     * relative products.
     */
    public static Intent newActivityIntent(Context context, long productId, int childIndex, int start_position) {
        Intent intent = new Intent(context, ActivityPreviewImages.class);
        intent.putExtra(FILE_TAG, productId);
        intent.putExtra(CHILD_INDEX, childIndex);
        intent.putExtra(START_POSITION, start_position);
        return intent;
    }

    public static Intent newActivityIntent(Context context, News news, int start_position) {
        // The intent carries only the FILE_TAG_NEWS marker, and onCreate reads the news item back
        // from this static field.
        ActivityPreviewImages.news = news;
        Intent intent = new Intent(context, ActivityPreviewImages.class);
        intent.putExtra(FILE_TAG, FILE_TAG_NEWS);
        intent.putExtra(START_POSITION, start_position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older versions fall back to the
        // window flag.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_preview_files);
        rlToolBar = (RelativeLayout) findViewById(R.id.rlToolBar);
        rlSingleView = (CustomSingleView) findViewById(R.id.rlSingleView);

        flMarkup = (Markup) findViewById(R.id.flMarkup);
        btClose = (ImageButton) findViewById(R.id.btClose);
        btMarkup = (ImageButton) findViewById(R.id.btMarkup);
        btShare = (ImageButton) findViewById(R.id.btShare);
        btClose.setOnClickListener(onClickListener);
        btMarkup.setOnClickListener(onClickListener);
        btShare.setOnClickListener(onClickListener);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Object object = bundle.get(FILE_TAG);
        int childIndex = bundle.getInt(CHILD_INDEX);
        originalImageList = new ArrayList<>();
        thumbnailImageList = new ArrayList<>();
        if (object instanceof ChosenImage) {
            ChosenImage chosenImage = (ChosenImage) object;
            originalImageList.add(chosenImage.getOriginalPath());

        } else if (object instanceof String) {
            if (object.equals(FILE_TAG_NEWS)) {
                // After a process restart the static field is null, so the activity closes rather
                // than showing an empty gallery.
                if (news == null) {
                    finish();
                    return;
                }
                RealmList<SaleSkyFile> thumbnailImages = news.getImages();
                for (SaleSkyFile saleSkyFile : thumbnailImages) {
                    originalImageList.add(saleSkyFile.getOriginalImage());
                    thumbnailImageList.add(saleSkyFile.getThumbnail());
                }
                // Markup is hidden for news images.
                btMarkup.setVisibility(View.INVISIBLE);
            } else {
                originalImageList.add((String) object);
            }
        } else if (object instanceof Long) {
            productId = (Long) object;
            // Paths are copied out as plain strings before realm.close(), because Realm-managed
            // objects cannot be read once their instance is closed.
            Realm realm = Realm.getDefaultInstance();
            ProductDetails productDetails = ProductDetails.getProductDetailById(realm, (Long) object);
            ProductDetails productDetails1;
            // For example, childIndex 2 shows the images of getRelativeProducts().get(2) instead
            // of the parent product's images.
            if (childIndex != -1) {
                productDetails1 = productDetails.getRelativeProducts().get(childIndex);
            } else {
                productDetails1 = productDetails;
            }
            RealmList<SaleSkyFile> thumbnailImages = productDetails1.getImages();
            for (int i = 0; i < thumbnailImages.size(); i++) {
                originalImageList.add(thumbnailImages.get(i).getOriginalImage());
                thumbnailImageList.add(thumbnailImages.get(i).getThumbnail());
            }
            realm.close();
        }

        showToolBar(true);
        // initUI is deferred to the view's message queue so that the view is attached before init
        // runs; the start position is read again from the intent inside the Runnable.
        rlSingleView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                int start_position = bundle.getInt(START_POSITION);

                initUI(start_position);
            }
        });

    }

    private void initUI(int start_position) {
        // The image shown first is logged here; later swipes are logged through the page-selected
        // listener.
        sendApiLog(start_position);

        // A tap toggles the toolbar, a thumbnail click jumps the pager to that index, and each
        // page change sends a view log.
        rlSingleView.init(start_position, originalImageList, thumbnailImageList, new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (rlToolBar.getVisibility() == View.VISIBLE) {
                    showToolBar(false);

                } else {
                    showToolBar(true);
                }
            }
        }, new CustomHSVImageLayout.HSVImageClickListener() {
            @Override
            public void onHSVImageClick(int index) {
                rlSingleView.setCurrentIndex(index);
            }
        }, new CustomSingleView.OnPageSelectedListener() {
            @Override
            public void onPageSelectedListener(int position) {
                sendApiLog(position);
            }
        });
    }

    private void sendApiLog(int clickedIndex) {

        // Only product galleries are logged.
        if (productId == -1){
            return ;
        }
        // Only remote images count as views: an http URL is logged, while a local file path at the
        // same index is skipped.
        if (URLUtil.isValidUrl(originalImageList.get(clickedIndex))) {
            Api.postSystemViewLog("product_image", String.valueOf(productId), new Api.OnApiRequestListener() {
                @Override
                public void onSuccess(Object caller, Api.REQUEST request, String data) {

                }

                @Override
                public void onFail(Object caller, Api.REQUEST request, Api.Error error) {

                }
            });
        }
    }

    private void showToolBar(boolean visible) {
        if (visible) {
            rlToolBar.setVisibility(View.VISIBLE);
            // With 0 or 1 thumbnails the strip is never shown, even when the toolbar is visible.
            if (thumbnailImageList.size() > 1) {
                rlSingleView.enableThumbnailBar(true);
            } else {
                rlSingleView.enableThumbnailBar(false);
            }

        } else {
            rlToolBar.setVisibility(View.INVISIBLE);
            rlSingleView.enableThumbnailBar(false);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btMarkup:
                    // Markup works on a bitmap of what is shown now, not on the original file.
                    Bitmap bm = rlSingleView.screenShot();
                    flMarkup.init(bm);
                    flMarkup.setVisibility(View.VISIBLE);
                    break;

                case R.id.btShare:
                    // Shares the original, full-size path of the page currently shown, not its
                    // thumbnail.
                    share(originalImageList.get(rlSingleView.getCurrentIndex()));
                    break;

                case R.id.btClose:
                    finish();
                    break;
            }
        }
    };

    /**
     * Shares the shown image as ActivityPreviewPdfs shares its PDF; an image that is not a local
     * file is downloaded first.
     */
    private void share(String image) {
        // A local path is shared directly; anything else is treated as a URL to download.
        if (new File(image).exists()) {
            share(new File(image));
            return;
        }
        FileManagerHelper.DownloadFile(this, null, image, new FileManagerHelper.FileManagerHelperDownloadListener() {
            @Override
            public void onDownloadSucces(String url, File f) {
                // Only the success path shares; the downloaded file comes back through this
                // callback.
                share(f);
            }

            @Override
            public void onDownloadFail(String s) {

            }
        });
    }

    private void share(File file) {
        if (file != null && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share File"));
        }
    }
}
