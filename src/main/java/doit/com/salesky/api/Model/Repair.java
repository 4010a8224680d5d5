/*
 * Keeps one service repair job as a Realm-persisted record that can also be passed between Android
 * components as a Parcelable. Plain fields hold the request, customer, product, fix and shipping
 * details, and Realm lists hold the attached files for the issue, the solution and the signature.
 * Static helpers open the default Realm, query by the id primary key and return detached copies so
 * the realm can be closed before the caller uses them. The nested Comparator classes give the sort
 * orders used to order lists of repairs. writeToParcel and the Parcel constructor must read and
 * write the same fields in the same order.
 */
package doit.com.salesky.api.Model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import org.joda.time.DateTime;

public class Repair  extends RealmObject implements Parcelable {
    /**
     * Android finds this static field by reflection when rebuilding a Repair from a Parcel;
     * createFromParcel hands the parcel to the protected constructor, which reads the fields back
     * in writeToParcel's order.
     */
    public static final Parcelable.Creator<Repair> CREATOR = new Parcelable.Creator<Repair>() {
        @Override
        public Repair createFromParcel(Parcel source) {
            return new Repair(source);
        }

        @Override
        public Repair[] newArray(int size) {
            return new Repair[size];
        }
    };

    /**
     * Only a setter exists, and the value is neither written to nor read from the parcel, so a
     * Repair that goes through a Parcel comes back with this field null.
     */
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    // repair process status
    public static class Status implements Comparator<Repair> {
        /**
         * Ascending by the int status; boxing to Long widens the values, so for example status 2
         * against 5 gives a negative result and 2 sorts first.
         */
        public int compare(Repair a, Repair b) {
            return Long.valueOf(a.getStatus()).compareTo(Long.valueOf(b.getStatus()));
        }
    }

    public static class RepairDate implements Comparator<Repair> {

        /**
         * Newest request date first, with repairs that have no request date placed ahead of all
         * dated ones; two undated repairs compare as equal.
         */
        public int compare(Repair a, Repair b) {
            if (a.getRequest_date() == null && b.getRequest_date() == null) {
                return 0;
            }

            if (a.getRequest_date() == null) {
                return -1;
            }

            if (b.getRequest_date() == null) {
                return 1;
            }

            // Arguments are swapped to reverse the natural order: if a was requested on the 1st
            // and b on the 3rd, b.compareTo(a) is positive, so b sorts first.
            return b.getRequest_date().compareTo(a.getRequest_date());

        }
    }

    public static class  Company implements Comparator<Repair> {

        /**
         * Case-insensitive ascending by company name; a null name on either side throws
         * NullPointerException, so every repair in the sorted list needs one.
         */
        public int compare(Repair a, Repair b) {
            return a.getCompany_name().compareToIgnoreCase(b.getCompany_name());
        }
    }


    public static class  Product implements Comparator<Repair> {

        /**
         * Case-insensitive ascending by product model name, with the same non-null requirement on
         * both values as the company order.
         */
        public int compare(Repair a, Repair b) {
            return a.getProduct_model().compareToIgnoreCase(b.getProduct_model());
        }
    }

    public static class  Content implements Comparator<Repair> {

        /**
         * Case-insensitive ascending order by issue description, the list's notes column. Both
         * values must be non-null.
         */
        public int compare(Repair a, Repair b) {
            return a.getIssue_description().compareToIgnoreCase(b.getIssue_description());
        }
    }

    public static class  Creator implements Comparator<Repair> {

        /**
         * Case-insensitive ascending by the creating user's name; both values must be non-null.
         */
        public int compare(Repair a, Repair b) {
            return a.getCreate_user().compareToIgnoreCase(b.getCreate_user());
        }
    }


    public static class  Messages implements Comparator<Repair> {

        /**
         * Ascending by discussion message count, comparing the boxed Long values; a null count on
         * either repair throws.
         */
        public int compare(Repair a, Repair b) {
            return a.getRepair_discuss_count().compareTo(b.getRepair_discuss_count());
        }
    }


    /**
     * Realm keys the records on this field, and the queries below look it up by the field name
     * "id", so renaming it means changing those strings too.
     */
    @PrimaryKey
    Long id;
    int status;
    String repair_id;
    Date request_date;
    String job_title;
    Long request_user_id;
    String request_user_name;
    Long company_id;
    String company_name;
    Long contact_id;
    String contact_name;
    String department;
    String work_phone;
    String cell_phone;
    String email;
    String address;
    Long product_type_id;
    String product_type;
    Long product_model_id;
    String product_model;
    Long shipping_record_id;
    String serial_number;
    String issue_type;
    String issue_description;
    Long fix_user_id;
    Date fix_appointment_date;
    String content;
    Date shipping_date;
    Date warranty_expire_date;
    String solution_description;
    String replacement_parts;
    String price;
    String source;
    String create_user;
    String used_status;
    String ext_number;
    String return_status;
    String signature;
    Long repair_discuss_count;

    /**
     * The id field is a boxed Long that is unboxed on return, so calling this while the id is null
     * throws NullPointerException; the other long-returning getters behave the same way.
     */
    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getRepair_id() {
        return repair_id;
    }

