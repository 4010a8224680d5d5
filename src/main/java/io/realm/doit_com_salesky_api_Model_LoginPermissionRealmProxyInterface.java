/*
 * Accessor contract for the login permission model's Realm proxy: eighteen primitive int flags,
 * seven prefixed agent_ and eleven prefixed salesky_, each with a getter and a setter. Because
 * they are primitives, none can be null, and an unset flag reads as zero.
 */
package io.realm;

public interface doit_com_salesky_api_Model_LoginPermissionRealmProxyInterface {
    /**
     * The agent_ and salesky_ groups share six names (3d, change_password, media_cloud, products,
     * products_compair, sales_case). Each group's copy is stored and set on its own, so changing
     * one leaves the other as it was.
     */
    public int realmGet$agent_3d();
    public int realmGet$agent_change_password();
    /**
     * agent_dashboard has no salesky_ counterpart.
     */
    public int realmGet$agent_dashboard();
    public int realmGet$agent_media_cloud();
    public int realmGet$agent_products();
    public int realmGet$agent_products_compair();
    public int realmGet$agent_sales_case();
    public int realmGet$salesky_3d();
    /**
     * calendar, customers, repair, report and worklog exist only in the salesky_ group.
     */
    public int realmGet$salesky_calendar();
    public int realmGet$salesky_change_password();
    public int realmGet$salesky_customers();
    public int realmGet$salesky_media_cloud();
    public int realmGet$salesky_products();
    public int realmGet$salesky_products_compair();
    public int realmGet$salesky_repair();
    public int realmGet$salesky_report();
    public int realmGet$salesky_sales_case();
    public int realmGet$salesky_worklog();
    public void realmSet$agent_3d(int value);
    public void realmSet$agent_change_password(int value);
    public void realmSet$agent_dashboard(int value);
    public void realmSet$agent_media_cloud(int value);
    public void realmSet$agent_products(int value);
    public void realmSet$agent_products_compair(int value);
    public void realmSet$agent_sales_case(int value);
    public void realmSet$salesky_3d(int value);
    public void realmSet$salesky_calendar(int value);
    public void realmSet$salesky_change_password(int value);
    public void realmSet$salesky_customers(int value);
    public void realmSet$salesky_media_cloud(int value);
    public void realmSet$salesky_products(int value);
    public void realmSet$salesky_products_compair(int value);
    public void realmSet$salesky_repair(int value);
    public void realmSet$salesky_report(int value);
    public void realmSet$salesky_sales_case(int value);
    public void realmSet$salesky_worklog(int value);
}
