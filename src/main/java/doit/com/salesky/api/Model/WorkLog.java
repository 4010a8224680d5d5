/*
 * A work log entry that Realm stores and that Android can pass between components as a Parcelable.
 * It holds visit and next dates, group, company, contact and factory details, a nature, two string
 * lists, free text, progress, owner and three lists of SaleSkyFile attachments. Setters that take
 * plain lists wrap each value in a fresh Realm element, and the plain-list getters copy values
 * back out, so callers never share those lists. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Equality, hashing and both static lookups depend only on
 * work_id.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Fields are package-private and reached through the setters and getters below. Setters ending in
 * "Realm" take a RealmList as it is. The plain-list setters build a new unmanaged RealmList.
 */
public class WorkLog extends RealmObject implements Parcelable {
    private static final String TAG = "WorkLog";

    /**
     * Android calls createFromParcel to rebuild a WorkLog through the protected Parcel
     * constructor. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<WorkLog> CREATOR = new Parcelable.Creator<WorkLog>() {
        @Override
        public WorkLog createFromParcel(Parcel source) {
            return new WorkLog(source);
        }

        @Override
        public WorkLog[] newArray(int size) {
            return new WorkLog[size];
        }
    };

    /**
     * Boxed, so an unset id is null. getWork_id unboxes it, so equals throws NullPointerException
     * until an id is set, and so does writeToParcel.
     */
    @PrimaryKey
    Long work_id;       // Primary Key
    /**
     * Every boxed Long field is passed to writeLong in writeToParcel. Each one must therefore be
     * non-null before the object is parcelled. After a parcel round trip none of them can be null.
     */
    Long worklog_discuss_count;
    Date visit_start_date;
    Date visit_end_date;
    Long work_group_id;
    String work_group_name;
    String work_group_color_code;
    Long company_id;
    Long contact_id;
    Long factory_id;
    String company_name;
    String contact_name;
    String factory_name;
    String department_name;
    String job_title;
    String work_phone;
    String ext;
    String cellphone;
    String email;
    Long nature_id;
    String nature_name;
    /**
     * Realm lists cannot hold bare Strings here, so each value is wrapped in a RealmString.
     * setModel_id and getModelIdList convert to and from plain strings.
     */
    RealmList<RealmString> model_id;
    RealmList<RealmString> model_name;
    String content;
    Date next_start_date;
    Date next_end_date;
    Long progress_id;
    String progress_name;
    Long project_progress_id;
    String project_progress_name;
    Long work_owner_id;
    String work_owner_name;
    /**
     * The three attachment lists are kept apart. Their plain-list accessors pass a different
     * fourth constructor argument for each list: 0 for images, 1 for videos and 2 for pdfs.
     */
    RealmList<SaleSkyFile> images;
    RealmList<SaleSkyFile> pdfs;
    RealmList<SaleSkyFile> videos;
    /**
     * A primitive, so it defaults to false. In the parcel it travels as a single byte.
     */
    boolean can_edit;

    /**
     * Not part of the parcel layout, so an object rebuilt from a parcel has this field null.
     */
    String deleteToken;

    // Realm needs a public no-arg constructor
    public WorkLog() {
    }

    // Primary Key
    public void setWork_id(Long work_id) {
        this.work_id = work_id;
    }

