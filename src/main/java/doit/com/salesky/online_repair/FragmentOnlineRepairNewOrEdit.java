/*
 * Fragment that shows a repair form, either to create a new repair or to view and then edit an
 * existing one. A factory sets the static flag and stores the repair in the arguments. onCreate
 * copies that repair into Realm, and onCreateView binds the views, wires the listeners, and opens
 * either read-only with the repair's values or in edit mode with create defaults. It then fills
 * the spinners from Realm and sends four API requests with this fragment as listener. Save posts
 * or updates the repair, and onSuccess stores the response, makes it the shown record, returns to
 * read-only, and uploads any locally picked files. The pickers, the preview dialog and the adapter
 * all share arrImageFiles.
 */
package doit.com.salesky.online_repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.general.PhoneCall;
import doit.com.salesky.general.ViewFunction;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.messages_discuss.DialogDiscussMessages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.DialogPreviewFiles;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.CustomNotificationManager;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.animations.FadeAnimation;
import doit.com.salesky.worklog.adapters.RecycleAdapterImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FragmentOnlineRepairNewOrEdit extends ParentFragment implements Api.OnApiRequestListener {
    /**
     * Returned by getCustomTag.
     */
    public static final String TAG = FragmentOnlineRepairNewOrEdit.class.getSimpleName();

    public static final String ONLINE_REPAIR_ID_NOTIFICATION = "ONLINE_REPAIR_ID_NOTIFICATION";

    /**
     * Set by the factories just before an instance is built. Each instance keeps its own copy,
     * which decides the title in onCreateView and the toolbar text in onResume.
     */
    public static boolean bIsEdit;

    /**
     * A field initializer runs inside the constructor, so this takes whatever value bIsEdit holds
     * at the moment of `new`. Each factory therefore assigns the flag before constructing, and
     * later changes to the static do not reach an existing instance.
     */
    private final boolean isEditForm = bIsEdit;

    /**
     * Enabled or disabled only through enableOrDisableBtSave, which reruns whenever a required
     * field changes.
     */
    ImageButton btSave;
    ImageButton btShare;
    /**
     * Sits inside flMessages, which updateData makes visible only when a saved repair is shown.
     */
    ImageButton btMessages;

    /**
     * Visible in read-only mode and hidden by setEditMode whenever editing.
     */
    ImageButton btNew;
    /**
     * Acts as both the edit toggle and the cancel control, and closes the form when no repair is
     * saved. Its checked state is the first condition enableOrDisableBtSave tests.
     */
    CheckBox cbEdit;
    /**
     * Shows a status name looked up in RepairSkyStatus. Neither save call reads it.
     */
    EditText etStatus;
    EditText etSource;
    TextviewTimeChooser tcRepairDate;
    /**
     * Wait overlay whose inner tvCreatingText is set by showWaitProgressBar.
     */
    LinearLayout llCreating;
    CustomSpinnerWithSearch csProblemType;
    /**
     * Backed by Realm results. Its selection decides which contacts csContactName offers.
     */
    CustomSpinnerWithSearchRealm csCompanyName;
    EditText etDeparment;
    /**
     * Lists only contacts of the selected company. A selection copies that contact's phones and
     * email into the read-only fields below.
     */
    CustomSpinnerWithSearch csContactName;
    EditText etEmail;
    EditText etPhone;
    EditText etMobilePhone;
    EditText etAddress;
    /**
     * The selected product's name is sent on create and update, and its id is posted after a
     * create.
     */
    CustomSpinnerWithSearch csProduct;
    EditText etSerialNumber;
    TextviewTimeChooser tcShippingDate;
    TextviewTimeChooser tcWarrantyExpires;
    EditText etContent;
    TextView tvCreator;

    /**
     * Displays arrImageFiles through adapterImageFiles.
     */
    RecyclerView rvFiles;
    ImageButton btGallery;
    ImageButton btCamera;
    ImageButton btMap;

    /**
     * Holds btMessages together with the badge tvNotificationNum, whose colour comes from
     * checkNotificationBox.
     */
    FrameLayout flMessages;
    TextView tvNotificationNum;


    /**
     * Called back after a create or update succeeds, but not after a repair is re-read.
     */
    public interface FragmentOnlineRepairNewOrEditListener {
        void onWorkLogCreatedOrUpdated();
    }

    /**
     * Can be null. onSuccess checks it before calling.
     */
    FragmentOnlineRepairNewOrEditListener fragmentOnlineRepairNewOrEditListener;

    /**
     * Both pickers are created in onCreateView with this fragment, and their results come back
     * through onActivityResult and submit.
     */
    MediaPicker mediaPicker;
    CameraImagePicker cameraPicker;
    /**
     * Mixes server files, where IsLocal is false, with files picked on this device, where IsLocal
     * is true. It is passed to the adapter and to the preview dialog, and each change made here is
     * followed by notifyDataSetChanged.
     */
    ArrayList<SaleSkyFile> arrImageFiles = new ArrayList<>();

    RecycleAdapterImageView adapterImageFiles;

    /**
     * Null means the form creates a new repair. A successful create, update or re-read replaces it
     * with the parsed response.
     */
    private Repair selectedRepair;
    /**
     * Notification id that onFail uses for this form's failures.
     */
    int localNewFormId;
    CustomNotificationManager customNotificationManager;

    /**
     * with update form
     */
    public static FragmentOnlineRepairNewOrEdit newInstance(Repair oRepair, FragmentOnlineRepairNewOrEditListener listener) {
        // Set before `new` so that isEditForm is true, which shows the title and picks the other
        // toolbar text in onResume.
        bIsEdit = true;
        FragmentOnlineRepairNewOrEdit fragment = new FragmentOnlineRepairNewOrEdit();
        // With no repair, no arguments are stored, so selectedRepair stays null and the form opens
        // in create mode even though the flag is true.
        if (oRepair != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oRepair", oRepair);
            fragment.setArguments(bundle);
        }
        fragment.setFragmentOnlineRepairNewOrEditListener(listener);
        return fragment;
    }

    /**
     * for create new form
     */
    public static FragmentOnlineRepairNewOrEdit newCreateInstance(FragmentOnlineRepairNewOrEditListener listener) {
        // Delegates with a null repair, which leaves the arguments unset. The result opens in
        // create mode with its title hidden.
        bIsEdit = false;
        return newEditInstance(null, listener);
    }

    public static FragmentOnlineRepairNewOrEdit newEditInstance(Repair oRepair, FragmentOnlineRepairNewOrEditListener listener) {
        // Also clears the flag. A repair passed here still opens read-only, but with the title
        // hidden and the create-form toolbar text.
        bIsEdit = false;

        FragmentOnlineRepairNewOrEdit fragment = new FragmentOnlineRepairNewOrEdit();
        if (oRepair != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oRepair", oRepair);
            fragment.setArguments(bundle);
        }
        fragment.setFragmentOnlineRepairNewOrEditListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle getBundle = getArguments();
        if (getBundle != null) {
            // The parcel restored here becomes the shown record. Its id is what setDefaults
            // reloads by if the object later turns invalid.
            selectedRepair = getBundle.getParcelable("oRepair");
            // A repair opened from a notice is not stored, and its PDF and messages look it up in
            // Realm by id.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(selectedRepair);
            realm.commitTransaction();
        }

        // Taken once per instance, so every failure notification from this form reuses the same
        // id.
        localNewFormId = CustomNotificationManager.nextValue();
        customNotificationManager = new CustomNotificationManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_online_repair_new_or_edit, container, false);
        // The title is shown only for instances built while bIsEdit was true.
        if (isEditForm) {
            ((TextView) v.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.Online_Repair_69));
        }else{
            v.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        }

        btSave = (ImageButton) v.findViewById(R.id.btSave);
        btShare = (ImageButton) v.findViewById(R.id.btShare);
        btNew = (ImageButton) v.findViewById(R.id.btNew);
        flMessages = (FrameLayout) v.findViewById(R.id.flMessages);
        btMessages = (ImageButton) v.findViewById(R.id.btMessages);
        cbEdit = (CheckBox) v.findViewById(R.id.cbEdit);
        btGallery = (ImageButton) v.findViewById(R.id.btGallery);
        btCamera = (ImageButton) v.findViewById(R.id.btCamera);
        btMap = (ImageButton) v.findViewById(R.id.btMap);
        rvFiles = (RecyclerView) v.findViewById(R.id.rvFiles);

        tvCreator = (TextView) v.findViewById(R.id.tvCreator);
        tvNotificationNum = (TextView) v.findViewById(R.id.tvNotificationNum);
        csProblemType = (CustomSpinnerWithSearch) v.findViewById(R.id.csProblemType);
        csCompanyName = (CustomSpinnerWithSearchRealm) v.findViewById(R.id.csCompanyName);
        csContactName = (CustomSpinnerWithSearch) v.findViewById(R.id.csContactName);
        csProduct = (CustomSpinnerWithSearch) v.findViewById(R.id.csProduct);
        etStatus = (EditText) v.findViewById(R.id.etStatus);
        etSource = (EditText) v.findViewById(R.id.etSource);
        etDeparment = (EditText) v.findViewById(R.id.etDeparment);
        etEmail = (EditText) v.findViewById(R.id.etEmail);
        etPhone = (EditText) v.findViewById(R.id.etPhone);
        etMobilePhone = (EditText) v.findViewById(R.id.etMobilePhone);
        etAddress = (EditText) v.findViewById(R.id.etAddress);
        etSerialNumber = (EditText) v.findViewById(R.id.etSerialNumber);
        etContent = (EditText) v.findViewById(R.id.etContent);
        tcRepairDate = (TextviewTimeChooser) v.findViewById(R.id.tcRepairDate);
        tcShippingDate = (TextviewTimeChooser) v.findViewById(R.id.tcShippingDate);
        tcWarrantyExpires = (TextviewTimeChooser) v.findViewById(R.id.tcWarrantyExpires);

        llCreating = (LinearLayout) v.findViewById(R.id.llCreating);

        //Lang
        ((TextView) v.findViewById(R.id.tvStatusTitle)).setText(Translation.getTranslation(Translation.Key.Status_264));
        ((TextView) v.findViewById(R.id.tvSourceTitle)).setText(Translation.getTranslation(Translation.Key.Source_265));
        ((TextView) v.findViewById(R.id.tvProblemType)).setText(Translation.getTranslation(Translation.Key.Problem_Type_267));

        ((TextView) v.findViewById(R.id.tvRepairDate)).setText(Translation.getTranslation(Translation.Key.Repair_Date_164));
        // The five fields given the Required hint are exactly those enableOrDisableBtSave checks,
        // apart from the edit checkbox.
        tcRepairDate.setHint(Translation.getTranslation(Translation.Key.Required_228));

        ((TextView) v.findViewById(R.id.tv_company)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        csCompanyName.setHint(Translation.getTranslation(Translation.Key.Required_228));

        ((TextView) v.findViewById(R.id.tvDepartmentTitle)).setText(Translation.getTranslation(Translation.Key.Department_40));
        ((TextView) v.findViewById(R.id.tvContact)).setText(Translation.getTranslation(Translation.Key.Contact_33));
        csContactName.setHint(Translation.getTranslation(Translation.Key.Required_228));

        ((TextView) v.findViewById(R.id.tvEmail)).setText(Translation.getTranslation(Translation.Key.Email_61));
        ((TextView) v.findViewById(R.id.tvPhone)).setText(Translation.getTranslation(Translation.Key.Phone_41));
        ((TextView) v.findViewById(R.id.tvMobile)).setText(Translation.getTranslation(Translation.Key.Mobile_146));
        ((TextView) v.findViewById(R.id.tvAddress)).setText(Translation.getTranslation(Translation.Key.Address_1));

        ((TextView) v.findViewById(R.id.tvProduct)).setText(Translation.getTranslation(Translation.Key.Product_Model_105));
        csProduct.setHint(Translation.getTranslation(Translation.Key.Required_228));

        ((TextView) v.findViewById(R.id.tvSerialNumber)).setText(Translation.getTranslation(Translation.Key.Serial_Number_134));
        ((TextView) v.findViewById(R.id.tvShippingDate)).setText(Translation.getTranslation(Translation.Key.Shipping_Date_135));
        ((TextView) v.findViewById(R.id.tvWarranyExpires)).setText(Translation.getTranslation(Translation.Key.Warranty_Expires_138));
        ((TextView) v.findViewById(R.id.tvContent)).setText(Translation.getTranslation(Translation.Key.Repair_Content_165));
        etContent.setHint(Translation.getTranslation(Translation.Key.Required_228));

        //update paramas
        tcRepairDate.setShowTime(true);
        // All three date choosers show the time as well as the date.
        tcShippingDate.setShowTime(true);
        tcWarrantyExpires.setShowTime(true);

        // setEditMode never touches department or address, so they stay read-only in every mode.
        // Serial number is re-enabled whenever editing starts.
        etDeparment.setEnabled(false);
        etAddress.setEnabled(false);
        etSerialNumber.setEnabled(false);

        // These two spinners take no typed input and are chosen from their lists only.
        csProblemType.enableKeyboard(false);
        csProduct.enableKeyboard(false);

        // Thumbnail generation is off, so the picker callbacks build each SaleSkyFile from the
        // original path. Only the gallery picker allows several items at once.
        mediaPicker = new MediaPicker(this);
        cameraPicker = new CameraImagePicker(this);
        mediaPicker.allowMultiple();
        mediaPicker.shouldGenerateThumbnails(false);
        cameraPicker.shouldGenerateThumbnails(false);

        mediaPicker.setMediaPickerCallback(onMediaPicker);
        cameraPicker.setImagePickerCallback(onImagePicker);

        // With no key listener, these fields cannot be typed into. They are filled only from a
        // contact or the repair, and a tap on either phone field dials its text.
        etEmail.setKeyListener(null);
        etPhone.setKeyListener(null);
        etMobilePhone.setKeyListener(null);
        etPhone.setOnClickListener(phoneNumberClickListener);
        etMobilePhone.setOnClickListener(phoneNumberClickListener);

        //button click listener
        btSave.setOnClickListener(buttonClickListener);
        // A single listener handles every button and switches on the view id.
        btShare.setOnClickListener(buttonClickListener);
        btMessages.setOnClickListener(buttonClickListener);
        btNew.setOnClickListener(buttonClickListener);
        cbEdit.setOnClickListener(buttonClickListener);

        btCamera.setOnClickListener(buttonClickListener);
        btGallery.setOnClickListener(buttonClickListener);
        btMap.setOnClickListener(buttonClickListener);

        //spinner listener
        csProduct.setOnItemClickListener(csItemClickListener);
        // Selecting a contact copies its details into the fields, and clearing the selection
        // empties them. The save state is checked again in both cases.
        csContactName.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
            @Override
            public void onFocusChangeListener(boolean hasFocus, String text) {

            }

            @Override
            public void onTextChanged(String text, Object object) {
                if (object == null) {
                    updateContact(null);
                } else {
                    updateContact((Contact) object);
                }
                enableOrDisableBtSave();
            }
        });
        // A company change replaces the contact list and blanks the contact fields, then rechecks
        // save.
        csCompanyName.setOnItemClickListener(new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
            @Override
            public void onFocusChangeListener(boolean hasFocus, String text) {

            }

            @Override
            public void onTextChanged(String text, Object object) {
                if (object == null) {
                    updateCompany(null);
                } else {
                    updateCompany((Company) object);
                }
                enableOrDisableBtSave();
            }
        });

        //save enable or disable listener
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so emptying the content disables save at once.
                enableOrDisableBtSave();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //timeChooser
        tcRepairDate.setOnTimeChooseListener(timeChooseListener);
        tcShippingDate.setOnTimeChooseListener(timeChooseListener);
        tcWarrantyExpires.setOnTimeChooseListener(timeChooseListener);

        // A tap opens DialogPreviewFiles at the tapped position over the same list. Its deletion
        // callback is handled below.
        adapterImageFiles = new RecycleAdapterImageView(arrImageFiles, new RecycleAdapterImageView.OnItemClickListenerCustom() {
            @Override
            public void onClicked(int position) {
                //show preview view
                DialogPreviewFiles.show(getFragmentManager(), arrImageFiles, position, true).setListener(new DialogPreviewFiles.DialogPreviewFilesListener() {
                    @Override
                    public void onFilesDeleted(ArrayList<SaleSkyFile> arrDeletedFiles) {
                        // Local files have no server copy, so no delete request is sent for them.
                        for (final SaleSkyFile file : arrDeletedFiles) {
                            if (file.IsLocal()) {
                                continue;
                            }
                            String filePath = file.getFile();
                            // The server id is the last path segment up to its first dot. For
                            // example, "/files/repair/42.png" gives "42.png" and then "42", and
                            // "a.b.png" gives "a". With no slash, lastIndexOf returns -1 and the
                            // whole string is used.
                            int nLastSlashPos = filePath.lastIndexOf("/");
                            String partName = filePath.substring(nLastSlashPos + 1, filePath.length());
                            partName = partName.split("\\.")[0];
                            // The file leaves the list only once the server delete succeeds. A
                            // failed delete is only logged, and the file stays on the form.
                            Api.deleteFile(partName, FileManagerHelper.UPLOAD_FILE_TYPE.REPAIR.type, new Api.OnApiRequestListener() {
                                @Override
                                public void onSuccess(Object sender, Api.REQUEST type, String responseObject) {
                                    Log.i("TAG", "Delete File Success");
                                    arrImageFiles.remove(file);
                                    adapterImageFiles.notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(Object sender, Api.REQUEST type, Api.Error error) {
                                    Log.i("TAG", "Delete File Fail");
                                }
                            });
                        }

                        // Refreshes right away for whatever the dialog changed. Each confirmed
                        // server delete refreshes again later.
                        adapterImageFiles.notifyDataSetChanged();
                    }
                });

            }
        });
        rvFiles.setAdapter(adapterImageFiles);


        // A saved repair opens read-only with its values. A new form starts in edit mode with the
        // checkbox checked, which lets save enable, while setEditMode(true, true) hides that
        // checkbox.
        if (selectedRepair != null) {
            setDefaults();
            setEditMode(false, false);
        } else {
            setCreateDefault();
            cbEdit.setChecked(true);
            setEditMode(true, true);
        }

        // Fills the spinners from what Realm already holds. The three requests refresh that data,
        // but only the product response updates a spinner in onSuccess. The statuses are for the
        // status field, which a new form also reads.
        updateData();
        // The responses arrive in onSuccess and onFail below, which switch on the request type.
        Api.getContacts(this);
        Api.getCompany(this);
        Api.getProduct(this, false);
        Api.getRepairSkyStatus(this);


        return v;
    }

    private void setCreateDefault() {
        // Requires a logged-in user and a stored status with id 0, because both lookups are
        // dereferenced directly.
        tvCreator.setText(Login.getLogin().getName());
        etStatus.setText(RepairSkyStatus.getRepairSkyStatusById(0L).getName());
        etSource.setText("SaleSky");
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btSave:
                    saveOrCreateForm();
                    break;
                case R.id.btShare:

                    // The overlay stays up until one of the two PDF callbacks hides it. Share is
                    // only visible when selectedRepair is set, which this call needs.
                    showWaitProgressBar("Creating pdf...");
                    new PdfOnlineRepair(getContext(), selectedRepair, new PdfOnlineRepair.OnPdfRepair() {
                        @Override
                        public void onSuccess(File file) {
                            // The preview opens only while this screen is still shown.
                            if (isAdded()) {
                                Intent intent = ActivityPreviewPdfs.newActivityIntent(getContext(), file, true);
                                startActivity(intent);
                            }
                            hideWaitProgressBar();
                        }

                        @Override
                        public void onFail() {
                            hideWaitProgressBar();
                        }
                    });
                    break;

                case R.id.btMessages:
                    // Records the current discussion count as read, then recolours the badge by
                    // comparing it with the repair's count.
                    DialogDiscussMessages.showNewInstance(getFragmentManager(), selectedRepair);
                    RepairMessagesRead.updateNumMessagesForId(selectedRepair);

                    checkNotificationBox(tvNotificationNum, selectedRepair);
                    break;
                case R.id.btNew:
                    // Opens a fresh create form with the same listener. This also sets bIsEdit to
                    // false.
                    addFragment(FragmentOnlineRepairNewOrEdit.newCreateInstance(fragmentOnlineRepairNewOrEditListener), new FadeAnimation());
                    break;
                case R.id.cbEdit:
                    // A form without a saved record is closed by this checkbox instead of leaving
                    // edit mode. In create mode the box is hidden by setEditMode(true, true).
                    if (selectedRepair == null) {
                        // A form without a saved record has nothing to cancel back to, so the
                        // fragment is popped.
                        getFragmentManager().popBackStack();
                        return;
                    } else {
                        // Checking enters edit mode. Unchecking returns to read-only and reloads
                        // every field from selectedRepair, which discards unsaved edits and any
                        // newly picked files.
                        if (cbEdit.isChecked()) {
                            setEditMode(cbEdit.isChecked(), false);
                        } else {
                            setEditMode(false, false);
                            setDefaults();
                        }
                    }
                    // Save is enabled only while the box is checked, so the button follows each
                    // toggle.
                    enableOrDisableBtSave();
                    break;

                case R.id.btGallery:
                    // Picked media returns through onActivityResult to onMediaPicker.
                    mediaPicker.pickMedia();
                    break;

                case R.id.btCamera:
                    cameraPicker.pickImage();
                    break;
                case R.id.btMap:
                    // Sends the address text as shown, even when it is empty.
                    Intent mapIntent = ActivityGoogleMap.newActivityIntent(getContext(), etAddress.getText().toString());
                    startActivity(mapIntent);
                    break;
            }
        }
    };

    private View.OnClickListener phoneNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dials the text of whichever phone field was tapped.
            new PhoneCall(getContext()).call(((TextView) view).getText().toString());
        }
    };

    /**
     * auto values change by contact
     */
    private void updateContact(Contact contact) {
        if (contact == null) {
            etPhone.setText("");
            etMobilePhone.setText("");
            etEmail.setText("");
        } else {
            etPhone.setText(contact.getWork_phone());
            etMobilePhone.setText(contact.getCell_phone());
            etEmail.setText(contact.getEmail());
            // The underline is added only when numbers are filled. Clearing the fields leaves the
            // line style as it is.
            ViewFunction.AddBottomLine(etPhone);
            ViewFunction.AddBottomLine(etMobilePhone);
        }
    }

    private void updateCompany(Company company) {
        if (company == null) {
            // With no company, the contact list is emptied.
            csContactName.updateData((Object[]) null);
        } else {
            ArrayList<Contact> resultContact = Contact.getContactsByCompanyId(company.getId());
            csContactName.updateData(resultContact.toArray());
        }
        // Contact details are always cleared, since the previous contact may not belong to the new
        // company.
        updateContact(null);
    }

    CustomSpinnerWithSearch.CustomSpinnerItemClickListener csItemClickListener = new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {

        @Override
        public void onFocusChangeListener(boolean hasFocus, String text) {

        }

        @Override
        public void onTextChanged(String text, Object object) {
            // The product with id -1 cannot stay selected. Picking it clears the selection before
            // the save check runs.
            if (object != null && ((Product) object).getId() == -1L) {
                csProduct.cleanSelect();
            }
            enableOrDisableBtSave();
        }
    };


    public void saveOrCreateForm() {
        // No saved record means a new form; both factories leave it null when no repair is
        // passed, and a successful create sets it.
        boolean isNew = selectedRepair == null;
        // On create, empty department, address and serial text are sent as null, and the contact
        // details come from the selected Contact rather than from the on-screen fields. The update
        // branch casts all three selections without null checks, and relies on btSave being
        // enabled only when they are all set.
        if (isNew) {
            Api.createNewRepairForm(
                    etContent.getText().toString(),
                    0L,
                    Login.getLogin() == null ? null : Login.getLogin().getUser_id(),
                    tcRepairDate.getSelectedDateTime() == null ? null : tcRepairDate.getSelectedDateTime(),
                    csCompanyName.getSelection() == null ? null : ((Company) csCompanyName.getSelection()).getId(),
                    etDeparment.getText().length() <= 0 ? null : etDeparment.getText().toString(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getId(),
                    etAddress.getText().length() <= 0 ? null : etAddress.getText().toString(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getJob_title(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getWork_phone(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getExt(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getCell_phone(),
                    csContactName.getSelection() == null ? null : ((Contact) csContactName.getSelection()).getEmail(),
                    csProduct.getSelection() == null ? null : ((Product) csProduct.getSelection()).getName(),
                    etSerialNumber.getText().length() <= 0 ? null : etSerialNumber.getText().toString(),
                    tcShippingDate.getSelectedDateTime() == null ? null : tcShippingDate.getSelectedDateTime(),
                    tcWarrantyExpires.getSelectedDateTime() == null ? null : tcWarrantyExpires.getSelectedDateTime(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    this);
        } else {
            // The fields of the form the update takes; the others are left as they are.
            Api.updateRepairForm(
                    selectedRepair.getRepair_id(),
                    etContent.getText().toString(),
                    null,
                    null,
                    tcRepairDate.getSelectedDateTime(),
                    ((Company) csCompanyName.getSelection()).getId(),
                    ((Contact) csContactName.getSelection()).getId(),
                    ((Product) csProduct.getSelection()).getName(),
                    etSerialNumber.getText().length() <= 0 ? null : etSerialNumber.getText().toString(),
                    tcShippingDate.getSelectedDateTime(),
                    tcWarrantyExpires.getSelectedDateTime(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    this);
        }
    }

    @Override
    public void updateData() {
        // Can run before or after the view exists. The guard stops it once the fragment is
        // detached.
        if (!isAdded())
            return;

        // Share, messages and the edit toggle appear only for a saved repair.
        if (selectedRepair != null) {
            cbEdit.setVisibility(View.VISIBLE);
            btShare.setVisibility(View.VISIBLE);
            flMessages.setVisibility(View.VISIBLE);
            if (selectedRepair.getRepair_discuss_count() > 0) {
                tvNotificationNum.setVisibility(View.VISIBLE);
                // For example, a count of 12 shows "9+" and a count of 3 shows "3".
                tvNotificationNum.setText(
                        selectedRepair.getRepair_discuss_count() > 9
                                ? "9+"
                                : String.valueOf(selectedRepair.getRepair_discuss_count()));
                checkNotificationBox(tvNotificationNum, selectedRepair);
            } else {
                tvNotificationNum.setVisibility(View.INVISIBLE);
            }
        }

        // Companies are queried asynchronously and handed to the Realm-backed spinner with "name"
        // as the shown field.
        RealmResults<Company> resultCompany = Company.getAllAsync(realm);
        csCompanyName.updateData(realm, resultCompany, "name");
        // If the selection is a Company object, its contacts are loaded. Otherwise the selection
        // is text set from the repair, so contacts are looked up by the repair's company id, which
        // requires selectedRepair to be set.
        if (csCompanyName.getSelection() != null) {
            if (csCompanyName.getSelection() instanceof Company) {
                Company company = (Company) csCompanyName.getSelection();
                if (company.isValid()) {
                    ArrayList<Contact> resultContact = Contact.getContactsByCompanyId(company.getId());
                    csContactName.updateData(resultContact.toArray());
                } else {
                    // this company has been removed
                    csCompanyName.setText(null);
                    csContactName.updateData((Object[]) null);
                }
            } else {
                ArrayList<Contact> resultContact = Contact.getContactsByCompanyId(selectedRepair.getCompany_id());
                csContactName.updateData(resultContact.toArray());
            }
        }

        // Products are re-read from Realm on every call. The PRODUCT_GET response reloads them
        // again.
        ArrayList<Product> resultProduct = Product.getAllProduct();
        csProduct.updateData(resultProduct.toArray());

        enableOrDisableBtSave();
    }

    private void setDefaults() {

        // If the object is no longer valid in Realm, it is re-read by the id of the repair stored
        // in the arguments.
        if (!selectedRepair.isValid()) {
            Bundle bundle = getArguments();
            Repair oRepair = bundle.getParcelable("oRepair");
            selectedRepair = Repair.getRepairById(oRepair.getId());
        }
        tvCreator.setText(selectedRepair.getCreate_user());

        // An unknown status id leaves the field empty. A later status response calls this again to
        // fill it.
        RepairSkyStatus curentStatus = RepairSkyStatus.getRepairSkyStatusById(selectedRepair.getStatus());
        if (curentStatus != null)
            etStatus.setText(curentStatus.getName());
        else {
            etStatus.setText(null);
        }
        etSource.setText(selectedRepair.getSource());
        tcRepairDate.setSelectedTime(selectedRepair.getRequest_date());

        csProblemType.setText(selectedRepair.getIssue_type());
        csCompanyName.setText(selectedRepair.getCompany_name());
        etDeparment.setText(selectedRepair.getDepartment());
        csContactName.setText(selectedRepair.getContact_name());
        etEmail.setText(selectedRepair.getEmail());
        etPhone.setText(selectedRepair.getWork_phone());
        etMobilePhone.setText(selectedRepair.getCell_phone());
        etAddress.setText(selectedRepair.getAddress());
        csProduct.setText(selectedRepair.getProduct_model());
        etSerialNumber.setText(selectedRepair.getSerial_number());
        tcShippingDate.setSelectedTime(selectedRepair.getShipping_date());
        tcWarrantyExpires.setSelectedTime(selectedRepair.getWarranty_expire_date());
        etContent.setText(selectedRepair.getIssue_description());

        ViewFunction.AddBottomLine(etPhone);
        ViewFunction.AddBottomLine(etMobilePhone);

        // The file list is rebuilt from the repair's images only, so local picks that have not
        // been uploaded are dropped here.
        arrImageFiles.clear();
        for (SaleSkyFile file : selectedRepair.getIssue_images())
            arrImageFiles.add(file);
        adapterImageFiles.notifyDataSetChanged();
    }

    private void setEditMode(boolean edit, boolean create) {
        if (edit) {
            // While editing, the checkbox shows the text "Cancel" in place of the edit icon.
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cbEdit.setText("Cancel");
            // Create mode hides both the new button and the checkbox. Editing a saved repair hides
            // only the new button.
            if (create) {
                btNew.setVisibility(View.INVISIBLE);
                cbEdit.setVisibility(View.INVISIBLE);
            } else {
                btNew.setVisibility(View.INVISIBLE);
                cbEdit.setVisibility(View.VISIBLE);
            }
        } else {
            btNew.setVisibility(View.VISIBLE);
            cbEdit.setVisibility(View.VISIBLE);
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0);
            cbEdit.setText(null);
        }
        // Sharing and messages are blocked while editing, and every editable widget follows the
        // opposite state.
        btShare.setEnabled(!edit);
        btMessages.setEnabled(!edit);

        btGallery.setEnabled(edit);
        btCamera.setEnabled(edit);
        etStatus.setEnabled(edit);
        etSource.setEnabled(edit);
        tcRepairDate.setEnabled(edit);

        csProblemType.setEnabled(edit);
        csCompanyName.setEnabled(edit);
        csContactName.setEnabled(edit);
        csProduct.setEnabled(edit);
        etSerialNumber.setEnabled(edit);
        tcShippingDate.setEnabled(edit);
        tcWarrantyExpires.setEnabled(edit);
        etContent.setEnabled(edit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks return with a result other than RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // request code of the media picker
            if (requestCode == 10888) {
                mediaPicker.submit(data);
            // request code of the camera picker
            } else if (requestCode == 4222) {
                cameraPicker.submit(data);
            }
        }
    }

    /**
     * Shared by all three choosers. Only the repair date is required, but any date change rechecks
     * save.
     */
    TextviewTimeChooser.TimeChooseListener timeChooseListener = new TextviewTimeChooser.TimeChooseListener() {
        @Override
        public void timeChanged(TextviewTimeChooser t, DateTime selectDate) {
            enableOrDisableBtSave();
        }
    };

    /**
     * Save needs edit mode, a repair date, a company, a contact, a product and non-empty content.
     * For example, with all of them set except content, the button stays disabled until one
     * character is typed.
     */
    private void enableOrDisableBtSave() {
        if (!cbEdit.isChecked()
                || tcRepairDate.getSelectedDateTime() == null
                || (csCompanyName.getSelection() == null)
                || (csContactName.getSelection() == null)
                || (csProduct.getSelection() == null)
                || etContent.getText().length() <= 0)
            btSave.setEnabled(false);
        else
            btSave.setEnabled(true);
    }

    MediaPickerCallback onMediaPicker = new MediaPickerCallback() {
        @Override
        public void onError(String s) {
            Log.i("ERROR", s);
        }

        @Override
        public void onMediaChosen(List<ChosenImage> list, List<ChosenVideo> list1) {
            // Picked images and picked videos are both added. Images use their own path as
            // thumbnail (type 0), while videos carry a thumbnail and preview image (type 1).
            if (list != null) {
                for (ChosenImage file : list) {
                    // Images use their original path as both file and thumbnail and are marked
                    // local, so onSuccess uploads them.
                    SaleSkyFile newFile = new SaleSkyFile(file.getOriginalPath(), file.getOriginalPath(), null, 0, true);
                    arrImageFiles.add(newFile);
                }
            }
            if (list1 != null) {
                for (ChosenVideo file : list1) {
                    // Videos keep their small thumbnail and preview image and are also marked
                    // local.
                    SaleSkyFile newFile = new SaleSkyFile(file.getOriginalPath(), file.getPreviewThumbnailSmall(), file.getPreviewImage(), 1, true);
                    arrImageFiles.add(newFile);
                }
            }
            adapterImageFiles.notifyDataSetChanged();
        }
    };

    ImagePickerCallback onImagePicker = new ImagePickerCallback() {
        @Override
        public void onImagesChosen(List<ChosenImage> list) {
            // Each camera shot is added as a local image and refreshed the same way as gallery
            // images.
            for (ChosenImage file : list) {
                SaleSkyFile newFile = new SaleSkyFile(file.getOriginalPath(), file.getOriginalPath(), null, 0, true);
                arrImageFiles.add(newFile);
            }
            adapterImageFiles.notifyDataSetChanged();
        }

        @Override
        public void onError(String s) {
            Log.i("ERROR", s);
        }
    };

    @Override
    public void onResume() {

        // The toolbar text depends on this instance's edit flag. The casts require the host
        // activity to be MainActivity.
        if (isEditForm) {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Customer_Info_73));
            ((MainActivity) getActivity()).hideMainHeader(true);
        } else {
            ((MainActivity) getActivity()).showToolbarRightMenu();
            ((MainActivity) getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Online_Repair_69));
            ((MainActivity) getActivity()).hideMainHeader(true);
        }

        // The toolbar is set before the parent's onResume runs.
        super.onResume();
    }

    @Override
    public void onSuccess(Object sender, Api.REQUEST type, String responseObject) {
        // The saved repair is written to Realm and becomes the shown record. The form then
        // switches to read-only, so later saves follow the edit path rather than a second create.
        // A repair read again after its photos have uploaded is shown the same way.
        if (type == Api.REQUEST.REPAIR_POST || type == Api.REQUEST.REPAIR_UPDATE || type == Api.REQUEST.REPAIR_GET) {
            // The same parsing covers a create, an update or a re-read repair.
            final Repair repair = AppUtils.getGson().fromJson(responseObject, Repair.class);
            // Photos picked on this device are uploaded for the saved repair.
            ArrayList<FileManagerHelper.FileUploadWrapper> uploadWrappers = new ArrayList<>();
            // Local files are collected before setDefaults rebuilds arrImageFiles from the
            // response, which would otherwise drop them.
            for (SaleSkyFile file : arrImageFiles)
                if (file.IsLocal())
                    uploadWrappers.add(new FileManagerHelper.FileUploadWrapper(new File(file.getFile()), FileManagerHelper.UPLOAD_FILE_TYPE.REPAIR, String.valueOf(repair.getId())));
            // The write uses its own default Realm instance, which is opened and closed around the
            // single transaction.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(repair);
            realm.commitTransaction();
            realm.close();
            selectedRepair = repair;

            // The checkbox is unchecked first so that the reload and read-only mode leave save
            // disabled.
            cbEdit.setChecked(false);
            setDefaults();
            setEditMode(false, false);

            // A re-read does not notify the listener again.
            if ((type == Api.REQUEST.REPAIR_POST || type == Api.REQUEST.REPAIR_UPDATE) && fragmentOnlineRepairNewOrEditListener != null) {
                fragmentOnlineRepairNewOrEditListener.onWorkLogCreatedOrUpdated();
            }

            // After upload, the repair is re-read with this fragment as listener and comes back
            // here as REPAIR_GET. By then, arrImageFiles holds only server files, so no second
            // upload starts.
            if (uploadWrappers.size() > 0) {
                FileManagerHelper.uploadFiles(uploadWrappers.toArray(new FileManagerHelper.FileUploadWrapper[uploadWrappers.size()]), new FileManagerHelper.FileManagerHelperUploadListener() {
                    @Override
                    public void onUploadSucces() {
                        Api.getRepair(String.valueOf(repair.getId()), FragmentOnlineRepairNewOrEdit.this);
                    }

                    @Override
                    public void onUploadFail() {

                    }
                });
            }

            //post product list
            Long nProductId = csProduct.getSelection() == null ? null : ((Product) csProduct.getSelection()).getId();
            // Only a create posts the product. Its success response matches none of the branches
            // below, but its failure is reported by onFail.
            if (type == Api.REQUEST.REPAIR_POST && nProductId != null) {
                Api.postRepairProductList(repair.getRepair_id(), String.valueOf(nProductId), null, this);
            }
        } else if (type == Api.REQUEST.CONTACTS_GET) {
        } else if (type == Api.REQUEST.COMPANY_GET) {
        } else if (type == Api.REQUEST.PRODUCT_GET) {
            // Only the product response refreshes a spinner here.
            csProduct.updateData(Product.getAllProduct().toArray());
        } else if (type == Api.REQUEST.REPAIR_SKY_STATUS_GET && selectedRepair != null && !cbEdit.isChecked()) {
            // A status response reloads the fields only while read-only, so edits in progress are
            // not overwritten.
            setDefaults();
        }
    }

    private void setFragmentOnlineRepairNewOrEditListener(FragmentOnlineRepairNewOrEditListener fragmentOnlineRepairNewOrEditListener) {
        // Set only by the factories, before the fragment is returned.
        this.fragmentOnlineRepairNewOrEditListener = fragmentOnlineRepairNewOrEditListener;
    }

    @Override
    public void onFail(Object sender, Api.REQUEST type, Api.Error error) {
        // Called for every request made with this listener, including the contact, company and
        // product loads. Only a failed save shows this instance's one notification id.
        if (type == Api.REQUEST.REPAIR_POST || type == Api.REQUEST.REPAIR_UPDATE || type == Api.REQUEST.REPAIR_PRODUCT_LIST_POST)
            customNotificationManager.showNotification(localNewFormId, "Service sky", type == Api.REQUEST.REPAIR_UPDATE ? "Fail to update" : "Fail to create", false);

        // The overlay is hidden on any failure, even one unrelated to the PDF.
        hideWaitProgressBar();
    }

    private void showWaitProgressBar(String text) {
        ((TextView) llCreating.findViewById(R.id.tvCreatingText)).setText(text);
        llCreating.setVisibility(View.VISIBLE);
    }

    private void hideWaitProgressBar() {
        llCreating.setVisibility(View.INVISIBLE);
    }

    private void checkNotificationBox(TextView tvNotificationNum, Repair oRepair) {
        // The badge is blue when the repair's discussion count equals the stored read count and
        // red otherwise. For example, 5 and 5 give blue, while 5 and 3 give red.
        if (oRepair.getRepair_discuss_count() == RepairMessagesRead.getNumMessagesForId(oRepair)) {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);


        } else {
            tvNotificationNum.setBackgroundResource(R.drawable.circle_red);

        }
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
