/*
 * Holds one work log entry in memory: the visit times, the client company and contact, the purpose
 * and outcome, the product models, the owner and the attached media. All state is set once through
 * the constructor and then only read, since the class has no setters. The getters reshape values
 * on the way out. Date fields become Joda DateTime, Realm string lists become plain string lists,
 * and each media list is rebuilt as fresh SaleSkyFile objects stamped with a file type code.
 */
package doit.com.salesky.worklog.model;

import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.SaleSkyFile;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class WorkLogModel {
    boolean bIsLocal;
    // Work specific
    Long work_id;
    Long worklog_discuss_count;
    Date visit_start_date;
    Date visit_end_date;
    Long work_group_id;
    boolean can_edit;
    String work_group_name;
    String work_group_color_code;

    // Client Specific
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

    // Purpose and conclusion
    Long nature_id;
    String nature_name;
    String content;
    Date next_start_date;
    Date next_end_date;
    Long progress_id;
    String progress_name;
    Long project_progress_id;
    String project_progress_name;

    // Models
    RealmList<RealmString> model_id;
    /**
     * Kept as the Realm list it was given: getModelNameRealmList hands back this same list, while
     * getModelNameList copies its values out.
     */
    RealmList<RealmString> model_name;

    Long work_owner_id;
    String work_owner_name;

    /**
     * The media getters iterate these three lists directly, so each must be non-null by the time
     * its getter runs.
     */
    List<SaleSkyFile> images;
    List<SaleSkyFile> videos;
    List<SaleSkyFile> pdfs;

    /**
     * Stores every argument as given, with no copying or checks, so later changes the caller makes
     * to the lists show through the getters. The parameters end with images, pdfs, videos, which
     * differs from the field order, so callers must pass the PDF list before the video list.
     */
    public WorkLogModel(boolean bIsLocal, Long work_id, Long worklog_discuss_count, Date visit_start_date,
                        Date visit_end_date, Long work_group_id, boolean can_edit, String work_group_name,
                        String work_group_color_code, Long company_id, String company_name, Long contact_id,
                        String contact_name, Long factory_id, String factory_name, String job_title,
                        String department_name, String work_phone, String ext, String cellphone, String email,
                        Long nature_id, String nature_name, RealmList<RealmString> model_id,
                        RealmList<RealmString> model_name, String content, Date next_start_date,
                        Date next_end_date, Long progress_id, String progress_name, Long project_progress_id,
                        String project_progress_name, Long work_owner_id, String work_owner_name,
                        List<SaleSkyFile> images, List<SaleSkyFile> pdfs, List<SaleSkyFile> videos) {
        this.bIsLocal = bIsLocal;
        this.work_id = work_id;
        this.worklog_discuss_count = worklog_discuss_count;
        this.visit_start_date = visit_start_date;
        this.visit_end_date = visit_end_date;
        this.work_group_id = work_group_id;
        this.can_edit = can_edit;
        this.work_group_name = work_group_name;
        this.work_group_color_code = work_group_color_code;
        this.company_id = company_id;
        this.company_name = company_name;
        this.contact_id = contact_id;
        this.contact_name = contact_name;
        this.factory_id = factory_id;
        this.factory_name = factory_name;
        this.job_title = job_title;
        this.department_name = department_name;
        this.work_phone = work_phone;
        this.ext = ext;
        this.cellphone = cellphone;
        this.email = email;
        this.nature_id = nature_id;
        this.nature_name = nature_name;

        // models
        this.model_id = model_id;
        this.model_name = model_name;

        this.content = content;
        this.next_start_date = next_start_date;
        this.next_end_date = next_end_date;
        this.progress_id = progress_id;
        this.progress_name = progress_name;
        this.project_progress_id = project_progress_id;
        this.project_progress_name = project_progress_name;
        this.work_owner_id = work_owner_id;
        this.work_owner_name = work_owner_name;
        this.images = images;
        this.pdfs = pdfs;
        this.videos = videos;
    }

    public boolean getIsLocal() {
        return bIsLocal;
    }

    /**
     * Unboxes work_id, so a null id throws NullPointerException here. The same holds for every
     * other getter that returns a primitive long from a Long field.
     */
    public long getWork_id() {
        return work_id;
    }

    public long getWorklog_discuss_count() {
        return worklog_discuss_count;
    }

    /**
     * Converts to a Joda DateTime in the default time zone on each call. The null check matters
     * because Joda treats a null instant as the current time, so a missing date would otherwise
     * come back as now.
     */
    public DateTime getVisit_start_date() {
        if (visit_start_date!=null)
            return new DateTime(visit_start_date);
        else
            return null;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public DateTime getVisit_end_date() {
        if (visit_end_date!=null)
            return new DateTime(visit_end_date);
        else
            return null;
    }

    public long getWork_group_id() {
        return work_group_id;
    }

    public String getWork_group_name() {
        return work_group_name;
    }

    public String getWork_group_color_code() {
        return work_group_color_code;
    }

    /**
     * Returns a boxed Long, so unlike getContact_id a missing company id reaches the caller as
     * null instead of throwing; getFactory_id behaves the same way.
     */
    public Long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public Long getFactory_id() {
        return factory_id;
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
        return nature_id;
    }

    public String getNature_name() {
        return nature_name;
    }

    public RealmList<RealmString> getModelIdRealmList() { return model_id; }
    /**
     * Builds a new list holding each element's getVal() in list order. model_id must be non-null,
     * and an empty Realm list yields an empty result.
     */
    public ArrayList<String> getModelIdList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (RealmString realmString:model_id) {
            stringArrayList.add(realmString.getVal());
        }
        return stringArrayList;
    }

    /**
     * Same copy-out as getModelIdList, applied to model_name.
     */
    public ArrayList<String> getModelNameList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (RealmString realmString:model_name) {
            stringArrayList.add(realmString.getVal());
        }
        return stringArrayList;
    }

    public RealmList<RealmString> getModelNameRealmList() { return model_name; }

    public String getContent() {
        return content;
    }

    public DateTime getNext_start_date() {
        if (next_start_date!=null)
            return new DateTime(next_start_date);
        else
            return null;
    }

    public DateTime getNext_end_date() {
        if (next_end_date!=null)
            return new DateTime(next_end_date);
        else
            return null;
    }

    /**
     * Reads progress_id even though the getter name differs from the field name.
     */
    public long getWorkProgress_id() {
        return progress_id;
    }

    public String getWorkProgress_name() {
        return progress_name;
    }

    /**
     * Reads project_progress_id under a status name.
     */
    public long getProjectStatusId() {
        return project_progress_id;
    }

    public String getProjectStatusName() {
        return project_progress_name;
    }

    public long getWork_owner_id() {
        return work_owner_id;
    }

    public String getWork_owner_name() {
        return work_owner_name;
    }

    // File type codes: 0 = photo, 1 = video, 2 = pdf
    public List<SaleSkyFile> getImages() {
        // Each stored entry is rebuilt through the constructor from its file name, both thumbnails
        // and its local flag, with type code 0 forced in whatever the stored entry held. The
        // result is a new list of new objects, so changes to it do not reach the stored images
        // list.
        List<SaleSkyFile> thumbNailPath = new ArrayList<>();
        for (SaleSkyFile saleSkyFile: images) {
            thumbNailPath.add(new SaleSkyFile(
                saleSkyFile.realmGet$file_name(),
                saleSkyFile.realmGet$thumbnail(),
                saleSkyFile.realmGet$thumbnail_large(),
                    0,
                saleSkyFile.realmGet$bIsLocal()
            ));
        }
        return thumbNailPath;
    }

    public List<SaleSkyFile> getPdfs() {
        List<SaleSkyFile> thumbNailPath = new ArrayList<>();
        for (SaleSkyFile saleSkyFile: pdfs) {
            // Same rebuild as getImages, but every entry gets type code 2.
            thumbNailPath.add(new SaleSkyFile(
                    saleSkyFile.realmGet$file_name(),
                    saleSkyFile.realmGet$thumbnail(),
                    saleSkyFile.realmGet$thumbnail_large(),
                    2,
                    saleSkyFile.realmGet$bIsLocal()
            ));
        }
        return thumbNailPath;
    }

    public List<SaleSkyFile> getVideos() {
        List<SaleSkyFile> thumbNailPath = new ArrayList<>();
        for (SaleSkyFile saleSkyFile: videos) {
            // Same rebuild as getImages, but every entry gets type code 1.
            thumbNailPath.add(new SaleSkyFile(
                    saleSkyFile.realmGet$file_name(),
                    saleSkyFile.realmGet$thumbnail(),
                    saleSkyFile.realmGet$thumbnail_large(),
                    1,
                saleSkyFile.realmGet$bIsLocal()
            ));
        }
        return thumbNailPath;
    }
}
