/*
 * Holds a user_count, a corp_logo_path string and a list of DashboardLoginInfoItem entries, all
 * set by the constructor and read through getters; there are no setters.
 */
package doit.com.salesky.dashboard.model;

import java.util.ArrayList;

public class DashboardLoginInfo {
    Long user_count;
    String corp_logo_path;
    ArrayList<DashboardLoginInfoItem> list;

    public DashboardLoginInfo(Long user_count, String corp_logo_path, ArrayList<DashboardLoginInfoItem> list) {
        this.user_count = user_count;
        this.corp_logo_path = corp_logo_path;
        this.list = list;
    }

    public Long getUser_count() {
        return user_count;
    }

    public String getCorp_logo_path() {
        return corp_logo_path;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public ArrayList<DashboardLoginInfoItem> getList() {
        return list;
    }
}
