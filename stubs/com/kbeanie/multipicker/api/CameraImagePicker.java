// Stand-in for multipicker's CameraImagePicker (com.kbeanie.multipicker, not served): takes a
// photo with the system's ACTION_IMAGE_CAPTURE; submit() stores the camera's result (a returned
// uri, else the returned bitmap) in the app's storage and hands it to the callback.
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CameraImagePicker extends Picker {

    private ImagePickerCallback callback;

    public CameraImagePicker(Fragment fragment) {
        super(fragment);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_IMAGE_CAMERA);
    }

    public void submit(Intent data) {
        try {
            File file;
            Bitmap bitmap;
            if (data != null && data.getData() != null) {
                file = copy(data.getData());
            } else if (data != null && (bitmap = data.getParcelableExtra("data")) != null) {
                file = save(bitmap, "camera.jpg");
            } else {
                callback.onError("The camera returned no image");
                return;
            }
            List<ChosenImage> images = new ArrayList<>();
            images.add(new ChosenImage(file.getAbsolutePath()));
            callback.onImagesChosen(images);
        } catch (IOException e) {
            callback.onError(e.getMessage());
        }
    }
}
