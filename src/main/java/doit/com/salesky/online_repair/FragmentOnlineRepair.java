/*
 * Shows repair records in a list that the user can filter and sort. A refresh empties the Repair
 * table in Realm and refills it, either from an API request or from a list handed in by
 * getInstanceFromCompanyInfo. Response callbacks rebuild the status spinner and call
 * updateFilters. updateFilters reads every Repair back from Realm, drops those that fail any
 * filter, refills arrRepair and sorts it through sortDataBy. The adapter and both click listeners
 * share arrRepair, so list positions always index the filtered, sorted order.
 */
package doit.com.salesky.online_repair;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.messages_discuss.DialogDiscussMessages;
import doit.com.salesky.online_repair.adapters.ListviewAdapterRepair;
import doit.com.salesky.online_repair.adapters.SortAdapter;
import doit.com.salesky.utils.SimpleOnItemSelectedListener;
import doit.com.salesky.utils.SimpleTextWatcher;
import doit.com.salesky.utils.animations.FadeAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

import org.joda.time.DateTime;

public class FragmentOnlineRepair  extends ParentFragment implements Api.OnApiRequestListener, FragmentOnlineRepairNewOrEdit.FragmentOnlineRepairNewOrEditListener {

    public static final String TAG="FragmentOnlineRepair";
    /**
     * Set only by getInstanceFromCompanyInfo. It switches the fragment to embedded mode: the title
     * bar is hidden, repairs are loaded from arrRepairFromCompanyInfo instead of the API, onResume
     * leaves the toolbar alone, and rows open through newInstance rather than newEditInstance.
     */
    boolean bFromCompanyInfo=false;

    /**
     * Spinner labels whose indexes match the cases in sortDataBy: 0 is status, 1 is repair date,
     * and so on up to 6 for messages.
     */
    public String sortOptions[];

    /**
     * The single list the adapter displays. updateFilters clears and refills it in place, so the
     * adapter keeps the same reference and never needs a new list.
     */
    ArrayList<Repair> arrRepair;
    List<Repair> arrRepairFromCompanyInfo;

    ListviewAdapterRepair adapterRepair;

    NDSpinner nsSort;
    /**
     * Index into sortOptions that selects the comparator in sortDataBy.
     */
    int sortBy;
    /**
     * Flips when the same sort option is chosen again, so repeated picks alternate between
     * ascending and descending order.
     */
    boolean isSortReverse;

    SwipeRefreshLayout srLoading;
    ListView lvRepair;
    ImageButton btNew;

    Spinner sStatus;
    /**
     * Element 0 is always the translated status placeholder string, and the rest are
     * RepairSkyStatus objects. The Object element type lets both share one adapter, and
     * updateFilters uses instanceof to treat the placeholder as "no status filter".
     */
    ArrayList<Object> arrReparSkyStatus;
    ArrayAdapter<Object> adapterReparSkyStatus;

    TextviewTimeChooser tcRepairDate;
    EdittextRightDrawable etCompany,etProduct,etContent, etCreator;

    /**
     * Sets the fields directly on the new instance rather than through an arguments Bundle.
     */
    public static FragmentOnlineRepair getInstanceFromCompanyInfo (List<Repair> arrRepairFromCompanyInfo) {
        FragmentOnlineRepair fragmentOnlineRepair=new FragmentOnlineRepair();
        fragmentOnlineRepair.arrRepairFromCompanyInfo=arrRepairFromCompanyInfo;
        fragmentOnlineRepair.bFromCompanyInfo=true;
        return fragmentOnlineRepair;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_online_repair,container,false);

        if (bFromCompanyInfo) {
            view.findViewById(R.id.rlMachineTitleBar).setVisibility(View.GONE);
        }

        // The order of this array must stay aligned with the cases in sortDataBy, because the
        // spinner position becomes sortBy.
        sortOptions=new String[]{
                Translation.getTranslation(Translation.Key.Work_Status_120),
                Translation.getTranslation(Translation.Key.Repair_Date_164),
                Translation.getTranslation(Translation.Key.Company_21),
                Translation.getTranslation(Translation.Key.Product_114),
                Translation.getTranslation(Translation.Key.Notes_68),
                Translation.getTranslation(Translation.Key.Creator_9),
                "Messages"};

        //Find all views
        btNew= (ImageButton) view.findViewById(R.id.btNew);
        sStatus= (Spinner) view.findViewById(R.id.sStatus);
        tcRepairDate= (TextviewTimeChooser) view.findViewById(R.id.tcRepairDate);
        etCompany= (EdittextRightDrawable) view.findViewById(R.id.etCompany);
        etProduct= (EdittextRightDrawable) view.findViewById(R.id.etProduct);
        etContent= (EdittextRightDrawable) view.findViewById(R.id.etContent);
        etCreator= (EdittextRightDrawable) view.findViewById(R.id.etCreator);
        nsSort= (NDSpinner) view.findViewById(R.id.nsSort);
        srLoading= (SwipeRefreshLayout) view.findViewById(R.id.srLoading);
        lvRepair= (ListView) view.findViewById(R.id.lvRepair);

