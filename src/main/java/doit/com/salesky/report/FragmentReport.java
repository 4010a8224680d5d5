/*
 * Shows a filterable, sortable list of work logs from the local Realm database and can export the
 * visible list as a PDF. Each filter widget change or sort button change runs updateFilters or
 * sortData: the filterBy* helpers chain conditions onto one Realm query and record the chosen ids
 * and dates in fields, the query runs asynchronously, and sortData applies a multi-key sort before
 * handing the results to the adapter. A swipe refresh fires nine API requests, and every success
 * or failure callback re-runs updateData, which refills the spinners from the database and hides
 * the progress overlay once no request of those kinds is still active. The view fields must be
 * bound by initUIMembers before updateData or any filter reads them, which is the order
 * initMembers keeps.
 */
package doit.com.salesky.report;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.MultiStateImageButton;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.report.adapters.RecyclerViewAdapterReport;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.FragmentWorkLogNewOrEdit;

import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Receives API results through OnApiRequestListener and implements
 * FragmentWorkLogNewOrEditListener so it can be passed as the listener to the work log screen it
 * opens.
 */
public class FragmentReport extends ParentFragment implements Api.OnApiRequestListener,
        FragmentWorkLogNewOrEdit.FragmentWorkLogNewOrEditListener
{
    /**
     * Also serves as the custom tag under which RequestTime stores the last successful refresh for
     * this screen.
     */
    public static final String TAG = "doit.com.salesky.report.FragmentReport";
    RecyclerView.LayoutManager rcvLayoutManager;
    RecyclerViewAdapterReport rcvAdapter;
    RecyclerViewAdapterReport.OnRcvItemClickListener onRcvItemClickListener = new RecyclerViewAdapterReport.OnRcvItemClickListener()
    {
        @Override
        public void onItemClick(int pos)
        {
            // Uses arrWorkLog, which sortData keeps pointing at the same sorted results it gives
            // the adapter, so the tapped position maps to the row the user sees.
            FragmentReport.this.replaceFragment(
                    FragmentWorkLogNewOrEdit.newViewInstance(arrWorkLog.get(pos),false,FragmentReport.this),
                    true,
                    new FadeAnimation());

        }
    };

    /**
     * Selected filter ids, where -1 means no selection. filterByGroupUser keeps at most one of the
     * group and user ids non-negative, and updateData uses these ids to put the matching label
     * back into each spinner.
     */
    long csGroupSelectedId;
    long csUserSelectedId;
    long csWorkNatureSelectedId;
    long csWorkProgressSelectedId;
    long csProjectStatusSelectedId;
    /**
     * Chosen date bounds, where null means that side of the range is open.
     */
    DateTime dtFromSelected;
    DateTime dtToSelected;
    /*--------- Layout ---------*/
    ImageButton btShare;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    RecyclerView rcvWorkLog;
    LinearLayout llCreating;
    /*    Layout filter */
    CustomSpinnerWithSearch csGroupMember;
    TextviewTimeChooser tcFrom;
    TextviewTimeChooser tcTo;
    CustomSpinnerWithSearch csWorkNature;
    CustomSpinnerWithSearch csWorkProgress;
    CustomSpinnerWithSearch csProjectStatus;

    /*    layout stick */
    View vStick;

    MultiStateImageButton btVisitDate;
    MultiStateImageButton btCompany;
    MultiStateImageButton btWorkNature;
    MultiStateImageButton btProduct;
    MultiStateImageButton btContent;
    MultiStateImageButton btCreaters;
    MultiStateImageButton btWorkProgress;
    MultiStateImageButton btProjectStatus;


    /*    layout header */
    View vHeader;


    /**
     * Results currently shown in the list, replaced each time sortData produces a newly sorted
     * RealmResults.
     */
    RealmResults<WorkLog> arrWorkLog;
    /**
     * Most recent query from updateFilters, so that results of an older query finishing later are
     * ignored.
     */
    RealmResults<WorkLog> latestFilterResults;
    /**
     * Last sort button the user touched; it becomes the primary sort key. It stays null until the
     * first sort, and sortData then defaults it to btVisitDate.
     */
    MultiStateImageButton firstSortItem;

    CustomSpinnerWithSearch.CustomSpinnerItemClickListener csItemClickListener = new CustomSpinnerWithSearch.CustomSpinnerItemClickListener()
    {
        @Override
        public void onTextChanged(String s, Object whichItem)
        {
            // The query is rebuilt only when an item was picked; a null item means plain typing,
            // which leaves the current filter in place.
            if(whichItem!=null)
                updateFilters();
        }

        @Override
        public void onFocusChangeListener(boolean b, String s)
        {

        }
    };

    TextviewTimeChooser.TimeChooseListener timeChooseListener = new TextviewTimeChooser.TimeChooseListener()
    {
        @Override
        public void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime dateTime)
        {
            updateFilters();
        }
    };


    MultiStateImageButton.SortStateChangeListener sortStateChangeListener = new MultiStateImageButton.SortStateChangeListener()
    {
        @Override
        public void onSortStateChange(View view)
        {
            // The touched button is recorded before sorting so that sortData puts its field first
            // in the sort keys.
            FragmentReport.this.firstSortItem=(MultiStateImageButton)view;

            // Re-sorts the list currently shown, which may already be a filtered result, so
            // filters survive a sort change.
            sortData(arrWorkLog);

        }
    };

    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            // The call time is saved before the requests start, so checkAndDownloadData sees a
            // recent call even while the responses are still pending.
            RequestTime.saveLastSuccesfullCall(getCustomTag());
            Api.getWorkLog(FragmentReport.this);
            Api.getWorkNature(FragmentReport.this);
            Api.getUserGroup(FragmentReport.this);
            Api.getUsers(FragmentReport.this);
            Api.getProjectProgress(FragmentReport.this);
            Api.getWorkProgress(FragmentReport.this);
            Api.getContacts(FragmentReport.this);
            Api.getCompany(FragmentReport.this);
            Api.getProduct(FragmentReport.this,false);
        }
    };

    public FragmentReport()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Starts each fragment instance with no filter selected: ids at -1 and both dates null.
        initCsData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_report, container, false);

        Log.d("testdbg", "onCreateView()");

        // All view binding, the initial query and the adapter setup happen here, so they run again
        // each time the view is recreated.
        initMembers(rootView);


        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        Log.d("testdbg","onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // The selections are reset before processSaveState runs, so the values written to
        // preferences are the reset ones (-1 ids and empty dates).
        initCsData();
        processSaveState();


        super.onDestroy();
    }

    private void initCsData()
    {
        csGroupSelectedId=-1;
        csUserSelectedId=-1;
        csWorkNatureSelectedId=-1;
        csWorkProgressSelectedId=-1;
        csProjectStatusSelectedId=-1;
        dtFromSelected=null;
        dtToSelected=null;
    }

    private void processSaveState()
    {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getActivity());

        SharedPreferences.Editor edit=sp.edit();

        // Ids go under fixed keys and dates as strings, with an empty string standing for no date.
        edit.putLong("groupid",csGroupSelectedId);
        edit.putLong("userid",csUserSelectedId);
        edit.putLong("natureid",csWorkNatureSelectedId);
        edit.putLong("progressid",csWorkProgressSelectedId);
        edit.putLong("statusid",csProjectStatusSelectedId);

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String tf="";
        String tt="";

        // Any slashes in the formatted date are turned into dashes before it is stored.
        if(dtFromSelected!=null)
            tf=DateUtils.formatMediumDate(dtFromSelected).replaceAll("/","-");

        if(dtToSelected!=null)
            tt=DateUtils.formatMediumDate(dtToSelected).replaceAll("/","-");

        Log.d("testdbg","save----");
        Log.d("testdbg","from:"+tf);
        Log.d("testdbg","to:"+tt);

        edit.putString("from",tf);
        edit.putString("to",tt);

        // commit writes synchronously, so the values are stored before onDestroy returns.
        edit.commit();


    }

    private void processRestoreState()
    {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getActivity());
        csGroupSelectedId=sp.getLong("groupid",-1);
        csUserSelectedId=sp.getLong("userid",-1);
        csWorkNatureSelectedId=sp.getLong("natureid",-1);
        csWorkProgressSelectedId=sp.getLong("progressid",-1);
        csProjectStatusSelectedId=sp.getLong("statusid",-1);

        String tf=sp.getString("from","");
        String tt=sp.getString("to","");

        Log.d("testdbg","restore ----");
        Log.d("testdbg","from:"+tf);
        Log.d("testdbg","to:"+tt);
        if(!tf.equals(""))
        {
            tf=tf.replaceAll("/","-");
            dtFromSelected =new DateTime(tf);
        }
        else
            dtFromSelected=null;

        if(!tt.equals(""))
        {
            tt=tt.replaceAll("/","-");
            dtToSelected =new DateTime(tt);
        }
        else
            dtToSelected=null;



    }

    @Override
    public void updateData()
    {
        // API callbacks can arrive after the fragment has left its activity, and the view fields
        // are then not usable, so the refresh stops here.
        if(!isAdded())
        {
            Log.d("testdbg","updateData(), not added");
            return;
        }

        // Adds up the in-flight counts of the nine request kinds fired by onSwipeRefreshListener.
        // The overlay is hidden and sharing enabled only when all nine are finished, for example
        // after the ninth callback arrives.
        int activeRequest=Api.getActiveRequest(Api.REQUEST.WORK_LOG_GET)+
                Api.getActiveRequest(Api.REQUEST.WORK_NATURE_GET)+
                Api.getActiveRequest(Api.REQUEST.USER_GROUP)+
                Api.getActiveRequest(Api.REQUEST.USERS)+
                Api.getActiveRequest(Api.REQUEST.PROJECT_PROGRESS_GET)+
                Api.getActiveRequest(Api.REQUEST.WORK_PROGRESS_GET)+
                Api.getActiveRequest(Api.REQUEST.CONTACTS_GET)+
                Api.getActiveRequest(Api.REQUEST.COMPANY_GET)+
                Api.getActiveRequest(Api.REQUEST.PRODUCT_GET);

        if(activeRequest==0)
        {
            hideWaitProgressBar();
            btShare.setEnabled(true);
        }


        /*--------- csMember  ---------*/

        String all= Translation.getTranslation(Translation.Key.All_52);
        // The group/member spinner holds the translated "All" entry first, then every user group,
        // then every user, so one spinner selects either kind.
        ArrayList<UserGroup> userGroups = UserGroup.getAll(realm);
        ArrayList<Users> users = Users.getUsers();

        List list = new ArrayList();
        list.add(all);
        list.addAll(userGroups);
        list.addAll(users);

        csGroupMember.updateData(list.toArray());

        // The group id is checked first, and the user id is only consulted when no group is
        // selected. This matches filterByGroupUser, which never leaves both ids set.
        if (csGroupSelectedId>=0)
        {
            for (UserGroup userGroup : userGroups)
            {
                if(userGroup.getId()==csGroupSelectedId)
                {
                    csGroupMember.setText(userGroup.toString());
                    break;
                }

            }
        }
        else if(csUserSelectedId>=0)
        {
            for (Users user : users)
            {
                if(user.getId()==csUserSelectedId)
                {
                    csGroupMember.setText(user.toString());
                    break;
                }

            }
        }


        /*--------- WorkNature ---------*/
        ArrayList<WorkNature> workNatures = WorkNature.getWorkNature();
        // Each of the three remaining spinners is built the same way: "All" first, then the items,
        // followed by restoring the label of the stored id if one is set.
        ArrayList arrayList = new ArrayList();
        arrayList.add(all);
        arrayList.addAll(workNatures);

        csWorkNature.updateData(arrayList.toArray());

        if(csWorkNatureSelectedId>=0)
        {
            for (WorkNature wn : workNatures)
            {
                if(wn.getId()==csWorkNatureSelectedId)
                {
                    csWorkNature.setText(wn.toString());
                    break;
                }
            }
        }

        /*--------- WorkProgress ---------*/
        ArrayList<WorkProgress> workProgresses = WorkProgress.getWorkProgress();
        ArrayList arrayListWorkProgress = new ArrayList();
        arrayListWorkProgress.add(all);
        arrayListWorkProgress.addAll(workProgresses);

        csWorkProgress.updateData(arrayListWorkProgress.toArray());

        if(csWorkProgressSelectedId>=0)
        {
            for (WorkProgress wp : workProgresses)
            {
                if(wp.getId()==csWorkProgressSelectedId)
                {
                    csWorkProgress.setText(wp.toString());
                    break;
                }
            }
        }

        /*--------- ProjectProgress ---------*/
        ArrayList<ProjectProgress> projectProgresses = ProjectProgress.getProjectProgress();
        ArrayList arrayListProjectProgress = new ArrayList();
        arrayListProjectProgress.add(all);
        arrayListProjectProgress.addAll(projectProgresses);

        csProjectStatus.updateData(arrayListProjectProgress.toArray());

        if(csProjectStatusSelectedId>=0)
        {
            for (ProjectProgress pp : projectProgresses)
            {
                if(pp.getId()==csProjectStatusSelectedId)
                {
                    csProjectStatus.setText(pp.toString());
                    break;
                }
            }
        }


        // Date choosers are refilled only when a bound is set, so an empty bound keeps the
        // chooser's hint.
        if(dtFromSelected!=null)
            tcFrom.setSelectedTime(dtFromSelected);

        if(dtToSelected!=null)
            tcTo.setSelectedTime(dtToSelected);

    }

    /**
     * Configures the host toolbar each time the screen becomes visible, and assumes the host
     * activity is MainActivity.
     */
    @Override
    public void onResume()
    {
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Report_75));
        ((MainActivity)getActivity()).hideMainHeader(true);

        super.onResume();
    }

    /**
     * Successes and failures both refresh, so the progress overlay is cleared even when a request
     * fails.
     */
    @Override
    public void onSuccess(Object object, Api.REQUEST requestType, String customTag)
    {
        updateData();
    }

    @Override
    public void onFail(Object object, Api.REQUEST requestType, Api.Error error)
    {
        updateData();
    }

    @Override
    public String getCustomTag()
    {
        return TAG;
    }

    @Override
    public void onWorkLogCreatedOrUpdated()
    {

    }

    /**
     * For the PDF header, an empty spinner prints its hint (the field name) instead of a blank
     * cell.
     */
    private String getCustomSpinnerDisplayString(CustomSpinnerWithSearch cs)
    {
        Object o=cs.getSelection();
        if(o==null)
            return cs.getHint();
        else
            return o.toString();

    }

    /**
     * Whitespace-only text counts as empty, so the chooser's hint is printed instead.
     */
    private String getTimeChooserDisplayString(TextviewTimeChooser tc)
    {
        String s=tc.getText().toString();
        if(s==null || s.trim().equals(""))
            return tc.getHint().toString();
        else
            return s;
    }

    /**
     * Gives the PDF filter row in a fixed order: group/member, from, to, work nature, work status,
     * project status.
     */
    private ArrayList<String> LogFiltersToList()
    {
        ArrayList<String> arr=new ArrayList<>();
        arr.add(getCustomSpinnerDisplayString(csGroupMember));
        arr.add(getTimeChooserDisplayString(tcFrom));
        arr.add(getTimeChooserDisplayString(tcTo));
        arr.add(getCustomSpinnerDisplayString(csWorkNature));
        arr.add(getCustomSpinnerDisplayString(csWorkProgress));
        arr.add(getCustomSpinnerDisplayString(csProjectStatus));
        return arr;


    }

    /**
     * Gives the eight column headers in the same order as the cells WorkLogToStringList builds for
     * each row.
     */
    private ArrayList<String> LogStickToList()
    {
        ArrayList<String> arr=new ArrayList<>();
        arr.add(btVisitDate.getText().toString());
        arr.add(btCompany.getText().toString());
        arr.add(btWorkNature.getText().toString());
        arr.add(btProduct.getText().toString());
        arr.add(btContent.getText().toString());
        arr.add(btCreaters.getText().toString());
        arr.add(btWorkProgress.getText().toString());
        arr.add(btProjectStatus.getText().toString());
        return arr;
    }

    /**
     * Builds one row per work log, in the current sorted and filtered order of arrWorkLog.
     */
    private ArrayList<ArrayList<String>> WorkLogToStringList()
    {
        ArrayList<ArrayList<String>> arr=new ArrayList<>();

        for (WorkLog wl : arrWorkLog)
        {
            ArrayList<String> sub=new ArrayList<>();
            sub.add(DateUtils.formatMediumDate(wl.getVisit_end_date()));
            sub.add(wl.getCompany_name());
            sub.add(wl.getNature_name());
            // Only the first product name is printed, and a log with no products gets an empty
            // cell.
            sub.add(wl.getModelNameList().size() > 0 ? wl.getModelNameList().get(0) : "");
            sub.add(wl.getContent());
            sub.add(wl.getWork_owner_name());
            sub.add(wl.getWorkProgress_name());
            sub.add(wl.getProjectStatusName());

            arr.add(sub);
        }
        return arr;

    }

    /**
     * The same overlay is used for the PDF export and for the first download; checkAndDownloadData
     * passes an empty message.
     */
    private void showWaitProgressBar(String text)
    {
        ((TextView)llCreating.findViewById(R.id.tvCreatingText)).setText(text);
        llCreating.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
     */
    final void hideWaitProgressBar()
    {
        llCreating.setVisibility(View.INVISIBLE);
    }

    private void initUIMembers(View rootView)
    {
        btShare=(ImageButton)rootView.findViewById(R.id.btShare);
        btShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showWaitProgressBar("Creating pdf...");

                // Filters, headers and rows are captured into string lists at click time, so the
                // PDF reflects the screen as it was when the button was pressed.
                pdfReportWorkLog pr=new pdfReportWorkLog(LogFiltersToList(), LogStickToList(), WorkLogToStringList(), new pdfReportWorkLog.OnPdfRepair()
                {
                    @Override
                    public void onSuccess(File file)
                    {
                        // The preview opens only while this screen is still shown.
                        if (isAdded())
                            startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(),file,true));

                        hideWaitProgressBar();
                    }

                    @Override
                    public void onFail()
                    {

                        hideWaitProgressBar();

                    }
                });
            }
        });
        // Sharing stays disabled until updateData finds no pending requests.
        btShare.setEnabled(false);

        coordinatorLayout=(CoordinatorLayout)rootView.findViewById(R.id.coordinator);
        appBarLayout=(AppBarLayout)rootView.findViewById(R.id.appBarLayout);
        rcvWorkLog=(RecyclerView)rootView.findViewById(R.id.rcv);
        llCreating=(LinearLayout)rootView.findViewById(R.id.llCreating);

        vStick=rootView.findViewById(R.id.vStick);

        btVisitDate=(MultiStateImageButton)rootView.findViewById(R.id.btVisitDate);
        btVisitDate.setSortStateChangeListener(sortStateChangeListener);
        // Visit date starts Descending and every other column Off, so the initial list is newest
        // visit first.
        btVisitDate.setSortState(MultiStateImageButton.SortStateEnum.Descending);


        btCompany=(MultiStateImageButton)rootView.findViewById(R.id.btCompany);
        btCompany.setSortStateChangeListener(sortStateChangeListener);
        btCompany.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btWorkNature=(MultiStateImageButton)rootView.findViewById(R.id.btWorkNature);
        btWorkNature.setSortStateChangeListener(sortStateChangeListener);
        btWorkNature.setSortState(MultiStateImageButton.SortStateEnum.Off);

        // Products are a list field (model_name), which Realm cannot sort on, so this column
        // stays Off.
        btProduct=(MultiStateImageButton)rootView.findViewById(R.id.btProduct);
        btProduct.setEnabled(false);
        btProduct.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btContent=(MultiStateImageButton)rootView.findViewById(R.id.btContent);
        btContent.setSortStateChangeListener(sortStateChangeListener);
        btContent.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btCreaters=(MultiStateImageButton)rootView.findViewById(R.id.btCreaters);
        btCreaters.setSortStateChangeListener(sortStateChangeListener);
        btCreaters.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btWorkProgress=(MultiStateImageButton)rootView.findViewById(R.id.btWorkProgress);
        btWorkProgress.setSortStateChangeListener(sortStateChangeListener);
        btWorkProgress.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btProjectStatus=(MultiStateImageButton)rootView.findViewById(R.id.btProjectStatus);
        btProjectStatus.setSortStateChangeListener(sortStateChangeListener);
        btProjectStatus.setSortState(MultiStateImageButton.SortStateEnum.Off);

        btVisitDate.setText(Translation.getTranslation(Translation.Key.Visit_Date_123));
        btCompany.setText(Translation.getTranslation(Translation.Key.Company_21));
        btWorkNature.setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        btProduct.setText(Translation.getTranslation(Translation.Key.Product_114));
        btContent.setText(Translation.getTranslation(Translation.Key.Content_58));
        btCreaters.setText(Translation.getTranslation(Translation.Key.Creator_9));
        btWorkProgress.setText(Translation.getTranslation(Translation.Key.Work_Status_120));
        btProjectStatus.setText(Translation.getTranslation(Translation.Key.Project_Status_173));

        // The filter widgets live inside the header view, so they are looked up from vHeader
        // rather than from rootView.
        vHeader=rootView.findViewById(R.id.vHeader);
        tcFrom =(TextviewTimeChooser)vHeader.findViewById(R.id.tcFrom);
        tcFrom.setOnTimeChooseListener(timeChooseListener);


        tcTo=(TextviewTimeChooser)vHeader.findViewById(R.id.tcTo);
        tcTo.setOnTimeChooseListener(timeChooseListener);


        csGroupMember=(CustomSpinnerWithSearch)vHeader.findViewById(R.id.sGroupMember);
        csGroupMember.setImageResource(R.drawable.ic_search_level);
        csGroupMember.setOnItemClickListener(csItemClickListener);

        csWorkNature=(CustomSpinnerWithSearch)vHeader.findViewById(R.id.sWorkNature);
        csWorkNature.setOnItemClickListener(csItemClickListener);

        csWorkProgress=(CustomSpinnerWithSearch)vHeader.findViewById(R.id.sWorkProgress);
        csWorkProgress.setOnItemClickListener(csItemClickListener);


        csProjectStatus=(CustomSpinnerWithSearch)vHeader.findViewById(R.id.sProjectStatus);
        csProjectStatus.setOnItemClickListener(csItemClickListener);

        tcFrom.setHint(Translation.getTranslation(Translation.Key.Start_Date_99));
        tcTo.setHint(Translation.getTranslation(Translation.Key.End_Date_98));

        // The group/member hint joins the two translated words with a slash because the spinner
        // holds both groups and users.
        String groupMemberStr = String.format("%s/%s"
                ,Translation.getTranslation(Translation.Key.Group_11),
                Translation.getTranslation(Translation.Key.Personal_15));
        csGroupMember.setHint(groupMemberStr);
        csWorkNature.setHint(Translation.getTranslation(Translation.Key.Work_Nature_124));
        csWorkProgress.setHint(Translation.getTranslation(Translation.Key.Work_Status_120));
        csProjectStatus.setHint(Translation.getTranslation(Translation.Key.Project_Status_173));
    }

    /**
     * updateData runs first so the spinners are filled from data already stored before any
     * download starts.
     */
    private void checkAndDownloadData()
    {
        updateData();

        // Downloads only when RequestTime.checkLastSuccesfullCall returns true for this tag with
        // the value 10 and arrWorkLog is still null. The field keeps its value while the fragment
        // instance lives, so a recreated view skips the download.
        if(RequestTime.checkLastSuccesfullCall(getCustomTag(),10) && arrWorkLog==null)
        {
            Log.d("testdbg","checkAndDownloadData(), ");
            showWaitProgressBar("");
            onSwipeRefreshListener.onRefresh();
            return;
        }



    }

    private void initMembers(View rootView)
    {
        // UI binding must come first: checkAndDownloadData calls updateData, which writes to the
        // spinners and the share button.
        initUIMembers(rootView);
        checkAndDownloadData();

        // The first query already applies whatever the filter widgets hold. It is asynchronous, so
        // the adapter starts with empty results.
        arrWorkLog=queryWorkLog();

        rcvAdapter=new RecyclerViewAdapterReport(arrWorkLog);
        rcvLayoutManager=new LinearLayoutManager(getContext());
        rcvWorkLog.setLayoutManager(rcvLayoutManager);
        rcvWorkLog.setAdapter(rcvAdapter);

        rcvAdapter.setItemClickListener(onRcvItemClickListener);

        // The listener is attached to this first results object. When the async load completes or
        // stored work logs change, it re-sorts arrWorkLog, which by then may be a later filtered
        // and sorted list.
        arrWorkLog.addChangeListener(new RealmChangeListener<RealmResults<WorkLog>>()
        {
            @Override
            public void onChange(RealmResults<WorkLog> element)
            {
                Log.d("testdbg","onChange(), arrWorkLog size:"+arrWorkLog.size());
                sortData(arrWorkLog);


            }
        });



    }

    // Applies every active filter and runs the query asynchronously
    private RealmResults<WorkLog> queryWorkLog()
    {
        // The date filter is applied first and the others are chained onto it; each filterBy* call
        // also updates its selection fields as a side effect.
        RealmQuery<WorkLog> query = realm.where(WorkLog.class);
        RealmResults<WorkLog> workLogs=filterByProjectStatus(
                filterByWorkProgress(
                        filterByWorkNature(
                                filterByGroupUser(
                                        filterByDateFromTo(query)))))
                .findAllAsync();


        return workLogs;
    }

    private void updateFilters()
    {

        // Each filter change starts a fresh asynchronous query instead of changing the one already
        // shown.
        RealmResults<WorkLog> workLogs = queryWorkLog();
        latestFilterResults = workLogs;

        workLogs.addChangeListener(new RealmChangeListener<RealmResults<WorkLog>>()
        {
            @Override
            public void onChange(RealmResults<WorkLog> workLogs)
            {
                // Guards against out-of-order completion. For example, if work nature and then
                // work status change quickly, the first query may finish second, and it is dropped
                // because it is no longer latestFilterResults.
                if(workLogs!=latestFilterResults)
                    return;
                sortData(workLogs);
            }
        });
    }

    /**
     * Maps a column button to its WorkLog field name for Realm sorting. Buttons not listed,
     * btProduct among them, map to an empty string.
     */
    private String getSortFieldNameByButton(MultiStateImageButton mbt)
    {
        int id=mbt.getId();
        String result="";
        switch (id)
        {
            case R.id.btVisitDate:
                result="visit_end_date";
                break;
            case R.id.btCompany:
                result="company_name";
                break;
            case R.id.btWorkNature:
                result="nature_name";
                break;
            case R.id.btContent:
                result="content";
                break;
            case R.id.btCreaters:
                result="work_owner_name";
                break;
            case R.id.btWorkProgress:
                result="progress_name";
                break;
            case R.id.btProjectStatus:
                result="project_progress_name";
                break;
        }
        return result;
    }

    private void sortData(RealmResults<WorkLog> workLogs)
    {
        // All eight buttons are listed, including the disabled product button, which is skipped as
        // long as its state is Off.
        MultiStateImageButton[] arrBt=new MultiStateImageButton[8];
        arrBt[0]=btVisitDate;
        arrBt[1]=btCompany;
        arrBt[2]=btWorkNature;
        arrBt[3]=btProduct;
        arrBt[4]=btContent;
        arrBt[5]=btCreaters;
        arrBt[6]=btWorkProgress;
        arrBt[7]=btProjectStatus;

        // With no button touched yet, visit date is treated as the primary key.
        if(firstSortItem==null)
            firstSortItem=btVisitDate;

        ArrayList<String> arrSortBy=new ArrayList<>();
        ArrayList<Sort> arrSort=new ArrayList<>();

        // The last touched button is the primary sort key
        MultiStateImageButton.SortStateEnum sortStateEnum=firstSortItem.getSortState();
        if(sortStateEnum== MultiStateImageButton.SortStateEnum.Ascending)
        {
            arrSortBy.add(getSortFieldNameByButton(firstSortItem));
            arrSort.add(Sort.ASCENDING);
            Log.d("testdbg", firstSortItem.getText().toString()+" Ascending");
        }
        else if(sortStateEnum== MultiStateImageButton.SortStateEnum.Descending)
        {
            arrSortBy.add(getSortFieldNameByButton(firstSortItem));
            arrSort.add(Sort.DESCENDING);
            Log.d("testdbg", firstSortItem.getText().toString()+" Descending");
        }

        // The remaining active columns follow in array order. For example, Company last set
        // Ascending while Visit Date stays Descending gives keys company_name ascending, then
        // visit_end_date descending.
        for (MultiStateImageButton mbt : arrBt)
        {
            if(mbt!=firstSortItem)
            {
                MultiStateImageButton.SortStateEnum ssEnum=mbt.getSortState();
                if(ssEnum== MultiStateImageButton.SortStateEnum.Ascending)
                {
                    arrSortBy.add(getSortFieldNameByButton(mbt));
                    arrSort.add(Sort.ASCENDING);
                    Log.d("testdbg", mbt.getText().toString()+" Ascending");
                }
                else if(ssEnum== MultiStateImageButton.SortStateEnum.Descending)
                {
                    arrSortBy.add(getSortFieldNameByButton(mbt));
                    arrSort.add(Sort.DESCENDING);
                    Log.d("testdbg", mbt.getText().toString()+" Descending");
                }
                else
                {
                    Log.d("testdbg", mbt.getText().toString()+" Nor");
                }

            }
        }

        // With every column Off, the list falls back to visit date descending, so Realm always
        // receives at least one sort key.
        if(arrSortBy.size()==0)
        {
            arrSortBy.add(getSortFieldNameByButton(btVisitDate));
            arrSort.add(Sort.DESCENDING);
        }

        // sort returns a new RealmResults; the field is reassigned so item clicks, the PDF export
        // and later sorts all use this sorted list.
        arrWorkLog=workLogs.sort(arrSortBy.toArray(new String[arrSortBy.size()])
                ,arrSort.toArray(new Sort[arrSort.size()]));
        rcvAdapter.updateDate(arrWorkLog);

        Log.d("testdbg","sortData(), end");

    }

    /**
     * Filters on the group id or the owner id depending on the type of the selected object. The
     * "All" string or no selection clears both ids and the spinner text.
     */
    private RealmQuery<WorkLog> filterByGroupUser(RealmQuery<WorkLog> workLogs)
    {
        Object o=csGroupMember.getSelection();
        if(o!=null)
        {
            if(o instanceof UserGroup)
            {
                UserGroup ug=(UserGroup)o;

                workLogs=workLogs.equalTo("work_group_id",ug.getId());
                csGroupSelectedId=ug.getId();
                csUserSelectedId=-1;
            }
            else if(o instanceof Users)
            {
                Users u=(Users)o;
                workLogs=workLogs.equalTo("work_owner_id",u.getId());
                csGroupSelectedId=-1;
                csUserSelectedId=u.getId();
            }
            else
            {
                csGroupSelectedId=-1;
                csUserSelectedId=-1;

                csGroupMember.setText(null);

            }

        }
        else
        {
            csGroupSelectedId=-1;
            csUserSelectedId=-1;
            csGroupMember.setText(null);
        }

        return workLogs;

    }

    /**
     * Builds the range on visit_end_date from the two choosers and records them in dtFromSelected
     * and dtToSelected; a missing bound leaves that side open.
     */
    private RealmQuery<WorkLog> filterByDateFromTo(RealmQuery<WorkLog> workLogs)
    {

        DateTime dtFrom= tcFrom.getSelectedDateTime();
        DateTime dtTo= tcTo.getSelectedDateTime();

        if(dtFrom!=null)
        {
            dtFromSelected=dtFrom;
            if(dtTo !=null)
            {
                dtToSelected=dtTo;
                // The upper bound is one day after the chosen To date, so if To is midnight of the
                // 10th, visits during the 10th are still kept.
                workLogs = workLogs.between("visit_end_date", dtFromSelected.toDate(), dtTo.plusDays(1).toDate());
            }
            else
            {
                dtToSelected=null;
                // With only a From date, the comparison is strictly greater than that moment.
                workLogs = workLogs.greaterThan("visit_end_date",dtFrom.toDate());
            }
        }
        else
        {
            dtFromSelected=null;
            if(dtTo !=null)
            {
                dtToSelected=dtTo;
                // With only a To date, the same one-day extension is used so the whole end day
                // stays included.
                workLogs = workLogs.lessThan("visit_end_date",dtTo.plusDays(1).toDate());
            }
            else
            {
                dtToSelected=null;
            }

        }



        return workLogs;
    }

    /**
     * Only a WorkNature selection filters the list. The "All" string or nothing selected resets
     * the id to -1 and clears the text.
     */
    private RealmQuery<WorkLog> filterByWorkNature(RealmQuery<WorkLog> workLogs)
    {
        Object o=csWorkNature.getSelection();
        if(o instanceof WorkNature)
        {
            WorkNature wn=(WorkNature)o;

            csWorkNatureSelectedId=wn.getId();
            workLogs=workLogs.equalTo("nature_id",wn.getId());

        }
        else
        {
            csWorkNatureSelectedId=-1;
            csWorkNature.setText(null);

        }

        return workLogs;
    }

    /**
     * Same pattern as the work nature filter, applied to progress_id.
     */
    private RealmQuery<WorkLog> filterByWorkProgress(RealmQuery<WorkLog> workLogs)
    {
        Object o=csWorkProgress.getSelection();
        if(o instanceof WorkProgress)
        {
            WorkProgress wp=(WorkProgress)o;

            csWorkProgressSelectedId=wp.getId();
            workLogs=workLogs.equalTo("progress_id",wp.getId());

        }
        else
        {
            csWorkProgressSelectedId=-1;
            csWorkProgress.setText(null);

        }

        return workLogs;
    }

    /**
     * Same pattern as the work nature filter, applied to project_progress_id.
     */
    private RealmQuery<WorkLog> filterByProjectStatus(RealmQuery<WorkLog> workLogs)
    {
        Object o=csProjectStatus.getSelection();
        if(o instanceof ProjectProgress)
        {
            ProjectProgress pp=(ProjectProgress)o;

            csProjectStatusSelectedId=pp.getId();
            workLogs=workLogs.equalTo("project_progress_id",pp.getId());

        }
        else
        {
            csProjectStatusSelectedId=-1;
            csProjectStatus.setText(null);

        }

        return workLogs;
    }
}
