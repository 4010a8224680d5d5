/*
 * Lists work logs in two modes, and filters them with a keyword box and a creator spinner through
 * Realm queries. Normally it shows the logged-in user's unsent local entries together with cloud
 * entries fetched for a date range. Cloud replies arrive in onSuccess, and updateWorklog parses
 * them in a background Realm transaction that replaces every stored WorkLog; its success callback
 * then rebuilds the list and the creator spinner on the UI thread. When built through
 * getInstanceFromCompanyInfo, it stores the supplied logs, hides its title bar and lists only
 * those. List rows place local entries first and cloud entries after them, and the click handlers
 * depend on that order.
 */
package doit.com.salesky.worklog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.dialogs.DialogTwoDateChooser;
import doit.com.salesky.messages_discuss.DialogDiscussMessages;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.adapters.ListviewAdapterWorkLog;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for its own Api requests and as the listener the editor fragment calls
 * after saving.
 */
public class FragmentWorkLog extends ParentFragment implements Api.OnApiRequestListener, FragmentWorkLogNewOrEdit.FragmentWorkLogNewOrEditListener {

    /**
     * Used as the log tag and returned by getCustomTag, which onRefresh passes to
     * RequestTime.saveLastSuccesfullCall.
     */
    public static final String TAG = "FragmentWorkLog";
    private TextView tvStartDateChooser, tvEndDateChooser, tvWorkLogCount;
    private ImageButton addImgBtn;
    private Spinner spCreator;
    private EditText etCompanyKeyword;
    private ListView lvWorkLog;
    private ListviewAdapterWorkLog adapterWorkLog;
    private SwipeRefreshLayout srLoading;
    /**
     * arrWorkLog is the cloud list given to the adapter; it is cleared and refilled in place, so
     * the adapter and the click handlers index the same object. arrWorkLogFromCompanyInfo is set
     * only by the factory and is copied into Realm by updateWorklog.
     */
    private List<WorkLog> arrWorkLog, arrWorkLogFromCompanyInfo;
    /**
     * Starts as the user's local list, or an empty RealmList when the user has no local file;
     * filterWorkLog replaces it with a plain list of matches, and its size is the offset that
     * separates local rows from cloud rows.
     */
    private List<WorkLogLocal> arrWorkLogLocal;

    /**
     * mDateFormat writes and parses the chooser texts; mDateTimeFormat builds the request
     * parameters.
     */
    private SimpleDateFormat mDateFormat, mDateTimeFormat;
    /**
     * The current search range; onCreateView sets it to the configured number of days before now,
     * and dateChooserListener replaces it.
     */
    private Date mStartDate, mEndDate;
    private RealmResults<WorkLogLocal> resultWorkLogLocal;
    private RealmResults<WorkLog> resultWorklog;
    private List<String> creatorList;
    private ArrayAdapter<String> spCreatorAdapter;
    private SystemEnvironment systemEnvironment;
    /**
     * One timestamp shared by the add button, row clicks, the message icon, the date texts and the
     * date callback, so a tap on any of them blocks the others for 1000 ms.
     */
    private long mLastClickTime = 0L;
    /**
     * Set in onResume so that the next spinner selection event is ignored rather than refiltering.
     */
    private boolean isFirst;
    private boolean bFromCompanyInfo = false;
    /**
     * Filled by onMessageClickListener just before a local entry is posted, and read when the
     * WORK_LOG_POST reply arrives.
     */
    private ArrayList<SaleSkyFile> arrFilesForUpload; // arraylist of uploading files

    /**
     * The fields are set directly on the new instance rather than through an arguments Bundle.
     */
    public static FragmentWorkLog getInstanceFromCompanyInfo(final List<WorkLog> arrWorkLogFromCompanyInfo) {
        FragmentWorkLog fragmentWorkLog = new FragmentWorkLog();
        fragmentWorkLog.arrWorkLogFromCompanyInfo = arrWorkLogFromCompanyInfo;
        fragmentWorkLog.bFromCompanyInfo = true;

        return fragmentWorkLog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here so that onCreateView and the later handlers share them.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worklog, container, false);

        // In company-info mode the top bar is hidden, and the list is later built without local
        // entries.
        if (bFromCompanyInfo) { // hide the title top bar if it comes from company info page
            view.findViewById(R.id.rlMachineTitleBar).setVisibility(View.GONE);
        }

        creatorList = new ArrayList<>();
        // Supplies the default and maximum search days; the code below parses those values without
        // a null check, so a SystemEnvironment record must exist.
        systemEnvironment = realm.where(SystemEnvironment.class).findFirst();

