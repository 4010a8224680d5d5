/*
 * Holds one sales case as a Realm row and shapes it for the screens: the stored dates come back as
 * Joda DateTime values, getRemainingTime derives the valid days left, and the three file lists are
 * handed out as detached copies tagged by kind. writeToParcel and the Parcel constructor move
 * every field except deleteToken in one fixed order, with the file lists last. The two must change
 * together, since a field written but not read shifts every later read. getSalesCaseById finds a
 * stored case by its key.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Realm-backed sales case that can also travel between Android components as a Parcelable. Field
 * names are the server's JSON names and the Realm field names the list screen queries.
 */
public class SalesCase extends RealmObject implements Parcelable {
    private static final String TAG = "SalesCase";

    /**
     * Android builds SalesCase instances from a Parcel through this field, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<SalesCase> CREATOR = new Parcelable.Creator<SalesCase>() {
        @Override
        public SalesCase createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads fields in the order
            // writeToParcel wrote them.
            return new SalesCase(source);
        }

        @Override
        public SalesCase[] newArray(int size) {
            // Returns an array of the asked size holding nulls, which Parcel fills when it reads
            // typed arrays.
            return new SalesCase[size];
        }
    };

    /**
     * Being the primary key, sales_case_id is unique among stored cases, so the equalTo lookup in
     * getSalesCaseById matches one row or none.
     */
    @PrimaryKey
    String sales_case_id;       // Primary Key
    /**
     * Numbers are boxed Longs so that each can be absent; the Parcel carries them with writeValue,
     * which keeps null.
     */
    Long salescase_discuss_count;
    /**
     * Dates are stored as java.util.Date; the getters wrap them in Joda DateTime and the Parcel
     * carries them as Serializable.
     */
    Date case_createdate;
    Date case_quoteday;
    Date case_dealday;
    Date case_reminder_date;
    Long company_id;
    Long contact_id;
    Long factory_id;
    String company_name;
    String group_name;
    String contact_name;
    String factory_name;
    String address;
    String tax_id;
    String work_phone;
    String cell_phone;
    String fax;
    String email;
    Long case_stage;
    Long case_progress;
    Long case_type;
    Long case_closerate;
    Long case_source;
    /**
     * Length of the valid period in days, from which getRemainingTime subtracts the days elapsed
     * since case_createdate.
     */
    Long case_validly;
    Long case_units;
    Long case_payment;
    Long case_dealprice;
    Long case_periodicity;
    Long case_buyissue;
    String case_product_description;
    String case_competitor;
    String case_strategy;
    String case_remark;
    Long case_owner;
    String case_owner_name;
    /**
     * Files are kept in three lists by kind; the copying getters tag images with 0, videos with 1
     * and pdfs with 2.
     */
    RealmList<SaleSkyFile> images;
    RealmList<SaleSkyFile> pdfs;
    RealmList<SaleSkyFile> videos;

    /**
     * Set through setDeleteToken but neither written to nor read from the Parcel, so a copy
     * rebuilt from a Parcel has it null.
     */
    String deleteToken;

    // Realm needs a public no-arg constructor
    public SalesCase() {
    }

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public String getSales_case_id() {
        return this.sales_case_id;
    }

    /**
     * Unboxes the stored count, so it throws NullPointerException when the count was never set.
     */
    public long getSalescase_discuss_count() {
        return this.salescase_discuss_count;
    }

    /**
     * The date getters return null when no date is stored. Otherwise they build a new DateTime in
     * the default time zone on every call.
     */
    public DateTime getDateTime_Case_createdate() {
        if ( this.case_createdate != null ) {
            // new DateTime(Date) keeps the same instant, so only the fields such as day and hour
            // depend on the default zone.
            return new DateTime(this.case_createdate);
        }
        return null;
    }

    public DateTime getDateTime_Case_quoteday() {
        if ( this.case_quoteday != null ) {
            return new DateTime(this.case_quoteday);
        }
        return null;
    }

    public DateTime getDateTime_Case_dealday() {
        if ( this.case_dealday != null ) {
            return new DateTime(this.case_dealday);
        }
        return null;
    }

    public DateTime getDateTime_Case_reminder_date() {
        if ( this.case_reminder_date != null ) {
            return new DateTime(this.case_reminder_date);
        }
        return null;
    }

