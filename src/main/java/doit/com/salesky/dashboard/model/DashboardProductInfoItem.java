/*
 * Carries the view_item, view_item_name and view_count of one entry in DashboardProductInfo's
 * list, set by the constructor and read through getters; the Long values are boxed and may be
 * null.
 */
package doit.com.salesky.dashboard.model;

public class DashboardProductInfoItem {
    Long view_item;
    String view_item_name;
    Long view_count;

    public DashboardProductInfoItem(Long view_item, String view_item_name, Long view_count) {
        this.view_item = view_item;
        this.view_item_name = view_item_name;
        this.view_count = view_count;
    }

    public Long getView_item() {
        return view_item;
    }

    public String getView_item_name() {
        return view_item_name;
    }

    public Long getView_count() {
        return view_count;
    }
}
