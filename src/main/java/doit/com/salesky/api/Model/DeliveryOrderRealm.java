/*
 * Realm-stored delivery order keyed by its delivery_number string. It holds order, company,
 * contact, model and date details as plain text, plus three lists of attached SaleSkyFile records
 * split into images, PDFs and videos. Getters expose each field. A static lookup finds one order
 * by delivery number in a Realm the caller supplies and leaves open.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeliveryOrderRealm extends RealmObject{
    /**
     * String primary key: each delivery_number appears at most once, and the lookup matches on
     * this field.
     */
    @PrimaryKey
    private String delivery_number;
    private String order_number;
    /**
     * Dates, ids and the amount are stored as strings exactly as given; nothing here parses or
     * checks their format.
     */
    private String delivery_date;
    private String company_id;
    private String company_name;
    private String contact_id;
    private String contact_name;
    private String address;
    private String tel;
    private String fax;
    private String model_id;
    private String model_name;
    private String serial_number;
    private String arrival_date;
    private String install_date;
    private String amount;
    private String warranty_date;
    private String bom_number;
    private String notes;
    /**
     * Each list holds links to SaleSkyFile rows; the getters return the live lists, so changes to
     * them must happen inside a Realm write transaction.
     */
    private RealmList<SaleSkyFile> images;
    private RealmList<SaleSkyFile> pdfs;
    private RealmList<SaleSkyFile> videos;
    String deleteToken;
    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }
    public DeliveryOrderRealm() {
    }

    public String getDeliveryNumber() {
        return delivery_number;
    }

    public String getOrderNumber() {
        return order_number;
    }

    public String getDeliveryDate() {
        return delivery_date;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getModelId() {
        return model_id;
    }

    public String getModelName() {
        return model_name;
    }

    public String getSerialNumber() {
        return serial_number;
    }

    public String getArrivalDate() {
        return arrival_date;
    }

    public String getInstallDate() {
        return install_date;
    }

    public String getAmount() {
        return amount;
    }

    public String getWarrantyDate() {
        return warranty_date;
    }

    public String getBomNumber() {
        return bom_number;
    }

    public String getNotes() {
        return notes;
    }

    public RealmList<SaleSkyFile> getImages() {
        return images;
    }

    public RealmList<SaleSkyFile> getPdfs() {
        return pdfs;
    }

    public RealmList<SaleSkyFile> getVideos() {
        return videos;
    }

    /**
     * Returns the first order whose delivery_number equals id, or null when none matches; the
     * result stays tied to the given Realm and is usable only while that Realm is open.
     */
    public static DeliveryOrderRealm getDeliveryOrderById(Realm realm, final String id){
        return realm.where(DeliveryOrderRealm.class).equalTo("delivery_number", id).findFirst();
    }
}
