/*
 * Stores one int permission level for each SALESKY and agent feature. Login links to it and reads
 * it through getPermission, where Login's PERMISSION_ constants give the levels 1 to 3.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class LoginPermission extends RealmObject {
    /**
     * Permission
     */
    public int salesky_calendar;
    public int salesky_worklog;
    public int salesky_customers;
    public int salesky_products;
    public int salesky_products_compair;
    public int salesky_media_cloud;
    public int salesky_3d;
    public int salesky_repair;
    public int salesky_report;
    public int salesky_change_password;
    public int salesky_sales_case;
    public int agent_sales_case;
    public int agent_products;
    public int agent_products_compair;
    public int agent_media_cloud;
    public int agent_3d;
    public int agent_change_password;
    public int agent_dashboard;
}