    /**
     * Whole days left of the case's valid days (case_validly) counted from its create date; null
     * when either is missing. Negative once the period has run out.
     */
    public Long getRemainingTime() {
        // Either value missing gives null rather than a number, so callers must handle a null
        // Long.
        if ( this.case_createdate == null || this.case_validly == null ) {
            return null;
        }
        // Example: case_validly 30 and a create date 12 days and 5 hours ago give 30 - 12 = 18;
        // with case_validly 10 the same date gives -2. daysBetween drops the partial day.
        return this.case_validly - Days.daysBetween(new DateTime(this.case_createdate), new DateTime()).getDays();
    }

    public Long getCompany_id() {
        return this.company_id;
    }

    public Long getContact_id() {
        return this.contact_id;
    }

    public Long getFactory_id() {
        return this.factory_id;
    }

    public String getCompany_name() {
        return this.company_name;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public String getFactory_name() {
        return this.factory_name;
    }

    public String getAddress() {
        return this.address;
    }

    public String getTax_id() {
        return this.tax_id;
    }

    public String getWork_phone() {
        return this.work_phone;
    }

    public String getCell_phone() {
        return this.cell_phone;
    }

    public String getFax() {
        return this.fax;
    }

    public String getEmail() {
        return this.email;
    }

    public Long getCase_stage() {
        return this.case_stage;
    }

    public Long getCase_progress() {
        return this.case_progress;
    }

    public Long getCase_type() {
        return this.case_type;
    }

    public Long getCase_closerate() {
        return this.case_closerate;
    }

    public Long getCase_source() {
        return this.case_source;
    }

    public Long getCase_validly() {
        return this.case_validly;
    }

    public Long getCase_units() {
        return this.case_units;
    }

    public Long getCase_payment() {
        return this.case_payment;
    }

    public Long getCase_dealprice() {
        return this.case_dealprice;
    }

    public Long getCase_periodicity() {
        return this.case_periodicity;
    }

    public Long getCase_buyissue() {
        return this.case_buyissue;
    }

    public String getCase_product_description() {
        return this.case_product_description;
    }

    public String getCase_competitor() {
        return this.case_competitor;
    }

    public String getCase_strategy() {
        return this.case_strategy;
    }

    public String getCase_remark() {
        return this.case_remark;
    }

    public String getCase_owner_name() {
        return this.case_owner_name;
    }

    /**
     * Returns new SaleSkyFile objects rather than the stored ones, each with type code 0. Fields
     * other than the three names passed in are not carried over.
     */
    public List<SaleSkyFile> getImages() {
        // A fresh ArrayList is built on every call, so adding or removing entries in the result
        // leaves this.images unchanged.
        List<SaleSkyFile> images_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.images ) {
            // The names are read directly from the stored SaleSkyFile; the fourth argument is the
            // kind code and the fifth is passed as false for every copy.
            SaleSkyFile file_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 0, false);
            images_clone.add(file_clone);
        }
        return images_clone;
    }

    public List<SaleSkyFile> getPdfs() {
        List<SaleSkyFile> pdfs_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.pdfs ) {
            // Same copy as getImages, with type code 2 on each item.
            SaleSkyFile pdf_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 2, false);
            pdfs_clone.add(pdf_clone);
        }
        return pdfs_clone;
    }
    /**
     * Unlike getPdfs, this hands back the stored RealmList itself, so changes made through it act
     * on this case's own list.
     */
    public RealmList<SaleSkyFile> getPdfsRealm() { return this.pdfs; }

    public List<SaleSkyFile> getVideos() {
        List<SaleSkyFile> videos_clone = new ArrayList<>();
        for ( SaleSkyFile file : this.videos ) {
            // Same copy as getImages, with type code 1.
            SaleSkyFile video_clone = new SaleSkyFile(file.file_name, file.thumbnail, file.thumbnail_large, 1, false);
            videos_clone.add(video_clone);
        }
        return videos_clone;
    }

    /**
     * Returns null when no row has this id.
     */
    public static SalesCase getSalesCaseById( Realm realm, String sales_case_id ) {
        // The string must match the field name sales_case_id exactly for Realm to resolve the
        // query.
        return realm.where(SalesCase.class).equalTo("sales_case_id", sales_case_id).findFirst();
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Ids and numbers may be null,
     * so they travel through readValue.
     */
    protected SalesCase(Parcel in) {
        // readValue needs a class loader to rebuild values; the one that loaded Long is used for
        // every boxed number read below.
        ClassLoader loader = Long.class.getClassLoader();
        this.sales_case_id = in.readString();
        // A null count written with writeValue comes back as null, so absent numbers stay absent.
        this.salescase_discuss_count = (Long) in.readValue(loader);
        // readSerializable gives back null for a date written as null.
        this.case_createdate = (Date) in.readSerializable();
        this.case_quoteday = (Date) in.readSerializable();
        this.case_dealday = (Date) in.readSerializable();
        this.case_reminder_date = (Date) in.readSerializable();
        this.company_id = (Long) in.readValue(loader);
        this.contact_id = (Long) in.readValue(loader);
        this.factory_id = (Long) in.readValue(loader);
        this.company_name = in.readString();
        this.group_name = in.readString();
        this.contact_name = in.readString();
        this.factory_name = in.readString();
        this.address = in.readString();
        this.tax_id = in.readString();
        this.work_phone = in.readString();
        this.cell_phone = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.case_stage = (Long) in.readValue(loader);
        this.case_progress = (Long) in.readValue(loader);
        this.case_type = (Long) in.readValue(loader);
        this.case_closerate = (Long) in.readValue(loader);
        this.case_source = (Long) in.readValue(loader);
        this.case_validly = (Long) in.readValue(loader);
        this.case_units = (Long) in.readValue(loader);
        this.case_payment = (Long) in.readValue(loader);
        this.case_dealprice = (Long) in.readValue(loader);
        this.case_periodicity = (Long) in.readValue(loader);
        this.case_buyissue = (Long) in.readValue(loader);
        this.case_product_description = in.readString();
        this.case_competitor = in.readString();
        this.case_strategy = in.readString();
        this.case_remark = in.readString();
        // case_owner is read here, between case_remark and case_owner_name, mirroring its place in
        // writeToParcel.
        this.case_owner = (Long) in.readValue(loader);
        this.case_owner_name = in.readString();
        // readTypedList fills a list that already exists, so the three lists are created first.
        this.images = new RealmList<>();
        this.pdfs = new RealmList<>();
        this.videos = new RealmList<>();
        // Read in the order images, pdfs, videos, each item rebuilt by SaleSkyFile.CREATOR.
        in.readTypedList(this.images, SaleSkyFile.CREATOR);
        in.readTypedList(this.pdfs, SaleSkyFile.CREATOR);
        in.readTypedList(this.videos, SaleSkyFile.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with SalesCase(Parcel): strings by writeString, boxed
        // numbers by writeValue, dates by writeSerializable, then the three file lists.
        dest.writeString(this.sales_case_id);
        dest.writeValue(this.salescase_discuss_count);
        dest.writeSerializable(this.case_createdate);
        dest.writeSerializable(this.case_quoteday);
        dest.writeSerializable(this.case_dealday);
        dest.writeSerializable(this.case_reminder_date);
        dest.writeValue(this.company_id);
        dest.writeValue(this.contact_id);
        dest.writeValue(this.factory_id);
        dest.writeString(this.company_name);
        dest.writeString(this.group_name);
        dest.writeString(this.contact_name);
        dest.writeString(this.factory_name);
        dest.writeString(this.address);
        dest.writeString(this.tax_id);
        dest.writeString(this.work_phone);
        dest.writeString(this.cell_phone);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeValue(this.case_stage);
        dest.writeValue(this.case_progress);
        dest.writeValue(this.case_type);
        dest.writeValue(this.case_closerate);
        dest.writeValue(this.case_source);
        dest.writeValue(this.case_validly);
        dest.writeValue(this.case_units);
        dest.writeValue(this.case_payment);
        dest.writeValue(this.case_dealprice);
        dest.writeValue(this.case_periodicity);
        dest.writeValue(this.case_buyissue);
        dest.writeString(this.case_product_description);
        dest.writeString(this.case_competitor);
        dest.writeString(this.case_strategy);
        dest.writeString(this.case_remark);
        dest.writeValue(this.case_owner);
        dest.writeString(this.case_owner_name);
        // Each SaleSkyFile writes itself through its own writeToParcel; the matching readTypedList
        // calls rebuild them.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.pdfs);
        dest.writeTypedList(this.videos);
    }
}
