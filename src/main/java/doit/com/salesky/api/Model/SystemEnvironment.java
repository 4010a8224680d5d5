/*
 * Holds four system settings as strings in a Realm object, each exposed through a plain getter and
 * setter.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class SystemEnvironment extends RealmObject {

    /**
     * Every setting is a String, so a reader that needs a number must parse it and handle null
     * when the value was never set.
     */
    private String Max_Count;
    private String Skyrepair_Search_Default_Days;
    private String Skyrepair_Search_Max_Days;
    private String worklog_create_limited_days;

    public SystemEnvironment() {
    }

    public String getMax_Count() {
        return Max_Count;
    }

    /**
     * The field differs from the parameter only by case, so no this prefix is needed here.
     */
    public void setMax_Count(String max_Count) {
        Max_Count = max_Count;
    }

    public String getSkyrepair_Search_Default_Days() {
        return Skyrepair_Search_Default_Days;
    }

    public void setSkyrepair_Search_Default_Days(String skyrepair_Search_Default_Days) {
        Skyrepair_Search_Default_Days = skyrepair_Search_Default_Days;
    }

    public String getSkyrepair_Search_Max_Days() {
        return Skyrepair_Search_Max_Days;
    }

    public void setSkyrepair_Search_Max_Days(String skyrepair_Search_Max_Days) {
        Skyrepair_Search_Max_Days = skyrepair_Search_Max_Days;
    }

    public String getWorklog_create_limited_days() {
        return worklog_create_limited_days;
    }

    public void setWorklog_create_limited_days(String worklog_create_limited_days) {
        this.worklog_create_limited_days = worklog_create_limited_days;
    }
}
