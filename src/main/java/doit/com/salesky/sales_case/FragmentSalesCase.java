/*
 * Lists sales cases stored in the local Realm database and lets the user filter them by stage,
 * progress, close rate, creation day, company name and creator, and sort them by one of seven
 * fields. A refresh sends eleven basic-data requests, a message request and a case-list request,
 * all reporting back to this fragment. Each success replaces the stored rows of one model with the
 * parsed response, and the filter query is then run again. updateFilters builds a Realm query from
 * the current widget values and hands the results to sortDataBy, which copies them into
 * arrSaleCase, the list behind the adapter. When opened from company info, the fragment starts
 * from a handed-in case list instead of fetching one, and it hides its title bar.
 */
package doit.com.salesky.sales_case;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseBuyIssue;
import doit.com.salesky.api.Model.SalesCaseCloseRate;
import doit.com.salesky.api.Model.SalesCaseCustomerLevel;
import doit.com.salesky.api.Model.SalesCaseCustomerSource;
import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import doit.com.salesky.api.Model.SalesCasePayment;
import doit.com.salesky.api.Model.SalesCasePeriodicity;
import doit.com.salesky.api.Model.SalesCaseProgress;
import doit.com.salesky.api.Model.SalesCaseSource;
import doit.com.salesky.api.Model.SalesCaseStage;
import doit.com.salesky.api.Model.SalesCaseType;
import doit.com.salesky.api.Model.SalesCaseUnits;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.messages_discuss.DialogDiscussMessages;
import doit.com.salesky.sales_case.adapters.ListviewAdapterSalesCase;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleOnItemSelectedListener;
import doit.com.salesky.utils.SimpleTextWatcher;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.adapters.SortAdapter;

import io.realm.Case;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Receives the results of its own API calls, and the detail screen's callback when a case is
 * created or updated.
 */
public class FragmentSalesCase extends ParentFragment implements Api.OnApiRequestListener, FragmentSalesCaseDetail.FragmentSalesCaseDetailListener {

    public static final String TAG = "FragmentSalesCase";
    /**
     * The order of these labels matches the case indices in sortDataBy, so position 0 sorts by
     * stage and position 6 by discuss count.
     */
    public String[] sortOptions;
    ImageButton btNew;
    TextviewTimeChooser tcCreateDate;
    Spinner sStatus, sProgress, sCloseProbability;
    TextView tvApprovedTime;
    EdittextRightDrawable etCompany, etCreator;
    NDSpinner nsSort;

    /**
     * False gives a descending sort; true gives ascending.
     */
    boolean isSortReverse;

    ListView lvSalesCase;
    SwipeRefreshLayout srLoading;

    /**
     * Index 0 of each list is a translated label string, not a model object, so updateFilters'
     * instanceof checks fail on it and that filter is skipped.
     */
    ArrayList<Object> arrStatus, arrCaseStatus, arrCloseProbability;

    ArrayAdapter<Object> adapterStatus, adapterCaseStatus, adapterCloseProbability;
    /**
     * Holds the rows currently shown; positions from list and message clicks index into it.
     */
    ArrayList<SalesCase> arrSaleCase;
    ListviewAdapterSalesCase adapterSaleCase;
    /**
     * Latest filtered and sorted results, kept so a sort change can re-sort without querying
     * again.
     */
    RealmResults<SalesCase> resultSaleCase;

    /**
     * -1 means no sort option has been picked yet, which sortDataBy handles as newest creation
     * date first.
     */
    int sortBy;

    /**
     * Shared by the item click, the message click and the new button, so any tap within 1000 ms of
     * the last accepted one is ignored. For example, a tap at 5000 ms is accepted and one at 5600
     * ms is dropped.
     */
    long mLastClickTime = 0;

    private String mCompanyId;
    private List<SalesCase> mArrSalesCaseFromCompanyInfo;
    private boolean bFromCompanyInfo = false;

    /**
     * The fields are set directly on the instance. Only the mode and company id are put back by
     * onSaveInstanceState; the case list is not.
     */
    public static FragmentSalesCase getInstance(String companyId, List<SalesCase> listSalesCase) {
        FragmentSalesCase fragment = new FragmentSalesCase();
        fragment.bFromCompanyInfo = true;
        fragment.mCompanyId = companyId;
        fragment.mArrSalesCaseFromCompanyInfo = listSalesCase;

        return fragment;
    }

