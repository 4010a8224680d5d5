// Stand-in for multipicker's ChosenFile (com.kbeanie.multipicker, not served): a picked file, by
// the path of its copy in the app's storage. Parcelable, so it can go into a Bundle.
package com.kbeanie.multipicker.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ChosenFile implements Parcelable {

    private final String originalPath;

    protected ChosenFile(String originalPath) {
        this.originalPath = originalPath;
    }

    protected ChosenFile(Parcel in) {
        originalPath = in.readString();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }
}
