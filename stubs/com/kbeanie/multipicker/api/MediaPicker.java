// Stand-in for multipicker's MediaPicker (com.kbeanie.multipicker, not served): picks images and
// videos with the system's ACTION_GET_CONTENT; submit() copies the picked files into the app's
// storage and hands them to the callback (a video also gets a preview frame and a small copy).
package com.kbeanie.multipicker.api;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaPicker extends Picker {

    // longer side of a video's small preview, in pixels
    private static final int SMALL_PREVIEW_SIZE = 160;

    private boolean allowMultiple;
    private MediaPickerCallback callback;

    public MediaPicker(Fragment fragment) {
        super(fragment);
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    public void setMediaPickerCallback(MediaPickerCallback callback) {
        this.callback = callback;
    }

    public void pickMedia() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        start(intent, PICK_MEDIA);
    }

    /**
     * Takes the result of pickMedia(): one uri in getData() or several in the clip data.
     */
    public void submit(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            callback.onError("No file was picked");
            return;
        }

        List<ChosenImage> images = new ArrayList<>();
        List<ChosenVideo> videos = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                String type = mimeType(uri);
                File file = copy(uri);
                if (type != null && type.startsWith("video/")) {
                    videos.add(video(file));
                } else {
                    images.add(new ChosenImage(file.getAbsolutePath()));
                }
            }
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onMediaChosen(images.isEmpty() ? null : images, videos.isEmpty() ? null : videos);
    }

    private ChosenVideo video(File file) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(file.getAbsolutePath());
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // not a readable video: no previews
        } finally {
            retriever.release();
        }
        if (frame == null) {
            return new ChosenVideo(file.getAbsolutePath(), null, null);
        }
        float scale = (float) SMALL_PREVIEW_SIZE / Math.max(frame.getWidth(), frame.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                Math.max(1, Math.round(frame.getHeight() * scale)), true);
        String preview = save(frame, file.getName() + "_preview.jpg").getAbsolutePath();
        String thumbnail = save(small, file.getName() + "_small.jpg").getAbsolutePath();
        return new ChosenVideo(file.getAbsolutePath(), preview, thumbnail);
    }
}
