/*
 * Accessor contract for the customer info contact's Realm proxy: eleven fields, with a primitive
 * long id, an int status and Strings for the rest.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CustomerInfoContactRealmProxyInterface {
    public String realmGet$cell_phone();
    public String realmGet$department();
    public String realmGet$email();
    public String realmGet$ext();
    public String realmGet$fax();
    /**
     * The id is a primitive long, so it is never null; an unset id reads as zero.
     */
    public long realmGet$id();
    public String realmGet$job_title();
    public String realmGet$name();
    public String realmGet$notes();
    public int realmGet$status();
    public String realmGet$work_phone();
    public void realmSet$cell_phone(String value);
    public void realmSet$department(String value);
    public void realmSet$email(String value);
    public void realmSet$ext(String value);
    public void realmSet$fax(String value);
    public void realmSet$id(long value);
    public void realmSet$job_title(String value);
    public void realmSet$name(String value);
    public void realmSet$notes(String value);
    public void realmSet$status(int value);
    public void realmSet$work_phone(String value);
}