        tvStartDateChooser = view.findViewById(R.id.tvStartDateChooser);
        tvEndDateChooser = view.findViewById(R.id.tvEndDateChooser);
        tvWorkLogCount = view.findViewById(R.id.tvWorkLogCount);
        spCreator = view.findViewById(R.id.spCreator);
        etCompanyKeyword = view.findViewById(R.id.etCompanyKeyword);
        // The hint names the kinds of fields the keyword is matched against, joined by commas.
        etCompanyKeyword.setHint(Translation.getTranslation(Translation.Key.Company_Name_22) + "," + Translation.getTranslation(Translation.Key.Work_Nature_124) + "," +
                Translation.getTranslation(Translation.Key.Product_114) + "," + Translation.getTranslation(Translation.Key.Product_Model_105) + "...");
        etCompanyKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers filtering, and an empty spinner counts as no
                // creator; returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterWorkLog(v.getText().toString(), spCreator.getSelectedItem() == null ? "" : spCreator.getSelectedItem().toString());
                }

                return false;
            }
        });

        addImgBtn = view.findViewById(R.id.addImgBtn);
        addImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come within a second of the last handled click.
                if (System.currentTimeMillis() - mLastClickTime < 1000) return;
                mLastClickTime = System.currentTimeMillis();

                // Opens the editor for a new log with this fragment as its save listener.
                Fragment fragNewContactOrEdit = FragmentWorkLogNewOrEdit.newCreateInstance(false, FragmentWorkLog.this);
                replaceFragment((ParentFragment) fragNewContactOrEdit, true, new FadeAnimation());
            }
        });

        TextView tvVisitDate = view.findViewById(R.id.tvVisitDate);
        TextView tvCompany = view.findViewById(R.id.tv_company);
        TextView tvContacts = view.findViewById(R.id.tvContacs);
        TextView tvWorkNature = view.findViewById(R.id.tvWorkNature);
        TextView tvCreator = view.findViewById(R.id.tvCreator);

        lvWorkLog = view.findViewById(R.id.lvWorkLog);
        srLoading = view.findViewById(R.id.srLoading);

        // The listeners are field initializers, so they already exist when they are attached here.
        tvStartDateChooser.setOnClickListener(dateTextClickListener);
        tvEndDateChooser.setOnClickListener(dateTextClickListener);
        spCreator.setOnItemSelectedListener(spinnerListener);
        lvWorkLog.setOnItemClickListener(onItemClickListener);
        srLoading.setOnRefreshListener(onSwipeRefreshListener);

        // Translation
        tvVisitDate.setText(Translation.getTranslation(Translation.Key.Visit_Date_123));
        tvCompany.setText(Translation.getTranslation(Translation.Key.Company_21));
        tvContacts.setText(Translation.getTranslation(Translation.Key.Contact_33));
        tvWorkNature.setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        tvCreator.setText(Translation.getTranslation(Translation.Key.Creator_9));

        // Parameter
        long currenttime = System.currentTimeMillis();
        // Converts the configured day count to milliseconds, one day being 86,400,000 ms: a
        // setting of "7" gives 604,800,000 ms, so the start date is seven days before now. A value
        // that is not numeric throws NumberFormatException.
        long defaultDay = 86400000L * Long.parseLong(systemEnvironment.getSkyrepair_Search_Default_Days());
        mStartDate = new Date(currenttime - defaultDay);
        mEndDate = new Date(currenttime);

        // Local unsent entries belong to the logged-in user's local file; when the user has none,
        // an empty list stands in so size checks work.
        UserLocalFile userLocalFile = UserLocalFile.getUserLocalFile(Login.getLogin().getUser_id());
        arrWorkLogLocal = (userLocalFile == null) ? (new RealmList<>()) : userLocalFile.getWorklogLocalList();
        // Empty until the first cloud reply; it is filled in place from then on.
        arrWorkLog = new RealmList<>();

        // Company mode only stores and shows the supplied logs; normal mode shows local entries
        // right away, then starts a full refresh.
        if (bFromCompanyInfo) {
            updateWorklog(null);
        } else {
            displayListView(arrWorkLog, arrWorkLogLocal);

            // Starts the same work as a user's pull, then turns the indicator on, since calling
            // the listener directly does not show it.
            onSwipeRefreshListener.onRefresh();
            srLoading.setRefreshing(true);
        }

        return view;
    }

    @Override
    public void onResume() {
        // Toolbar text and image
        if (!bFromCompanyInfo) {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Work_Log_80));
            ((MainActivity) getActivity()).hideMainHeader(true);
        }

        // Resets the flag so that spinner events fired when the view comes back do not trigger a
        // filter.
        isFirst = true;
        if (!bFromCompanyInfo) {
            // On a first start, the refresh from onCreateView has usually already begun
            // WORK_LOG_CLOUD_GET, so this call returns at the active-request check and only one
            // request goes out.
            getWorkLogByStartDateAndEndDate(mStartDate, mEndDate);
            srLoading.setRefreshing(true);
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        Api.cancelAll();
        super.onDestroy();
    }

    /**
     * Stops the refresh indicator once none of the counted request types is running; offline,
     * nothing is counted, so it stops at once. Any open discussion dialog is also told to update.
     */
    @Override
    public void updateData() {
        // Returns while detached, because the cast of getActivity below needs an attached
        // activity.
        if (!isAdded()) return;
        int activeRequest = 0;

        if (!((MainActivity) getActivity()).isOfflineMode()) {
            activeRequest += Api.getActiveRequest(Api.REQUEST.WORK_LOG_GET);
            activeRequest += Api.getActiveRequest(Api.REQUEST.WORK_NATURE_GET);
            activeRequest += Api.getActiveRequest(Api.REQUEST.WORK_LOG_MESSAGES_GET);
            activeRequest += Api.getActiveRequest(Api.REQUEST.WORK_LOG_CLOUD_GET);
            activeRequest += Api.getActiveRequest(Api.REQUEST.WORK_LOG_MESSAGES_GET);
        }

        if (activeRequest == 0) {
            srLoading.setRefreshing(false);
        }

        // The discussion dialog is found by the tag "DialogDiscussMessages".
        Fragment fragment = getFragmentManager().findFragmentByTag("DialogDiscussMessages");
        if (fragment != null) {
            ((DialogDiscussMessages) fragment).updateData();
        }
    }

    /**
     * Sends every field of the local entry; the reply comes back through onSuccess as
     * WORK_LOG_POST, where the saved log and the file uploads are handled.
     */
    private void uploadWorkLog(WorkLogLocal workLogLocal) {
        Api.postWorkLog(workLogLocal.getCompany_id(), workLogLocal.getFactory_id(), workLogLocal.getContact_id(),
                workLogLocal.getNature_id(), workLogLocal.getContent(), workLogLocal.getModelIdList(),
                workLogLocal.getWorkProgress_id(), workLogLocal.getProjectStatusId(),
                workLogLocal.getVisit_start_date(), workLogLocal.getVisit_end_date(),
                workLogLocal.getNext_start_date(), workLogLocal.getNext_end_date(), this);
    }

    /**
     * Called by the editor after a save; it only runs updateData, which updates the indicator and
     * an open dialog without fetching logs again.
     */
    @Override
    public void onWorkLogCreatedOrUpdated() {
        updateData();
    }

    /**
     * A cloud list reply goes to updateWorklog; a post reply is saved and its files uploaded.
     * Every reply that is not a post, the cloud list included, also runs updateData and updates an
     * open editor.
     */
    @Override
    public void onSuccess(Object data, Api.REQUEST request, String output) {
        if (request.equals(Api.REQUEST.WORK_LOG_CLOUD_GET)) {
            updateWorklog(output);
        }

        if (request == Api.REQUEST.WORK_LOG_POST) {
            // The reply is read as an array of logs and saved through a separate Realm instance
            // that is closed right away; copyToRealmOrUpdate overwrites rows that have the same
            // primary key.
            ArrayList<WorkLog> workLogArrayList = AppUtils.fromGson(output, WorkLog[].class);
            Realm realm1 = Realm.getDefaultInstance();
            realm1.beginTransaction();
            realm1.copyToRealmOrUpdate(workLogArrayList);
            realm1.commitTransaction();
            realm1.close();

            // The first element is taken as the posted log, so an empty reply array throws
            // IndexOutOfBoundsException.
            final WorkLog workLog = workLogArrayList.get(0);
            if (data == null) {
                ArrayList<FileManagerHelper.FileUploadWrapper> uploadWrappers = new ArrayList<>();

                // Only files marked local are uploaded, each tagged with the new work id;
                // arrFilesForUpload was filled when the post was started.
                for (SaleSkyFile saleSkyFile : arrFilesForUpload) {
                    if (saleSkyFile.IsLocal()) {
                        uploadWrappers.add(new FileManagerHelper.FileUploadWrapper(new File(saleSkyFile.getFile()),
                                FileManagerHelper.UPLOAD_FILE_TYPE.WORKLOG, String.valueOf(workLog.getWork_id())));
                    }
                }

                FileManagerHelper.uploadFiles(uploadWrappers.toArray(new FileManagerHelper.FileUploadWrapper[uploadWrappers.size()]),
                        new FileManagerHelper.FileManagerHelperUploadListener() {
                            @Override
                            public void onUploadSucces() {
                                // After the upload, the single log is fetched again by id; that
                                // reply reaches onSuccess as a request other than a post, so it
                                // runs updateData.
                                Api.getWorkLog("REFRESH", workLog.getWork_id(), FragmentWorkLog.this);
                            }

                            @Override
                            public void onUploadFail() {

                            }
                        });
            }
        } else {
            updateData();

            // The editor is looked up by the tag "FragmentWorkLogNE" and updated only if it is
            // present.
            if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("FragmentWorkLogNE") != null) {
                FragmentWorkLogNewOrEdit fragmentWorkLogNewOrEdit = (FragmentWorkLogNewOrEdit) getFragmentManager().findFragmentByTag("FragmentWorkLogNE");
                fragmentWorkLogNewOrEdit.updateData();
            }
        }

    }

    /**
     * @param output: response from server if search data from cloud. null when opened from company info
     */
    private void updateWorklog(final String output) {
        // Runs on a Realm background thread, where the lambda's realm parameter hides the field of
        // the same name. Every stored WorkLog is deleted first, so the table holds only the latest
        // result.
        realm.executeTransactionAsync((Realm realm) -> {
            realm.where(WorkLog.class).findAll().deleteAllFromRealm();

            List<WorkLog> arrTmp = new ArrayList<>();
            // A new formatter is made inside the transaction because SimpleDateFormat is not
            // thread-safe and this code runs off the UI thread.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            if (bFromCompanyInfo) {
                realm.copyToRealmOrUpdate(arrWorkLogFromCompanyInfo);
            } else {
                try {
                    JSONArray jArray = new JSONArray(output);
                    // When the reply holds more entries than the configured maximum, an alert is
                    // shown and nothing is stored, so the list ends up empty after the delete. For
                    // example, a maximum of "500" and 620 entries gives a message starting with
                    // "620" and no stored rows.
                    int maxcount = Integer.parseInt(realm.where(SystemEnvironment.class).findFirst().getMax_Count());
                    if (jArray.length() > maxcount) {
                        String title = Translation.getTranslation(Translation.Key.Message_262);
                        String message = jArray.length() + Translation.getTranslation(Translation.Key.Searching_Exceed_The_Upper_Limit_712);
                        String positiveText = Translation.getTranslation(Translation.Key.OK_177);
                        AppUtils.showDialogAlert(getFragmentManager(), title, message, positiveText);
                    } else {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);

                            WorkLog workLog = new WorkLog();

                            // parent fields
                            workLog.setWork_id(Long.parseLong(jObject.get("work_id").toString()));
                            workLog.setWorklog_discuss_count(Long.parseLong(jObject.get("worklog_discuss_count").toString()));
                            workLog.setCan_edit(Boolean.parseBoolean(jObject.get("can_edit").toString()));

                            // worklog fields
                            workLog.setVisit_start_date(dateFormat.parse(jObject.get("visit_start_date").toString()));
                            workLog.setVisit_end_date(dateFormat.parse(jObject.get("visit_end_date").toString()));
                            workLog.setWork_group_id(Long.parseLong(jObject.get("work_group_id").toString()));
                            workLog.setWork_group_name(jObject.get("work_group_name").toString());
                            workLog.setWork_group_color_code(jObject.get("work_group_color_code").toString());
                            workLog.setCompany_id(Long.parseLong(jObject.get("company_id").toString()));
                            workLog.setCompany_name(jObject.get("company_name").toString());
                            workLog.setContact_id(Long.parseLong(jObject.get("contact_id").toString()));
                            workLog.setContact_name(jObject.get("contact_name").toString());
                            workLog.setFactory_id(Long.parseLong(jObject.get("factory_id").toString()));
                            workLog.setFactory_name(jObject.get("factory_name").toString());
                            workLog.setJob_title(jObject.get("job_title").toString());
                            workLog.setDepartment_name(jObject.get("department_name").toString());
                            workLog.setWork_phone(jObject.get("work_phone").toString());
                            workLog.setExt(jObject.get("ext").toString());
                            workLog.setCellphone(jObject.get("cellphone").toString());
                            workLog.setEmail(jObject.get("email").toString());
                            workLog.setNature_id(Long.parseLong(jObject.get("nature_id").toString()));
                            workLog.setNature_name(jObject.get("nature_name").toString());

                            // model_id is text separated by commas, so "3,7" becomes ["3", "7"];
                            // an empty string leaves the model list unset instead of setting an
                            // empty one.
                            List<String> arrModel_id = new ArrayList<>();
                            String tempModel_id = jObject.get("model_id").toString();
                            if (!tempModel_id.isEmpty()) {
                                String[] split_id = tempModel_id.split(",");
                                for (int j = 0; j < split_id.length; j++) {
                                    arrModel_id.add(split_id[j]);
                                }
                                workLog.setModel_id(arrModel_id);
                            }

                            List<String> arrModel_name = new ArrayList<>();
                            String tempModel_name = jObject.get("model_name").toString();
                            if (!tempModel_name.isEmpty()) {
                                String[] split_name = tempModel_name.split(",");
                                for (int j = 0; j < split_name.length; j++) {
                                    arrModel_name.add(split_name[j]);
                                }
                                workLog.setModel_name(arrModel_name);
                            }

                            workLog.setContent(jObject.get("content").toString());
                            // The next-visit dates are optional: an empty string leaves them
                            // unset.
                            if (!jObject.get("next_start_date").toString().isEmpty()) {
                                workLog.setNext_start_date(dateFormat.parse(jObject.get("next_start_date").toString()));
                            }
                            if (!jObject.get("next_end_date").toString().isEmpty()) {
                                workLog.setNext_end_date(dateFormat.parse(jObject.get("next_end_date").toString()));
                            }
                            workLog.setProgress_id(Long.parseLong(jObject.get("progress_id").toString()));
                            workLog.setProgress_name(jObject.get("progress_name").toString());
                            workLog.setProject_progress_id(Long.parseLong(jObject.get("project_progress_id").toString()));
                            workLog.setProject_progress_name(jObject.get("project_progress_name").toString());
                            workLog.setWork_owner_id(Long.parseLong(jObject.get("work_owner_id").toString()));
                            workLog.setWork_owner_name(jObject.get("work_owner_name").toString());

                            // The images, pdfs and videos arrays must be present, since
                            // getJSONArray throws when one is missing; only each file's thumbnail
                            // and file name are kept.
                            if (jObject.getJSONArray("images").length() != 0) {
                                JSONArray jArray_images = jObject.getJSONArray("images");
                                List<SaleSkyFile> arrImageFile = new ArrayList<>();

                                for (int j = 0; j < jArray_images.length(); j++) {
                                    JSONObject jObject_images = jArray_images.getJSONObject(j);

                                    SaleSkyFile file = new SaleSkyFile();
                                    file.setThumbnail(jObject_images.get("thumbnail").toString());
                                    file.setFile_name(jObject_images.get("file_name").toString());
                                    arrImageFile.add(file);
                                }
                                workLog.setImages(arrImageFile);
                            }

                            if (jObject.getJSONArray("pdfs").length() != 0) {
                                JSONArray jArray_pdfs = jObject.getJSONArray("pdfs");
                                List<SaleSkyFile> arrPdfFile = new ArrayList<>();

                                for (int j = 0; j < jArray_pdfs.length(); j++) {
                                    JSONObject jObject_pdfs = jArray_pdfs.getJSONObject(j);

                                    SaleSkyFile file = new SaleSkyFile();
                                    file.setThumbnail(jObject_pdfs.get("thumbnail").toString());
                                    file.setFile_name(jObject_pdfs.get("file_name").toString());
                                    arrPdfFile.add(file);
                                }
                                workLog.setPdfs(arrPdfFile);
                            }

                            if (jObject.getJSONArray("videos").length() != 0) {
                                JSONArray jArray_videos = jObject.getJSONArray("videos");
                                List<SaleSkyFile> arrVideoFile = new ArrayList<>();

                                for (int j = 0; j < jArray_videos.length(); j++) {
                                    JSONObject jObject_videos = jArray_videos.getJSONObject(j);

                                    SaleSkyFile file = new SaleSkyFile();
                                    file.setThumbnail(jObject_videos.get("thumbnail").toString());
                                    file.setFile_name(jObject_videos.get("file_name").toString());
                                    arrVideoFile.add(file);
                                }
                                workLog.setVideos(arrVideoFile);
                            }

                            arrTmp.add(workLog);
                        }
                        // All parsed entries are stored in one call after the loop, so no entry is
                        // written until every entry has parsed.
                        realm.copyToRealmOrUpdate(arrTmp);
                    }
                } catch (JSONException e) {
                    // Checked exceptions are rethrown unchecked so that Realm cancels the
                    // transaction, which also undoes the delete, and then calls the error
                    // callback.
                    throw new RuntimeException(e);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the fragment has left its activity; in that case
                // nothing is touched.
                if (getActivity() == null) return;
                if (!((MainActivity) getActivity()).isOfflineMode()) {
                    // The UI-thread realm sees the committed rows; they are copied into arrWorkLog
                    // in place and shown together with the local list.
                    resultWorklog = realm.where(WorkLog.class).findAll();
                    arrWorkLog.clear();
                    arrWorkLog.addAll(resultWorklog.subList(0, resultWorklog.size()));
                    displayListView(arrWorkLog, arrWorkLogLocal);

                    // The creator list is rebuilt from the newly stored data, and a new spinner
                    // adapter is set.
                    creatorList = removeDuplicateCreatorName(creatorList);
                    displayCreatorSpinner(creatorList);

                    // stop the refresh animation
                    srLoading.setRefreshing(false);
                }

                // After a reload, the filter is applied again only when both a creator and a
                // keyword are set; otherwise the full list stays shown.
                String creator = spCreator.getSelectedItem() == null ? "" : spCreator.getSelectedItem().toString();
                String keyword = etCompanyKeyword.getText() == null ? "" : etCompanyKeyword.getText().toString();
                if (!creator.isEmpty() && !keyword.isEmpty()) {
                    filterWorkLog(keyword, creator);
                }
            }
        }, error -> {
            // On failure the error is logged, and the indicator is stopped if the fragment is
            // still attached.
            Log.e(TAG, "Work log update failed", error);
            if (getActivity() != null) srLoading.setRefreshing(false);
        });
    }

    @Override
    public void onFail(Object data, Api.REQUEST request, Api.Error error) {
        // If a cloud or by-company fetch fails, the cloud list is emptied. The unsent local logs
        // stay listed.
        if ((request.equals(Api.REQUEST.WORK_LOG_GET_BY_COMPANY_ID) || request.equals(Api.REQUEST.WORK_LOG_CLOUD_GET))) {
            // The transaction makes no Realm writes: it empties the in-memory cloud list and
            // redraws, so only local rows stay.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    arrWorkLog.clear();

                    displayListView(arrWorkLog, arrWorkLogLocal);
                    srLoading.setRefreshing(false);
                }
            });
        }
    }

    // For newInstance worklog
    public void newWorkLog() {
        // Opens the editor with no log, with this fragment as the listener for its save callback.
        Fragment fragNewInstance = FragmentWorkLogNewOrEdit.newInstance(null, 2, true, this);
        replaceFragment((ParentFragment) fragNewInstance, true, new FadeAnimation());
    }

    /**
     * In company mode it reloads the stored logs. Otherwise it returns while a cloud fetch is
     * still running, and null dates are sent as null parameters. The start keeps its time of day,
     * while the end is cut to its first ten characters, the yyyy-MM-dd part, and given " 23:59:59"
     * so the whole last day is included.
     */
    public void getWorkLogByStartDateAndEndDate(Date start_date, Date end_date) {
        // from Company info worklog, reload locally and return
        if (bFromCompanyInfo) {
            updateWorklog(null);
            return;
        }

        if (Api.getActiveRequest(Api.REQUEST.WORK_LOG_CLOUD_GET) != 0) {
            return;
        }

        String tempStartDate = null;
        if (start_date != null) {
            // The chooser texts are written here, and dateTextClickListener later parses them
            // back.
            tvStartDateChooser.setText(mDateFormat.format(start_date));
            tempStartDate = mDateTimeFormat.format(start_date);
        }

        String tempEndDate = null;
        if (end_date != null) {
            tvEndDateChooser.setText(mDateFormat.format(end_date));
            tempEndDate = mDateTimeFormat.format(end_date);
            tempEndDate = tempEndDate.substring(0, 10);
            tempEndDate += " 23:59:59";
        }

        Api.getWorkLogFromCloud(null, tempStartDate, tempEndDate, this);
    }

    /**
     * Builds a new adapter on every call; company mode passes no local list. The count label shows
     * the adapter's total rows.
     */
    public void displayListView(List<WorkLog> arrWorkLog, List<WorkLogLocal> arrWorkLogLocal) {
        if (bFromCompanyInfo) {
            adapterWorkLog = new ListviewAdapterWorkLog(getContext(), arrWorkLog, null, onMessageClickListener);
        } else {
            adapterWorkLog = new ListviewAdapterWorkLog(getContext(), arrWorkLog, arrWorkLogLocal, onMessageClickListener);
        }

        lvWorkLog.setAdapter(adapterWorkLog);
        tvWorkLogCount.setText(String.valueOf(adapterWorkLog.getCount()));
    }

    /**
     * Clears the given list and refills it: a blank first entry, then the distinct owner names.
     * Online, it takes names from both tables and removes names that appear in both, which returns
     * a new list, so callers must use the value returned. With cloud owners A and B and local
     * owner B, the result is ["", A, B]. Offline it uses local entries only.
     */
    public List<String> removeDuplicateCreatorName(List<String> arrCreators) {
        arrCreators.clear();

        if (!((MainActivity) getActivity()).isOfflineMode()) {
            final RealmResults<WorkLog> dbWorklog = realm.where(WorkLog.class).distinct("work_owner_name").findAll();
            final RealmResults<WorkLogLocal> dbWorkLogLocal = realm.where(WorkLogLocal.class).distinct("work_owner_name").findAll();

            // The blank entry stands for all creators, since filterWorkLog skips the creator test
            // when the name is empty.
            arrCreators.add("");
            for (WorkLog workLog : dbWorklog) {
                arrCreators.add(workLog.getWork_owner_name());
            }
            for (WorkLogLocal workLogLocal : dbWorkLogLocal) {
                arrCreators.add(workLogLocal.getWork_owner_name());
            }
            arrCreators = removeDuplicate(arrCreators);
        } else {
            final RealmResults<WorkLogLocal> dbWorkLogLocal = realm.where(WorkLogLocal.class).distinct("work_owner_name").findAll();

            arrCreators.add("");
            for (WorkLogLocal workLogLocal : dbWorkLogLocal) {
                arrCreators.add(workLogLocal.getWork_owner_name());
            }
        }

        return arrCreators;
    }

    /**
     * Keeps the first copy of each value in order; each contains check scans the results so far,
     * so the cost grows with the square of the list size.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Iterator<String> iterator = list.iterator();
        List<String> uniques = new ArrayList<>();

        while (iterator.hasNext()) {
            String strHelper = iterator.next();

            if (!(uniques.contains(strHelper))) {
                uniques.add(strHelper);
            }
        }
        return uniques;
    }

    /**
     * Setting a new adapter moves the selection back to the first item, which is the blank
     * all-creators entry.
     */
    public void displayCreatorSpinner(List<String> arrCreators) {
        spCreatorAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, arrCreators);
        spCreatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCreator.setAdapter(spCreatorAdapter);
    }

    /**
     * Runs synchronously inside a transaction but only queries. The keyword is matched
     * case-insensitively against twelve text fields, and a non-empty creator must then equal the
     * owner name exactly. Offline, the cloud list is left as it was, and only the local entries
     * are filtered.
     */
    public void filterWorkLog(final String searchText, final String creator) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!((MainActivity) getActivity()).isOfflineMode()) {
                    resultWorklog = realm.where(WorkLog.class).contains("company_name", searchText, Case.INSENSITIVE).or()
                            .contains("factory_name", searchText, Case.INSENSITIVE).or()
                            .contains("contact_name", searchText, Case.INSENSITIVE).or()
                            .contains("job_title", searchText, Case.INSENSITIVE).or()
                            .contains("department_name", searchText, Case.INSENSITIVE).or()
                            .contains("work_phone", searchText, Case.INSENSITIVE).or()
                            .contains("cellphone", searchText, Case.INSENSITIVE).or()
                            .contains("email", searchText, Case.INSENSITIVE).or()
                            .contains("nature_name", searchText, Case.INSENSITIVE).or()
                            .contains("content", searchText, Case.INSENSITIVE).or()
                            .contains("progress_name", searchText, Case.INSENSITIVE).or()
                            .contains("project_progress_name", searchText, Case.INSENSITIVE)
                            .findAll();

                    if (creator != null && !creator.equals("")) {
                        resultWorklog = resultWorklog.where().equalTo("work_owner_name", creator).findAll();
                    }

                    arrWorkLog.clear();
                    arrWorkLog.addAll(resultWorklog.subList(0, resultWorklog.size()));
                }

                resultWorkLogLocal = realm.where(WorkLogLocal.class).contains("company_name", searchText, Case.INSENSITIVE).or()
                        .contains("factory_name", searchText, Case.INSENSITIVE).or()
                        .contains("contact_name", searchText, Case.INSENSITIVE).or()
                        .contains("job_title", searchText, Case.INSENSITIVE).or()
                        .contains("department_name", searchText, Case.INSENSITIVE).or()
                        .contains("work_phone", searchText, Case.INSENSITIVE).or()
                        .contains("cellphone", searchText, Case.INSENSITIVE).or()
                        .contains("email", searchText, Case.INSENSITIVE).or()
                        .contains("nature_name", searchText, Case.INSENSITIVE).or()
                        .contains("content", searchText, Case.INSENSITIVE).or()
                        .contains("progress_name", searchText, Case.INSENSITIVE).or()
                        .contains("project_progress_name", searchText, Case.INSENSITIVE)
                        .findAll();

                if (creator != null && !creator.equals("")) {
                    resultWorkLogLocal = resultWorkLogLocal.where().equalTo("work_owner_name", creator).findAll();
                }

                // The field is replaced with the filtered list, so the row-position checks use the
                // same local entries that the adapter shows.
                arrWorkLogLocal = new ArrayList<>();
                arrWorkLogLocal.addAll(resultWorkLogLocal.subList(0, resultWorkLogLocal.size()));

                displayListView(arrWorkLog, arrWorkLogLocal);
            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) return;
            mLastClickTime = System.currentTimeMillis();

            if (bFromCompanyInfo) {
                // In this mode the adapter lists only cloud entries, so a row index is the
                // arrWorkLog index.
                WorkLog workLogFromCompanyInfo = arrWorkLog.get(position);
                Fragment fragment = FragmentWorkLogNewOrEdit.newInstance(workLogFromCompanyInfo, 0,
                        true, FragmentWorkLog.this);
                replaceFragment((ParentFragment) fragment, true, new FadeAnimation());
            } else {
                Fragment fragment;
                // Local rows come first: with 3 local entries, position 4 opens arrWorkLog index
                // 1, that is 4 minus 3.
                if (position < arrWorkLogLocal.size()) {
                    WorkLogLocal workLogLocal = arrWorkLogLocal.get(position);
                    fragment = FragmentWorkLogNewOrEdit.newInstance(workLogLocal, 0,
                            FragmentWorkLog.this);
                } else {
                    WorkLog workLog = arrWorkLog.get(position - arrWorkLogLocal.size());
                    fragment = FragmentWorkLogNewOrEdit.newInstance(workLog, 0,
                            false, FragmentWorkLog.this);
                }
                addFragment((ParentFragment) fragment, new FadeAnimation());
            }
        }
    };

    /**
     * On a local row the icon posts the entry with its images and videos; on a cloud row it opens
     * the discussion and records its message count as read.
     */
    ListviewAdapterWorkLog.MessageClikcListener onMessageClickListener = new ListviewAdapterWorkLog.MessageClikcListener() {
        @Override
        public void onNotificationClickListener(int position) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) return;
            mLastClickTime = System.currentTimeMillis();

            // Company mode shows no local rows, so the offset is zero.
            int localCount = bFromCompanyInfo ? 0 : arrWorkLogLocal.size();
            if (position < localCount) { // for upload worklog
                WorkLogLocal workLogLocal = arrWorkLogLocal.get(position);

                arrFilesForUpload = new ArrayList<>();
                // These are the files that onSuccess checks and uploads once the post reply gives
                // the new work id.
                arrFilesForUpload.addAll(workLogLocal.getImages());
                arrFilesForUpload.addAll(workLogLocal.getVideos());

                uploadWorkLog(workLogLocal);

            } else {
                WorkLog workLog = arrWorkLog.get(position - localCount);
                DialogDiscussMessages.showNewInstance(getFragmentManager(), workLog.getWork_id());
                // Stores the log's current discuss count for its id.
                WorklogMessagesRead.updateNumMessagesForId(workLog.getWork_id(), workLog.getWorklog_discuss_count());
            }
        }
    };

    // Listener
    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The call time is saved before the offline check, so it is recorded even when nothing
            // is fetched.
            RequestTime.saveLastSuccesfullCall(getCustomTag());

            if (((MainActivity) getActivity()).isOfflineMode()) {
                srLoading.setRefreshing(false);
                return;
            }

            if (bFromCompanyInfo) {
                // Null dates send this into the company-mode branch, which reloads the stored
                // logs.
                getWorkLogByStartDateAndEndDate(null, null);
            } else {
                Log.i(TAG, "Get work all information");
                // Reference data is requested along with the range; each reply goes through
                // onSuccess and then updateData, which stops the indicator once none of the
                // counted requests is running.
                Api.getWorkLogMessages(FragmentWorkLog.this);
                Api.getWorkNature(FragmentWorkLog.this);
                Api.getProjectProgress(FragmentWorkLog.this);
                Api.getWorkProgress(FragmentWorkLog.this);
                getWorkLogByStartDateAndEndDate(mStartDate, mEndDate);
            }
        }
    };

    View.OnClickListener dateTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) return;
            mLastClickTime = System.currentTimeMillis();

            // The chooser opens only if both texts parse as yyyy-MM-dd; otherwise the stack trace
            // is printed and no dialog is shown. The configured maximum day count is passed to the
            // dialog.
            Date startDate = null, endDate = null;
            try {
                startDate = mDateFormat.parse(tvStartDateChooser.getText().toString());
                endDate = mDateFormat.parse(tvEndDateChooser.getText().toString());

                DialogFragment dialogTwoDateChooser = DialogTwoDateChooser.newInstance(Integer.parseInt(systemEnvironment.getSkyrepair_Search_Max_Days()),
                        startDate, endDate, dateChooserListener);
                dialogTwoDateChooser.show(getFragmentManager(), "DialogTwoDateChooser");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    DialogTwoDateChooser.OnDialogDateChooserClickListener dateChooserListener = new DialogTwoDateChooser.OnDialogDateChooserClickListener() {
        @Override
        public void onDateChoose(DialogFragment dialog, Date startDate, Date endDate) {
            // Shares the one-second debounce with the other click handlers.
            if (System.currentTimeMillis() - mLastClickTime < 1000) return;
            mLastClickTime = System.currentTimeMillis();

            mStartDate = startDate;
            mEndDate = endDate;

            // The new range is stored before the fetch, so even if a running cloud request makes
            // this fetch return early, the next refresh or resume uses it.
            getWorkLogByStartDateAndEndDate(mStartDate, mEndDate);
        }
    };

    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first selection after a resume only clears the flag.
            if (isFirst) isFirst = false;
            else {
                // Uses the current keyword text even if search was not pressed.
                filterWorkLog(etCompanyKeyword.getText().toString(), spCreator.getSelectedItem().toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
