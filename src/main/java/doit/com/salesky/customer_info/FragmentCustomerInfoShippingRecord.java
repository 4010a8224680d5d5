/*
 * Lists a customer's delivery orders stored in Realm, with text and date filters, a sort spinner
 * and a tap-through to a detail screen. getInstance keeps a list. onCreateView writes that list
 * into Realm, replacing every stored DeliveryOrderRealm, then opens an asynchronous query and
 * wires the listeners. Each filter keystroke, date choice or updateData call runs updateFilters,
 * which builds a fresh query and passes its results to sortDataBy. sortDataBy sorts them, stores
 * them in arrShippingRecord and pushes them to the adapter. Item taps index arrShippingRecord, so
 * that field must always hold the same results the adapter shows.
 */
package doit.com.salesky.customer_info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.customer_info.adapters.ListviewAdapterShippingRecord;
import doit.com.salesky.customer_info.adapters.SortAdapter;
import doit.com.salesky.utils.SimpleOnItemSelectedListener;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Case;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.joda.time.DateTime;

public class FragmentCustomerInfoShippingRecord extends ParentFragment implements Api.OnApiRequestListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, TextviewTimeChooser.TimeChooseListener {

    /**
     * Returned by getCustomTag and used by onRefresh as the key for
     * RequestTime.saveLastSuccesfullCall.
     */
    public final static String TAG = "doit.com.salesky.customer_info.FragmentCustomerInfo";
    private ListView lvShippingRecord;
    private EdittextRightDrawable etShippingNumber, etProduct, etSerialNumber, etGuarantee;
    private TextviewTimeChooser tcShippingDate;
    /**
     * The results currently shown. Every sort replaces this field, so onItemClick positions point
     * into the same list the adapter holds.
     */
    private RealmResults<DeliveryOrderRealm> arrShippingRecord;
    private ListviewAdapterShippingRecord adapterShippingRecord;
    private SwipeRefreshLayout srLoading;
    /**
     * Read only in onCreateView. When null, the stored Realm contents are left untouched.
     */
    private List<DeliveryOrderRealm> mDeliveryOrders;
    private NDSpinner nsSort;
    private String[] sortOptions;
    /**
     * Position in sortOptions. In sortDataBy, 1, 2 and 3 pick model_name, serial_number and
     * delivery_date, and every other value sorts by delivery_number.
     */
    private int sortBy;
    /**
     * False means descending and true means ascending, as applied in sortDataBy.
     */
    private boolean isSortReverse;

    public static FragmentCustomerInfoShippingRecord getInstance(List<DeliveryOrderRealm> data) {
        FragmentCustomerInfoShippingRecord fragmentCustomerInfoShippingRecord = new FragmentCustomerInfoShippingRecord();
        fragmentCustomerInfoShippingRecord.mDeliveryOrders = data;
        return fragmentCustomerInfoShippingRecord;
    }

    private void getData() {
        srLoading.setRefreshing(true);
        onRefresh();
    }

    /**
     * Each non-empty field adds a case-insensitive substring condition, and chained Realm
     * conditions must all match. An empty field adds nothing, so with every field empty all stored
     * orders are returned. For example, shipping number "ab" plus product "x" keeps only orders
     * whose delivery_number contains ab and whose model_name contains x. findAll runs
     * synchronously.
     */
    private void updateFilters() {
        RealmQuery query = realm.where(DeliveryOrderRealm.class);

        if (etShippingNumber.getText().toString().length() > 0) {
            query = query.contains("delivery_number", etShippingNumber.getText().toString(), Case.INSENSITIVE);
        }

        if (etProduct.getText().toString().length() > 0) {
            query = query.contains("model_name", etProduct.getText().toString(), Case.INSENSITIVE);
        }

        if (etSerialNumber.getText().toString().length() > 0) {
            query = query.contains("serial_number", etSerialNumber.getText().toString(), Case.INSENSITIVE);
        }

        // delivery_date is text ("yyyy-MM-dd HH:mm:ss"), so the chosen day is matched as its date part.
        if (tcShippingDate.getText().toString().length() > 0) {
            // The non-empty check reads the displayed text, while the value matched comes from
            // getSelectedDateTime.
            query = query.contains("delivery_date", tcShippingDate.getSelectedDateTime().toString("yyyy-MM-dd"), Case.INSENSITIVE);
        }

        sortDataBy(query.findAll());
    }

    /**
     * Realm sort returns new results rather than reordering in place, so the result is assigned
     * back to data. For example, sortBy 3 with isSortReverse false gives delivery_date descending.
     */
    private void sortDataBy(RealmResults<DeliveryOrderRealm> data) {
        Sort sort = Sort.DESCENDING;
        if (isSortReverse) {
            sort = Sort.ASCENDING;
        }
        switch (sortBy) {
            case 1:
                data = data.sort("model_name", sort);
                break;
            case 2:
                data = data.sort("serial_number", sort);
                break;
            case 3:
                data = data.sort("delivery_date", sort);
                break;
            default:
                data = data.sort("delivery_number", sort);
                break;
        }
        // The field is updated before the adapter so that item taps resolve against the newly
        // sorted order.
        arrShippingRecord = data;
        adapterShippingRecord.updateData(arrShippingRecord);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info_shipping_record, container, false);

