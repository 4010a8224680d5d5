/*
 * Declares a typed getter and setter for every persisted CalendarEvent field: ids, a repeat rule
 * and a date, text fields, a list of invited ids, the group with its colour code, a delete flag
 * and a delete token. Realm's proxy class implements it, so model reads and writes go through the
 * stored row. Each name is realmGet$ or realmSet$ plus the exact field name, so renaming a model
 * field must be matched here.
 */
package io.realm;

import doit.com.salesky.api.Model.CalendarDate;
import doit.com.salesky.api.Model.CalendarRepeat;
import doit.com.salesky.api.Model.RealmLong;

/**
 * Realm routes reads and writes of each CalendarEvent field through these getter and setter pairs.
 */
public interface doit_com_salesky_api_Model_CalendarEventRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$creator_id();
    public void realmSet$creator_id(Long value);
    public Long realmGet$company_id();
    public void realmSet$company_id(Long value);
    public Long realmGet$contact_id();
    public void realmSet$contact_id(Long value);
    public Long realmGet$work_nature_id();
    public void realmSet$work_nature_id(Long value);
    /**
     * repeat and date hold linked CalendarRepeat and CalendarDate objects, not inline values.
     */
    public CalendarRepeat realmGet$repeat();
    public void realmSet$repeat(CalendarRepeat value);
    public CalendarDate realmGet$date();
    public void realmSet$date(CalendarDate value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$contact_name();
    public void realmSet$contact_name(String value);
    public String realmGet$work_nature_name();
    public void realmSet$work_nature_name(String value);
    public String realmGet$work_logs();
    public void realmSet$work_logs(String value);
    /**
     * invited is a RealmList of RealmLong objects rather than of plain Long values.
     */
    public RealmList<RealmLong> realmGet$invited();
    public void realmSet$invited(RealmList<RealmLong> value);
    public Long realmGet$group();
    public void realmSet$group(Long value);
    public String realmGet$group_name();
    public void realmSet$group_name(String value);
    public String realmGet$group_color_code();
    public void realmSet$group_color_code(String value);
    /**
     * isRequestDelete is a primitive boolean, so unlike the boxed Long fields it cannot be null.
     */
    public boolean realmGet$isRequestDelete();
    public void realmSet$isRequestDelete(boolean value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
