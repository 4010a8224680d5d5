package doit.com.salesky.worklog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.MediaPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductList;
import doit.com.salesky.api.Model.ProductRelation;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.dialogs.DialogNewContact;
import doit.com.salesky.general.PhoneCall;
import doit.com.salesky.general.ViewFunction;
import doit.com.salesky.general.b_dialogfragment.MessageDialogFragment;
import doit.com.salesky.general.b_dialogfragment.OnMessageDialogListener;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.messages_discuss.DialogDiscussMessages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.DialogPreviewFiles;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.CustomNotificationManager;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.adapters.ProductChooserRecyclerViewAdapter;
import doit.com.salesky.worklog.adapters.RecycleAdapterImageView;
import doit.com.salesky.worklog.model.ProductSelection;
import doit.com.salesky.worklog.model.WorkLogModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, both pickers, the spinners, the content text, the
 * PDF builder, the date choosers, the file list and every Api request it sends, so all their
 * results come back into the methods below.
 */
public class FragmentWorkLogNewOrEdit extends ParentFragment implements View.OnClickListener, ImagePickerCallback,
        MediaPickerCallback, CustomSpinnerWithSearch.CustomSpinnerItemClickListener,
        TextWatcher, PdfWorkLog.OnPdfRepair, TextviewTimeChooser.TimeChooseListener,
        RecycleAdapterImageView.OnItemClickListenerCustom, Api.OnApiRequestListener {
    /**
     * Modes stored in workLogMode: view is read-only, edit makes the form editable, and create is
     * a new log with no arguments bundle.
     */
    public final static int WORK_LOG_MODE_VIEW = 0;
    public final static int WORK_LOG_MODE_EDIT = 1;
    public final static int WORK_LOG_MODE_CREATE = 2;
    public static final String TAG = "FragmentWorkLogNE";
    public static final String WORK_LOG_ID_NOTIFICATION = "WORK_LOG_ID_NOTIFICATION";
    /**
     * Static, so one value is shared by every instance of this fragment. newInstance sets it, and
     * setEditMode switches it between view and edit. initView reads it to add an empty product row
     * for create mode, and WORK_LOG_PRODUCT_LIST_GET reads it to decide whether to load the rows.
     */
    public static int workLogMode = -1;
    /**
     * Static flag from the factory methods. It picks the title and toolbar text in onCreateView
     * and onResume; the WorkLogLocal factory always clears it.
     */
    public static boolean bIsInCustomInfo;
    /**
     * A non-null value means a server log is open. saveOrCreateWorkLog then sends an update
     * instead of a create, and onFail reports "Fail to update" instead of "Fail to create".
     */
    public WorkLog unManagedSelectedWorkLog;
    CameraImagePicker cameraPicker;
    MediaPicker mediaPicker;
    EditText etContent;
    TextView tvAddressValue;
    TextView tvDepartmentValue;
    TextView tvEmailValue;
    TextView tvPhoneValue;
    TextView tvMobilePhoneValue;
    TextView tvCreator;
    CheckBox cbEdit;
    ImageButton btSave;
    ImageButton btShare;
    ImageButton btNew;
    ImageButton btMessages;
    ImageButton btPdf;
    ImageButton btGallery;
    ImageButton btCamera;
    LinearLayout llCreating;
    TextView tvNotificationNum;
    CustomSpinnerWithSearch csFactory;
    CustomSpinnerWithSearch csContactName;
    CustomSpinnerWithSearch csProjectStatus;
    CustomSpinnerWithSearch csWorkProgress;
    CustomSpinnerWithSearchRealm csCompanyName;
    CustomSpinnerWithSearch csWorkNature;
    TextviewTimeChooser tcVisitStartDate;
    TextviewTimeChooser tcVisitEndDate;
    TextviewTimeChooser tcNextDate;
    TextviewTimeChooser tcEndDate;
    ImageButton btNewCompany;
    ImageButton btNewContact;
    Company selectedCompany;
    /**
     * Server id of the open log, taken in onCreate and sent with updateWorkLog.
     */
    Long work_id;
    /**
     * Key that ties an offline log to its ProductList rows. It comes from the opened local copy,
     * or is generated afresh when a new local log is saved.
     */
    String workLogLocalUuid;
    /**
     * Called once a save has been reloaded, so the caller can refresh its own list.
     */
    FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener;
    RecyclerView rvProductChooser;
    /**
     * Product rows shown by the chooser. Both save paths read the rows from this list, and each
     * load appends to it.
     */
    List<ProductSelection> mProductSelectedList;
    ImageView ivOffline;
    FrameLayout flMessages;
    ProductChooserRecyclerViewAdapter productChooserAdapter;
    /**
     * Set only when an offline copy was opened; a non-null value switches several branches to
     * their offline behaviour.
     */
    private WorkLogLocal workLogLocal;
    /**
     * Images and videos shown in rvFiles. Entries marked local were picked on this device; they
     * are uploaded after an online save or copied into Realm by an offline save.
     */
    private ArrayList<SaleSkyFile> arrImageFiles = new ArrayList<>();
    private RecycleAdapterImageView adapterImageFiles;
    private RecyclerView rvFiles;
    /**
     * Realm results bound to the company spinner. They are replaced on each updateCompanyList
     * call.
     */
    private RealmResults<Company> companyDetail;
    private ArrayList<Contact> contactDetail;
    private ArrayList<Product> productList;
    /**
     * One notification id per fragment, so the progress, completion and failure notices of a save
     * replace each other instead of stacking.
     */
    private int localNewFormId;
    private CustomNotificationManager customNotificationManager;
    /**
     * Read once from MainActivity in onCreate. It chooses between the local and server save and
     * sets which fields are marked required.
     */
    private boolean bIsOfflineMode;
    /**
     * Stays null for a new log. Otherwise it is built from the server log or the local copy, and
     * it is the fallback for every value the form leaves unselected.
     */
    private WorkLogModel workLogModel;

    /**
     * Passes mode 0 (view) through to the general factory.
     */
    public static FragmentWorkLogNewOrEdit newViewInstance(WorkLog workLog, boolean isInCustomInfo, FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener) {
        return newInstance(workLog, 0, isInCustomInfo, fragmentWorkLogNewOrEditListener);
    }

    /**
     * Passes mode 2 (create) and no log, so the fragment gets no arguments bundle. The edit
     * checkbox relies on that missing bundle and pops the back stack when there are no arguments.
     */
    public static FragmentWorkLogNewOrEdit newCreateInstance(boolean isInCustomInfo, FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener) {
        return newInstance(null, 2, isInCustomInfo, fragmentWorkLogNewOrEditListener);
    }

    /**
     * The static mode and flag are set before the fragment exists, so they also change for any
     * instance already shown. The log goes into the arguments bundle and into
     * unManagedSelectedWorkLog; onCreate reads the field.
     */
    public static FragmentWorkLogNewOrEdit newInstance(WorkLog workLog, int workLogMode, boolean isInCustomInfo, FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener) {
        FragmentWorkLogNewOrEdit.workLogMode = workLogMode;
        bIsInCustomInfo = isInCustomInfo;
        FragmentWorkLogNewOrEdit fragment = new FragmentWorkLogNewOrEdit();
        if (workLog != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oWorkLog", workLog);
            fragment.setArguments(bundle);
            fragment.unManagedSelectedWorkLog = workLog;
        }
        fragment.setFragmentWorkLogNewOrEditListener(fragmentWorkLogNewOrEditListener);
        return fragment;
    }

    /**
     * Opens an offline copy. unManagedSelectedWorkLog stays null here, so an online save of this
     * copy goes out as a new log (WORK_LOG_POST), and that response deletes the local copy.
     */
    public static FragmentWorkLogNewOrEdit newInstance(WorkLogLocal workLog, int workLogMode, FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener) {
        FragmentWorkLogNewOrEdit.workLogMode = workLogMode;
        bIsInCustomInfo = false;
        FragmentWorkLogNewOrEdit fragment = new FragmentWorkLogNewOrEdit();
        if (workLog != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oWorkLogLocal", workLog);
            fragment.setArguments(bundle);
        }
        fragment.setFragmentWorkLogNewOrEditListener(fragmentWorkLogNewOrEditListener);
        return fragment;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity.
        bIsOfflineMode = ((MainActivity) getActivity()).isOfflineMode();
        Bundle bundle = getArguments();
        // Neither a bundle nor a log means create mode, so there is no model.
        if (bundle == null && unManagedSelectedWorkLog == null) {
            this.workLogModel = null;
        } else {
            // The log passed to newInstance is read from this field, not from the arguments. Its
            // work id is taken here, and it is stored: a log opened from a notice is not in Realm
            // yet, and its messages and PDF look it up there.
            if (unManagedSelectedWorkLog != null) {
                work_id = unManagedSelectedWorkLog.getWork_id();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(unManagedSelectedWorkLog);
                realm.commitTransaction();
            }

            // The local copy is read only when a bundle exists. A bundle built for a server log
            // has no "oWorkLogLocal" entry, so this gives null there.
            if (bundle != null)
                workLogLocal = bundle.getParcelable("oWorkLogLocal");

            if (workLogLocal != null) {
                workLogLocal = (WorkLogLocal) bundle.getParcelable("oWorkLogLocal");
                // Built from the local copy's fields, marked as local, with work id -1 and a
                // message count of 0, since no server log exists yet.
                workLogModel = new WorkLogModel(true, -1L, 0L, workLogLocal.getDate_Visit_start_date(),
                        workLogLocal.getDate_Visit_end_date(), workLogLocal.getWork_group_id(),
                        workLogLocal.isCan_edit(), workLogLocal.getWork_group_name(),
                        workLogLocal.getWork_group_color_code(), workLogLocal.getCompany_id(), workLogLocal.getCompany_name(), workLogLocal.getContact_id(),
                        workLogLocal.getContact_name(), workLogLocal.getFactory_id(), workLogLocal.getFactory_name(),
                        workLogLocal.getJob_title(), workLogLocal.getDepartment_name(), workLogLocal.getWork_phone(),
                        workLogLocal.getExt(), workLogLocal.getCellphone(), workLogLocal.getEmail(), workLogLocal.getNature_id(),
                        workLogLocal.getNature_name(), workLogLocal.getModelIdRealmList(),
                        workLogLocal.getModelNameRealmList(), workLogLocal.getContent(),
                        workLogLocal.getDate_Next_start_date(), workLogLocal.getDate_Next_end_date(),
                        workLogLocal.getWorkProgress_id(), workLogLocal.getWorkProgress_name(),
                        workLogLocal.getProjectStatusId(), workLogLocal.getProjectStatusName(),
                        workLogLocal.getWork_owner_id(), workLogLocal.getWork_owner_name(),
                        workLogLocal.getImages(), workLogLocal.getPdfs(), workLogLocal.getVideos());
            } else
                workLogModel = getWorkLogModel(unManagedSelectedWorkLog);
        }

        // Each fragment takes its own id from CustomNotificationManager.nextValue, used for every
        // notification of this screen's saves.
        localNewFormId = CustomNotificationManager.nextValue();
        customNotificationManager = new CustomNotificationManager(getContext());

        // The product and category lists are fetched for every screen. An existing log's product
        // rows are fetched once the relations are in (PRODUCT_RELATION_GET), as its rows show them.
        Api.getProduct(this, false);//get all products
        Api.getRepairProductCategory(Api.getLangCode(), this);//get all Repair Product category

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated first; initView binds every field that the later steps use.
        View v = inflater.inflate(R.layout.fragment_worklog_new_or_edit, container, false);

        // Inside customer info the title reads "Work Log"; elsewhere the title view is hidden.
        if (bIsInCustomInfo)
            ((TextView) v.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.Work_Log_80));
        else
            v.findViewById(R.id.tvTitle).setVisibility(View.GONE);

        initView(v);
        // The pickers must exist before btGallery, btCamera or onActivityResult use them.
        initGallery();

        // The file adapter is created here, before setDefaults, because setDefaults calls
        // notifyDataSetChanged on it.
        adapterImageFiles = new RecycleAdapterImageView(arrImageFiles, this);
        rvFiles.setAdapter(adapterImageFiles);


        // Create path. The edit checkbox is checked and edit mode is on with the checkbox hidden.
        // The creator is the logged-in user, and the visit runs from now to two hours later, for
        // example 09:00 to 11:00.
        if (unManagedSelectedWorkLog == null && workLogLocal == null) {
            cbEdit.setChecked(true);
            setEditMode(true, true);
            tvCreator.setText(Login.getLogin().getName());
            Date currentDate = new Date();
            DateTime dtCurrent = new DateTime(currentDate);
            tcVisitStartDate.setSelectedTime(dtCurrent);
            tcVisitEndDate.setSelectedTime(dtCurrent.plusHours(2));
        } else {
            // Existing log: setDefaults copies the model into the form, and the form then drops to
            // view mode.
            setDefaults();
            if (workLogLocal != null)
                workLogLocalUuid = workLogLocal.getUuid();

            // The factories of the log's company are fetched; the SYSTEM_CUSTOMER_FACTORY_GET
            // response fills csFactory.
            if (workLogModel.getCompany_id() != null)
                Api.getFactory(workLogModel.getCompany_id(), this);
            // This also builds the read-only product adapter. The offline product load below and
            // the later product responses notify that adapter.
            setEditMode(false, false);

        }

        // A server or new log fetches companies, and the response then chains to contacts. An
        // offline copy instead loads its product rows from Realm by uuid, with no request.
        if (workLogLocal == null)
            Api.getCompany(this);
        else
            getOfflineModeProductList(workLogLocalUuid);

        // Fills the spinners from whatever Realm holds now; the Api responses call it again as
        // fresh data arrives.
        updateData();

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results go on. The result for request 10888 goes to the media picker and
        // the result for 4222 to the camera picker; each picker then calls onMediaChosen or
        // onImagesChosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10888)
                mediaPicker.submit(data);
            else if (requestCode == 4222) {
                cameraPicker.submit(data);
                System.out.println(1111);
            }
        }
    }

    @Override
    public void onResume() {
        // Both branches show the toolbar menu and hide the main header. Only the toolbar title
        // differs: customer info or work log.
        if (bIsInCustomInfo) {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Customer_Info_73));
            ((MainActivity) getActivity()).hideMainHeader(true);
        } else {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Work_Log_80));
            ((MainActivity) getActivity()).hideMainHeader(true);
        }

        ((TextView) getView().findViewById(R.id.tvVisitStartDate)).setText(Translation.getTranslation(Translation.Key.Visit_Date_123));
        ((TextView) getView().findViewById(R.id.tvVisitEndDateTitle)).setText(Translation.getTranslation(Translation.Key.End_Date_98));
        ((TextView) getView().findViewById(R.id.tv_company)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) getView().findViewById(R.id.tvFactory)).setText(Translation.getTranslation(Translation.Key.Factory_368));
        ((TextView) getView().findViewById(R.id.tvAddress)).setText(Translation.getTranslation(Translation.Key.Address_1));
        ((TextView) getView().findViewById(R.id.tvDepartment)).setText(Translation.getTranslation(Translation.Key.Department_40));
        ((TextView) getView().findViewById(R.id.tvContact)).setText(Translation.getTranslation(Translation.Key.Contact_33));
        ((TextView) getView().findViewById(R.id.tvEmail)).setText(Translation.getTranslation(Translation.Key.Email_61));
        ((TextView) getView().findViewById(R.id.tvTelephone)).setText(Translation.getTranslation(Translation.Key.Phone_41));
        ((TextView) getView().findViewById(R.id.tvWorkProgress)).setText(Translation.getTranslation(Translation.Key.Work_Status_120));
        ((TextView) getView().findViewById(R.id.tvProjectStatus)).setText(Translation.getTranslation(Translation.Key.Project_Status_173));
        ((TextView) getView().findViewById(R.id.tvMobile)).setText(Translation.getTranslation(Translation.Key.Mobile_146));
        ((TextView) getView().findViewById(R.id.tvWorkNature)).setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        ((TextView) getView().findViewById(R.id.tvNextDate)).setText(Translation.getTranslation(Translation.Key.Next_Visit_261));
        ((TextView) getView().findViewById(R.id.tvEndDate)).setText(Translation.getTranslation(Translation.Key.End_Date_98));
        ((TextView) getView().findViewById(R.id.tvContent)).setText(Translation.getTranslation(Translation.Key.Content_58));

        // Offline, only work nature and content are marked required, which matches the offline
        // rule in enableOrDisableBtSave. Online, both dates, company and contact are marked as
        // well.
        if (bIsOfflineMode) {
            tcVisitStartDate.setHint("");
            tcVisitEndDate.setHint("");
            csCompanyName.setHint("");
            csContactName.setHint("");
            csWorkNature.setHint(Translation.getTranslation(Translation.Key.Required_228));
            etContent.setHint(Translation.getTranslation(Translation.Key.Required_228));
        } else {
            tcVisitStartDate.setHint(Translation.getTranslation(Translation.Key.Required_228));
            tcVisitEndDate.setHint(Translation.getTranslation(Translation.Key.Required_228));
            csCompanyName.setHint(Translation.getTranslation(Translation.Key.Required_228));
            csContactName.setHint(Translation.getTranslation(Translation.Key.Required_228));
            csWorkNature.setHint(Translation.getTranslation(Translation.Key.Required_228));
            etContent.setHint(Translation.getTranslation(Translation.Key.Required_228));
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Lets the company spinner let go of the Realm results that updateCompanyList bound to it.
        csCompanyName.cleanAdapter();
        super.onDestroy();
    }

    @Override
    public void updateData() {
        // Api responses can call this after the fragment is detached; the views are touched only
        // while it is added.
        if (!isAdded()) return;

        // These controls apply only to an existing log, whether from the server or an offline
        // copy.
        if (unManagedSelectedWorkLog != null || workLogLocal != null) {
            // Share and messages need the server, so they appear only online. The offline marker
            // appears online only when a local copy is open.
            if (!bIsOfflineMode) {
                btShare.setVisibility(View.VISIBLE);
                flMessages.setVisibility(View.VISIBLE);
                if (workLogLocal != null)
                    ivOffline.setVisibility(View.VISIBLE);
            }
            cbEdit.setVisibility(View.VISIBLE);
            btNew.setVisibility(View.VISIBLE);
            btPdf.setVisibility(View.VISIBLE);
            // A server log that the server marks as not editable keeps the checkbox disabled. A
            // local copy can always be edited.
            if (!workLogModel.isCan_edit() && !workLogModel.getIsLocal())
                cbEdit.setEnabled(false);

            // The badge shows the message count capped at "9+". For example, a count of 12 shows
            // "9+" and a count of 4 shows "4"; checkNotificationBox then colours it by read state.
            if (workLogModel.getWorklog_discuss_count() > 0) {
                tvNotificationNum.setVisibility(View.VISIBLE);
                tvNotificationNum.setText(workLogModel.getWorklog_discuss_count() > 9 ? "9+" : String.valueOf(workLogModel.getWorklog_discuss_count()));
                checkNotificationBox(tvNotificationNum, workLogModel.getWork_id(), workLogModel.getWorklog_discuss_count());
            } else
                tvNotificationNum.setVisibility(View.INVISIBLE);
        }

        // The company list is reloaded from Realm, so companies stored by COMPANY_GET or
        // COMPANY_CREATE show up.
        updateCompanyList();
        // Kept for getProductByName.
        productList = Product.getAllProduct();

        // A company matched from Realm lists its stored contacts. If that Realm object is no
        // longer valid, the company text and the contact list are cleared.
        if (csCompanyName.getSelection() != null)
            if (csCompanyName.getSelection() instanceof Company) {
                Company company = (Company) csCompanyName.getSelection();
                if (company.isValid())
                    csContactName.updateData(Contact.getContactsByCompanyId(company.getId()).toArray());
                else {
                    csCompanyName.setText(null);
                    csContactName.updateData((Object[]) null);
                }

            } else {
                // A selection that is not a Company falls back to the model's company id to find
                // contacts.
                ArrayList<Contact> contacts = Contact.getContactsByCompanyId(workLogModel.getCompany_id());
                csContactName.updateData(contacts.toArray());
            }
        // A chosen factory lists its own contacts.
        if (csFactory.getSelection() != null)
            csContactName.updateData(((CustomerFactory) csFactory.getSelection()).getContactList());
        // A matched company shows its address, and what is matched needs no creating.
        if (csCompanyName.getSelection() instanceof Company) {
            Company company = (Company) csCompanyName.getSelection();
            if (company.getAddress() != null)
                tvAddressValue.setText(company.getAddress().getStreet());
            btNewCompany.setEnabled(false);
            btNewContact.setEnabled(csContactName.getSelection() == null);
        }

        // Work nature, progress and project status lists come from Lov entries under master 4 with
        // items 1, 2 and 3 respectively.
        csWorkNature.updateData(Lov.getLovByMasterIdAndItemId(4L, 1L));
        csWorkProgress.updateData(Lov.getLovByMasterIdAndItemId(4L, 2L));
        csProjectStatus.updateData(Lov.getLovByMasterIdAndItemId(4L, 3L));

        // Runs last so the button reflects the selections refreshed above.
        enableOrDisableBtSave();
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick " + v.getId());
        switch (v.getId()) {
            case R.id.btSave:
                // The save path follows the mode read in onCreate, not the kind of log that is
                // open.
                if (bIsOfflineMode)
                    saveLocalWorkLog();
                else
                    saveOrCreateWorkLog();
                break;
            case R.id.btShare:
                // With images attached, a dialog asks first, and the answer becomes the second
                // PdfWorkLog argument: the first button passes true, the second false. With no
                // images it passes false straight away. PdfWorkLog reports back through
                // onSuccess(File) or onFail.
                if (workLogModel.getImages().size() != 0) {
                    MessageDialogFragment dg = MessageDialogFragment.getInstance(
                            Translation.getTranslation(Translation.Key.Share_Image_Title_410),
                            Translation.getTranslation(Translation.Key.Share_Image_Detail_411),
                            Translation.getTranslation(Translation.Key.Yes_81),
                            Translation.getTranslation(Translation.Key.No_67)
                    );
                    dg.setListener(new OnMessageDialogListener() {
                        @Override
                        public void onStartClick() {
                            showWaitProgressBar("Creating pdf...");
                            new PdfWorkLog(workLogModel.getWork_id(), true, FragmentWorkLogNewOrEdit.this);
                        }

                        @Override
                        public void onEndClick() {
                            showWaitProgressBar("Creating pdf...");
                            new PdfWorkLog(workLogModel.getWork_id(), false, FragmentWorkLogNewOrEdit.this);
                        }

                    });
                    dg.show(getActivity().getSupportFragmentManager(), "DialogTwoButton");
                } else {
                    showWaitProgressBar("Creating pdf...");
                    new PdfWorkLog(workLogModel.getWork_id(), false, FragmentWorkLogNewOrEdit.this);
                }
                break;
            // Replaces this screen with a fresh create screen that shares the same listener and
            // customer-info flag.
            case R.id.btNew:
                FragmentWorkLogNewOrEdit fWorkLogCreate = FragmentWorkLogNewOrEdit.newCreateInstance(bIsInCustomInfo, fragmentWorkLogNewOrEditListener);
                replaceFragment(fWorkLogCreate, true, new FadeAnimation());
                break;
            // Opening the discussion records the current count as read, so the badge turns blue
            // right after.
            case R.id.btMessages:
                DialogDiscussMessages.showNewInstance(getFragmentManager(), workLogModel.getWork_id());
                WorklogMessagesRead.updateNumMessagesForId(workLogModel.getWork_id(), workLogModel.getWorklog_discuss_count());
                checkNotificationBox(tvNotificationNum, workLogModel.getWork_id(), workLogModel.getWorklog_discuss_count());
                break;
            case R.id.btPdf:
                // An offline screen or a new log may have no model; the click is ignored then.
                if (workLogModel == null) break;

                if (workLogModel.getPdfs().size() > 0)
                    startActivity(ActivityPreviewPdfs.newWorkLogActivityIntent(getContext(), workLogModel.getWork_id()));
                else
                    Toast.makeText(getContext(), "No pdfs", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btGallery:
                mediaPicker.pickMedia();
                break;
            case R.id.btCamera:
                cameraPicker.pickImage();
                break;
            case R.id.cbEdit:
                // No arguments means this is the create screen, where the checkbox is hidden. A
                // click there just leaves the screen.
                if (getArguments() == null) {
                    getFragmentManager().popBackStack();
                    return;
                }

                // Editing is closed once the visit start is more days ago than the server setting
                // allows. toDays truncates, so with a limit of "30" a visit 30 days and 23 hours
                // ago passes, and one 31 days ago disables the checkbox for good.
                Date dWorklog1 = workLogModel.getVisit_start_date().toDate();
                Date dCurrent = new Date();
                SystemEnvironment systemEnvironment = realm.where(SystemEnvironment.class).findFirst();
                long diffDays = TimeUnit.MILLISECONDS.toDays(dCurrent.getTime() - dWorklog1.getTime());

                if (diffDays > Integer.parseInt(systemEnvironment.getWorklog_create_limited_days())) {
                    cbEdit.setEnabled(false);
                    setEditMode(false, false);
                    break;
                }

                // Checking the box starts editing. Unchecking it cancels: setDefaults copies the
                // model back, which drops any unsaved changes.
                if (cbEdit.isChecked())
                    setEditMode(true, false);
                else {
                    setDefaults();
                    setEditMode(false, false);
                }

                enableOrDisableBtSave();
                break;
            case R.id.btNewCompany:

                // Creates a company from the typed name and hides the keyboard. The COMPANY_CREATE
                // response stores the company and selects it.
                if (!csCompanyName.getText().isEmpty()) {
                    Api.createCompany(csCompanyName.getText(), "", "", this);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
            case R.id.btNewContact:

                // A contact needs a company, so an empty company field does nothing.
                if (csCompanyName.getText().isEmpty()) break;

                // This local shadows the field of the same name. The casts require that the
                // spinners' selections are a Company and a CustomerFactory, or null.
                final Company selectedCompany = (Company) csCompanyName.getSelection();

                final CustomerFactory customerFactory = (CustomerFactory) csFactory.getSelection();

                // With no factory the contact is created under the company. With a factory chosen
                // it is created under that factory.
                if (customerFactory == null) {
                    DialogNewContact.showCreateContact(getChildFragmentManager(), selectedCompany, new DialogNewContact.OnDialogNewContactListener() {
                        @Override
                        public void onContactCreated(long contactId) {
                            // updateSelectCompany clears the contact field, so the typed name is
                            // saved first and put back, and it then matches the new contact.
                            String contactName = csContactName.getText();
                            updateSelectCompany(selectedCompany);
                            csContactName.setText(contactName);
                        }
                    });
                } else {
                    DialogNewContact.showCreateContact(getChildFragmentManager(), selectedCompany, customerFactory, new DialogNewContact.OnDialogNewContactListener() {
                        @Override
                        public void onContactCreated(long contactId) {
                            // The factories are reloaded with their contacts. The factory, still
                            // chosen, then lists the new contact, which the typed name selects.
                            Api.getFactory(selectedCompany.getId(), FragmentWorkLogNewOrEdit.this);
                        }
                    });
                }
                break;
            case R.id.tvMobilePhoneValue:
            case R.id.tvPhoneValue:
                // Dials whatever number the tapped field shows.
                new PhoneCall(getContext()).call(((TextView) v).getText().toString());
                break;

            case R.id.tvAddressValue:
                // Opens the map at the address text; the address view is enabled only outside edit
                // mode.
                if (tvAddressValue.getText().toString() != null) {
                    startActivity(ActivityGoogleMap.newActivityIntent(getContext(), tvAddressValue.getText().toString()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Camera results arrive here. Each photo becomes a local image entry (type 0) that uses
        // its own path as thumbnail and has no large preview.
        for (ChosenImage image : list) {
            SaleSkyFile model = new SaleSkyFile(image.getOriginalPath(), image.getOriginalPath(), null, 0, true);
            arrImageFiles.add(model);
        }
        // The adapter shares arrImageFiles, so a refresh is enough to show the new entries.
        adapterImageFiles.notifyDataSetChanged();
    }

    @Override
    public void onError(String s) {
        Log.e("ERROR", s);
    }

    @Override
    public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {
        // Picked images and picked videos are both added. Each picked file is marked as local so
        // it is uploaded after saving.
        if (images != null) {
            for (ChosenImage image : images) {
                SaleSkyFile model = new SaleSkyFile(image.getOriginalPath(), image.getOriginalPath(), null, 0, true);
                arrImageFiles.add(model);
            }
        }

        if (videos != null)
            for (ChosenVideo video : videos) {
                // Videos get type 1 and the picker's small and large preview images.
                SaleSkyFile model = new SaleSkyFile(video.getOriginalPath(), video.getPreviewThumbnailSmall(), video.getPreviewImage(), 1, true);
                arrImageFiles.add(model);
            }

        adapterImageFiles.notifyDataSetChanged();
    }

    /**
     * Callback for the work nature, progress and status spinners; any pick may change whether the
     * form can be saved.
     */
    @Override
    public void onTextChanged(String text, Object object) {
        enableOrDisableBtSave();
    }

    @Override
    public void onFocusChangeListener(boolean b, String s) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Each edit of the content text rechecks the save rule, since empty content blocks saving.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableOrDisableBtSave();
    }

    @Override
    public void onSuccess(File file) {
        // The preview opens only while this screen is still shown.
        if (isAdded())
            startActivity(ActivityPreviewPdfs.newActivityIntent(getContext(), file, true));
        // The overlay is hidden in either case.
        hideWaitProgressBar();
    }

    @Override
    public void onFail() {
        // PDF building failed; only the overlay is removed.
        hideWaitProgressBar();
    }

    @Override
    public void timeChanged(TextviewTimeChooser textviewTimeChooser, DateTime dateTime) {
        // Both visit dates are required online, so each date change rechecks the button.
        enableOrDisableBtSave();
    }

    @Override
    public void onClicked(int position) {
        // An offline copy uses its own edit flag. A server log uses the model's flag, and with no
        // model editing is refused. The dialog gets this flag to decide whether files may be
        // deleted.
        boolean isCanEdit;
        if (workLogLocal != null) {//Offline mode
            isCanEdit = workLogLocal.isCan_edit();
        } else
            isCanEdit = (workLogModel != null) ? workLogModel.isCan_edit() : false;
        DialogPreviewFiles.show(getFragmentManager(), arrImageFiles, position, isCanEdit).setListener(new DialogPreviewFiles.DialogPreviewFilesListener() {
            @Override
            public void onFilesDeleted(ArrayList<SaleSkyFile> deletedFiles) {
                for (final SaleSkyFile file : deletedFiles) {
                    // Only files already on the server are deleted through the Api here, and each
                    // is removed from the list once its delete request succeeds.
                    if (!file.IsLocal()) {
                        // The server name is the last path segment up to its first dot. For
                        // example, "/a/b/1234.jpg" gives "1234" and "/a/x.y.png" gives "x".
                        String filename = file.getFile().substring(file.getFile().lastIndexOf("/") + 1, file.getFile().length()).split("\\.")[0];
                        Api.deleteFile(filename, FileManagerHelper.UPLOAD_FILE_TYPE.WORKLOG.type, new Api.OnApiRequestListener() {
                            @Override
                            public void onSuccess(Object o, Api.REQUEST request, String s) {
                                Log.i("TAG", "Delete File Success");
                                // Removal waits for the server. A failed delete leaves the file in
                                // the list.
                                arrImageFiles.remove(file);
                                adapterImageFiles.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(Object o, Api.REQUEST request, Api.Error error) {
                                Log.i("TAG", "Delete File Fail");
                            }
                        });
                    }
                }
                adapterImageFiles.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(Object tag, Api.REQUEST request, String json) {
        // Create, reload and update all answer with the log as a one-element JSON array.
        if (request == Api.REQUEST.WORK_LOG_POST || request == Api.REQUEST.WORK_LOG_GET || request == Api.REQUEST.WORK_LOG_UPDATE) {
            final WorkLog workLog;
            ArrayList<WorkLog> workLogLocalObjs = (ArrayList<WorkLog>) AppUtils.fromGson(json, WorkLog[].class);

            // A separate Realm instance is opened and closed just to store the log.
            Realm realm_ = Realm.getDefaultInstance();
            realm_.beginTransaction();
            realm_.copyToRealmOrUpdate(workLogLocalObjs);
            realm_.commitTransaction();
            realm_.close();

            workLog = workLogLocalObjs.get(0);

            if (request.equals(Api.REQUEST.WORK_LOG_POST)) {//Work Log Create
                // Product rows need the server id, so they are posted only after the create
                // returns.
                postProductListOnOnlineMode(workLog.getWork_id());
                // A local log being uploaded is deleted with its product rows once the server has
                // saved it.
                if (workLogLocal != null && workLogLocal.isValid()) {
                    realm.beginTransaction();
                    RealmResults<ProductList> productListRealmResults = realm.where(ProductList.class).equalTo("uuid", workLogLocalUuid).findAll();
                    productListRealmResults.deleteAllFromRealm();
                    workLogLocal.deleteFromRealm();
                    realm.commitTransaction();
                }
            } else if (request.equals(Api.REQUEST.WORK_LOG_UPDATE)) {//Work Log Edit
                //check if there are products in this worklog
                RealmResults<ProductList> workLogProductResults = realm.where(ProductList.class).equalTo("work_log_id", workLog.getWork_id()).findAll();
                if (workLogProductResults.size() != 0) {
                    for (ProductList workLogProduct : workLogProductResults) {
                        Api.deleteWorkLogProductList(workLogProduct.getId(), this);
                    }
                    ProductList.deleteProductListByWorkLogId(workLog.getWork_id());
                }
                postProductListOnOnlineMode(workLog.getWork_id());
            }

            // Create and update answers carry no tag, while the reload sent below carries
            // "REFRESH". That is how this one method tells the save step from the final step.
            if (tag == null) {
                //new
                final ArrayList<FileManagerHelper.FileUploadWrapper> uploadWrappers = new ArrayList<>();

                // Only files picked on this device are uploaded, each under the WORKLOG type and
                // the log's id.
                for (SaleSkyFile file : arrImageFiles)
                    if (file.IsLocal())
                        uploadWrappers.add(new FileManagerHelper.FileUploadWrapper(new File(file.getFile()), FileManagerHelper.UPLOAD_FILE_TYPE.WORKLOG, String.valueOf(workLog.getWork_id())));

                // With no local files to upload, the log is reloaded at once through the same
                // REFRESH round trip, which tells the listener, completes the notification and
                // closes the screen.
                if (uploadWrappers.size() == 0) {
                    Api.getWorkLog("REFRESH", workLog.getWork_id(), FragmentWorkLogNewOrEdit.this);
                    return;
                }

                FileManagerHelper.uploadFiles(uploadWrappers.toArray(new FileManagerHelper.FileUploadWrapper[uploadWrappers.size()]), new FileManagerHelper.FileManagerHelperUploadListener() {
                    @Override
                    public void onUploadSucces() {
                        Api.getWorkLog("REFRESH", workLog.getWork_id(), FragmentWorkLogNewOrEdit.this);
                    }

                    // A failed upload skips the reload, so the listener is not told and the screen
                    // stays open.
                    @Override
                    public void onUploadFail() {
                        customNotificationManager.showNotification(localNewFormId, "Service sky", "Fail to upload files", false);
                        hideWaitProgressBar();
                    }
                });
            } else if (tag.equals("REFRESH")) {

                // Tapping the completion notice reopens MainActivity with the log id under
                // WORK_LOG_ID_NOTIFICATION. CLEAR_TOP with SINGLE_TOP reuses a running
                // MainActivity instead of stacking a new one.
                Intent intentTap = new Intent(customNotificationManager.getContext(), MainActivity.class);
                intentTap.putExtra(WORK_LOG_ID_NOTIFICATION, workLog.getWork_id());
                intentTap.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT means each new notice updates the extras
                // of the same pending intent.
                PendingIntent pendingTapIntent = PendingIntent.getActivity(customNotificationManager.getContext(), 0, intentTap, PendingIntent.FLAG_UPDATE_CURRENT);

                if (fragmentWorkLogNewOrEditListener != null)
                    fragmentWorkLogNewOrEditListener.onWorkLogCreatedOrUpdated();
                customNotificationManager.showNotification(localNewFormId, "Service sky", "Complete " + workLog.getWork_id(), pendingTapIntent, false);

                hideWaitProgressBar();
                // The reloaded log becomes the open log, so a later save from this screen is an
                // update.
                unManagedSelectedWorkLog = workLog;
                workLogModel = getWorkLogModel(unManagedSelectedWorkLog);
                updateData();

                // The screen closes after a completed save if it is still attached.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        } else if (request == Api.REQUEST.COMPANY_GET || request == Api.REQUEST.CONTACTS_GET) {
            // The companies, then the contacts, arrive after the log was shown: its company and
            // contact are matched again.
            if (request == Api.REQUEST.COMPANY_GET)
                Api.getContacts(this);
            updateData();
        } else {
            if (request == Api.REQUEST.COMPANY_CREATE) {
                // The created company now exists, so the create button is turned off. The typed
                // name is re-set after reloading the list so the spinner matches the new company.
                btNewCompany.setEnabled(false);
                ArrayList<Company> companies = (ArrayList<Company>) AppUtils.fromGson(json, Company[].class);

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(companies);
                realm.commitTransaction();
                String companyName = csCompanyName.getText();
                updateCompanyList();
                csCompanyName.setText(companyName);
            } else if (request == Api.REQUEST.CONTACTS_CREATE) {
                // Stores the created contact, then reloads the company's contacts and re-sets the
                // typed name so it matches.
                btNewContact.setEnabled(false);
                ArrayList<Contact> contacts = (ArrayList<Contact>) AppUtils.fromGson(json, Contact[].class);

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(contacts);
                realm.commitTransaction();
                String contactName = csContactName.getText();
                updateContactListByCompany();
                csContactName.setText(contactName);
            } else if (request == Api.REQUEST.FACTORY_CONTACTS_POST) {
                // Factory contacts are stored and become the contact list.
                btNewContact.setEnabled(false);
                List<CustomerFactoryContact> factoryContacts = AppUtils.getGson().fromJson(json, new TypeToken<List<CustomerFactoryContact>>() {
                }.getType());

                realm.beginTransaction();
                realm.copyToRealmOrUpdate(factoryContacts);
                realm.commitTransaction();

                csContactName.updateData(factoryContacts);
            } else if (request == Api.REQUEST.SYSTEM_CUSTOMER_FACTORY_GET) {
                // Every stored factory is deleted before the new list is copied in, so Realm holds
                // only the last company's factories.
                realm.beginTransaction();

                List<CustomerFactory> customerFactories = AppUtils.getGson().fromJson(json, new TypeToken<List<CustomerFactory>>() {
                }.getType());

                realm.delete(CustomerFactory.class);
                realm.copyToRealmOrUpdate(customerFactories);
                realm.commitTransaction();

                //set factory list
                if (customerFactories.size() > 0) {
                    CustomerFactory factory = new CustomerFactory();
                    customerFactories.add(0, factory);
                }
                csFactory.updateData(customerFactories);

                // A factory already matched by name lists its own contacts.
                if (csFactory.getSelection() != null) {
                    CustomerFactory customerFactory = (CustomerFactory) csFactory.getSelection();
                    csContactName.updateData(customerFactory.getContactList());
                    // The name is set again, so a matched contact shows as a picked one does.
                    csContactName.setText(csContactName.getText());
                }
            } else if (request.equals(Api.REQUEST.PRODUCT_CATEGORY_GET)) {
                Log.i(TAG, "PRODUCT_CATEGORY_GET success");

                // The stored category ids are sent to fetch which products belong to each
                // category.
                String longs = RepairProductCategory.getProductCategoryIds();
                Api.getProductRelation(longs, this);

            } else if (request.equals(Api.REQUEST.PRODUCT_RELATION_GET)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Stored relations are deleted and rebuilt from the response inside the
                        // same transaction. If parsing throws, the deletion still commits and
                        // nothing is copied.
                        RealmResults<ProductRelation> productRelationRealmResults = realm.where(ProductRelation.class).findAll();
                        productRelationRealmResults.deleteAllFromRealm();
                        ArrayList<ProductRelation> productRelationArrayList = new ArrayList<>();
                        ProductRelation productRelation;

                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                productRelation = new ProductRelation();
                                productRelation.setParent_id(Long.parseLong(jsonObject.get("parent_id").toString()));

                                List<Long> longs = new ArrayList<>();

                                // product_list is a comma-separated id string; for example
                                // "3,7,12" gives [3, 7, 12]. An empty string leaves the relation's
                                // product list unset.
                                if (!jsonObject.get("product_list").toString().isEmpty()) {
                                    String longStrings[] = jsonObject.get("product_list").toString().split(",");
                                    for (int j = 0; j < longStrings.length; j++)
                                        longs.add(Long.parseLong(longStrings[j]));
                                    productRelation.setProduct_list(longs);
                                }

                                productRelationArrayList.add(productRelation);
                            }
                            realm.copyToRealmOrUpdate(productRelationArrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Product rows exist on the server only for an existing log.
                if (workLogModel != null)
                    Api.getWorkLogProductList(workLogModel.getWork_id(), this);
            } else if (request == Api.REQUEST.PRODUCT_GET) {
                // The chooser adapter redraws once the product catalogue is stored.
                productChooserAdapter.notifyDataSetChanged();
            } else if (request.equals(Api.REQUEST.CONTACTS_GET_BY_COMPANY_ID)) {
                // Stores the contacts of the company chosen in the company spinner.
                // updateSelectCompany then clears the factory and contact fields, lists these
                // contacts and fetches that company's factories.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ArrayList<Contact> contacts = (ArrayList<Contact>) AppUtils.fromGson(json, Contact[].class);
                        realm.copyToRealmOrUpdate(contacts);
                        updateSelectCompany(selectedCompany);
                    }
                });
            } else if (request.equals(Api.REQUEST.WORK_LOG_PRODUCT_LIST_GET)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The log's product rows are stored by their ids.
                        ArrayList<ProductList> productListArrayList = AppUtils.fromGson(json, ProductList[].class);
                        realm.copyToRealmOrUpdate(productListArrayList);
                    }
                });

                // Outside create mode the rows are appended to mProductSelectedList from Realm.
                // The chooser is then rebuilt read-only.
                if (workLogMode != WORK_LOG_MODE_CREATE)
                    getProductList(workLogModel.getWork_id());
                changeProductRecyclerViewMode(false);
            }
        }
    }

    @Override
    public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
        // Only a failed save or reload replaces the progress notification under localNewFormId.
        if (request == Api.REQUEST.WORK_LOG_POST || request == Api.REQUEST.WORK_LOG_UPDATE || "REFRESH".equals(tag))
            customNotificationManager.showNotification(localNewFormId, "Service sky", unManagedSelectedWorkLog == null ? "Fail to create" : "Fail to update", false);
        hideWaitProgressBar();

        // When the rows of a server log cannot be loaded, one empty row is added so the chooser
        // still shows a row. count - first is always 1, for example insert at 0 and refresh 1 item
        // for an empty list.
        if (request.equals(Api.REQUEST.WORK_LOG_PRODUCT_LIST_GET) && workLogLocal == null) {

            ProductSelection productAddSelection = new ProductSelection();
            mProductSelectedList.add(productAddSelection);
            int first = mProductSelectedList.size() - 1;
            int count = mProductSelectedList.size();

            productChooserAdapter.notifyItemInserted(first);
            productChooserAdapter.notifyItemRangeChanged(first, count - first);
        }
    }

    private void initView(View view) {
        // Created before any load, because showProductList and onFail append to it.
        mProductSelectedList = new ArrayList<>();

        // A new log starts with one empty product row to fill in.
        if (workLogMode == 2) {
            ProductSelection productAddSelection = new ProductSelection();
            mProductSelectedList.add(productAddSelection);
        }

        rvProductChooser = (RecyclerView) view.findViewById(R.id.rv_product_chooser);
        btSave = (ImageButton) view.findViewById(R.id.btSave);
        btShare = (ImageButton) view.findViewById(R.id.btShare);
        btNew = (ImageButton) view.findViewById(R.id.btNew);
        flMessages = (FrameLayout) view.findViewById(R.id.flMessages);
        btMessages = (ImageButton) view.findViewById(R.id.btMessages);
        btPdf = (ImageButton) view.findViewById(R.id.btPdf);
        cbEdit = (CheckBox) view.findViewById(R.id.cbEdit);
        btGallery = (ImageButton) view.findViewById(R.id.btGallery);
        btCamera = (ImageButton) view.findViewById(R.id.btCamera);
        ivOffline = (ImageView) view.findViewById(R.id.ivOffline);
        rvFiles = (RecyclerView) view.findViewById(R.id.rvFiles);
        tvCreator = (TextView) view.findViewById(R.id.tvCreator);
        tvNotificationNum = (TextView) view.findViewById(R.id.tvNotificationNum);

        tcVisitStartDate = (TextviewTimeChooser) view.findViewById(R.id.tcVisitStartDate);
        tcVisitEndDate = (TextviewTimeChooser) view.findViewById(R.id.tcVisitEndDate);

        csCompanyName = (CustomSpinnerWithSearchRealm) view.findViewById(R.id.csCompanyName);
        csFactory = (CustomSpinnerWithSearch) view.findViewById(R.id.csFactory);
        csContactName = (CustomSpinnerWithSearch) view.findViewById(R.id.csContactName);
        csWorkNature = (CustomSpinnerWithSearch) view.findViewById(R.id.csWorkNature);
        csProjectStatus = (CustomSpinnerWithSearch) view.findViewById(R.id.csProjectStatus);
        csWorkProgress = (CustomSpinnerWithSearch) view.findViewById(R.id.csWorkProgress);

        tvAddressValue = (TextView) view.findViewById(R.id.tvAddressValue);
        tvDepartmentValue = (TextView) view.findViewById(R.id.tvDepartmentValue);
        tvEmailValue = (TextView) view.findViewById(R.id.tvEmailValue);
        tvPhoneValue = (TextView) view.findViewById(R.id.tvPhoneValue);
        tvMobilePhoneValue = (TextView) view.findViewById(R.id.tvMobilePhoneValue);

        etContent = (EditText) view.findViewById(R.id.etContent);
        tcNextDate = (TextviewTimeChooser) view.findViewById(R.id.tcNextDate);
        tcEndDate = (TextviewTimeChooser) view.findViewById(R.id.tcEndDate);

        btNewContact = (ImageButton) view.findViewById(R.id.btNewContact);
        btNewCompany = (ImageButton) view.findViewById(R.id.btNewCompany);

        llCreating = (LinearLayout) view.findViewById(R.id.llCreating);

        btSave.setOnClickListener(this);
        btShare.setOnClickListener(this);
        btNew.setOnClickListener(this);
        btMessages.setOnClickListener(this);
        btPdf.setOnClickListener(this);
        cbEdit.setOnClickListener(this);
        btGallery.setOnClickListener(this);
        btCamera.setOnClickListener(this);
        btNewCompany.setOnClickListener(this);
        btNewContact.setOnClickListener(this);
        tvPhoneValue.setOnClickListener(this);
        tvMobilePhoneValue.setOnClickListener(this);
        tvAddressValue.setOnClickListener(this);

        tcVisitStartDate.setOnTimeChooseListener(this);
        tcVisitEndDate.setOnTimeChooseListener(this);

        csWorkNature.setOnItemClickListener(this);
        csWorkProgress.setOnItemClickListener(this);
        csProjectStatus.setOnItemClickListener(this);

        etContent.addTextChangedListener(this);

        // An empty contact text clears the contact details. A name with no match enables creating
        // a contact. A matched Contact or factory contact fills department, phones and email.
        csContactName.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
            @Override
            public void onTextChanged(String text, Object object) {
                if (text.equals(""))
                    updateContactInfo(null);
                else if (object == null) {
                    btNewContact.setEnabled(true);
                    updateContactInfo(null);
                } else {
                    btNewContact.setEnabled(false);

                    if (object instanceof Contact) {
                        updateContactInfo(object);
                    } else if (object instanceof CustomerFactoryContact) {
                        updateContactInfo(object);
                    }
                }

                enableOrDisableBtSave();
            }

            @Override
            public void onFocusChangeListener(boolean b, String s) {

            }
        });

        // The company and factory listeners are fields, so setDefaults can detach and reattach
        // them.
        csCompanyName.setOnItemClickListener(companyItemClickListener);
        csFactory.setOnItemClickListener(factoryItemClickListener);

        tcVisitStartDate.setShowTime(true);
        tcVisitEndDate.setShowTime(true);
        tcNextDate.setShowTime(true);
        tcEndDate.setShowTime(true);

        // Save stays off until enableOrDisableBtSave finds the required fields. New contact stays
        // off until a company is matched.
        btSave.setEnabled(false);
        btNewContact.setEnabled(false);

        // These lists are pick-only, so their keyboard input is turned off.
        csFactory.enableKeyboard(false);
        csWorkProgress.enableKeyboard(false);
        csWorkNature.enableKeyboard(false);
        csProjectStatus.enableKeyboard(false);
    }

    private void changeProductRecyclerViewMode(boolean isEditMode) {

        // The adapter's edit flag is fixed when it is built, so each mode change builds a new
        // adapter over the same list.
        productChooserAdapter = new ProductChooserRecyclerViewAdapter(mProductSelectedList, isEditMode);
        rvProductChooser.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductChooser.setAdapter(productChooserAdapter);
    }

    private void initGallery() {
        mediaPicker = new MediaPicker(this);
        cameraPicker = new CameraImagePicker(this);
        // The media picker takes several items at once and skips thumbnails; results go to
        // onMediaChosen, while camera results go to onImagesChosen.
        mediaPicker.allowMultiple();
        mediaPicker.shouldGenerateThumbnails(false);
        cameraPicker.shouldGenerateThumbnails(false);
        mediaPicker.setMediaPickerCallback(this);
        cameraPicker.setImagePickerCallback(this);
    }

    private void setFragmentWorkLogNewOrEditListener(FragmentWorkLogNewOrEditListener fragmentWorkLogNewOrEditListener) {
        this.fragmentWorkLogNewOrEditListener = fragmentWorkLogNewOrEditListener;
    }

    private void setDefaults() {
        Log.i(TAG, "setDefaults ");

        // When isValid reports false, the model is rebuilt from the log using the Realm file
        // lists.
        if (unManagedSelectedWorkLog != null && !unManagedSelectedWorkLog.isValid())
            workLogModel = new WorkLogModel(false, unManagedSelectedWorkLog.getWork_id(), unManagedSelectedWorkLog.getWorklog_discuss_count(),
                    unManagedSelectedWorkLog.getDate_Visit_start_date(), unManagedSelectedWorkLog.getDate_Visit_end_date(),
                    unManagedSelectedWorkLog.getWork_group_id(), unManagedSelectedWorkLog.isCan_edit(),
                    unManagedSelectedWorkLog.getWork_group_name(), unManagedSelectedWorkLog.getWork_group_color_code(),
                    unManagedSelectedWorkLog.getCompany_id(), unManagedSelectedWorkLog.getCompany_name(),
                    unManagedSelectedWorkLog.getContact_id(), unManagedSelectedWorkLog.getContact_name(),
                    unManagedSelectedWorkLog.getFactory_id(), unManagedSelectedWorkLog.getFactory_name(),
                    unManagedSelectedWorkLog.getJob_title(), unManagedSelectedWorkLog.getDepartment_name(),
                    unManagedSelectedWorkLog.getWork_phone(), unManagedSelectedWorkLog.getExt(),
                    unManagedSelectedWorkLog.getCellphone(), unManagedSelectedWorkLog.getEmail(),
                    unManagedSelectedWorkLog.getNature_id(), unManagedSelectedWorkLog.getNature_name(),
                    unManagedSelectedWorkLog.getModelIdRealmList(), unManagedSelectedWorkLog.getModelNameRealmList(),
                    unManagedSelectedWorkLog.getContent(), unManagedSelectedWorkLog.getDate_Next_start_date(),
                    unManagedSelectedWorkLog.getDate_Next_end_date(), unManagedSelectedWorkLog.getWorkProgress_id(),
                    unManagedSelectedWorkLog.getWorkProgress_name(), unManagedSelectedWorkLog.getProjectStatusId(),
                    unManagedSelectedWorkLog.getProjectStatusName(), unManagedSelectedWorkLog.getWork_owner_id(),
                    unManagedSelectedWorkLog.getWork_owner_name(),
                    unManagedSelectedWorkLog.getImagesRealm(), unManagedSelectedWorkLog.getPdfsRealm(),
                    unManagedSelectedWorkLog.getVideosRealm());

        // The company and factory listeners are detached while the fields are filled. Otherwise
        // setting the company text would run updateSelectCompany, which clears the factory and
        // contact just filled and fetches factories.
        csCompanyName.setOnItemClickListener(null);
        csFactory.setOnItemClickListener(null);

        tvCreator.setText(workLogModel.getWork_owner_name());
        tcVisitStartDate.setSelectedTime(workLogModel.getVisit_start_date());
        tcVisitEndDate.setSelectedTime(workLogModel.getVisit_end_date());
        tcNextDate.setSelectedTime(workLogModel.getNext_start_date());
        tcEndDate.setSelectedTime(workLogModel.getNext_end_date());

        csCompanyName.setText(workLogModel.getCompany_name());
        csFactory.setText(workLogModel.getFactory_name());
        csContactName.setText(workLogModel.getContact_name());
        tvDepartmentValue.setText(workLogModel.getDepartment_name());
        tvEmailValue.setText(workLogModel.getEmail());
        tvPhoneValue.setText(workLogModel.getWork_phone());
        tvMobilePhoneValue.setText(workLogModel.getCellphone());
        csWorkProgress.setText(workLogModel.getWorkProgress_name());
        csWorkNature.setText(workLogModel.getNature_name());
        csProjectStatus.setText(workLogModel.getProjectStatusName());
        etContent.setText(workLogModel.getContent());

        csCompanyName.setOnItemClickListener(companyItemClickListener);
        csFactory.setOnItemClickListener(factoryItemClickListener);


        // The address comes from the stored company, so it stays blank until that company is in
        // Realm.
        Company companyById = Company.getCompanyByID(workLogModel.getCompany_id());
        if (companyById != null && companyById.getAddress() != null) {
            tvAddressValue.setText(companyById.getAddress().getStreet());
        }
        ViewFunction.AddBottomLine(tvPhoneValue);
        ViewFunction.AddBottomLine(tvMobilePhoneValue);

        // The file strip is rebuilt with images first, then videos. PDFs are not listed here and
        // open through the PDF button instead.
        arrImageFiles.clear();
        for (SaleSkyFile image : workLogModel.getImages())
            arrImageFiles.add(image);

        for (SaleSkyFile video : workLogModel.getVideos())
            arrImageFiles.add(video);

        adapterImageFiles.notifyDataSetChanged();
    }

    private void setEditMode(boolean isEdit, boolean IsCreate) {
        if (isEdit) {
            // Entering edit mode sets the shared mode to edit, including for a new log, which
            // opens in create mode.
            workLogMode = WORK_LOG_MODE_EDIT;
            btNew.setVisibility(View.INVISIBLE);
            changeProductRecyclerViewMode(isEdit);
            // A new log hides the checkbox. An existing log shows it as a "Cancel" text with no
            // icon.
            if (IsCreate)
                cbEdit.setVisibility(View.INVISIBLE);
            else {
                cbEdit.setVisibility(View.VISIBLE);
                cbEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                cbEdit.setText("Cancel");
            }
            btNewCompany.setVisibility(View.VISIBLE);
            btNewContact.setVisibility(View.VISIBLE);
        } else {
            workLogMode = WORK_LOG_MODE_VIEW;
            changeProductRecyclerViewMode(isEdit);
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0);
            cbEdit.setText(null);
            btNew.setVisibility(View.VISIBLE);
            cbEdit.setVisibility(View.VISIBLE);
            btNewCompany.setVisibility(View.GONE);
            btNewContact.setVisibility(View.GONE);
        }

        // While editing, share and messages are off and gallery and camera are on; outside editing
        // it is the other way round.
        btShare.setEnabled(!isEdit);
        btMessages.setEnabled(!isEdit);
        btGallery.setEnabled(isEdit);
        btCamera.setEnabled(isEdit);
        // PDFs exist only for a server log that has some, and they open only outside editing. An
        // offline copy never enables the button.
        if (workLogLocal != null)//Offline Mode
            btPdf.setEnabled(false);
        else {
            if (workLogModel != null && workLogModel.getPdfs().size() > 0)
                btPdf.setEnabled(!isEdit);
            else
                btPdf.setEnabled(false);
        }
        csCompanyName.setEnabled(isEdit);
        csFactory.setEnabled(isEdit);
        csContactName.setEnabled(isEdit);
        // Address and phone taps are active only outside editing, so tapping a field while editing
        // does not dial or open the map.
        tvAddressValue.setEnabled(!isEdit);
        tvPhoneValue.setEnabled(!isEdit);
        tvMobilePhoneValue.setEnabled(!isEdit);
        csWorkNature.setEnabled(isEdit);
        tcVisitStartDate.setEnabled(isEdit);
        tcVisitEndDate.setEnabled(isEdit);
        csWorkProgress.setEnabled(isEdit);
        csProjectStatus.setEnabled(isEdit);
        tcNextDate.setEnabled(isEdit);
        tcEndDate.setEnabled(isEdit);
        etContent.setEnabled(isEdit);
    }

    private Product getProductByName(String name) {
        // Linear search over productList. The first product with that exact name wins, and no
        // match returns null.
        for (Product product : productList) {
            if (product.getName().equals(name))
                return product;
        }
        return null;
    }

    private void updateCompanyList() {
        // Loaded at once (not async), so the company already in the field is matched and
        // selected. onDestroy releases this spinner's adapter.
        companyDetail = realm.where(Company.class).sort("name").findAll();
        csCompanyName.updateData(realm, companyDetail, "name");
    }

    private void updateSelectFactory(CustomerFactory customerFactory) {
        // A factory change clears the chosen contact and its details first.
        csContactName.setText("");
        updateContactInfo(null);

        // With no factory, the company's contacts are listed again; otherwise the factory's own
        // contacts are listed.
        if (customerFactory == null)
            updateContactListByCompany();
        else
            csContactName.updateData(customerFactory.getContactList());
    }

    private void updateContactListByCompany() {
        Company company = (Company) csCompanyName.getSelection();
        // No matched company gives an empty contact list.
        if (company == null)
            csContactName.updateData((Object[]) null);
        else {
            ArrayList<Contact> contactList = Contact.getContactsByCompanyId(company.getId());
            csContactName.updateData(contactList.toArray());
        }
    }

    private void updateSelectCompany(Company company) {
        // Any company change clears factory and contact, because both belong to the previous
        // company.
        this.csFactory.setText("");
        csContactName.setText("");

        if (company == null) {
            tvAddressValue.setText("");
            this.csFactory.updateData((Object[]) null);
            csContactName.updateData((Object[]) null);
        } else {
            // The factory list is filled later, when the SYSTEM_CUSTOMER_FACTORY_GET response
            // arrives.
            tvAddressValue.setText(company.getAddress() != null ? company.getAddress().getStreet() : "");
            ArrayList<Contact> contactList = Contact.getContactsByCompanyId(company.getId());
            csContactName.updateData(contactList.toArray());
            Api.getFactory(company.getId(), this);
        }

        updateContactInfo(null);
    }

    private void updateContactInfo(Object object) {
        // Null clears department, phones and email. A Contact and a CustomerFactoryContact fill
        // the same four fields from their own getters.
        if (object == null) {
            tvPhoneValue.setText("");
            tvMobilePhoneValue.setText("");
            tvEmailValue.setText("");
            tvDepartmentValue.setText("");
        } else {
            if (object instanceof Contact) {
                Contact contact = (Contact) object;
                tvDepartmentValue.setText(contact.getUnit());
                tvPhoneValue.setText(contact.getWork_phone());
                tvMobilePhoneValue.setText(contact.getCell_phone());
                tvEmailValue.setText(contact.getEmail());
            } else if (object instanceof CustomerFactoryContact) {
                CustomerFactoryContact contact = (CustomerFactoryContact) object;
                tvDepartmentValue.setText(contact.getUnit());
                tvPhoneValue.setText(contact.getWork_phone());
                tvMobilePhoneValue.setText(contact.getCell_phone());
                tvEmailValue.setText(contact.getEmail());
            }
            ViewFunction.AddBottomLine(tvPhoneValue);
            ViewFunction.AddBottomLine(tvMobilePhoneValue);
        }
    }

    /**
     * The overlay covers the form while a PDF or a save is running.
     */
    private void showWaitProgressBar(String message) {
        ((TextView) llCreating.findViewById(R.id.tvCreatingText)).setText(message);
        llCreating.setVisibility(View.VISIBLE);
    }

    private void hideWaitProgressBar() {
        // INVISIBLE keeps the overlay's space in the layout.
        llCreating.setVisibility(View.INVISIBLE);
    }

    private void enableOrDisableBtSave() {
        boolean b;

        // Offline needs the checkbox checked, a work nature and some content. For example, a
        // checked form with a nature and "met client" is enough. Online also needs both visit
        // dates and a matched company and contact.
        if (bIsOfflineMode)
            b = cbEdit.isChecked() && csWorkNature.getSelection() != null && etContent.getText().toString().length() != 0;
        else
            b = cbEdit.isChecked() && tcVisitStartDate.getSelectedDateTime() != null && tcVisitEndDate.getSelectedDateTime() != null && csCompanyName.getSelection() != null &&
                    csContactName.getSelection() != null && csWorkNature.getSelection() != null && etContent.getText().toString().length() != 0;

        btSave.setEnabled(b);
    }

    private CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener companyItemClickListener = new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
        @Override
        public void onTextChanged(String text, Object object) {

            // Empty text clears the company. A name with no match also clears it but enables
            // creating the company. A match enables new contact and fetches that company's
            // contacts from the server.
            if (text.equals("")) {
                btNewCompany.setEnabled(false);
                updateSelectCompany(null);
            } else if (object == null) {
                btNewCompany.setEnabled(true);
                updateSelectCompany(null);
            } else {
                btNewCompany.setEnabled(false);
                btNewContact.setEnabled(true);
                selectedCompany = (Company) object;

                Api.getContactsByCompanyId(selectedCompany.getId(), FragmentWorkLogNewOrEdit.this);
            }
            enableOrDisableBtSave();
        }

        @Override
        public void onFocusChangeListener(boolean b, String s) {

        }
    };

    private CustomSpinnerWithSearch.CustomSpinnerItemClickListener factoryItemClickListener = new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
        @Override
        public void onTextChanged(String text, Object object) {
            // Empty text and an unmatched name both fall back to the company's contacts.
            if (text.equals(""))
                updateSelectFactory(null);
            else if (object == null)
                updateSelectFactory(null);
            else
                updateSelectFactory((CustomerFactory) object);
            enableOrDisableBtSave();
        }

        @Override
        public void onFocusChangeListener(boolean b, String s) {

        }
    };

    private void checkNotificationBox(TextView tvNotificationNum, long id, long totalCount) {
        // Blue when the stored read count equals the total, red otherwise; for example, a total of
        // 5 with 3 read gives red.
        long count = WorklogMessagesRead.getNumMessagesForId(id);
        if (totalCount == count)
            tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);
        else
            tvNotificationNum.setBackgroundResource(R.drawable.circle_red);

    }

    /**
     * Each value comes from the spinner's matched selection, then the model's value, then null.
     * For a new log there is no model, so any unmatched optional field is sent as null.
     */
    public void saveOrCreateWorkLog() {
        Long company_Id = null,
                contact_Id = null,
                factory_Id = null,
                nature_Id = null,
                postProgress_Id = null,
                statusProject_Id = null;
        String factory_Name = null,
                content = null;

        if (csCompanyName.getSelection() instanceof Company)
            company_Id = ((Company) csCompanyName.getSelection()).getId();
        else if (workLogModel != null)
            company_Id = workLogModel.getCompany_id();


        if (csContactName.getSelection() instanceof Contact)
            contact_Id = ((Contact) csContactName.getSelection()).getId();
        else if (csContactName.getSelection() instanceof CustomerFactoryContact)
            contact_Id = ((CustomerFactoryContact) csContactName.getSelection()).getId();
        else if (workLogModel != null)
            contact_Id = workLogModel.getContact_id();

        if (csFactory.getSelection() instanceof CustomerFactory) {
            factory_Id = ((CustomerFactory) csFactory.getSelection()).getFactory_id().longValue();
            factory_Name = ((CustomerFactory) csFactory.getSelection()).getFactory_name();
        } else if (workLogModel != null) {
            factory_Id = workLogModel.getFactory_id();
            factory_Name = workLogModel.getFactory_name();
        }

        if (csWorkNature.getSelection() instanceof Lov)
            nature_Id = ((Lov) csWorkNature.getSelection()).getKey();
        else if (workLogModel != null)
            nature_Id = workLogModel.getNature_id();

        content = etContent.getText().toString();

        if (csWorkProgress.getSelection() instanceof Lov)
            postProgress_Id = ((Lov) csWorkProgress.getSelection()).getKey();
        else if (workLogModel != null)
            postProgress_Id = workLogModel.getWorkProgress_id();

        if (csProjectStatus.getSelection() instanceof Lov)
            statusProject_Id = ((Lov) csProjectStatus.getSelection()).getKey();
        else if (workLogModel != null)
            statusProject_Id = workLogModel.getProjectStatusId();

        DateTime visit_start_date = null,
                visit_end_date = null,
                next_visit_date = null,
                end_date = null;

        if (tcVisitStartDate.getSelectedDateTime() != null)
            visit_start_date = tcVisitStartDate.getSelectedDateTime();
        else if (workLogModel != null)
            visit_start_date = workLogModel.getVisit_start_date();

        if (tcVisitEndDate.getSelectedDateTime() != null)
            visit_end_date = tcVisitEndDate.getSelectedDateTime();
        else if (workLogModel != null)
            visit_end_date = workLogModel.getVisit_end_date();

        if (tcNextDate.getSelectedDateTime() != null)
            next_visit_date = tcNextDate.getSelectedDateTime();
        else if (workLogModel != null)
            next_visit_date = workLogModel.getNext_start_date();

        if (tcEndDate.getSelectedDateTime() != null)
            end_date = tcEndDate.getSelectedDateTime();
        else if (workLogModel != null)
            end_date = workLogModel.getNext_end_date();

        // No open server log means create; otherwise the stored work_id is updated. The response
        // comes back to onSuccess with no tag.
        if (unManagedSelectedWorkLog == null) {
            Api.postWorkLog(company_Id, factory_Id, contact_Id, nature_Id, content,
                    null, postProgress_Id, statusProject_Id, visit_start_date, visit_end_date,
                    next_visit_date, end_date, this);

            // The notice under localNewFormId is later replaced by the completion or failure
            // notice.
            customNotificationManager.showNotification(localNewFormId, "ServiceSky", "Creating new work log...", true);
            showWaitProgressBar("Creating please wait...");
        } else {
            Api.updateWorkLog(work_id, company_Id, factory_Id, contact_Id, nature_Id, content,
                    null, postProgress_Id, statusProject_Id, visit_start_date, visit_end_date,
                    next_visit_date, end_date, this);

            customNotificationManager.showNotification(localNewFormId, "ServiceSky", "Updating work log...", true);
            showWaitProgressBar("Updating please wait...");
        }

        // The form goes back to view mode at once, while the request is still running.
        cbEdit.setChecked(false);
        setEditMode(false, false);
        enableOrDisableBtSave();
    }

    public void saveLocalWorkLog() {
        // An opened local copy keeps its uuid, so the product rows saved below stay tied to the
        // replacement copy.
        if (workLogLocal == null)
            workLogLocalUuid = UUID.randomUUID().toString();
        Long group_id = Login.getLogin().getUser_group();
        Long company_Id = null, owner_Id, status_Id = null, nature_Id = null, progress_Id = null, factory_Id = null,
                contact_Id = null;
        String company_Name = null, factory_Name = null, contact_Name = null, progress_Name = null,
                nature_Name = null, content, owner_Name, status_Name = null;

        if (csCompanyName.getSelection() instanceof Company) {
            company_Id = ((Company) csCompanyName.getSelection()).getId();
            company_Name = ((Company) csCompanyName.getSelection()).getName();
        } else if (workLogModel != null) {
            company_Id = workLogModel.getCompany_id();
            company_Name = workLogModel.getCompany_name();
        }

        if (csContactName.getSelection() instanceof Contact) {
            contact_Id = ((Contact) csContactName.getSelection()).getId();
            contact_Name = ((Contact) csContactName.getSelection()).getName();
        } else if (csContactName.getSelection() instanceof CustomerFactoryContact) {
            contact_Id = ((CustomerFactoryContact) csContactName.getSelection()).getId();
            contact_Name = ((CustomerFactoryContact) csContactName.getSelection()).getName();
        } else if (workLogModel != null) {
            contact_Id = workLogModel.getContact_id();
            contact_Name = workLogModel.getContact_name();
        }

        if (csFactory.getSelection() instanceof CustomerFactory) {
            factory_Id = ((CustomerFactory) csFactory.getSelection()).getFactory_id().longValue();
            factory_Name = ((CustomerFactory) csFactory.getSelection()).getFactory_name();
        } else if (workLogModel != null) {
            factory_Id = workLogModel.getFactory_id();
            factory_Name = workLogModel.getFactory_name();
        }

        if (csWorkNature.getSelection() instanceof Lov) {
            nature_Id = ((Lov) csWorkNature.getSelection()).getKey();
            nature_Name = ((Lov) csWorkNature.getSelection()).getValue();
        } else if (workLogModel != null) {
            nature_Id = workLogModel.getNature_id();
            nature_Name = workLogModel.getNature_name();
        }

        content = etContent.getText().toString();

        // Old rows for this uuid are deleted, then every chooser row is written, blank ones
        // included. A blank row is stored with category "" and product 0.
        if (realm.where(ProductList.class).equalTo("uuid", workLogLocalUuid).findAll().size() != 0)
            ProductList.deleteProductListByUuid(workLogLocalUuid);

        //save products
        for (ProductSelection productSelection : mProductSelectedList) {
            String product_category_id = ""; long product_id = 0L;

            if (productSelection.getProductCategoryId() != null) {
                product_category_id = productSelection.getProductCategoryId();
            }
            if (productSelection.getProductId() != null && !productSelection.getProductId().isEmpty()) {
                product_id = Long.parseLong(productSelection.getProductId());
            }

            realm.beginTransaction();
            // Each row gets its id from ProductList.getNegativeNumberId and is marked offline, in
            // its own transaction.
            long id = ProductList.getNegativeNumberId();
            ProductList productList = realm.createObject(ProductList.class, id);
            productList.setUuid(workLogLocalUuid);
            productList.setPath_id_list(product_category_id);
            productList.setProduct_id(product_id);
            productList.setIsOffLine(true);
            realm.commitTransaction();
        }

        if (csWorkProgress.getSelection() instanceof Lov) {
            progress_Id = ((Lov) csWorkProgress.getSelection()).getKey();
            progress_Name = ((Lov) csWorkProgress.getSelection()).getValue();
        } else if (workLogModel != null) {
            progress_Id = workLogModel.getWorkProgress_id();
            progress_Name = workLogModel.getWorkProgress_name();
        }

        // The owner is always the logged-in user, even when someone else's log is copied.
        owner_Id = Login.getLogin().getUser_id();
        owner_Name = Login.getLogin().getName();

        if (csProjectStatus.getSelection() instanceof Lov) {
            status_Id = ((Lov) csProjectStatus.getSelection()).getKey();
            status_Name = ((Lov) csProjectStatus.getSelection()).getValue();
        } else if (workLogModel != null) {
            status_Id = workLogModel.getProjectStatusId();
            status_Name = workLogModel.getProjectStatusName();
        }

        Date visit_start_date = null,
                visit_end_date = null,
                next_visit_date = null,
                end_date = null;

        if (tcVisitStartDate.getSelectedDateTime() != null)
            visit_start_date = tcVisitStartDate.getSelectedDateTime().toDate();
        else if (workLogModel != null && workLogModel.getVisit_start_date() != null)
            visit_start_date = workLogModel.getVisit_start_date().toDate();

        if (tcVisitEndDate.getSelectedDateTime() != null)
            visit_end_date = tcVisitEndDate.getSelectedDateTime().toDate();
        else if (workLogModel != null && workLogModel.getVisit_end_date() != null)
            visit_end_date = workLogModel.getVisit_end_date().toDate();

        if (tcNextDate.getSelectedDateTime() != null)
            next_visit_date = tcNextDate.getSelectedDateTime().toDate();
        else if (workLogModel != null && workLogModel.getNext_start_date() != null)
            next_visit_date = workLogModel.getNext_start_date().toDate();

        if (tcEndDate.getSelectedDateTime() != null)
            end_date = tcEndDate.getSelectedDateTime().toDate();
        else if (workLogModel != null && workLogModel.getNext_end_date() != null)
            end_date = workLogModel.getNext_end_date().toDate();

        // Files not yet in Realm are copied in as new objects; files already managed are reused.
        // Each is then sorted into the list for its type.
        RealmList<SaleSkyFile> images = new RealmList<>();
        RealmList<SaleSkyFile> pdfs = new RealmList<>();
        RealmList<SaleSkyFile> videos = new RealmList<>();
        realm.beginTransaction();
        for (SaleSkyFile file : arrImageFiles) {
            if (!file.isManaged()) {
                final SaleSkyFile file1 = realm.createObject(SaleSkyFile.class);
                file1.setData(file.getFile(), file.getThumbnail(), file.getThumbnailLarge(), file.getFileType(), file.IsLocal());
                file = file1;
            }
            // file type: 0 image, 2 pdf, 1 video
            if (file.realmGet$fileType() == 0)
                images.add(file);
            else if (file.realmGet$fileType() == 2)
                pdfs.add(file);
            else if (file.realmGet$fileType() == 1)
                videos.add(file);
        }
        realm.commitTransaction();

        //save to local
        Long userId = Login.getLogin().getUser_id();
        // The user's container of local logs is created if it does not exist yet.
        UserLocalFile userLocalFile = UserLocalFile.getUserLocalFile(userId);
        if (userLocalFile == null)
            userLocalFile = new UserLocalFile(userId, new RealmList<WorkLogLocal>());

        realm.beginTransaction();
        // The new copy is appended to the user's list, and the copy that was opened is deleted, so
        // editing replaces the local log instead of duplicating it.
        WorkLogLocal newWorkLogLocal = realm.createObject(WorkLogLocal.class);

        //update to realm
        newWorkLogLocal.setData(workLogLocalUuid, group_id, visit_start_date, visit_end_date,
                company_Id, company_Name, contact_Id, contact_Name, factory_Id, factory_Name,
                null, null, progress_Id, progress_Name, nature_Id, nature_Name, status_Id,
                status_Name, owner_Id, owner_Name, next_visit_date, end_date, content,
                images, pdfs, videos);

        //add work log to user
        userLocalFile.getWorklogLocalList().add(userLocalFile.getWorklogLocalList().size(), newWorkLogLocal);
        //remove the previous local copy being edited
        if (workLogLocal != null)
            workLogLocal.deleteFromRealm();
        realm.copyToRealm(userLocalFile);
        realm.commitTransaction();

        cbEdit.setChecked(false);
        setEditMode(false, false);
        enableOrDisableBtSave();
        // The screen closes after an offline save.
        getActivity().onBackPressed();
    }

    private WorkLogModel getWorkLogModel(WorkLog unManagedSelectedWorkLog) {
        // The model is built from a server log, marked not local, with its id and message count.
        return new WorkLogModel(false, unManagedSelectedWorkLog.getWork_id(), unManagedSelectedWorkLog.getWorklog_discuss_count(), unManagedSelectedWorkLog.getDate_Visit_start_date(),
                unManagedSelectedWorkLog.getDate_Visit_end_date(), unManagedSelectedWorkLog.getWork_group_id(), unManagedSelectedWorkLog.isCan_edit(),
                unManagedSelectedWorkLog.getWork_group_name(), unManagedSelectedWorkLog.getWork_group_color_code(), unManagedSelectedWorkLog.getCompany_id(),
                unManagedSelectedWorkLog.getCompany_name(), unManagedSelectedWorkLog.getContact_id(), unManagedSelectedWorkLog.getContact_name(),
                unManagedSelectedWorkLog.getFactory_id(), unManagedSelectedWorkLog.getFactory_name(), unManagedSelectedWorkLog.getJob_title(),
                unManagedSelectedWorkLog.getDepartment_name(), unManagedSelectedWorkLog.getWork_phone(), unManagedSelectedWorkLog.getExt(),
                unManagedSelectedWorkLog.getCellphone(), unManagedSelectedWorkLog.getEmail(), unManagedSelectedWorkLog.getNature_id(),
                unManagedSelectedWorkLog.getNature_name(), unManagedSelectedWorkLog.getModelIdRealmList(), unManagedSelectedWorkLog.getModelNameRealmList(),
                unManagedSelectedWorkLog.getContent(), unManagedSelectedWorkLog.getDate_Next_start_date(), unManagedSelectedWorkLog.getDate_Next_end_date(),
                unManagedSelectedWorkLog.getWorkProgress_id(), unManagedSelectedWorkLog.getWorkProgress_name(), unManagedSelectedWorkLog.getProjectStatusId(),
                unManagedSelectedWorkLog.getProjectStatusName(), unManagedSelectedWorkLog.getWork_owner_id(), unManagedSelectedWorkLog.getWork_owner_name(),
                unManagedSelectedWorkLog.getImages(), unManagedSelectedWorkLog.getPdfs(), unManagedSelectedWorkLog.getVideos());
    }

    private void getProductList(long workLogId) {
        //get list of products
        RealmResults<ProductList> workLogProductResults = realm.where(ProductList.class).equalTo("work_log_id", workLogId).findAll();
        showProductList(workLogProductResults);
    }

    private void getOfflineModeProductList(String uuId) {
        //get list of products for offline mode
        RealmResults<ProductList> workLogProductResults = realm.where(ProductList.class).equalTo("uuid", uuId).findAll();
        showProductList(workLogProductResults);
    }

    private void showProductList(RealmResults<ProductList> workLogProductResults) {
        for (int i = 0; i < workLogProductResults.size(); i++) {
            ProductSelection productSelection = new ProductSelection();

            // Rows with a uuid are offline rows and get id 0 and log id 0. Rows without one keep
            // their server ids.
            if (workLogProductResults.get(i).getUuid() == null) {
                productSelection.setId(workLogProductResults.get(i).getId());
                productSelection.setWorkLogId(workLogProductResults.get(i).getWork_log_id());
            } else {
                productSelection.setId(0L);
                productSelection.setWorkLogId(0L);
            }

            //Load product category
            if (!workLogProductResults.get(i).getPath_id_list().isEmpty()) {
                String categoryId = workLogProductResults.get(i).getPath_id_list();
                String categoryName = RepairProductCategory.getProductCategoryName(categoryId);

                productSelection.setProductCategoryId(categoryId);
                productSelection.setProductCategoryName(categoryName);
            }
            //Load Product
            if (workLogProductResults.get(i).getProduct_id() != 0) {
                long productId = workLogProductResults.get(i).getProduct_id();
                String productName = Product.getProductName(productId);

                productSelection.setProductId(String.valueOf(productId));
                productSelection.setProductName(productName);
            }

            // Rows are appended one at a time, with a notification for each inserted position.
            mProductSelectedList.add(productSelection);
            int first = mProductSelectedList.size() - 1;
            int count = mProductSelectedList.size();
            productChooserAdapter.notifyItemInserted(first);
            productChooserAdapter.notifyItemRangeChanged(first, count - first);
        }
    }

    private void postProductListOnOnlineMode(long workLogId) {
        // The rows are read from mProductSelectedList, which the chooser's spinners keep up to
        // date: the saved form has swapped the chooser's adapter, so its child views may be gone.
        for (ProductSelection productSelection : mProductSelectedList) {
            String product_category_id = ""; long product_id = 0L;
            if (productSelection.getProductCategoryId() != null) {
                product_category_id = productSelection.getProductCategoryId();
            }
            if (productSelection.getProductId() != null && !productSelection.getProductId().isEmpty()) {
                product_id = Long.parseLong(productSelection.getProductId());
            }
            // Rows with neither a category nor a product are skipped; for example, an untouched
            // row with "" and 0 is not posted.
            if (!product_category_id.isEmpty() || product_id != 0L)
                Api.postWorkLogProductList(workLogId, product_id, product_category_id, this);

        }
    }

    /**
     * Implemented by the caller, which is told once a save and its reload have both completed.
     */
    public interface FragmentWorkLogNewOrEditListener {
        void onWorkLogCreatedOrUpdated();
    }


}