    /**
     * One listener shared by the stage, progress and close-rate spinners.
     */
    private final SimpleOnItemSelectedListener onSpinnerSelectedListener = new SimpleOnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // While the case list is still loading, the selection is not applied here. The case-data
            // response runs updateFilters, which then reads the current selections.
            if (Api.getActiveRequest(Api.REQUEST.SALES_CASE_DATA_GET) == 0)
                updateFilters();
        }
    };

    /**
     * Opens the detail screen for the tapped case. Only the third argument to newInstance differs
     * between the two modes: true from company info, false otherwise.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id1) {
            if (System.currentTimeMillis() - mLastClickTime < 1000)
                return;

            mLastClickTime = System.currentTimeMillis();

            if (bFromCompanyInfo) {
                FragmentSalesCaseDetail fdc = FragmentSalesCaseDetail.newInstance(arrSaleCase.get(position), 0, true, FragmentSalesCase.this);
                replaceFragment(fdc, true, new FadeAnimation());
            } else {
                FragmentSalesCaseDetail fdc = FragmentSalesCaseDetail.newInstance(arrSaleCase.get(position), 0, false, FragmentSalesCase.this);
                replaceFragment(fdc, true, new FadeAnimation());
            }
        }
    };


    /**
     * Opens the discussion dialog for the case and passes the case's current discuss count to
     * SalesCaseMessagesRead.updateNumMessagesForId.
     */
    ListviewAdapterSalesCase.MessageClikcListener onMessageClickListener = new ListviewAdapterSalesCase.MessageClikcListener() {
        @Override
        public void onNotificationClickListener(int pos) {
            if (System.currentTimeMillis() - mLastClickTime < 1000)
                return;

            mLastClickTime = System.currentTimeMillis();

            SalesCase modelSalesCase = arrSaleCase.get(pos);
            DialogDiscussMessages.showNewSalesCaseInstance(getFragmentManager(), modelSalesCase.getSales_case_id());

            SalesCaseMessagesRead.updateNumMessagesForId(modelSalesCase.getSales_case_id(), modelSalesCase.getSalescase_discuss_count());
        }
    };

    /**
     * Each character typed in the company or creator box runs the full Realm query again.
     */
    private SimpleTextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateFilters();
        }
    };

    /**
     * Each response arrives in onSuccess or onFail with the basic-data key as its tag. Success
     * runs the matching storage code and updates the spinner only once the count of active
     * requests drops to zero.
     */
    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stores the time of this call under the fragment's tag before any response has come
            // back.
            RequestTime.saveLastSuccesfullCall(getCustomTag());
            Log.i(TAG, "Get work all information");
            Api.getSalesCaseMessages(FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_stage", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_type", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_closerate", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_source", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_payment", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_units", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_periodicity", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_buyissue", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("case_progress", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("customer_source", FragmentSalesCase.this);
            Api.getSalesCaseBasicData("customer_level", FragmentSalesCase.this);

            // mCompanyId stays null unless getInstance or a saved state supplied it.
            Api.getSalesCaseData(null, mCompanyId, null, FragmentSalesCase.this);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout, wires every filter, sort and click listener, and then either
        // loads the handed-in cases or starts a refresh.
        View view = inflater.inflate(R.layout.fragment_salescase_list, container, false);
        // A fragment recreated by the system gets its company and mode back from its saved state.
        if (savedInstanceState != null) {
            bFromCompanyInfo = savedInstanceState.getBoolean("fromCompanyInfo");
            mCompanyId = savedInstanceState.getString("companyId");
        }

        // When embedded in company info, the fragment does not show its own title bar.
        if (bFromCompanyInfo) view.findViewById(R.id.rlMachineTitleBar).setVisibility(View.GONE);

        sortOptions = new String[]{
                Translation.getTranslation(Translation.Key.Case_Stage_551),
                Translation.getTranslation(Translation.Key.Create_Date_471),
                Translation.getTranslation(Translation.Key.Company_Name_22),
                Translation.getTranslation(Translation.Key.Case_Progress_696),
                Translation.getTranslation(Translation.Key.Close_Rate_553),
                Translation.getTranslation(Translation.Key.Creator_9),
                Translation.getTranslation(Translation.Key.Message_262)
        };

        btNew = (ImageButton) view.findViewById(R.id.btNew);
        tcCreateDate = (TextviewTimeChooser) view.findViewById(R.id.tcCreateDate);
        sStatus = (Spinner) view.findViewById(R.id.sStatus);
        sProgress = (Spinner) view.findViewById(R.id.sCaseStatus);
        sCloseProbability = (Spinner) view.findViewById(R.id.sCloseProbability);
        tvApprovedTime = (TextView) view.findViewById(R.id.tvApprovedTime);
        etCompany = (EdittextRightDrawable) view.findViewById(R.id.etCompany);
        etCreator = (EdittextRightDrawable) view.findViewById(R.id.etCreator);
        nsSort = (NDSpinner) view.findViewById(R.id.nsSort);
        lvSalesCase = (ListView) view.findViewById(R.id.lvSalesCase);
        srLoading = (SwipeRefreshLayout) view.findViewById(R.id.srLoading);

        ((TextView) view.findViewById(R.id.tvSearch)).setText(Translation.getTranslation(Translation.Key.Search_78));
        tcCreateDate.setHint(Translation.getTranslation(Translation.Key.Create_Date_471));
        etCompany.setHint(Translation.getTranslation(Translation.Key.Company_Name_22));
        etCreator.setHint(Translation.getTranslation(Translation.Key.Creator_9));
        tvApprovedTime.setText(Translation.getTranslation(Translation.Key.Approved_Time_722));

        etCompany.addTextChangedListener(editTextChangedListener);
        etCreator.addTextChangedListener(editTextChangedListener);
        // Picking a creation date filters immediately.
        tcCreateDate.setOnTimeChooseListener(new TextviewTimeChooser.TimeChooseListener() {
            @Override
            public void timeChanged(TextviewTimeChooser tc, DateTime dateTime) {
                updateFilters();
            }
        });
        srLoading.setOnRefreshListener(onSwipeRefreshListener);

        // Opens an empty detail screen for creating a case, using the same 1000 ms tap guard.
        btNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - mLastClickTime < 1000)
                    return;
                mLastClickTime = System.currentTimeMillis();

                FragmentSalesCaseDetail fdc = FragmentSalesCaseDetail.newCreateInstance(false, FragmentSalesCase.this);
                replaceFragment(fdc, true, new FadeAnimation());
            }
        });


        // A new list and adapter are made on every view creation, so the rows are always rebuilt
        // by a later filter run.
        arrSaleCase = new ArrayList<>();
        adapterSaleCase = new ListviewAdapterSalesCase(getContext(), arrSaleCase, onMessageClickListener);
        lvSalesCase.setAdapter(adapterSaleCase);
        lvSalesCase.setOnItemClickListener(onItemClickListener);

        // Resets to the default newest-first order each time the view is created.
        sortBy = -1;
        SortAdapter sortAdapter = new SortAdapter(getContext(), R.layout.fragment_worklog_listview_header_spinner_row,
                R.id.textview, sortOptions);
        nsSort.setAdapter(sortAdapter);
        // The listener is attached after layout so the spinner's initial selection does not set
        // sortBy to 0.
        nsSort.post(new Runnable() {
            @Override
            public void run() {
                nsSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Selecting the current sort option again toggles the order
                        if (sortBy != position)
                            isSortReverse = false;
                        else
                            isSortReverse = !isSortReverse;
                        sortBy = position;
                        // resultSaleCase is null until a filter run completes, and sortDataBy
                        // returns early in that case.
                        sortDataBy(resultSaleCase);
                    }
                });
            }
        });


        // Until basic data arrives, each spinner holds only its label item, so no filter applies.
        arrStatus = new ArrayList<>();
        arrStatus.add(Translation.getTranslation(Translation.Key.Case_Stage_551));
        adapterStatus = new ArrayAdapter<>(getContext(), R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview,
                arrStatus);

        arrCaseStatus = new ArrayList<>();
        arrCaseStatus.add(Translation.getTranslation(Translation.Key.Case_Progress_696));
        adapterCaseStatus = new ArrayAdapter<>(getContext(), R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview,
                arrCaseStatus);

        arrCloseProbability = new ArrayList<>();
        arrCloseProbability.add(Translation.getTranslation(Translation.Key.Close_Rate_553));
        adapterCloseProbability = new ArrayAdapter<>(getContext(), R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview,
                arrCloseProbability);

        adapterStatus.setDropDownViewResource(R.layout.fragment_worklog_listview_header_spinner_row);
        adapterCaseStatus.setDropDownViewResource(R.layout.fragment_worklog_listview_header_spinner_row);
        adapterCloseProbability.setDropDownViewResource(R.layout.fragment_worklog_listview_header_spinner_row);

        // Attaches the adapters now and the shared selection listener after layout.
        initSpinner(adapterStatus, sStatus);
        initSpinner(adapterCaseStatus, sProgress);
        initSpinner(adapterCloseProbability, sCloseProbability);


        // Replaces every stored SalesCase row with the list handed in, so the full list stored by
        // the standalone screen is lost until the next refresh. After a recreation the list is
        // gone, and the company's cases are fetched instead.
        if (bFromCompanyInfo && mArrSalesCaseFromCompanyInfo != null) {
            // Deleting and copying in one transaction means no partly filled case table is ever
            // visible.
            realm.beginTransaction();
            realm.delete(SalesCase.class);
            realm.copyToRealm(mArrSalesCaseFromCompanyInfo);
            realm.commitTransaction();

            updateFilters();
        } else {
            // setRefreshing only shows the indicator and does not call the refresh listener, so
            // the listener is called directly to start loading.
            srLoading.setRefreshing(true);
            onSwipeRefreshListener.onRefresh();
        }

        return view;
    }

    /**
     * Binds the adapter to the spinner and defers attaching the listener with post.
     */
    private void initSpinner(final ArrayAdapter<Object> adapter, final Spinner spinner) {
        spinner.setAdapter(adapter);
        // Attach the listener after layout so the initial selection does not trigger filtering
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setOnItemSelectedListener(onSpinnerSelectedListener);
            }
        });
    }

    /**
     * Rebuilds the three spinner lists from Realm, filters again, and passes the update on to the
     * discussion dialog if it is open. It does nothing once the fragment is detached.
     */
    @Override
    public void updateData() {
        if (!isAdded()) return;

        // The refresh indicator stops only when no basic-data, case-list or discussion request is
        // still running.
        int nActive = 0;
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_BASIC_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DISCUSS_GET);
        if (nActive == 0)
            srLoading.setRefreshing(false);

        arrStatus.clear();
        arrStatus.add(Translation.getTranslation(Translation.Key.Case_Stage_551));
        arrStatus.addAll(SalesCaseStage.getStage());
        adapterStatus.notifyDataSetChanged();

        arrCaseStatus.clear();
        arrCaseStatus.add(Translation.getTranslation(Translation.Key.Case_Progress_696));
        arrCaseStatus.addAll(SalesCaseProgress.getProgress());
        adapterCaseStatus.notifyDataSetChanged();

        arrCloseProbability.clear();
        arrCloseProbability.add(Translation.getTranslation(Translation.Key.Close_Rate_553));
        arrCloseProbability.addAll(SalesCaseCloseRate.getCloseRate());
        adapterCloseProbability.notifyDataSetChanged();

        updateFilters();

        // The dialog is found by the tag "DialogDiscussMessages". The cast assumes any fragment
        // under that tag is a DialogDiscussMessages.
        if (getFragmentManager().findFragmentByTag("DialogDiscussMessages") != null) {
            DialogDiscussMessages fragment = (DialogDiscussMessages) getFragmentManager().findFragmentByTag("DialogDiscussMessages");
            fragment.updateData();
        }
    }


    /**
     * Run after every success so the indicator stops with the last response, whatever order the
     * responses arrive in.
     */
    private void updateLoadingStatus() {
        int nActive = 0;
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_BASIC_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DISCUSS_GET);

        if (nActive == 0)
            srLoading.setRefreshing(false);
    }

    /**
     * These two keys are read back in onCreateView when the system recreates the fragment.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("fromCompanyInfo", bFromCompanyInfo);
        outState.putString("companyId", mCompanyId);
    }

    /**
     * Called by the detail screen, and reloads the lists and rows from the stored data.
     */
    @Override
    public void onSalesCaseCreatedOrUpdated() {
        updateData();
    }

    /**
     * Each active filter narrows the query further, so all of them must match. For example, a
     * chosen stage and the company text "abc" keep only cases in that stage whose company name
     * contains "abc" in any letter case.
     */
    private void updateFilters() {
        RealmQuery<SalesCase> query = realm.where(SalesCase.class);

        if (sStatus.getSelectedItem() instanceof SalesCaseStage) {
            query = query.equalTo("case_stage", ((SalesCaseStage) sStatus.getSelectedItem()).getKey());
        }
        // Covers the whole chosen day. A pick of 14:30 gives a range from 00:00:00.000 to
        // 23:59:59.999 of that date, because millisOfDay's minimum and maximum are applied to the
        // chosen value.
        if (tcCreateDate.getSelectedDateTime() != null) {
            query = query.between("case_createdate",
                    tcCreateDate.getSelectedDateTime().millisOfDay().withMinimumValue().toDate(),
                    tcCreateDate.getSelectedDateTime().millisOfDay().withMaximumValue().toDate());
        }
        // An empty box adds no condition. The match is case-insensitive, so "abc" matches "XABCY".
        if (etCompany.getText().toString().length() > 0)
            query = query.contains("company_name", etCompany.getText().toString(), Case.INSENSITIVE);

        if (sProgress.getSelectedItem() instanceof SalesCaseProgress)
            query = query.equalTo("case_progress", ((SalesCaseProgress) sProgress.getSelectedItem()).getKey());

        if (sCloseProbability.getSelectedItem() instanceof SalesCaseCloseRate)
            query = query.equalTo("case_closerate", ((SalesCaseCloseRate) sCloseProbability.getSelectedItem()).getKey());

        // The creator filter matches case_owner_name, while sort option 5 orders by case_owner.
        if (etCreator.getText().toString().length() > 0)
            query = query.contains("case_owner_name", etCreator.getText().toString(), Case.INSENSITIVE);

        // Runs the query and passes the results straight on to be sorted and shown.
        sortDataBy(query.findAll());
    }

    /**
     * Sorts by the field at index sortBy. The direction is descending unless isSortReverse is set:
     * picking Create Date once shows the newest first, and picking it again shows the oldest
     * first.
     */
    private void sortDataBy(RealmResults<SalesCase> filteredResults) {
        if (filteredResults == null) return;
        Sort sort = Sort.DESCENDING;
        if (isSortReverse)
            sort = Sort.ASCENDING;

        switch (sortBy) {
            case 0:
                resultSaleCase = filteredResults.sort("case_stage", sort);
                break;
            case 1:
                resultSaleCase = filteredResults.sort("case_createdate", sort);
                break;
            case 2:
                resultSaleCase = filteredResults.sort("company_name", sort);
                break;
            case 3:
                resultSaleCase = filteredResults.sort("case_progress", sort);
                break;
            case 4:
                resultSaleCase = filteredResults.sort("case_closerate", sort);
                break;
            case 5:
                resultSaleCase = filteredResults.sort("case_owner", sort);
                break;
            case 6:
                resultSaleCase = filteredResults.sort("salescase_discuss_count", sort);
                break;
            default:
                // Used while sortBy is still -1. It ignores isSortReverse and always shows the
                // newest creation date first.
                resultSaleCase = filteredResults.sort("case_createdate", Sort.DESCENDING);
                break;
        }

        arrSaleCase.clear();
        // The list is cleared and refilled so the adapter, which holds this same list object,
        // shows the new rows.
        arrSaleCase.addAll(resultSaleCase.subList(0, resultSaleCase.size()));

        adapterSaleCase.notifyDataSetChanged();
        lvSalesCase.setAdapter(adapterSaleCase);
    }

    /**
     * For basic data, the tag is the key passed to getSalesCaseBasicData. Only the stage,
     * close-rate and progress keys also refill their spinner, because the other models back no
     * filter here.
     */
    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String response) {
        if (request == Api.REQUEST.SALES_CASE_BASIC_DATA_GET) {
            if (tag.equals("case_stage")) {
                saveRealmData(SalesCaseStage.class, response);
                arrStatus.clear();
                arrStatus.add(Translation.getTranslation(Translation.Key.Case_Stage_551));
                arrStatus.addAll(SalesCaseStage.getStage());
                adapterStatus.notifyDataSetChanged();
            } else if (tag.equals("case_type")) {
                saveRealmData(SalesCaseType.class, response);
            } else if (tag.equals("case_closerate")) {
                saveRealmData(SalesCaseCloseRate.class, response);
                arrCloseProbability.clear();
                arrCloseProbability.add(Translation.getTranslation(Translation.Key.Close_Rate_553));
                arrCloseProbability.addAll(SalesCaseCloseRate.getCloseRate());
                adapterCloseProbability.notifyDataSetChanged();
            } else if (tag.equals("case_source")) {
                saveRealmData(SalesCaseSource.class, response);
            } else if (tag.equals("case_payment")) {
                saveRealmData(SalesCasePayment.class, response);
            } else if (tag.equals("case_units")) {
                saveRealmData(SalesCaseUnits.class, response);
            } else if (tag.equals("case_periodicity")) {
                saveRealmData(SalesCasePeriodicity.class, response);
            } else if (tag.equals("case_buyissue")) {
                saveRealmData(SalesCaseBuyIssue.class, response);
            } else if (tag.equals("case_progress")) {
                saveRealmData(SalesCaseProgress.class, response);
                arrCaseStatus.clear();
                arrCaseStatus.add(Translation.getTranslation(Translation.Key.Case_Progress_696));
                arrCaseStatus.addAll(SalesCaseProgress.getProgress());
                adapterCaseStatus.notifyDataSetChanged();
            } else if (tag.equals("customer_source")) {
                saveRealmData(SalesCaseCustomerSource.class, response);
            } else if (tag.equals("customer_level")) {
                saveRealmData(SalesCaseCustomerLevel.class, response);
            }
        } else if (request == Api.REQUEST.SALES_CASE_DATA_GET) {
            // Replaces every stored case with the parsed response, so the table always equals the
            // latest case-list response.
            realm.beginTransaction();
            List<SalesCase> salesCaseList = AppUtils.getGson().fromJson(response, new TypeToken<List<SalesCase>>() {
            }.getType());
            Log.i(TAG, "salesCaseList size: " + salesCaseList.size());
            realm.delete(SalesCase.class);
            realm.copyToRealm(salesCaseList);
            realm.commitTransaction();

            updateFilters();
        }

        // Runs after every handled response, so the indicator stops only after the last of the
        // parallel requests.
        updateLoadingStatus();
    }

    /**
     * Parses the response as a JSON array and converts each element to modelClass with a plain
     * Gson instance. It then deletes all stored rows of that class and copies the new list in. The
     * response must be a JSON array, because getAsJsonArray throws IllegalStateException
     * otherwise.
     */
    private <E extends RealmObject> void saveRealmData(Class<E> modelClass, String response) {
        realm.beginTransaction();

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(response).getAsJsonArray();
        List<E> list = new ArrayList<>();
        for (JsonElement obj : jsonArray) {
            E model = gson.fromJson(obj, modelClass);
            list.add(model);
        }
        realm.delete(modelClass);
        realm.copyToRealm(list);

        realm.commitTransaction();
    }


    /**
     * Any failure may be the last active request, so the indicator check runs first.
     */
    @Override
    public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        Log.e(TAG, "Api Request Fail : " + request);
        int nActive = 0;
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_BASIC_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DATA_GET);
        nActive += Api.getActiveRequest(Api.REQUEST.SALES_CASE_DISCUSS_GET);

        if (nActive == 0)
            srLoading.setRefreshing(false);

        // A case-list NO_RESULTS error is treated as an empty list: all stored cases are removed
        // and the list is shown empty.
        if (request == Api.REQUEST.SALES_CASE_DATA_GET && error == Api.Error.NO_RESULTS) {
            realm.beginTransaction();
            Log.i(TAG, "salesCaseList size: 0");
            realm.delete(SalesCase.class);
            realm.commitTransaction();

            updateFilters();
        }
    }


    /**
     * Only in standalone mode does this set up MainActivity's toolbar menu, title and header;
     * embedded in company info, the host screen's header is left as it is.
     */
    @Override
    public void onResume() {
        if (!bFromCompanyInfo) {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.SalesCase_479));
            ((MainActivity) getActivity()).hideMainHeader(true);
        }

        super.onResume();
    }


    /**
     * Calls Api.cancelAll before the fragment goes away, because the requests started here report
     * back to this instance.
     */
    @Override
    public void onDestroy() {
        Api.cancelAll();
        super.onDestroy();
    }

    /**
     * This tag is also the key under which the refresh listener stores its request time.
     */
    @Override
    public String getCustomTag() {
        return TAG;
    }
}
