/*
 * Stores one work log as a Realm object and lets it pass between Android components as a Parcel.
 * setData fills it from edited values, and the getters convert on the way out: a null id comes
 * back as -1, a stored Date as a Joda DateTime or null, and each file list as unmanaged copies
 * tagged with a type code. writeToParcel and the Parcel constructor share one fixed field order,
 * so the two must change together. In that shared order a null Long id travels as -1 and the
 * RealmString lists travel as plain ArrayList<String>.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class WorkLogLocal extends RealmObject implements Parcelable {
    String uuid;
    String  deleteToken;
    Long worklog_discuss_count;
    Date visit_start_date;
    Date visit_end_date;
    Long work_group_id;
    boolean can_edit;
    String work_group_name;
    String work_group_color_code;
    Long company_id;
    String company_name;
    Long contact_id;
    String contact_name;
    Long factory_id;
    String factory_name;
    String job_title;
    String department_name;
    String work_phone;
    String ext;
    String cellphone;
    String email;
    Long nature_id;
    String nature_name;
    /**
     * Realm cannot store a list of bare strings here, so each value is wrapped in a RealmString.
     * getModelIdList, getModelNameList and the parcel code unwrap them with getVal.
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
    RealmList<SaleSkyFile> images;
    RealmList<SaleSkyFile> pdfs;
    RealmList<SaleSkyFile> videos;

    /**
     * Android calls this to rebuild instances from a Parcel. The work is done by the protected
     * Parcel constructor, which reads fields in exactly the order writeToParcel wrote them.
     */
    public static final Creator<WorkLogLocal> CREATOR = new Creator<WorkLogLocal>() {
        @Override
        public WorkLogLocal createFromParcel(Parcel in) {
            return new WorkLogLocal(in);
        }

        @Override
        public WorkLogLocal[] newArray(int size) {
            // The array starts out full of nulls; the caller fills it.
            return new WorkLogLocal[size];
        }
    };

    /**
     * Realm needs a public no-argument constructor to create managed instances. Fields start at
     * Java defaults: references null and can_edit false.
     */
    public WorkLogLocal() {
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    /**
     * Copies each argument into its field and stores the passed lists themselves rather than
     * copies. It also forces can_edit to true and the discussion count to 0. Fields that are not
     * parameters keep whatever they held before, including work_group_name, the colour code, the
     * contact details and deleteToken.
     */
    public void setData(String id,
                 Long work_group_id,
                 Date visit_start_date,
                 Date visit_end_date,
                 Long company_id,
                 String company_name,
                 Long contact_id,
                 String contact_name,
                 Long factory_id,
                 String factory_name,
                 RealmList<RealmString> model_id,
                 RealmList<RealmString> model_name,
                 Long progress_id,
                 String progress_name,
                 Long nature_id,
                 String nature_name,
                 Long project_progress_id,
                 String project_progress_name,
                 Long work_owner_id,
                 String work_owner_name,
                 Date next_start_date,
                 Date next_end_date,
                 String content,
                RealmList<SaleSkyFile> images,
                 RealmList<SaleSkyFile> pdfs,
                 RealmList<SaleSkyFile> videos) {
        this.uuid = id;
        this.work_group_id = work_group_id;
        this.visit_start_date = visit_start_date;
        this.visit_end_date = visit_end_date;
        this.company_id = company_id;
        this.company_name = company_name;
        this.contact_id = contact_id;
        this.contact_name = contact_name;
        this.factory_id = factory_id;
        this.factory_name = factory_name;
        this.model_id = model_id;
        this.model_name = model_name;
        this.progress_id = progress_id;
        this.progress_name = progress_name;
        this.nature_id = nature_id;
        this.nature_name = nature_name;
        this.project_progress_id = project_progress_id;
        this.project_progress_name = project_progress_name;
        this.work_owner_id = work_owner_id;
        this.work_owner_name = work_owner_name;
        this.next_start_date = next_start_date;
        this.next_end_date = next_end_date;
        this.content = content;
        this.can_edit = true;
        this.images = images;
        this.pdfs = pdfs;
        this.videos = videos;
        this.worklog_discuss_count = 0L;

    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Unboxes the stored Long. setData and the Parcel constructor both give it a value, 0 or the
     * parcelled number.
     */
    public long getWorklog_discuss_count() {
        return worklog_discuss_count;
    }

    /**
     * A non-null Date is wrapped in a Joda DateTime in the default time zone. A null date gives
     * null. The getDate_ variant returns the raw Date instead.
     */
    public DateTime getVisit_start_date() {

        if (visit_start_date != null) {
            return new DateTime(visit_start_date);
        }
        return null;
    }

    public Date getDate_Visit_start_date(){
        return visit_start_date;
    }
    public boolean isCan_edit() {
        return can_edit;
    }

    public DateTime getVisit_end_date() {


        if (visit_end_date != null) {
            return new DateTime(visit_end_date);
        }
        return null;
    }
    public Date getDate_Visit_end_date(){
        return visit_end_date;
    }

    /**
     * Maps a null id to -1, so callers get a primitive long and must treat -1 as having no group.
     */
    public long getWork_group_id() {
        return work_group_id == null?-1:work_group_id;
    }

    public String getWork_group_name() {
        return work_group_name;
    }

    public String getWork_group_color_code() {

        return work_group_color_code;
    }

    public long getCompany_id() {
        return company_id == null?-1:company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getContact_id() {
        return contact_id == null?-1:contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    /**
     * Unlike the sibling id getters, this one returns a boxed Long. It is still never null,
     * because a null id becomes -1.
     */
    public Long getFactory_id() {
        return factory_id==null ? -1 : factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getExt() {
        return ext;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public long getNature_id() {
        return nature_id == null?-1:nature_id;
    }

    public String getNature_name() {
        return nature_name;
    }

    public RealmList<RealmString> getModelIdRealmList() {
        return model_id;
    }

    /**
     * Builds a new ArrayList of the unwrapped strings in list order, so changing the result does
     * not touch the Realm list. An empty model_id gives an empty list.
     */
    public ArrayList<String> getModelIdList() {
        ArrayList<String> list = new ArrayList<String>();
        for (RealmString string : model_id) {
            list.add(string.getVal());
        }
        return list;
    }
    public ArrayList<String> getModelNameList() {
        ArrayList<String> list = new ArrayList<String>();
        for (RealmString string : model_name) {
            list.add(string.getVal());
        }
        return list;
    }
    public RealmList<RealmString> getModelNameRealmList() {
        return model_name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Follows the same null-to-null rule as the visit dates. For example, a stored next_start_date
     * becomes a DateTime for the same instant.
     */
    public DateTime getNext_start_date() {

        if (next_start_date != null) {
            return new DateTime(next_start_date);
        }
        return null;
    }
    public Date getDate_Next_start_date(){
        return next_start_date;
    }

    public DateTime getNext_end_date() {

        if (next_end_date != null) {
            return new DateTime(next_end_date);
        }
        return null;
    }
    public Date getDate_Next_end_date(){
        return next_end_date;
    }

    /**
     * The getter names say WorkProgress and ProjectStatus, but they read progress_id and
     * project_progress_id. A null value in either gives -1.
     */
    public long getWorkProgress_id() {
        return progress_id == null?-1:progress_id;
    }

    public String getWorkProgress_name() {
        return progress_name;
    }

    public long getProjectStatusId() {
        return project_progress_id == null?-1:project_progress_id;
    }

    public String getProjectStatusName() {
        return project_progress_name;
    }

    public long getWork_owner_id() {
        return work_owner_id == null?-1:work_owner_id;
    }

    public String getWork_owner_name() {
        return work_owner_name;
    }

    /**
     * Gets Image List
     * @return Unmanaged copies of the images.
     */
    public List<SaleSkyFile> getImages() {
        // Each copy is built from file_name, the two thumbnails and bIsLocal, with 0 as the fourth
        // argument. PDFs pass 2 and videos pass 1. The copies are plain objects, so callers can
        // edit them without a Realm transaction.
        List<SaleSkyFile> list = new ArrayList<>();
        for(SaleSkyFile f : images){
            list.add(new SaleSkyFile(f.file_name, f.thumbnail, f.thumbnail_large, 0, f.bIsLocal));
        }
        return list;
    }

    /**
     * @return The underlying Realm list of images.
     */
    public RealmList<SaleSkyFile> getImagesRealm() {
        // Returns the stored list itself, so any change to it changes this record.
        return images;
    }

    /**
     * Gets PDF List
     * @return Unmanaged copies of the PDFs.
     */
    public List<SaleSkyFile> getPdfs() {
        List<SaleSkyFile> list = new ArrayList<>();
        for(SaleSkyFile f : pdfs){
            list.add(new SaleSkyFile(f.file_name, f.thumbnail, f.thumbnail_large, 2, f.bIsLocal));
        }
        return list;
    }

    /**
     * @return The underlying Realm list of PDFs.
     */
    public RealmList<SaleSkyFile> getPdfsRealm() {
        return pdfs;
    }

    /**
     * Gets Video List
     * @return Unmanaged copies of the videos.
     */
    public List<SaleSkyFile> getVideos() {
        List<SaleSkyFile> list = new ArrayList<>();
        for(SaleSkyFile f : videos){
            list.add(new SaleSkyFile(f.file_name, f.thumbnail, f.thumbnail_large, 1, f.bIsLocal));
        }
        return list;
    }

    /**
     * @return The underlying Realm list of videos.
     */
    public RealmList<SaleSkyFile> getVideosRealm() {
        return videos;
    }

    /**
     * Returns WorkLog object by Id.
     * @param rlm Realm database
     * @param workId Worklog id
     * @return WorkLog
     */
    public static WorkLog getWorkLogById(Realm rlm, long workId){
        // Queries the WorkLog table, not WorkLogLocal, on the work_id field. findFirst returns
        // null when no row has that id.
        return rlm.where(WorkLog.class).equalTo("work_id", workId).findFirst();
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any mismatch would shift every later
     * value.
     */
    protected WorkLogLocal(Parcel in) {
        uuid = in.readString();
        worklog_discuss_count = in.readLong();
        visit_start_date = (Date) in.readSerializable();
        visit_end_date = (Date) in.readSerializable();
        // The raw long is stored as is here. So an id that was null on write comes back as -1L,
        // and getWork_group_id reports -1 either way.
        work_group_id = in.readLong();
        can_edit = in.readByte() != 0;
        work_group_name = in.readString();
        work_group_color_code = in.readString();
        Long tmp_company_id = in.readLong();
        // -1 is turned back into null. A real company id of -1 would therefore also arrive as
        // null.
        if (tmp_company_id == -1) {
            company_id = null;
        } else {
            company_id = tmp_company_id;
        }

        company_name = in.readString();
        Long tmp_contact_id = in.readLong();
        if (tmp_contact_id == -1) {
            contact_id = null;
        } else {
            contact_id = tmp_contact_id;
        }

        contact_name = in.readString();
        Long tmp_factory_id = in.readLong();
        if (tmp_factory_id == -1) {
            factory_id = null;
        } else {
            factory_id = tmp_factory_id;
        }
        factory_name = in.readString();

        job_title = in.readString();
        department_name = in.readString();
        work_phone = in.readString();
        ext = in.readString();
        cellphone = in.readString();
        email = in.readString();
        long tmp_nature_id = in.readLong();
        if (tmp_nature_id == -1) {
            nature_id = null;
        } else {
            nature_id = tmp_nature_id;
        }

        nature_name = in.readString();
        // Each list is created new before filling, because the getters used below return the
        // field.
        model_id = new RealmList<RealmString>();
        // Reads back the plain string list written by writeList and wraps each entry in a new
        // RealmString.
        for (String model_id_name : (ArrayList<String>) in.readArrayList(String.class.getClassLoader())) {
            RealmString item = new RealmString(model_id_name);
            getModelIdRealmList().add(item);
        }
        model_name = new RealmList<RealmString>();
        for (String model_name : (ArrayList<String>) in.readArrayList(String.class.getClassLoader())) {
            RealmString item = new RealmString(model_name);
            getModelNameRealmList().add(item);
        }
        content = in.readString();
        next_start_date = (Date) in.readSerializable();
        next_end_date = (Date) in.readSerializable();
        // As with work_group_id, these ids keep -1 instead of turning it back into null.
        progress_id = in.readLong();
        progress_name = in.readString();
        project_progress_id = in.readLong();
        project_progress_name = in.readString();
        work_owner_id = in.readLong();
        work_owner_name = in.readString();
        // The three empty lists must exist before readTypedList fills them. They are read in the
        // order images, PDFs, videos to match the write side.
        images = new RealmList<SaleSkyFile>();
        pdfs = new RealmList<SaleSkyFile>();
        videos = new RealmList<SaleSkyFile>();
        in.readTypedList(getImagesRealm(), SaleSkyFile.CREATOR);
        in.readTypedList(getPdfsRealm(), SaleSkyFile.CREATOR);
        in.readTypedList(getVideosRealm(), SaleSkyFile.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        // The discussion count is unboxed straight into writeLong instead of going through the -1
        // helper.
        dest.writeLong(worklog_discuss_count);
        dest.writeSerializable(visit_start_date);
        dest.writeSerializable(visit_end_date);
        writeLong(dest,work_group_id);
        dest.writeByte((byte) (can_edit ? 1 : 0));
        dest.writeString(work_group_name);
        dest.writeString(work_group_color_code);
        writeLong(dest,company_id);
        dest.writeString(company_name);
        writeLong(dest,contact_id);
        dest.writeString(contact_name);
        writeLong(dest,factory_id);
        dest.writeString(factory_name);
        dest.writeString(job_title);
        dest.writeString(department_name);
        dest.writeString(work_phone);
        dest.writeString(ext);
        dest.writeString(cellphone);
        dest.writeString(email);
        writeLong(dest,nature_id);
        dest.writeString(nature_name);
        // Parcel.writeList handles String entries directly, so the RealmString wrappers are turned
        // into plain strings first. The Parcel constructor wraps them again.
        ArrayList<String> tmp_model_id = new ArrayList<String>();
        for (RealmString item : getModelIdRealmList()) {
            tmp_model_id.add(item.getVal());
        }
        dest.writeList(tmp_model_id);
        ArrayList<String> tmp_model_name = new ArrayList<String>();
        for (RealmString item : getModelNameRealmList()) {
            tmp_model_name.add(item.getVal());
        }
        dest.writeList(tmp_model_name);
        dest.writeString(content);
        dest.writeSerializable(next_start_date);
        dest.writeSerializable(next_end_date);
        writeLong(dest,progress_id);
        dest.writeString(progress_name);
        writeLong(dest,project_progress_id);
        dest.writeString(project_progress_name);
        writeLong(dest,work_owner_id);
        dest.writeString(work_owner_name);
        // Each SaleSkyFile writes itself through its own Parcelable code. The reader uses
        // SaleSkyFile.CREATOR in the same three-list order.
        dest.writeTypedList(getImagesRealm());
        dest.writeTypedList(getPdfsRealm());
        dest.writeTypedList(getVideosRealm());
    }

    // Writes -1 in place of a null id.
    private void writeLong(Parcel dest, Long val){
        if (val == null) {
            dest.writeLong(-1);
        } else {
            dest.writeLong(val);
        }
    }
    /**
     * Reads one long and turns -1 into null, the reverse of writeLong. For example, a written null
     * comes back as -1 and then as null, while 42 stays 42.
     */
    private Long readLong(Parcel in){
        Long dest;
        Long tmp_id = in.readLong();
        if (tmp_id == -1) {
            dest = null;
        } else {
            dest = tmp_id;
        }
        return dest;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

}
