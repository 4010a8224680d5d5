/*
 * Opens full screen, turns its start extra into a list of video addresses, either the one path or
 * URL given or every video file of a product read from Realm, and plays them in order through
 * stream. stream records the current index, logs remote product views and sets the video source.
 * The prepared listener then starts playback and hides the spinner, and the completion listener
 * moves on to the next index.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.SaleSkyFile;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Plays a video file or URL, or the videos of a product one after another, in a VideoView.
 */
public class ActivityPreviewVideos extends AppCompatActivity {

    public static final String TAG = "ActivityPreviewVideos";
    /**
     * One key carries either a String path or a Long product id; onCreate tells them apart by the
     * value's type.
     */
    public static final String FILE_TAG = "FILE_TAG";

    private VideoView vvVideo;
    private ProgressBar pbLoadingVideo;
    private ImageButton btClose;
    /**
     * Filled once in onCreate; stream and the completion listener index into it.
     */
    private ArrayList<String> videoList = null;
    private int currentIndex;
    /**
     * -1 marks a start from a path or URL; sendApiLog sends nothing while it holds that value.
     */
    private long productId = -1;

    public static Intent newActivityIntent(Context context, String file_path) {
        Intent intent = new Intent(context, ActivityPreviewVideos.class);
        intent.putExtra(FILE_TAG, file_path);
        return intent;
    }

    /**
     * FILE_TAG carries the product id as a Long, which routes onCreate to the product's videos.
     */
    public static Intent newActivityIntent(Context context, long productId) {
        Intent intent = new Intent(context, ActivityPreviewVideos.class);
        intent.putExtra(FILE_TAG, productId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Before API 16 the window flag hides the status bar; newer systems use the decor view's
        // system UI flag instead.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_preview_videos);
        vvVideo = (VideoView) findViewById(R.id.vvVideo);
        pbLoadingVideo = (ProgressBar) findViewById(R.id.pbLoadingVideo);
        btClose = (ImageButton) findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Object object = getIntent().getExtras().get(FILE_TAG);
        videoList = new ArrayList<>();
        if (object instanceof String) {
            videoList.add((String) object);
        } else if (object instanceof Long) {
            productId = (Long) object;
            // The Realm instance is opened only to copy the file strings and is closed in finally
            // even when the lookup throws, so everything needed later must be copied out first.
            Realm realm = Realm.getDefaultInstance();
            try {
                ProductDetails productDetails = ProductDetails.getProductDetailById(realm, productId);
                RealmList<SaleSkyFile> videos = productDetails.getVideos();
                for (int i = 0; i < videos.size(); i++) {
                    // getFile gives the String kept in videoList; the Realm objects are not used
                    // after realm.close.
                    videoList.add(videos.get(i).getFile());
                }
            } finally {
                realm.close();
            }
        }

        // The listeners are set before the first stream call so that the first video's prepare and
        // errors are handled.
        vvVideo.setMediaController(new MediaController(this));
        vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                vvVideo.start();
                pbLoadingVideo.setVisibility(View.INVISIBLE);
            }
        });
        vvVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                pbLoadingVideo.setVisibility(View.INVISIBLE);
                // Returning false lets VideoView show its default error dialog.
                return false;
            }
        });
        // A product's next video starts when one ends; the last one stays on its final frame.
        vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // For three videos, ending index 1 streams index 2; ending index 2 starts nothing
                // more.
                if (currentIndex + 1 < videoList.size()) {
                    stream(currentIndex + 1);
                }
            }
        });

        stream(0);
    }

    /**
     * A path without a scheme is played as a local file. The spinner stays until the video is
     * prepared or fails.
     */
    private void stream(int index) {
        // currentIndex is stored first because the completion listener reads it to pick the next
        // video.
        currentIndex = index;
        sendApiLog(index);
        pbLoadingVideo.setVisibility(View.VISIBLE);
        // setVideoURI starts loading; the prepared listener then calls start.
        vvVideo.setVideoURI(Uri.parse(videoList.get(index)));
    }

    /**
     * Logs a view only for products, and only for remote URLs.
     */
    private void sendApiLog(int clickedIndex) {
        if (productId == -1) {
            return;
        }
        // isValidUrl separates remote URLs from local paths, so local files of a product are not
        // logged.
        if (URLUtil.isValidUrl(videoList.get(clickedIndex))) {
            // Both callbacks are empty, so the log's outcome has no effect on playback.
            Api.postSystemViewLog(Api.FUNCTION_NAME_PRODUCT_VIDEO, String.valueOf(productId), new Api.OnApiRequestListener() {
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