    /**
     * Realm stores the date as java.util.Date; each call wraps it in a new Joda DateTime, and a
     * missing date comes back as null rather than throwing.
     */
    public DateTime getRequest_date() {

        DateTime dt = null;
        if (request_date != null) {
            dt = new DateTime(request_date);
        }

        return dt;
    }

    public long getRequest_user_id() {
        return request_user_id;
    }

    public String getRequest_user_name() {
        return request_user_name;
    }

    public long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getContact_id() {
        return contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getDepartment() {
        return department;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public long getProduct_type_id() {
        return product_type_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public long getProduct_model_id() {
        return product_model_id;
    }

    /**
     * Unlike the id getters, this returns the boxed Long, so a null count reaches the caller
     * unchanged.
     */
    public Long getRepair_discuss_count() {
        return repair_discuss_count;
    }

    public String getProduct_model() {
        return product_model;
    }

    public long getShipping_record_id() {
        return shipping_record_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public String getIssue_description() {
        return issue_description;
    }

    public long getFix_user_id() {
        return fix_user_id;
    }

    /**
     * Same conversion as the request date: a stored Date becomes a fresh DateTime, and null stays
     * null.
     */
    public DateTime getFix_appointment_date() {
        DateTime dt = null;
        if (fix_appointment_date != null) {
            dt = new DateTime(fix_appointment_date);
        }


        return dt;
    }

    public String getContent() {
        return content;
    }

    public String getJob_title() { return job_title; }

    public DateTime getShipping_date() {
        DateTime dt = null;
        if (shipping_date != null) {
            dt = new DateTime(shipping_date);
        }
        return dt;
    }

    /**
     * Null means no warranty expiry date is stored; otherwise the Date is converted to a DateTime.
     */
    public DateTime getWarranty_expire_date() {
        DateTime dt = null;
        if (warranty_expire_date!= null) {
            dt = new DateTime(warranty_expire_date);
        }
        return dt;
    }

    public String getSolution_description() {
        return solution_description;
    }

    public String getReplacement_parts() {
        return replacement_parts;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getPrice() {
        return price;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getUsed_status() {
        return used_status;
    }

    public String getExt_number() {
        return ext_number;
    }


    /**
     * Each attachment group is a to-many Realm relation to SaleSkyFile; on an object built with
     * the no-argument constructor these lists stay null until something assigns them.
     */
    RealmList<SaleSkyFile> issue_images;
    public RealmList<SaleSkyFile> getIssue_images() {
        return issue_images;
    }

    RealmList<SaleSkyFile> issue_pdfs;
    public RealmList<SaleSkyFile> getIssue_pdfs() {
        return issue_pdfs;
    }

    RealmList<SaleSkyFile> issue_videos;
    public RealmList<SaleSkyFile> getIssue_videos() {
        return issue_videos;
    }

    RealmList<SaleSkyFile> solution_images;
    public RealmList<SaleSkyFile> getSolution_images() {
        return solution_images;
    }

    RealmList<SaleSkyFile> solution_pdfs;
    public RealmList<SaleSkyFile> getSolution_pdfs() {
        return solution_pdfs;
    }

    RealmList<SaleSkyFile> solution_videos;
    public RealmList<SaleSkyFile> getSolution_videos() {
        return solution_videos;
    }

    RealmList<SaleSkyFile> Signature_images;
    public RealmList<SaleSkyFile> getSignature_images() {
        return Signature_images;
    }

    RealmList<SaleSkyFile> Signature_pdfs;
    public RealmList<SaleSkyFile> getSignature_pdfs() {
        return Signature_pdfs;
    }

    RealmList<SaleSkyFile> Signature_videos;
    public RealmList<SaleSkyFile> getSignature_videos() {
        return Signature_videos;
    }



    /**
     * Realm needs a public no-argument constructor to create instances and its proxies, so this
     * must stay even though it sets nothing.
     */
    public Repair() {
    }

    /**
     * Loads every stored repair and deep-copies them with copyFromRealm, so the returned objects
     * are unmanaged and stay readable after the realm is closed; an empty table gives an empty
     * list.
     */
    public static ArrayList<Repair> getallRepair() {
        ArrayList<Repair> arrayList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        arrayList.addAll(realm.copyFromRealm(realm.where(Repair.class).findAll()));
        // Closing is safe only because the copies above no longer depend on this realm instance.
        realm.close();
        return arrayList;
    }

    /**
     * Returns an unmanaged copy of the record with this primary key, or null when no record
     * matches; findFirst gives null in that case, so the copy is skipped.
     */
    public static Repair getRepairById(long id) {
        Realm realm = Realm.getDefaultInstance();
        Repair repair = realm.where(Repair.class).equalTo("id", id).findFirst();
        if (repair != null) {
            repair = realm.copyFromRealm(repair);
        }
        realm.close();
        return repair;
    }

    /**
     * Returns the live managed object, or null, bound to the caller's realm: the caller must keep
     * that realm open and use the result on the realm's thread, and changes must happen inside a
     * write transaction.
     */
    public static Repair getRepairById(Realm database, long id) {
        Repair repair = database.where(Repair.class).equalTo("id", id).findFirst();
        return repair;
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong data.
     */
    protected Repair(Parcel in) {
        id = in.readLong();
        status = in.readInt();
        repair_id = in.readString();
        // Read as a primitive long, so the count always comes back non-null after a round trip
        // through a Parcel.
        repair_discuss_count = in.readLong();
        // Dates travel as Serializable values, so a null date written by writeToParcel reads back
        // as null.
        request_date = (Date) in.readSerializable();
        request_user_id = in.readLong();
        request_user_name = in.readString();
        company_id = in.readLong();
        company_name = in.readString();
        contact_id = in.readLong();
        contact_name = in.readString();
        department = in.readString();
        work_phone = in.readString();
        cell_phone = in.readString();
        email = in.readString();
        address = in.readString();
        product_type_id = in.readLong();
        product_type = in.readString();
        product_model_id = in.readLong();
        product_model = in.readString();
        shipping_record_id = in.readLong();
        serial_number = in.readString();
        issue_type = in.readString();
        issue_description = in.readString();
        fix_user_id = in.readLong();
        fix_appointment_date = (Date) in.readSerializable();
        content = in.readString();
        job_title = in.readString();
        shipping_date = (Date) in.readSerializable();
        warranty_expire_date = (Date) in.readSerializable();
        solution_description = in.readString();
        replacement_parts = in.readString();
        return_status = in.readString();
        price = in.readString();
        signature = in.readString();
        source = in.readString();
        create_user = in.readString();
        used_status = in.readString();
        ext_number = in.readString();

        // transfer all the file attachment list
        this.issue_images = new RealmList<>();
        this.issue_pdfs = new RealmList<>();
        this.issue_videos = new RealmList<>();
        this.solution_images = new RealmList<>();
        this.solution_pdfs = new RealmList<>();
        this.solution_videos = new RealmList<>();
        this.Signature_images = new RealmList<>();
        this.Signature_pdfs = new RealmList<>();
        this.Signature_videos = new RealmList<>();
        // readTypedList fills an existing list rather than creating one, which is why every list
        // is given a fresh empty RealmList first; the nine reads follow the same order as the
        // writes.
        in.readTypedList(this.issue_images, SaleSkyFile.CREATOR);
        in.readTypedList(this.issue_pdfs, SaleSkyFile.CREATOR);
        in.readTypedList(this.issue_videos, SaleSkyFile.CREATOR);

        in.readTypedList(this.solution_images, SaleSkyFile.CREATOR);
        in.readTypedList(this.solution_pdfs, SaleSkyFile.CREATOR);
        in.readTypedList(this.solution_videos, SaleSkyFile.CREATOR);

        in.readTypedList(this.Signature_images, SaleSkyFile.CREATOR);
        in.readTypedList(this.Signature_pdfs, SaleSkyFile.CREATOR);
        in.readTypedList(this.Signature_videos, SaleSkyFile.CREATOR);


    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match the constructor's read at the same position: the primitives
        // first, then the strings and dates, then the nine attachment lists.
        dest.writeLong(id);
        dest.writeInt(status);
        dest.writeString(repair_id);
        // The boxed count is unboxed by writeLong, so a repair with a null discussion count throws
        // NullPointerException while being parcelled; id and the other Long ids are unboxed the
        // same way.
        dest.writeLong(repair_discuss_count);
        dest.writeSerializable(request_date);
        dest.writeLong(request_user_id);
        dest.writeString(request_user_name);
        dest.writeLong(company_id);
        dest.writeString(company_name);
        dest.writeLong(contact_id);
        dest.writeString(contact_name);
        dest.writeString(department);
        dest.writeString(work_phone);
        dest.writeString(cell_phone);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeLong(product_type_id);
        dest.writeString(product_type);
        dest.writeLong(product_model_id);
        dest.writeString(product_model);
        dest.writeLong(shipping_record_id);
        dest.writeString(serial_number);
        dest.writeString(issue_type);
        dest.writeString(issue_description);
        dest.writeLong(fix_user_id);
        dest.writeSerializable(fix_appointment_date);
        dest.writeString(content);
        dest.writeString(job_title);
        dest.writeSerializable(shipping_date);
        dest.writeSerializable(warranty_expire_date);
        dest.writeString(solution_description);
        dest.writeString(replacement_parts);
        dest.writeString(return_status);
        dest.writeString(price);
        dest.writeString(signature);
        dest.writeString(source);
        dest.writeString(create_user);
        dest.writeString(used_status);
        dest.writeString(ext_number);
        // Each SaleSkyFile in the attachment lists is written through its own Parcelable
        // implementation, and the lists are read back in this same issue, solution, signature
        // order.
        dest.writeTypedList(issue_images);
        dest.writeTypedList(issue_pdfs);
        dest.writeTypedList(issue_videos);
        dest.writeTypedList(solution_images);
        dest.writeTypedList(solution_pdfs);
        dest.writeTypedList(solution_videos);
        dest.writeTypedList(Signature_images);
        dest.writeTypedList(Signature_pdfs);
        dest.writeTypedList(Signature_videos);
    }



}
