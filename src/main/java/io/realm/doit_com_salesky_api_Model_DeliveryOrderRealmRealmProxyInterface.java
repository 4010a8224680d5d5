/*
 * Accessor contract for the delivery order model's Realm proxy: twenty-three fields, all Strings
 * except three RealmLists of SaleSkyFile for images, pdfs and videos. The ids, the amount and the
 * four dates are all kept as text, so sorting them as stored compares characters, not numbers or
 * times: "10" sorts before "9".
 */
package io.realm;

import doit.com.salesky.api.Model.SaleSkyFile;

public interface doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxyInterface {
    public String realmGet$address();
    /**
     * amount is text. A caller needing arithmetic must parse it and handle values that are empty
     * or not numeric.
     */
    public String realmGet$amount();
    public String realmGet$arrival_date();
    public String realmGet$bom_number();
    /**
     * company_id and contact_id are Strings here, unlike the Long ids in the company and contact
     * contracts, so comparing them across models needs a conversion.
     */
    public String realmGet$company_id();
    public String realmGet$company_name();
    public String realmGet$contact_id();
    public String realmGet$contact_name();
    public String realmGet$deleteToken();
    public String realmGet$delivery_date();
    public String realmGet$delivery_number();
    public String realmGet$fax();
    /**
     * images, pdfs and videos are three separate lists of the same SaleSkyFile type, so which list
     * a file sits in is what marks its kind.
     */
    public RealmList<SaleSkyFile> realmGet$images();
    public String realmGet$install_date();
    public String realmGet$model_id();
    public String realmGet$model_name();
    public String realmGet$notes();
    public String realmGet$order_number();
    public RealmList<SaleSkyFile> realmGet$pdfs();
    public String realmGet$serial_number();
    public String realmGet$tel();
    public RealmList<SaleSkyFile> realmGet$videos();
    public String realmGet$warranty_date();
    public void realmSet$address(String value);
    public void realmSet$amount(String value);
    public void realmSet$arrival_date(String value);
    public void realmSet$bom_number(String value);
    public void realmSet$company_id(String value);
    public void realmSet$company_name(String value);
    public void realmSet$contact_id(String value);
    public void realmSet$contact_name(String value);
    public void realmSet$deleteToken(String value);
    public void realmSet$delivery_date(String value);
    public void realmSet$delivery_number(String value);
    public void realmSet$fax(String value);
    public void realmSet$images(RealmList<SaleSkyFile> value);
    public void realmSet$install_date(String value);
    public void realmSet$model_id(String value);
    public void realmSet$model_name(String value);
    public void realmSet$notes(String value);
    public void realmSet$order_number(String value);
    public void realmSet$pdfs(RealmList<SaleSkyFile> value);
    public void realmSet$serial_number(String value);
    public void realmSet$tel(String value);
    public void realmSet$videos(RealmList<SaleSkyFile> value);
    public void realmSet$warranty_date(String value);
}
