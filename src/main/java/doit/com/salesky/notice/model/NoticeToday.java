/*
 * Groups one user's identity and group details with a list of NoticeTodayItem entries. The class
 * has no constructor or setters, so its fields are only filled by code that writes them directly.
 */
package doit.com.salesky.notice.model;

import java.util.ArrayList;

public class NoticeToday {

    String user_id;
    String user_name;
    String job_title;
    String user_group;
    String group_name;
    ArrayList<NoticeTodayItem> list;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    /**
     * Returns the field itself rather than a copy, so changes a caller makes to the list change
     * this object.
     */
    public ArrayList<NoticeTodayItem> getNoticeList() {
        return list;
    }
}
