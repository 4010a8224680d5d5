/*
 * Holds one bar of a dashboard chart: its colour, a label and a count, and for login bars also an
 * agent flag, a remote photo path and a group name, plus two local image paths that are set after
 * download. Instances travel between Android components as Parcelables. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so any field added or moved must
 * change in both places.
 */
package doit.com.salesky.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class DashboardData implements Parcelable {

    private int color;
    private String name;
    private int value;
    private boolean bIsAgent;
    private String photoPath;
    private String groupName;
    private String photoLocalPath;
    private String companyLogoLocalPath;



    /**
     * Used for product bars: the agent flag is false and the photo, group and both local path
     * fields start as null.
     */
    public DashboardData(int color, String name, int value) {
        this.color = color;
        this.name = name;
        this.value = value;
        this.bIsAgent = false;
        this.photoPath = null;
        this.groupName = null;
        this.photoLocalPath = null;
        this.companyLogoLocalPath = null;
    }

    /**
     * Used for login bars; the two local paths stay null until a setter fills them after their
     * images are downloaded.
     */
    public DashboardData(int color, String name, int value,
                         boolean bIsAgent, String photoPath, String groupName) {
        this.color = color;
        this.name = name;
        this.value = value;
        this.bIsAgent = bIsAgent;
        this.photoPath = photoPath;
        this.groupName = groupName;
        this.photoLocalPath = null;
        this.companyLogoLocalPath = null;
    }

    protected DashboardData(Parcel in) {
        color = in.readInt();
        name = in.readString();
        value = in.readInt();
        // The boolean travels as a single byte; any nonzero byte reads back as true, which matches
        // the 1 or 0 written in writeToParcel.
        bIsAgent = in.readByte() != 0;
        photoPath = in.readString();
        groupName = in.readString();
        photoLocalPath = in.readString();
        companyLogoLocalPath = in.readString();
    }

    /**
     * Parcelable requires this, so the framework can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<DashboardData> CREATOR = new Creator<DashboardData>() {
        @Override
        public DashboardData createFromParcel(Parcel in) {
            return new DashboardData(in);
        }

        @Override
        public DashboardData[] newArray(int size) {
            return new DashboardData[size];
        }
    };

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isAgent() {
        return bIsAgent;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPhotoLocalPath() {
        return photoLocalPath;
    }

    public void setPhotoLocalPath(String photoLocalPath) {
        this.photoLocalPath = photoLocalPath;
    }

    public String getCompanyLogoLocalPath() {
        return companyLogoLocalPath;
    }

    public void setCompanyLogoLocalPath(String companyLogoLocalPath) {
        this.companyLogoLocalPath = companyLogoLocalPath;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(color);
        parcel.writeString(name);
        parcel.writeInt(value);
        parcel.writeByte((byte) (bIsAgent ? 1 : 0));
        parcel.writeString(photoPath);
        parcel.writeString(groupName);
        parcel.writeString(photoLocalPath);
        parcel.writeString(companyLogoLocalPath);
    }
}
