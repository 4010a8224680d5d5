/*
 * Test screen for list-of-values (Lov) data stored in Realm. On creation it fills a searchable
 * spinner from stored Lov rows, and a button prints the fields of whichever entry is picked.
 * Another button asks the server for the Lov list in the language code of the current app locale.
 * The reply comes back through the Api listener callbacks, where a successful Lov response
 * replaces the stored Lov rows inside one Realm transaction. A pair of helpers turns the system
 * Android ID into a UUID-formatted string.
 */
package doit.com.salesky;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.worklog.adapters.ProductChooserRecyclerViewAdapter;
import doit.com.salesky.worklog.model.ProductSelection;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TestingFragment extends ParentFragment implements Api.OnApiRequestListener{

    private static final String TAG = "TestingFragment";
    private CustomSpinnerWithSearch csWorkNature;

    private List<ProductSelection> mProductSelectedList;
    private ProductChooserRecyclerViewAdapter productChooserAdapter;
    private RecyclerView rvProductChooser;
    private EditText etInput1, etInput2;

    private TextView tvResult;

    public static TestingFragment getInstance() {
        return new TestingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_testing, container, false);

        // The list starts with one empty ProductSelection, and it is the list handed to the
        // adapter in changeProductRecyclerViewMode.
        mProductSelectedList = new ArrayList<>();
        ProductSelection ps = new ProductSelection();
        mProductSelectedList.add(ps);

        csWorkNature = (CustomSpinnerWithSearch) rootView.findViewById(R.id.csWorkNature);
        csWorkNature.updateData(Lov.getLovByMasterIdAndItemId(4L, 2L));
        csWorkNature.enableKeyboard(false);

        tvResult = (TextView) rootView.findViewById(R.id.tv_result);
        // ScrollingMovementMethod lets the result TextView scroll its own text when the printed
        // fields outgrow its height.
        tvResult.setMovementMethod(ScrollingMovementMethod.getInstance());

        etInput1 = (EditText) rootView.findViewById(R.id.et_input1);
        etInput2 = (EditText) rootView.findViewById(R.id.et_input2);


        rootView.findViewById(R.id.btn_show_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is cast straight to Lov and its fields are read, so this handler
                // expects the spinner to hold an entry; the four values are printed one per line.
                Lov lov = (Lov) csWorkNature.getSelection();
                long master_id = lov.getMaster_id();
                long item_id = lov.getItem_id();
                long key = lov.getKey();
                String value = lov.getValue();
                tvResult.setText("master_id: " + master_id + "\n"
                        + "item_id: " + item_id + "\n"
                        + "key: " + key + "\n"
                        + "value: " + value + "\n"
                );
            }
        });

        rootView.findViewById(R.id.btn_show_list).setOnClickListener(v -> {
        });

        rootView.findViewById(R.id.btn_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.CustomLocale currentCustomLocale = AppSettings.getSettings().getCurrentLocale();
                String local = "";
                // Maps the app locale to the language code sent to the server; "zh-tw" and "zh-cn"
                // are the same keys the Translation JSON uses. CHINESE_TRADITIONAL shares its
                // branch with default, so any locale not listed here requests "zh-tw".
                switch (currentCustomLocale) {
                    case ENGLISH:
                        local = "en";
                        break;
                    case JAPANESE:
                        local = "ja";
                        break;
                    case CHINESE_SIMPLIFIED:
                        local = "zh-cn";
                        break;
                    case CHINESE_TRADITIONAL: default:
                        local = "zh-tw";
                        break;
                }
                // Passing this fragment as listener routes the reply to onSuccess or onFail, where
                // the LOV_GET request value identifies it.
                Api.getLov(local, TestingFragment.this);
            }
        });

        rootView.findViewById(R.id.btn_post).setOnClickListener(v -> {
        });



        return rootView;
    }

    /**
     * Each call builds a new adapter over the shared mProductSelectedList, with isEditMode fixed
     * at construction, and sets a fresh LinearLayoutManager before attaching it.
     */
    private void changeProductRecyclerViewMode(boolean isEditMode) {
        productChooserAdapter = new ProductChooserRecyclerViewAdapter(mProductSelectedList, isEditMode);
        rvProductChooser.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductChooser.setAdapter(productChooserAdapter);
    }

    @Override
    public void onSuccess(Object object, Api.REQUEST request, String data) {
        if (request.equals(Api.REQUEST.LOV_GET)) {
            // Replace all locally stored LOV entries with the downloaded ones
            realm.executeTransaction(realm -> {
                RealmResults<Lov> allLov = realm.where(Lov.class).findAll();
                allLov.deleteAllFromRealm();
                // Parsing runs inside the transaction; if the block throws, executeTransaction
                // cancels the transaction, so a reply that fails to parse leaves the old rows in
                // place instead of an emptied table.
                List<Lov> lovArray = AppUtils.fromGson(data, Lov[].class);
                realm.copyToRealm(lovArray);
            });
        }
    }

    @Override
    public void onFail(Object object, Api.REQUEST request, Api.Error error) {

    }

    public String getAndroidID() {
        String id = "";
        id = Settings.Secure.getString(
                getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e(TAG, "login android id: " + id);
        // Settings.Secure.getString can return null, which is mapped to "" so callers can compare
        // the result with equals without a null check.
        return id == null ? "" : id;
    }

    private String getDeviceUUid() {
        String androidID = getAndroidID();
        if (androidID.equals("")) {
            return "";
        }
        // String.hashCode is an int, widened here with sign extension, so a negative hash fills
        // the high 32 bits of id with ones.
        long id = androidID.hashCode();
        // The low half is the hash shifted left by 32, which keeps only its low 32 bits. For a
        // hash of 1 the halves are 1 and 4294967296, giving 00000000-0000-0001-0000-000100000000.
        // The same Android ID always yields the same string.
        UUID uuid = new UUID(id, id << 32);
        Log.e(TAG, "login uuid: " + uuid);
        return uuid.toString();
    }

    @Override
    public String getCustomTag() {
        return null;
    }
}
