/*
 * Accessor contract for the customer factory model's Realm proxy: scalar factory fields held as
 * boxed Longs and Strings, plus a list of CustomerFactoryContact entries reached through contacts.
 */
package io.realm;

import doit.com.salesky.api.Model.CustomerFactoryContact;

public interface doit_com_salesky_api_Model_CustomerFactoryRealmProxyInterface {
    public String realmGet$address();
    public Long realmGet$company_id();
    /**
     * Returns a RealmList. On a managed object the list is live, so changes made in a write
     * transaction appear in it without another get.
     */
    public RealmList<CustomerFactoryContact> realmGet$contacts();
    public Long realmGet$factory_id();
    public String realmGet$factory_name();
    public String realmGet$fax();
    public String realmGet$notes();
    public String realmGet$tel();
    public void realmSet$address(String value);
    public void realmSet$company_id(Long value);
    public void realmSet$contacts(RealmList<CustomerFactoryContact> value);
    public void realmSet$factory_id(Long value);
    public void realmSet$factory_name(String value);
    public void realmSet$fax(String value);
    public void realmSet$notes(String value);
    public void realmSet$tel(String value);
}
