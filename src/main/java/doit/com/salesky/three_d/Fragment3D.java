/*
 * Shows 3D machine models in a pager, with left and right buttons and a title for the current
 * machine. Each onResume sets up the MainActivity toolbar, requests either the full 3D data, when
 * no machine list was given, or only the details, and shows the progress bar. A THREE_D success
 * chains into the details request. A THREE_D_DETAILS success writes each machine's JSON into the
 * stored machine with the same id on a background transaction. Every success calls updateData,
 * which waits until neither request is active and then builds the pager adapter and selects the
 * first machine. Page changes update the current machine, the button visibility and the title.
 */
package doit.com.salesky.three_d;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.REQUEST;
import doit.com.salesky.api.Model.Product3D;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.three_d.adapters.PagerAdapter;

import io.realm.Realm;
import io.realm.RealmList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment3D extends ParentFragment implements Api.OnApiRequestListener {
    public static final String TAG = "doit.com.salesky.three_d.Fragment3D";

    private Product3D product3D;
    private Product3DMachines currentMachine;
    /**
     * Shared state that is set by getInstance or lazily by updateData, and read by the page
     * listener and by the button visibility check.
     */
    public RealmList<Product3DMachines> machineList;
    private ImageButton btLeft, btRight;
    private TextView tvMachineTitle;

    private ViewPager pager3d;
    private ProgressBar pbLoading;
    private PagerAdapter adapter;

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * The list is kept in a field rather than in the arguments bundle.
     */
    public static Fragment3D getInstance(RealmList<Product3DMachines> machineList) {
        Fragment3D fragment = new Fragment3D();
        fragment.machineList = machineList;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        ((MainActivity) getActivity()).showToolbarRightMenu();
        ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.D_Models_85));
        ((MainActivity) getActivity()).hideMainHeader(true);
        // With no list given, the full 3D data is fetched first, and its success handler then asks
        // for the details.
        if (machineList == null)
            Api.get3D(Api.getLangCode(), this);
        else
            Api.get3DDetails(Api.getLangCode(), this);
        // This runs after onCreateView, because onResume follows view creation in the fragment
        // lifecycle.
        pbLoading.setVisibility(View.VISIBLE);

        super.onResume();
    }


    /**
     * The left button moves back one page, and any other view moves forward one. ViewPager keeps
     * the index within its page range, and the end buttons are hidden anyway.
     */
    View.OnClickListener onChangeMachineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == btLeft.getId())
                pager3d.setCurrentItem(pager3d.getCurrentItem() - 1);
            else
                pager3d.setCurrentItem(pager3d.getCurrentItem() + 1);
        }
    };

    ViewPager.OnPageChangeListener pagerChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the pager's current item, which equals position once a page is selected.
            currentMachine = machineList.get(pager3d.getCurrentItem());
            checkLeftRightButtonVisibility();
            checkTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_3d, container, false);
        btLeft = (ImageButton) v.findViewById(R.id.btLeft);
        btRight = (ImageButton) v.findViewById(R.id.btRight);
        tvMachineTitle = (TextView) v.findViewById(R.id.tvToolbarMachineTitle);
        pager3d = (ViewPager) v.findViewById(R.id.pager3d);
        pbLoading=(ProgressBar)v.findViewById(R.id.pbLoading);
        btLeft.setOnClickListener(onChangeMachineClickListener);
        btRight.setOnClickListener(onChangeMachineClickListener);
        return v;
    }

    @Override
    public void updateData() {
        // Returns early when the fragment is no longer attached, since this is also reached from
        // API callbacks.
        if (!isAdded())
            return;

        // While either request is still counted as active, it only shows the spinner, and the
        // pager is built on a call made when both counts are zero.
        if (Api.getActiveRequest(Api.REQUEST.THREE_D) > 0 || Api.getActiveRequest(Api.REQUEST.THREE_D_DETAILS) > 0)
        {
            pbLoading.setVisibility(View.VISIBLE);
            return;
        }
        pbLoading.setVisibility(View.INVISIBLE);
        // Without a list passed in, the machines come from the stored Product3D, if there is one.
        if (machineList == null) {
            product3D = Product3D.getProduct3D(realm);
            if (product3D != null)
                machineList = product3D.getMachines();
        }

        if (machineList == null)
            return;

        // Each call builds a new adapter, so the pager starts again from the first page.
        adapter = new PagerAdapter(getChildFragmentManager(), machineList);
        pager3d.setAdapter(adapter);
        pager3d.addOnPageChangeListener(pagerChangedListener);
        // For an empty list, no page is selected, and currentMachine, the title and the buttons
        // keep their earlier state.
        if (machineList.size() > 0) {
            currentMachine = machineList.get(0);
            pager3d.setCurrentItem(0);
            checkLeftRightButtonVisibility();
            checkTitle();
        }
    }

    private void checkTitle() {
        tvMachineTitle.setText(currentMachine.getMachine_name());
    }

    /**
     * Both buttons are shown first and then hidden as needed. For example, with 3 machines, index
     * 2 hides the right button, index 0 hides the left one and index 1 hides neither. With one
     * machine or none, both are hidden.
     */
    private void checkLeftRightButtonVisibility() {
        btRight.setVisibility(View.VISIBLE);
        btLeft.setVisibility(View.VISIBLE);

        if (machineList.size() <= 1) {
            btRight.setVisibility(View.INVISIBLE);
            btLeft.setVisibility(View.INVISIBLE);
        } else if (adapter.getIndexOf(currentMachine) == machineList.size() - 1) {
            btRight.setVisibility(View.INVISIBLE);
        } else if (adapter.getIndexOf(currentMachine) == 0)
            btLeft.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onSuccess(Object request_key, REQUEST request_type, final String resultJson) {
        realm.beginTransaction();


        realm.commitTransaction();
        // The first response triggers the details request in the same language.
        if (request_type == REQUEST.THREE_D)
            Api.get3DDetails(Api.getLangCode(), this);

        if (request_type == REQUEST.THREE_D_DETAILS) {
            // The asynchronous transaction needs its own Realm instance, which is closed in both
            // the success and the error callback. execute runs with the Realm it is given and not
            // with this instance.
            final Realm r =Realm.getDefaultInstance();
            r.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {
                        JSONArray jsonArray = new JSONArray(resultJson);

                        // Each element needs a machine_id, and ids with no stored machine are
                        // skipped. A JSONException is caught inside execute, so updates made
                        // before the bad element are still committed.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Product3DMachines machine = Product3DMachines.getById(realm, obj.getLong("machine_id"));
                            if (machine != null)
                                machine.setJsonData(obj.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                r.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    r.close();
                }
            });
        }

        // Runs without waiting for the asynchronous write to finish.
        updateData();
    }

    @Override
    public void onFail(Object request_key, REQUEST request_type, Api.Error error) {
        // A failure only hides the spinner and is not retried.
        pbLoading.setVisibility(View.INVISIBLE);
    }
}