        etShippingNumber = (EdittextRightDrawable) view.findViewById(R.id.etShippingNumber);
        etProduct = (EdittextRightDrawable) view.findViewById(R.id.etProduct);
        etSerialNumber = (EdittextRightDrawable) view.findViewById(R.id.etSerialNumber);
        etGuarantee = (EdittextRightDrawable) view.findViewById(R.id.etGuarantee);
        tcShippingDate = (TextviewTimeChooser) view.findViewById(R.id.tcShippingDate);

        lvShippingRecord = (ListView) view.findViewById(R.id.lvShippingRecord);
        srLoading = (SwipeRefreshLayout) view.findViewById(R.id.srLoading);
        srLoading.setOnRefreshListener(this);

        nsSort = (NDSpinner) view.findViewById(R.id.nsSort);

        etShippingNumber.setHint(Translation.getTranslation(Translation.Key.PO_Number_291));
        etProduct.setHint(Translation.getTranslation(Translation.Key.Product_Model_105));
        etSerialNumber.setHint(Translation.getTranslation(Translation.Key.Serial_Number_134));
        etGuarantee.setHint(Translation.getTranslation(Translation.Key.Guarantee_131));
        tcShippingDate.setHint(Translation.getTranslation(Translation.Key.Shipping_Date_135));

        etShippingNumber.addTextChangedListener(this);
        etProduct.addTextChangedListener(this);
        etSerialNumber.addTextChangedListener(this);
        etGuarantee.addTextChangedListener(this);
        tcShippingDate.setOnTimeChooseListener(this);

        // Deleting and copying happen in one transaction. This runs on every view creation, so
        // coming back to this fragment writes the same list into Realm again.
        if (mDeliveryOrders != null) {
            realm.beginTransaction();
            realm.delete(DeliveryOrderRealm.class);
            realm.copyToRealmOrUpdate(mDeliveryOrders);
            realm.commitTransaction();
        }

        // An asynchronous query can start out empty. The change listener below refreshes the
        // adapter once the rows arrive.
        arrShippingRecord = realm.where(DeliveryOrderRealm.class).findAllAsync().sort("delivery_date", Sort.DESCENDING);

        adapterShippingRecord = new ListviewAdapterShippingRecord(arrShippingRecord);
        // The listener belongs only to this first result set. The results produced by later sorts
        // have no listener and reach the adapter through updateData instead.
        arrShippingRecord.addChangeListener(new RealmChangeListener<RealmResults<DeliveryOrderRealm>>() {
            @Override
            public void onChange(RealmResults<DeliveryOrderRealm> element) {
                adapterShippingRecord.notifyDataSetChanged();
            }
        });
        lvShippingRecord.setAdapter(adapterShippingRecord);
        lvShippingRecord.setOnItemClickListener(this);

        sortOptions = new String[]{
                Translation.getTranslation(Translation.Key.PO_Number_291),
                Translation.getTranslation(Translation.Key.Product_Model_105),
                Translation.getTranslation(Translation.Key.Serial_Number_134),
                Translation.getTranslation(Translation.Key.Shipping_Date_135),
                Translation.getTranslation(Translation.Key.Guarantee_131)
        };
        // The starting sort is delivery_date descending, the same order as the query above.
        sortBy = 3;
        isSortReverse = false;
        nsSort.setAdapter(new SortAdapter(getContext(),
                R.layout.fragment_customer_info_listview_header_spinner_row, R.id.textview, sortOptions));

        nsSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the current option again flips the direction, and picking a different
                // option resets to descending. For example, choosing position 2 after 3 sorts
                // serial_number descending, and choosing 2 again sorts it ascending.
                if (sortBy != position) {
                    isSortReverse = false;
                } else {
                    isSortReverse = !isSortReverse;
                }
                sortBy = position;
                // Sorts the current filtered results, so the active filters are kept.
                sortDataBy(arrShippingRecord);
            }
        });

        sortDataBy(arrShippingRecord);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Does nothing while detached. The refresh indicator stops only when no DELIVERY_ORDER_GET
     * request is still active.
     */
    @Override
    public void updateData() {
        if (!isAdded()) {
            return;
        }

        if (Api.getActiveRequest(Api.REQUEST.DELIVERY_ORDER_GET) == 0 && srLoading != null) {
            srLoading.setRefreshing(false);
        }

        // Requeries with the current filter fields, then applies the current sortBy and
        // isSortReverse.
        updateFilters();

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every keystroke in any watched field rebuilds the whole query, so the list always reflects
     * all fields together.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateFilters();
    }

    @Override
    public void onSuccess(Object result, Api.REQUEST request, String message) {
        // A successful request refreshes the list through updateData.
        updateData();
    }

    /**
     * A failed request sends the delivery-order request again, with this fragment as its listener.
     */
    @Override
    public void onFail(Object result, Api.REQUEST request, Api.Error error) {
        Api.getDeliveryOrder(this);
    }

    @Override
    public void onRefresh() {
        // Records the call time under this fragment's tag and hides the spinner.
        RequestTime.saveLastSuccesfullCall(getCustomTag());
        srLoading.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes arrShippingRecord, which sortDataBy keeps in step with the adapter.
        openShippingRecordDetailPage(arrShippingRecord.get(position));
    }

    private void openShippingRecordDetailPage(DeliveryOrderRealm deliveryOrder) {
        replaceFragment(FragmentShippingRecordDetail.getInstance(deliveryOrder), true, new FadeAnimation());
    }

    @Override
    public void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime dateTime) {
        // A newly chosen or cleared date refilters and re-sorts the list.
        updateFilters();
    }
}
