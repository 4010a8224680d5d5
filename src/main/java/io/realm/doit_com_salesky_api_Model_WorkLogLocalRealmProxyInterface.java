/*
 * Declares the getter and setter pairs through which Realm reads and writes each persisted field
 * of a WorkLogLocal record. Each field has a realmGet$ that returns its current value and a
 * realmSet$ that takes a new one. The fields match the WorkLog accessors below in the same order,
 * except that a String uuid replaces the Long work_id. The types carry the rules: boxed Long,
 * String and Date values may be null, lists link to other Realm objects, and can_edit is
 * primitive.
 */
package io.realm;

import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.SaleSkyFile;

import java.util.Date;

public interface doit_com_salesky_api_Model_WorkLogLocalRealmProxyInterface {
    /**
     * The record's identifier is a String here, while every other id in this interface is a Long.
     */
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    /**
     * Ids and counts are boxed Long, so a getter can return null, and unboxing that into a long
     * throws NullPointerException.
     */
    public Long realmGet$progress_id();
    public void realmSet$progress_id(Long value);
    public String realmGet$progress_name();
    public void realmSet$progress_name(String value);
    public Long realmGet$nature_id();
    public void realmSet$nature_id(Long value);
    public String realmGet$nature_name();
    public void realmSet$nature_name(String value);
    public Long realmGet$work_group_id();
    public void realmSet$work_group_id(Long value);
    public String realmGet$work_group_name();
    public void realmSet$work_group_name(String value);
    public Long realmGet$work_owner_id();
    public void realmSet$work_owner_id(Long value);
    public String realmGet$work_owner_name();
    public void realmSet$work_owner_name(String value);
    public String realmGet$work_phone();
    public void realmSet$work_phone(String value);
    public String realmGet$ext();
    public void realmSet$ext(String value);
    public String realmGet$cellphone();
    public void realmSet$cellphone(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    /**
     * Images, videos and PDFs are three separate RealmLists of SaleSkyFile objects, and each
     * setter takes a whole list at once.
     */
    public RealmList<SaleSkyFile> realmGet$images();
    public void realmSet$images(RealmList<SaleSkyFile> value);
    public RealmList<SaleSkyFile> realmGet$videos();
    public void realmSet$videos(RealmList<SaleSkyFile> value);
    public RealmList<SaleSkyFile> realmGet$pdfs();
    public void realmSet$pdfs(RealmList<SaleSkyFile> value);
    public String realmGet$work_group_color_code();
    public void realmSet$work_group_color_code(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
    public Long realmGet$worklog_discuss_count();
    public void realmSet$worklog_discuss_count(Long value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$job_title();
    public void realmSet$job_title(String value);
    public String realmGet$department_name();
    public void realmSet$department_name(String value);
    public Long realmGet$contact_id();
    public void realmSet$contact_id(Long value);
    /**
     * The next and visit periods each keep a start and an end Date, and nothing here ties a start
     * to its end, so any ordering check belongs to callers.
     */
    public Date realmGet$next_start_date();
    public void realmSet$next_start_date(Date value);
    public Date realmGet$next_end_date();
    public void realmSet$next_end_date(Date value);
    public Date realmGet$visit_start_date();
    public void realmSet$visit_start_date(Date value);
    public Date realmGet$visit_end_date();
    public void realmSet$visit_end_date(Date value);
    /**
     * model_name and model_id are lists of RealmString wrappers, so even the ids are held as
     * strings, one per element, in two lists that nothing here keeps the same length.
     */
    public RealmList<RealmString> realmGet$model_name();
    public void realmSet$model_name(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$model_id();
    public void realmSet$model_id(RealmList<RealmString> value);
    public Long realmGet$company_id();
    public void realmSet$company_id(Long value);
    public Long realmGet$factory_id();
    public void realmSet$factory_id(Long value);
    /**
     * can_edit is a primitive boolean, so unlike the boxed fields it can never be null and always
     * reads as true or false.
     */
    public boolean realmGet$can_edit();
    public void realmSet$can_edit(boolean value);
    public Long realmGet$project_progress_id();
    public void realmSet$project_progress_id(Long value);
    public String realmGet$project_progress_name();
    public void realmSet$project_progress_name(String value);
    public String realmGet$factory_name();
    public void realmSet$factory_name(String value);
}
