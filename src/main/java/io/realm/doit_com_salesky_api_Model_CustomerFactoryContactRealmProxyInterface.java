/*
 * Accessor contract for the customer factory contact's Realm proxy: twelve fields, eleven Strings
 * and a boxed Long contact_id. Unlike the contact contract, it has no department or company_id and
 * names the person contact_name.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CustomerFactoryContactRealmProxyInterface {
    public String realmGet$cell_phone();
    /**
     * contact_id is boxed, so it may be null and must be checked before it is unboxed.
     */
    public Long realmGet$contact_id();
    public String realmGet$contact_name();
    public String realmGet$deleteToken();
    public String realmGet$email();
    public String realmGet$ext();
    public String realmGet$fax();
    public String realmGet$job_title();
    public String realmGet$notes();
    public String realmGet$status();
    public String realmGet$unit();
    public String realmGet$work_phone();
    public void realmSet$cell_phone(String value);
    public void realmSet$contact_id(Long value);
    public void realmSet$contact_name(String value);
    public void realmSet$deleteToken(String value);
    public void realmSet$email(String value);
    public void realmSet$ext(String value);
    public void realmSet$fax(String value);
    public void realmSet$job_title(String value);
    public void realmSet$notes(String value);
    public void realmSet$status(String value);
    public void realmSet$unit(String value);
    public void realmSet$work_phone(String value);
}