        //Translate
        ((TextView)view.findViewById(R.id.tvSearch)).setText(Translation.getTranslation(Translation.Key.Search_78));
        tcRepairDate.setHint(Translation.getTranslation(Translation.Key.Repair_Date_164));
        etCompany.setHint(Translation.getTranslation(Translation.Key.Company_21));
        etProduct.setHint(Translation.getTranslation(Translation.Key.Product_114));
        etContent.setHint(Translation.getTranslation(Translation.Key.Content_58));
        etCreator.setHint(Translation.getTranslation(Translation.Key.Creator_9));

        //Setup Views
        etCompany.addTextChangedListener(editTextChangedListener);
        etProduct.addTextChangedListener(editTextChangedListener);
        etContent.addTextChangedListener(editTextChangedListener);
        etCreator.addTextChangedListener(editTextChangedListener);
        tcRepairDate.setOnTimeChooseListener(new TextviewTimeChooser.TimeChooseListener() {
            @Override
            public void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime selectedDate) {
                updateFilters();
            }
        });

        // Turns the indicator on before starting the load. onSpinnerSelectedListener checks this
        // state to skip filtering while the load runs.
        srLoading.setOnRefreshListener(onSwipeRefreshListener);
        srLoading.setRefreshing(true);
        onSwipeRefreshListener.onRefresh();

        // The form is added on top of this list, not swapped in, and receives this fragment as its
        // listener so that onWorkLogCreatedOrUpdated reloads the list afterwards.
        btNew.setOnClickListener(v -> addFragment(FragmentOnlineRepairNewOrEdit.newCreateInstance(this),new FadeAnimation()));

        arrRepair=new ArrayList<>();
        adapterRepair=new ListviewAdapterRepair(getContext(),arrRepair,onMessageClickListener);
        lvRepair.setAdapter(adapterRepair);
        lvRepair.setOnItemClickListener(onItemClickListener);

        SortAdapter adapter = new SortAdapter(getContext(), R.layout.fragment_online_repair_listview_header_spinner_row,
                R.id.textview, sortOptions);
        // Repair date is the default order until the user picks another option.
        sortBy=1;
        nsSort.setAdapter(adapter);

        arrReparSkyStatus=new ArrayList<>();
        // Putting the placeholder first makes the spinner start with no status filter applied.
        arrReparSkyStatus.add(Translation.getTranslation(Translation.Key.Status_264));
        adapterReparSkyStatus=new ArrayAdapter<>(getContext(),R.layout.fragment_online_repair_listview_header_spinner_selection,R.id.textview,arrReparSkyStatus);
        adapterReparSkyStatus.setDropDownViewResource(R.layout.fragment_online_repair_listview_header_spinner_row);
        sStatus.setAdapter(adapterReparSkyStatus);

        /*
        * This will ensure that filter for spinner selected won't trigger when api queried.
        */
        view.post(() -> {
            sStatus.setOnItemSelectedListener(onSpinnerSelectedListener);

            // Picking Company once sets sortBy to 2 and sorts ascending. Picking it again keeps
            // sortBy at 2, sets isSortReverse to true and so gives descending order.
            nsSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                        long id) {
                    if (sortBy != position)
                        isSortReverse = false;
                    else
                        isSortReverse = !isSortReverse;//the same sorting, then reverse it
                    sortBy = position;
                    sortDataBy();
                }

            });
        });


        return view;
    }

    @Override
    public void updateData() {
        // Returns early when the fragment is not attached, because the views and adapters used
        // below may not be available.
        if (!isAdded()) return;

        // Counts only REPAIR_GET, unlike updateLoadingStatus. In embedded mode nothing is counted,
        // so the indicator stops at once.
        int requestInProess=0;
        if (!bFromCompanyInfo) {
            requestInProess+= Api.getActiveRequest(Api.REQUEST.REPAIR_GET);
        }

        if (requestInProess==0) {
            srLoading.setRefreshing(false);
        }

        //Update spinner
        arrReparSkyStatus.clear();
        arrReparSkyStatus.add(Translation.getTranslation(Translation.Key.Status_264));
        for(RepairSkyStatus repairSkyStatus:RepairSkyStatus.getAllRepairSkyStatus()) {
            arrReparSkyStatus.add(repairSkyStatus);
        }
        adapterReparSkyStatus.notifyDataSetChanged();

        updateFilters();
    }

    /**
     * Stops the refresh indicator only once neither tracked request is still active. If statuses
     * arrive first while REPAIR_GET is still pending, the count is 1 and the indicator keeps
     * spinning until the later callback runs this again.
     */
    final void updateLoadingStatus() {
        int requestInProess=0;

        if (!bFromCompanyInfo) {
            requestInProess+=Api.getActiveRequest(Api.REQUEST.REPAIR_GET);
        }

        requestInProess+=Api.getActiveRequest(Api.REQUEST.REPAIR_SKY_STATUS_GET);
        if (requestInProess==0) {
            srLoading.setRefreshing(false);
        }
    }

    /**
     * Starts from every Repair in Realm and applies the filters in turn, so a record must pass all
     * of them to stay. A filter whose field is empty, or whose spinner shows the placeholder, is
     * skipped. Records are dropped through the iterator so the list can shrink while it is being
     * walked.
     */
    final void updateFilters() {
        ArrayList<Repair> tempArrRepair=Repair.getallRepair();

        //Filter by Status
        if (sStatus.getSelectedItem() instanceof RepairSkyStatus) {
            RepairSkyStatus repairSkyStatus= (RepairSkyStatus) sStatus.getSelectedItem();
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                if (repair.getStatus()!=repairSkyStatus.getId()) {
                    tempIterator.remove();
                }
            }
        }

        //Filter By Date
        if (tcRepairDate.getSelectedDateTime()!=null) {
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                // Records with no request date never match a chosen date. The comparison uses only
                // the local date, so a chosen date at 10:00 still matches a request at 23:59 on
                // the same day.
                if (repair.getRequest_date()==null) {
                    tempIterator.remove();
                } else if (!tcRepairDate.getSelectedDateTime().toLocalDate().equals(repair.getRequest_date().toLocalDate())) {
                    tempIterator.remove();
                }
            }
        }


        //Filter By Company
        if (etCompany.getText().toString().length()>0) {
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                if (!repair.getCompany_name().toLowerCase(Locale.US).contains(etCompany.getText().toString().toLowerCase(Locale.US)))
                    tempIterator.remove();
            }

        }


        //Filter By Product
        if (etProduct.getText().toString().length()>0) {
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                if (!repair.getProduct_model().toLowerCase(Locale.US).contains(etProduct.getText().toString().toLowerCase(Locale.US)))
                    tempIterator.remove();
            }

        }


        //Filtre By Content
        if (etContent.getText().toString().length()>0) {
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                if (!repair.getIssue_description().toLowerCase(Locale.US).contains(etContent.getText().toString().toLowerCase(Locale.US)))
                    tempIterator.remove();
            }

        }


        //Filter By Creator
        if (etCreator.getText().toString().length()>0) {
            Iterator<Repair> tempIterator=tempArrRepair.iterator();
            while (tempIterator.hasNext()) {
                Repair repair=tempIterator.next();
                if (!repair.getCreate_user().toLowerCase(Locale.US).contains(etCreator.getText().toString().toLowerCase(Locale.US)))
                    tempIterator.remove();
            }

        }

        // Refills the shared list in place, then reapplies the current sort before the adapter
        // redraws.
        arrRepair.clear();
        arrRepair.addAll(tempArrRepair);
        sortDataBy();
        adapterRepair.notifyDataSetChanged();
    }

    /**
     * Maps sortBy to a Repair comparator, with index 0 and any unlisted value falling back to
     * Status. The list is sorted ascending and then reversed when isSortReverse is set.
     */
    final void sortDataBy(){
        Comparator sortComparator;

        switch(sortBy){
            case 1:
                sortComparator = new Repair.RepairDate();
                break;
            case 2:
                sortComparator = new Repair.Company();
                break;
            case 3:
                sortComparator = new Repair.Product();
                break;
            case 4:
                sortComparator = new Repair.Content();
                break;
            case 5:
                sortComparator = new Repair.Creator();
                break;
            case 6:
                sortComparator = new Repair.Messages();
                break;
            default:
                sortComparator = new Repair.Status();
        }

        Collections.sort(arrRepair,sortComparator);
        if(isSortReverse) Collections.reverse(arrRepair);
        // Skips the redraw if the adapter has not been created yet.
        if(adapterRepair!=null) adapterRepair.notifyDataSetChanged();
    }

    /**
     * Called by the create/edit form after it saves, so the list reloads from Realm.
     */
    @Override
    public void onWorkLogCreatedOrUpdated() {
        updateData();
    }

    @Override
    public void onSuccess(Object type, Api.REQUEST request, String arrJson) {
        // A status response rebuilds the spinner in the same way as updateData and then rechecks
        // whether loading has finished.
        if (request.equals(Api.REQUEST.REPAIR_SKY_STATUS_GET)) {

            //Update spinner
            arrReparSkyStatus.clear();
            arrReparSkyStatus.add(Translation.getTranslation(Translation.Key.Status_264));
            for(RepairSkyStatus repairSkyStatus:RepairSkyStatus.getAllRepairSkyStatus()) {
                arrReparSkyStatus.add(repairSkyStatus);
            }
            adapterReparSkyStatus.notifyDataSetChanged();

            updateLoadingStatus();
        } else if (request.equals(Api.REQUEST.REPAIR_GET)) {
            // Filtering and the loading check run one second later, on the looper of the thread
            // that delivered the response.
            new Handler().postDelayed(() -> {
                updateFilters();
                updateLoadingStatus();
            },1000);
        }

        // Every successful response is also passed on to an open create/edit fragment, found by
        // its tag, so that form can refresh its own data.
        if (getFragmentManager()!=null && getFragmentManager().findFragmentByTag("FragmentOnlineRepairNewOrEdit")!=null) {
            ((FragmentOnlineRepairNewOrEdit)getFragmentManager().findFragmentByTag("FragmentOnlineRepairNewOrEdit")).updateData();
        }
    }

    @Override
    public void onFail(Object type, Api.REQUEST request, Api.Error error) {
        updateLoadingStatus();
    }

    /**
     * While a refresh is running, filtering is left to the response handlers that run when the
     * data arrives.
     */
    final SimpleOnItemSelectedListener onSpinnerSelectedListener=new SimpleOnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!srLoading.isRefreshing())
                updateFilters();
        }
    };


    @Override
    public void onResume() {
        // Only the standalone list configures the host toolbar, and it assumes the host activity
        // is a MainActivity.
        if (!bFromCompanyInfo) {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Online_Repair_69));
            ((MainActivity) getActivity()).hideMainHeader(true);
        }
        super.onResume();
    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both modes open the tapped record from arrRepair, whose order matches the rows
            // because the adapter holds the same list. Embedded mode uses newInstance and
            // standalone mode uses newEditInstance.
            if (bFromCompanyInfo) {
                FragmentOnlineRepairNewOrEdit fragmentOnlineRepairNewOrEdit= FragmentOnlineRepairNewOrEdit.newInstance(arrRepair.get(position),FragmentOnlineRepair.this);
                replaceFragment(fragmentOnlineRepairNewOrEdit,true,new FadeAnimation());
            } else {
                FragmentOnlineRepairNewOrEdit fragmentOnlineRepairNewOrEdit= FragmentOnlineRepairNewOrEdit.newEditInstance(arrRepair.get(position),FragmentOnlineRepair.this);
                replaceFragment(fragmentOnlineRepairNewOrEdit,true,new FadeAnimation());
            }
        }
    };

    ListviewAdapterRepair.MessageClikcListener onMessageClickListener=new ListviewAdapterRepair.MessageClikcListener() {
        @Override
        public void onNotificationClickListener(int position) {
            Repair repair=arrRepair.get(position);
            DialogDiscussMessages.showNewInstance(getFragmentManager(), repair);
            RepairMessagesRead.updateNumMessagesForId(repair);
        }
    };

    /**
     * Opens the form through newInstance with a null repair, unlike btNew, which uses
     * newCreateInstance.
     */
    public void newOnlineRepair(){
        FragmentOnlineRepairNewOrEdit fragmentOnlineRepairNewOrEdit= FragmentOnlineRepairNewOrEdit.newInstance(null,FragmentOnlineRepair.this);
        addFragment(fragmentOnlineRepairNewOrEdit,new FadeAnimation());
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Every keystroke in any of the four text fields runs a full filter pass over all stored
     * repairs.
     */
    private SimpleTextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateFilters();
        }
    };

    /**
     * Records the call time under TAG and requests repair messages and statuses. It then empties
     * the Repair table synchronously, so any filter pass before new data arrives finds no rows.
     * Embedded mode refills the table with an asynchronous transaction and filters when that
     * succeeds. Standalone mode requests repairs, and onSuccess handles the REPAIR_GET response.
     */
    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            RequestTime.saveLastSuccesfullCall(TAG);
            Api.getRepairMessages(FragmentOnlineRepair.this);
            Api.getRepairSkyStatus(FragmentOnlineRepair.this);

            //Clear Realm
            realm.beginTransaction();
            realm.delete(Repair.class);
            realm.commitTransaction();

            if (bFromCompanyInfo) {
                // The lambda parameter shadows the realm field and refers to the instance that
                // runs the transaction in the background. It clears the table again before copying
                // in the passed list.
                realm.executeTransactionAsync(realm -> {
                    realm.where(Repair.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(arrRepairFromCompanyInfo);
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        updateFilters();
                        updateLoadingStatus();
                    }
                });
            } else {
                Api.getRepair(FragmentOnlineRepair.this);
            }
        }
    };



}
