// Stand-in for multipicker's ChosenVideo (com.kbeanie.multipicker, not served): a picked video
// with the paths of a preview frame and a small copy of it (null when no frame could be read).
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChosenVideo extends ChosenFile {

    public static final Parcelable.Creator<ChosenVideo> CREATOR = new Parcelable.Creator<ChosenVideo>() {
        @Override
        public ChosenVideo createFromParcel(Parcel in) {
            return new ChosenVideo(in);
        }

        @Override
        public ChosenVideo[] newArray(int size) {
            return new ChosenVideo[size];
        }
    };

    private final String previewImage;
    private final String previewThumbnailSmall;

    public ChosenVideo(String originalPath, String previewImage, String previewThumbnailSmall) {
        super(originalPath);
        this.previewImage = previewImage;
        this.previewThumbnailSmall = previewThumbnailSmall;
    }

    private ChosenVideo(Parcel in) {
        super(in);
        previewImage = in.readString();
        previewThumbnailSmall = in.readString();
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getPreviewThumbnailSmall() {
        return previewThumbnailSmall;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(previewImage);
        dest.writeString(previewThumbnailSmall);
    }
}
