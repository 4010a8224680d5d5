/*
 * Stores one shipped product's record in Realm, keyed by id, with company, product, serial and
 * shipping details plus shipping and warranty dates. Dates are held as java.util.Date for storage
 * and handed out as Joda DateTime, and lookup is a static query on a caller-supplied Realm.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.joda.time.DateTime;

public class ShippingRecord extends RealmObject {

    @PrimaryKey
    private long id;
    private int company_id;
    private String company_name;
    private int product_type_id;
    private String product_type;
    private int product_model_id;
    private String product_model;
    private String serial_number;
    private String shipping_number;
    private String product_number;
    private Date shipping_date;
    private Date warranty_expire_date;
    private String guarantee;
    /**
     * Package-visible and written only through setDeleteToken; no getter in this class reads it.
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public ShippingRecord() {
    }

    public long getId() {
        return id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getProduct_type_id() {
        return product_type_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public int getProduct_model_id() {
        return product_model_id;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getShipping_number() {
        return shipping_number;
    }

    public String getProduct_number() {
        return product_number;
    }

    /**
     * Builds a new DateTime on each call, and a missing date stays null instead of turning into
     * the current time as new DateTime(null) would.
     */
    public DateTime getShipping_date() {
        return shipping_date != null ? new DateTime(shipping_date) : null;
    }

    public DateTime getWarranty_expire_date() {
        return warranty_expire_date != null ? new DateTime(warranty_expire_date) : null;
    }

    public String getGuarantee() {
        return guarantee;
    }

    /**
     * Returns the managed record with the matching id, or null; the result belongs to the given
     * Realm and is usable only while that Realm stays open.
     */
    public static ShippingRecord getShippingRecordById(Realm realm, long id){
        return realm.where(ShippingRecord.class).equalTo("id", id).findFirst();
    }
}
