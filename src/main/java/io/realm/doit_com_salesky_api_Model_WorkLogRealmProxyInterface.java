/*
 * Declares the getter and setter pairs through which Realm reads and writes each persisted field
 * of a WorkLog record. A Long work_id identifies the record, and the remaining fields match the
 * WorkLogLocal accessors above in name, type and order. Progress, nature, group, owner, contact,
 * company and factory each appear as a Long id next to a String name, so the two halves of each
 * pair are set independently and can differ.
 */
package io.realm;

import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.SaleSkyFile;

import java.util.Date;

public interface doit_com_salesky_api_Model_WorkLogRealmProxyInterface {
    /**
     * The record's identity is a Long here, where WorkLogLocal uses a String uuid, and as a boxed
     * value it can be null.
     */
    public Long realmGet$work_id();
    public void realmSet$work_id(Long value);
    /**
     * Boxed Long fields may hold null, so reading one into a primitive long needs a null check
     * first.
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
     * Each media kind is its own RealmList of SaleSkyFile objects, and each setter hands over a
     * whole list instead of single items.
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
     * There are four Date fields, start and end for next and for visit, and no rule here requires
     * the start to precede the end.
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
     * Model names and ids are stored as lists of RealmString, so each id is a string element, and
     * the two lists are kept apart with no matching length enforced here.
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
     * The only primitive field in this interface, so it can never be null and always holds true or
     * false.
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