    public void setWorklog_discuss_count(Long worklog_discuss_count) {
        this.worklog_discuss_count = worklog_discuss_count;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setVisit_start_date(Date visit_start_date) {
        this.visit_start_date = visit_start_date;
    }

    public void setVisit_end_date(Date visit_end_date) {
        this.visit_end_date = visit_end_date;
    }

    public void setWork_group_id(Long work_group_id) {
        this.work_group_id = work_group_id;
    }

    public void setWork_group_name(String work_group_name) {
        this.work_group_name = work_group_name;
    }

    public void setWork_group_color_code(String work_group_color_code) {
        this.work_group_color_code = work_group_color_code;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setFactory_id(Long factory_id) {
        this.factory_id = factory_id;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setContact_id(Long contact_id) {
        this.contact_id = contact_id;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setNature_id(Long nature_id) {
        this.nature_id = nature_id;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNext_start_date(Date next_start_date) {
        this.next_start_date = next_start_date;
    }

    public void setNext_end_date(Date next_end_date) {
        this.next_end_date = next_end_date;
    }

    public void setProgress_id(Long progress_id) {
        this.progress_id = progress_id;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public void setProject_progress_id(Long project_progress_id) {
        this.project_progress_id = project_progress_id;
    }

    public void setProject_progress_name(String project_progress_name) {
        this.project_progress_name = project_progress_name;
    }

    public void setWork_owner_id(Long work_owner_id) {
        this.work_owner_id = work_owner_id;
    }

    public void setWork_owner_name(String work_owner_name) {
        this.work_owner_name = work_owner_name;
    }

    /**
     * Stores the given list itself rather than a copy. Later changes to that list show through
     * this object.
     */
    public void setModel_idRealm(RealmList<RealmString> model_id) {
        this.model_id = model_id;
    }

    /**
     * Replaces any earlier list with a new one, wrapping each string in order. For ["A", "B"] the
     * result is two RealmString elements. An empty input gives an empty list. A null input throws
     * NullPointerException in the for-each.
     */
    public void setModel_id(List<String> model_id) {

        this.model_id = new RealmList<>();
        for ( String temp : model_id ) {
            RealmString str = new RealmString(temp);
            this.model_id.add(str);
        }
    }


    public void setModel_nameRealm(RealmList<RealmString> model_name) {
        this.model_name = model_name;
    }

    /**
     * Works like setModel_id: the list is rebuilt from scratch, one RealmString per input string,
     * and order is kept.
     */
    public void setModel_name(List<String> model_name) {
        this.model_name = new RealmList<>();
        for ( String temp : model_name ) {
            RealmString str = new RealmString(temp);
            this.model_name.add(str);
        }
    }


    public void setImagesRealm(RealmList<SaleSkyFile> images) {
        this.images = images;
    }

    /**
     * Each file is rebuilt from only its file_name, thumbnail and thumbnail_large, with 0 and
     * false as the last two arguments. Any other values in the input files are not carried over.
     */
    public void setImages(List<SaleSkyFile> images) {
        this.images = new RealmList<>();

        for ( SaleSkyFile file : images ) {
            SaleSkyFile newFile = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 0, false);
            this.images.add(newFile);
        }
    }

    public void setPdfsRealm(RealmList<SaleSkyFile> pdfs) {
        this.pdfs = pdfs;
    }

    /**
     * Same rebuild as setImages, but each new file gets 2 as its fourth argument.
     */
    public void setPdfs(List<SaleSkyFile> pdfs) {
        this.pdfs = new RealmList<>();

        for ( SaleSkyFile file : pdfs ) {
            SaleSkyFile newFile = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 2, false);
            this.pdfs.add(newFile);
        }

    }

    public void setVideosRealm(RealmList<SaleSkyFile> videos) {
        this.videos = videos;
    }

    /**
     * Same rebuild as setImages, but each new file gets 1 as its fourth argument.
     */
    public void setVideos(List<SaleSkyFile> videos) {
        this.videos = new RealmList<>();

        for ( SaleSkyFile file : videos ) {
            SaleSkyFile newFile = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 1, false);
            this.videos.add(newFile);
        }

    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Returns a primitive, so a null work_id throws NullPointerException on unboxing. The same
     * holds for every other long getter backed by a Long field.
     */
    public long getWork_id() {
        return this.work_id;
    }

    public long getWorklog_discuss_count() {
        return this.worklog_discuss_count;
    }

    /**
     * Wraps the stored Date in a new Joda DateTime on each call, and a null date stays null.
     * getDate_Visit_start_date returns the raw Date instead.
     */
    public DateTime getVisit_start_date() {
        if ( this.visit_start_date != null ) {
            return new DateTime(this.visit_start_date);
        }
        return null;
    }
    public Date getDate_Visit_start_date() { return this.visit_start_date; }

    public boolean isCan_edit() { return this.can_edit; }

    public DateTime getVisit_end_date() {
        if ( this.visit_end_date != null ) {
            return new DateTime(this.visit_end_date);
        }
        return null;
    }
    public Date getDate_Visit_end_date() { return this.visit_end_date; }

    public long getWork_group_id() {
        return this.work_group_id;
    }

    public String getWork_group_name() {
        return this.work_group_name;
    }

    public String getWork_group_color_code() { return this.work_group_color_code; }

    public long getCompany_id() {
        return this.company_id;
    }

    public String getCompany_name() {
        return this.company_name;
    }

    public long getContact_id() {
        return this.contact_id;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    /**
     * Unlike the other id getters, this returns the boxed Long, so a null factory_id reaches the
     * caller without an exception.
     */
    public Long getFactory_id() {
        return this.factory_id;
    }

    public String getFactory_name() {
        return this.factory_name;
    }

    public String getJob_title() {
        return this.job_title;
    }

    public String getDepartment_name() {
        return this.department_name;
    }

    public String getWork_phone() {
        return this.work_phone;
    }

    public String getExt() {
        return this.ext;
    }

    public String getCellphone() {
        return this.cellphone;
    }

    public String getEmail() {
        return this.email;
    }

    public long getNature_id() {
        return this.nature_id;
    }

    public String getNature_name() {
        return this.nature_name;
    }

    public RealmList<RealmString> getModelIdRealmList() {
        return this.model_id;
    }

    /**
     * Builds a new ArrayList of the wrapped values, so edits to the result do not touch the stored
     * list. It throws NullPointerException if model_id was never set.
     */
    public ArrayList<String> getModelIdList() {
        ArrayList<String> model_id_list_clone = new ArrayList<>();
        for( RealmString realmStr : this.model_id ) {
            model_id_list_clone.add(realmStr.getVal());
        }
        return model_id_list_clone;
    }

    public RealmList<RealmString> getModelNameRealmList() {
        return this.model_name;
    }

    /**
     * Copies model_name the same way as getModelIdList. The copy is declared as a List rather than
     * an ArrayList.
     */
    public List<String> getModelNameList() {
        List<String> model_name_list_clone = new ArrayList<>();
        for( RealmString realmStr : this.model_name ) {
            model_name_list_clone.add(realmStr.getVal());
        }
        return model_name_list_clone;
    }

    public String getContent() {
        return this.content;
    }

    public DateTime getNext_start_date() {
        if ( this.next_start_date != null ) {
            return new DateTime(this.next_start_date);
        }
        return null;
    }
    public Date getDate_Next_start_date() {return this.next_start_date;}

    public DateTime getNext_end_date() {
        if ( this.next_end_date != null ) {
            return new DateTime(this.next_end_date);
        }
        return null;
    }
    public Date getDate_Next_end_date() { return this.next_end_date; }

    public long getWorkProgress_id() {
        return this.progress_id;
    }

    public String getWorkProgress_name() {
        return this.progress_name;
    }

    public long getProjectStatusId() {
        return this.project_progress_id;
    }

    public String getProjectStatusName() {
        return this.project_progress_name;
    }

    public long getWork_owner_id() {
        return this.work_owner_id;
    }

    public String getWork_owner_name() {
        return this.work_owner_name;
    }

    /**
     * Returns detached copies built from the three file-name fields, with 0 and false again.
     * getImagesRealm returns the stored list itself.
     */
    public List<SaleSkyFile> getImages() {
        List<SaleSkyFile> images_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.images ) {
            SaleSkyFile file_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 0, false);
            images_clone.add(file_clone);
        }
        return images_clone;
    }
    public RealmList<SaleSkyFile> getImagesRealm() { return this.images; }

    /**
     * Detached copies, as in getImages, but built with 2 as the fourth argument.
     */
    public List<SaleSkyFile> getPdfs() {
        List<SaleSkyFile> pdfs_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.pdfs ) {
            SaleSkyFile pdf_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 2, false);
            pdfs_clone.add(pdf_clone);
        }
        return pdfs_clone;
    }
    public RealmList<SaleSkyFile> getPdfsRealm() { return this.pdfs; }

    /**
     * Detached copies, as in getImages, but built with 1 as the fourth argument.
     */
    public List<SaleSkyFile> getVideos() {
        List<SaleSkyFile> videos_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.videos ) {
            SaleSkyFile video_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 1, false);
            videos_clone.add(video_clone);
        }
        return videos_clone;
    }
    public RealmList<SaleSkyFile> getVideosRealm() { return this.videos; }

    /**
     * Queries the primary key and returns the first match. Realm's findFirst yields null when no
     * entry has that id.
     */
    public static WorkLog getWorkLogById( Realm realm, long id ) {
        return realm.where(WorkLog.class).equalTo("work_id",id).findFirst();
    }

    /**
     * Parses the id with Long.valueOf, so "42" finds the same entry as 42L. A non-numeric or null
     * string throws NumberFormatException before any query runs.
     */
    public static WorkLog getWorkLogById( Realm realm, String work_id ) {
        return realm.where(WorkLog.class).equalTo("work_id",Long.valueOf(work_id)).findFirst();
    }

    /**
     * Two WorkLogs are equal when their ids match, whatever their other fields hold. For example,
     * an unsaved copy and the stored entry with id 7 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if ( o == null || !(o instanceof WorkLog) ) {
            return false;
        } else if ( getWork_id() == ((WorkLog) o).getWork_id() ) {
            return true;
        }

        return false;
    }

    /**
     * Matches equals: equal ids give equal Long hash codes, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return this.work_id != null ? this.work_id.hashCode() : 0;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     * Dates are read as serialized values.
     */
    protected WorkLog(Parcel in) {
        // readLong always yields a value, so each Long field read here ends up non-null. A field
        // added to the class needs a matching read and write at the same position in both methods.
        this.work_id = in.readLong();
        this.worklog_discuss_count = in.readLong();
        // readSerializable returns whatever writeSerializable stored, including null for an unset
        // date.
        this.visit_start_date = (Date) in.readSerializable();
        this.visit_end_date = (Date) in.readSerializable();
        this.work_group_id = in.readLong();
        this.can_edit = in.readByte() != 0; //can_edit = true if val != 0
        this.work_group_name = in.readString();
        this.work_group_color_code = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.contact_id = in.readLong();
        this.contact_name = in.readString();
        this.factory_id = in.readLong();
        this.factory_name = in.readString();
        this.job_title = in.readString();
        this.department_name = in.readString();
        this.work_phone = in.readString();
        this.ext = in.readString();
        this.cellphone = in.readString();
        this.email = in.readString();
        this.nature_id = in.readLong();
        this.nature_name = in.readString();

        // readArrayList returns plain strings. They are re-wrapped into a fresh RealmList, the
        // reverse of the flattening in writeToParcel.
        this.model_id = new RealmList<>();
        List<String> model_id_clone = in.readArrayList(String.class.getClassLoader());
        for ( String val : model_id_clone ) {
            RealmString str = new RealmString(val);
            this.model_id.add(str);
        }

        this.model_name = new RealmList<>();
        List<String> model_name_clone = in.readArrayList(String.class.getClassLoader());
        for( String val : model_name_clone ) {
            RealmString str = new RealmString(val);
            this.model_name.add(str);
        }

        this.content = in.readString();
        this.next_start_date = (Date) in.readSerializable();
        this.next_end_date = (Date) in.readSerializable();
        this.progress_id = in.readLong();
        this.progress_name = in.readString();
        this.project_progress_id = in.readLong();
        this.project_progress_name = in.readString();
        this.work_owner_id = in.readLong();
        this.work_owner_name = in.readString();
        // readTypedList fills an existing list, so all three lists are created first. The files
        // come from SaleSkyFile.CREATOR, so their last two values are whatever was parcelled, not
        // the fixed values the plain-list setters use.
        this.images = new RealmList<>();
        this.pdfs = new RealmList<>();
        this.videos = new RealmList<>();
        in.readTypedList(this.images, SaleSkyFile.CREATOR);
        in.readTypedList(this.pdfs, SaleSkyFile.CREATOR);
        in.readTypedList(this.videos, SaleSkyFile.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes work_id. A null id here throws NullPointerException and aborts the whole write.
        dest.writeLong(this.work_id);
        dest.writeLong(this.worklog_discuss_count);
        dest.writeSerializable(this.visit_start_date);
        dest.writeSerializable(this.visit_end_date);
        dest.writeLong(this.work_group_id);
        // This byte must stay between work_group_id and work_group_name, because the constructor
        // reads it at that same position.
        dest.writeByte((byte) (this.can_edit ? 1 : 0) ); //can_edit = true if val != 0
        dest.writeString(this.work_group_name);
        dest.writeString(this.work_group_color_code);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.contact_id);
        dest.writeString(this.contact_name);
        dest.writeLong(this.factory_id);
        dest.writeString(this.factory_name);
        dest.writeString(this.job_title);
        dest.writeString(this.department_name);
        dest.writeString(this.work_phone);
        dest.writeString(this.ext);
        dest.writeString(this.cellphone);
        dest.writeString(this.email);
        dest.writeLong(this.nature_id);
        dest.writeString(this.nature_name);

        // Flattens the RealmString wrappers into plain strings so that writeList writes simple
        // values. This throws NullPointerException if model_id is null.
        List<String> model_id_clone = new ArrayList<>();
        for ( RealmString str : this.model_id ) {
            model_id_clone.add(str.getVal());
        }
        dest.writeList(model_id_clone);

        // Flattened the same way, and written after model_id because the constructor reads
        // model_id first.
        List<String> model_name_clone = new ArrayList<>();
        for ( RealmString str : this.model_name ) {
            model_name_clone.add(str.getVal());
        }
        dest.writeList(model_name_clone);

        dest.writeString(this.content);
        dest.writeSerializable(this.next_start_date);
        dest.writeSerializable(this.next_end_date);
        // progress_id and project_progress_id are both written as bare longs. Each must be set
        // before parcelling.
        dest.writeLong(this.progress_id);
        dest.writeString(this.progress_name);
        dest.writeLong(this.project_progress_id);
        dest.writeString(this.project_progress_name);
        dest.writeLong(this.work_owner_id);
        dest.writeString(this.work_owner_name);
        // writeTypedList asks each SaleSkyFile to write itself. The order images, pdfs, videos
        // must match the three readTypedList calls.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.pdfs);
        dest.writeTypedList(this.videos);
    }
}
