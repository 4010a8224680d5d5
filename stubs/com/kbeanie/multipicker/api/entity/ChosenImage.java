// Stand-in for multipicker's ChosenImage (com.kbeanie.multipicker, not served): a picked or
// captured image.
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChosenImage extends ChosenFile {

    public static final Parcelable.Creator<ChosenImage> CREATOR = new Parcelable.Creator<ChosenImage>() {
        @Override
        public ChosenImage createFromParcel(Parcel in) {
            return new ChosenImage(in);
        }

        @Override
        public ChosenImage[] newArray(int size) {
            return new ChosenImage[size];
        }
    };

    public ChosenImage(String originalPath) {
        super(originalPath);
    }

    private ChosenImage(Parcel in) {
        super(in);
    }
}
