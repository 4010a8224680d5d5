/*
 * Pairs a view_item_count with a list of DashboardProductInfoItem entries, both fixed by the
 * constructor and exposed only through getters.
 */
package doit.com.salesky.dashboard.model;

import java.util.ArrayList;

public class DashboardProductInfo {

    Long view_item_count;
    ArrayList<DashboardProductInfoItem> list;

    public DashboardProductInfo(Long view_item_count, ArrayList<DashboardProductInfoItem> list) {
        this.view_item_count = view_item_count;
        this.list = list;
    }

    public Long getView_item_count() {
        return view_item_count;
    }

    public ArrayList<DashboardProductInfoItem> getList() {
        return list;
    }
}
