/*
 * Describes one media attachment: its file name, a small and a large thumbnail, a type code and a
 * flag for files that live on the device. It is both a Realm object and a Parcelable, so the same
 * object can be stored or passed between Android components. getOriginalImage picks which of the
 * three paths to show for the file's type and location. Equality looks only at the file name, and
 * getByName gives back a detached stored copy.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmObject;

public class SaleSkyFile extends RealmObject implements Parcelable{

    /**
     * Type codes kept in fileType; any other value is handled like an image by getOriginalImage.
     */
    public static final int FILETYPE_IMAGE = 0;
    public static final int FILETYPE_VIDEO = 1;
    public static final int FILETYPE_PDF = 2;

    public String file_name;
    public String thumbnail;
    public String thumbnail_large;
    public int fileType;
    public boolean bIsLocal;

    /**
     * Starts with empty strings rather than nulls, as a local image.
     */
    public SaleSkyFile(){
        file_name = "";
        thumbnail = "";
        thumbnail_large = "";
        fileType = FILETYPE_IMAGE;
        bIsLocal = false;
    }

    public SaleSkyFile(String file_name, String thumbnail,String thumbnail_large, int fileType, boolean bIsLocal){
        this.file_name = file_name;
        this.thumbnail = thumbnail;
        this.thumbnail_large = thumbnail_large;
        this.fileType   = fileType;
        this.bIsLocal   = bIsLocal;
    }

    public void setData(String file_name, String thumbnail,String thumbnail_large, int fileType, boolean bIsLocal){
        this.file_name = file_name;
        this.thumbnail = thumbnail;
        this.thumbnail_large = thumbnail_large;
        this.fileType   = fileType;
        this.bIsLocal   = bIsLocal;
    }

    public String getFile() {
        return file_name;
    }
    /**
     * Videos show a thumbnail rather than the clip: a local video gives thumbnail_large and a
     * remote one gives thumbnail. Images, PDFs and any other code give file_name; for example
     * fileType 1 with bIsLocal false gives thumbnail.
     */
    public String getOriginalImage(){

        if(fileType == FILETYPE_VIDEO && bIsLocal){
            return thumbnail_large;
        }

        if(fileType == FILETYPE_VIDEO && !bIsLocal){
            return thumbnail;
        }

        return file_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
    public String getThumbnailLarge() {
        return thumbnail_large;
    }

    public int getFileType(){return fileType;}

    public void setFileType(int fileType){ this.fileType = fileType;}

    public void setIsLocal(boolean bIsLocal){this.bIsLocal = bIsLocal;}

    public boolean IsLocal(){return bIsLocal;}

    public void setThumbnail(String thumbnail){ this.thumbnail = thumbnail;}

    public void setFile_name(String file_name){ this.file_name = file_name;}

    // Field readers under the names Realm's generated accessors carry.
    public String realmGet$file_name(){return file_name;}
    public String realmGet$thumbnail(){return thumbnail;}
    public String realmGet$thumbnail_large(){return thumbnail_large;}
    public int realmGet$fileType(){return fileType;}
    public boolean realmGet$bIsLocal(){return bIsLocal;}

    @Override
    public boolean equals(Object o) {


        if ((o == null) || !(o instanceof SaleSkyFile)) {
            return false;
        }

        SaleSkyFile other = (SaleSkyFile) o;
        // Compares file names only, and this object's file_name must be non-null or the call
        // throws.
        if (this.getFile().equals(other.getFile())) {
            return true;
        }

        return false;
    }

    /**
     * Gives a detached copy of the first row with this exact file name, or null when there is
     * none.
     */
    public static SaleSkyFile getByName(String name){
        Realm realm = Realm.getDefaultInstance();

        SaleSkyFile skyFile = realm.
                where(SaleSkyFile.class)
                .equalTo("file_name",name)
                .findFirst();

        if (skyFile != null) skyFile = realm.copyFromRealm(skyFile);
        realm.close();

        return skyFile;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so changing one method
     * without the other makes every later field come back wrong.
     */
    protected SaleSkyFile(Parcel in) {
        thumbnail = in.readString();
        file_name = in.readString();
        fileType = in.readInt();
        bIsLocal = in.readByte() != 0;
        thumbnail_large = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnail);
        dest.writeString(file_name);
        dest.writeInt(fileType);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero
        // value.
        dest.writeByte((byte) (bIsLocal ? 1 : 0));
        dest.writeString(thumbnail_large);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to make typed arrays
     * of them.
     */
    public static final Creator<SaleSkyFile> CREATOR = new Creator<SaleSkyFile>() {
        @Override
        public SaleSkyFile createFromParcel(Parcel in) {
            return new SaleSkyFile(in);
        }

        @Override
        public SaleSkyFile[] newArray(int size) {
            return new SaleSkyFile[size];
        }
    };


}
