package doit.com.salesky.previews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Player for the media cloud's 360 degree videos. No 360 viewer is part of the app, so the video
 * plays flat, as in ActivityPreviewVideos.
 */
public class ActivityPreviewVideos360 extends ActivityPreviewVideos {

    public static Intent newActivityIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, ActivityPreviewVideos360.class);
        intent.putExtra(FILE_TAG, uri.toString());
        return intent;
    }
}
