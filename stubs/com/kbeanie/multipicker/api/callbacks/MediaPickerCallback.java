// Stand-in for multipicker's MediaPickerCallback (com.kbeanie.multipicker, not served).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface MediaPickerCallback {

    /**
     * A list is null when nothing of its kind was picked.
     */
    void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos);

    void onError(String message);
}
