/*
 * Accessor contract for the customer info model's Realm proxy: twenty fields covering a linked
 * Address, a RealmList of Contact, a primitive long id, int industry and trade, and Strings for
 * names, phones, faxes, notes and web details. The codes industry and trade sit beside their _name
 * String counterparts, and each of the pair is set separately, so updating one leaves the other
 * unchanged.
 */
package io.realm;

import doit.com.salesky.api.Model.Address;
import doit.com.salesky.api.Model.Contact;

public interface doit_com_salesky_api_Model_CustomerInfoRealmProxyInterface {
    public Address realmGet$address();
    public String realmGet$capital();
    public String realmGet$company_cname();
    /**
     * contacts holds Contact entries, not CustomerInfoContact entries, even though a separate
     * customer-info contact contract exists.
     */
    public RealmList<Contact> realmGet$contacts();
    public String realmGet$deleteToken();
    public String realmGet$fax();
    public String realmGet$fax2();
    public long realmGet$id();
    /**
     * industry and trade are primitive ints, so they read as zero rather than null when unset.
     */
    public int realmGet$industry();
    public String realmGet$industry_name();
    public String realmGet$name();
    public String realmGet$notes();
    public String realmGet$president();
    public String realmGet$service_email();
    public String realmGet$tax_number();
    public String realmGet$telephone();
    public String realmGet$telephone2();
    public int realmGet$trade();
    public String realmGet$trade_name();
    public String realmGet$website();
    public void realmSet$address(Address value);
    public void realmSet$capital(String value);
    public void realmSet$company_cname(String value);
    public void realmSet$contacts(RealmList<Contact> value);
    public void realmSet$deleteToken(String value);
    public void realmSet$fax(String value);
    public void realmSet$fax2(String value);
    public void realmSet$id(long value);
    public void realmSet$industry(int value);
    public void realmSet$industry_name(String value);
    public void realmSet$name(String value);
    public void realmSet$notes(String value);
    public void realmSet$president(String value);
    public void realmSet$service_email(String value);
    public void realmSet$tax_number(String value);
    public void realmSet$telephone(String value);
    public void realmSet$telephone2(String value);
    public void realmSet$trade(int value);
    public void realmSet$trade_name(String value);
    public void realmSet$website(String value);
}
