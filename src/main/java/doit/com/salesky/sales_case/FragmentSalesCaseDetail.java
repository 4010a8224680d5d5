/*
 * Shows one sales case as a form and lets the user view it, edit it or create a new one, then
 * sends it to the server and uploads any attached photos or videos. A static factory picks the
 * mode and stores the case in the arguments; onCreate reads it back, onCreateView binds the views
 * and fills them, and onResume sets the translated labels. Spinner and text callbacks all end in
 * enableOrDisableBtSave, which gates Save. Saving calls the Api, and onSuccess chains the steps:
 * store the case in Realm, upload local files, fetch it again tagged "REFRESH", then notify, call
 * the listener and go back. Picking a company sets off a similar chain that loads its contacts,
 * then its factories, then the factory's contacts.
 */
package doit.com.salesky.sales_case;

import android.app.Activity;
import android.app.PendingIntent;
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
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.general.PhoneCall;
import doit.com.salesky.general.ViewFunction;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class FragmentSalesCaseDetail extends ParentFragment implements View.OnClickListener,
        ImagePickerCallback, MediaPickerCallback, TextWatcher, CustomSpinnerWithSearch.CustomSpinnerItemClickListener, TextviewTimeChooser.TimeChooseListener,
        RecycleAdapterImageView.OnItemClickListenerCustom, Api.OnApiRequestListener {
	// Tag
	public static final String TAG = "FragmentSalesCaseDetail";

	// Const
	public static final int SALES_CASE_MODE_VIEW = 0;
	/**
	 * Mode values kept in salesCaseMode. setEditMode only ever writes EDIT or VIEW, so CREATE is
	 * only set by newCreateInstance through newInstance.
	 */
	public static final int SALES_CASE_MODE_EDIT = 1;
	public static final int SALES_CASE_MODE_CREATE = 2;
    /**
     * Intent extra key that carries the saved case id on the notification's tap intent back to
     * MainActivity.
     */
    public static final String SALES_CASE_ID_NOTIFICATION = "SALES_CASE_ID_NOTIFICATION";

	/**
	 * Static, so it is shared by every instance: each newInstance call overwrites it, and
	 * setEditMode keeps switching it between EDIT and VIEW afterwards.
	 */
	public static int salesCaseMode = -1;
	/**
	 * Static as well, set by newInstance. When true the screen shows its own title and the toolbar
	 * shows the customer-info caption instead of the sales case caption.
	 */
	public static boolean bIsInCustomInfo = false;

	// View
	ImageButton btSave,
			btNew,
			btGallery,
			btCamera,
			btPdf,
			btMessages;
	CheckBox cbEdit;
	TextviewTimeChooser tcCreateDate,
			tcQuoteDate,
			tcDueDay,
			tcReminderDate;
	CustomSpinnerWithSearchRealm csCompanyName;
	CustomSpinnerWithSearch
		csContactName,
			csCustomerFactory,
			csCaseStage,
			csCaseProgress,
			csCaseType,
			csCloseProbability,
			csCaseSource,
			csCurrency,
			csPaymentMethod,
			csPeriodNotice,
			csBuyIssue;
	EditText etCompanyName,
			etContactName,
			etCustomerFactory,
			etTaxId,
			etDepartment,
			etWorkPhone,
			etCellPhone,
			etFax,
			etEmail,
			etProductDescription,
			etValidDate,
			etPredictionPrice,
			etCompetitor,
			etCaseStrategy,
			etRemark;
	TextView tvCreator,
	tvApprovedTime,
	tvNotificationNum;
	/**
	 * Holds the messages button and its unread badge; it is made visible only when an existing
	 * case is shown.
	 */
	FrameLayout flMessages;
	/**
	 * Overlay with a text line, shown while a create or update request is running and hidden again
	 * by the success or fail callbacks.
	 */
	LinearLayout llCreating;
	private RecyclerView rvFiles;
	private RecycleAdapterImageView adapterImageFiles;
	MediaPicker mediaPicker;
	CameraImagePicker cameraPicker;
	/**
	 * Callback to the screen that opened this form, run once a save has finished, whether the
	 * upload step worked or not.
	 */
	public interface FragmentSalesCaseDetailListener {
		void onSalesCaseCreatedOrUpdated();
	}

	// Data
	private SalesCase   mSalesCase;
	/**
	 * Attachments shown in the file grid: the case's stored images and videos plus anything just
	 * picked. The adapter holds this same list, so every change here must be followed by
	 * notifyDataSetChanged.
	 */
	private ArrayList<SaleSkyFile> arrImageFiles = new ArrayList<>();
	/**
	 * Live async Realm query of all companies that feeds the searchable company spinner; it is
	 * replaced on every updateCompanyList call.
	 */
	private RealmResults<Company> companyDetail;
	private ArrayList<Contact> contactDetail;
	/**
	 * Company last picked in the company spinner. It is kept because the contacts response arrives
	 * later and updateSelectCompany is then run for this company.
	 */
	private Company selectedCompany;
	/**
	 * One notification id taken per fragment in onCreate, so the progress, success and failure
	 * notifications of a save all use the same id.
	 */
	private int localNewFormId;
	private CustomNotificationManager customNotificationManager;
	FragmentSalesCaseDetailListener fragmentSalesCaseDetailListener;
	/**
	 * Passed to the file preview dialog when a thumbnail is tapped.
	 */
	private boolean bCanEdit = true;

	/**
	 * Opens an existing case read-only; the user can switch to editing with the edit checkbox.
	 */
	public static FragmentSalesCaseDetail newViewInstance(SalesCase salesCase, boolean bIsInCustomInfo, FragmentSalesCaseDetailListener fragmentSalesCaseDetailListener){
		return newInstance(salesCase, SALES_CASE_MODE_VIEW, bIsInCustomInfo, fragmentSalesCaseDetailListener);
	}

	/**
	 * Opens an existing case in edit mode. onCreateView still calls setEditMode(false, false) for
	 * any case that is present, so the form starts read-only either way.
	 */
	public static FragmentSalesCaseDetail newEditInstance(SalesCase salesCase, boolean bIsInCustomInfo, FragmentSalesCaseDetailListener fragmentSalesCaseDetailListener){
		return newInstance(salesCase, SALES_CASE_MODE_EDIT, bIsInCustomInfo, fragmentSalesCaseDetailListener);
	}

	/**
	 * Create mode passes no case, so no arguments bundle is attached; onCreate then leaves
	 * mSalesCase null and the cbEdit handler pops the fragment when it sees no arguments.
	 */
	public static FragmentSalesCaseDetail newCreateInstance(boolean bIsInCustomInfo, FragmentSalesCaseDetailListener fragmentSalesCaseDetailListener){
		return newInstance(null, SALES_CASE_MODE_CREATE, bIsInCustomInfo, fragmentSalesCaseDetailListener);
	}

	/**
	 * Writes the two static flags first, then builds the fragment. The case goes in the arguments
	 * as a Parcelable under "oSalesCase", while the listener is set through a setter field.
	 */
	public static FragmentSalesCaseDetail newInstance(SalesCase salesCase, int mode, boolean bIsInCustomInfo, FragmentSalesCaseDetailListener fragmentSalesCaseDetailListener){
		salesCaseMode = mode;
		FragmentSalesCaseDetail.bIsInCustomInfo = bIsInCustomInfo;

		FragmentSalesCaseDetail fragmentSalesCaseDetail = new FragmentSalesCaseDetail();
		if(salesCase != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("oSalesCase", salesCase);
			fragmentSalesCaseDetail.setArguments(bundle);
		}
		fragmentSalesCaseDetail.setFragmentSalesCaseDetailListener(fragmentSalesCaseDetailListener);
		return fragmentSalesCaseDetail;
	}

	/**
	 * Restores the case from the arguments, reserves the notification id and builds the
	 * notification helper before any save can run.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arg = getArguments();

		// sales case
		if(arg != null){
			mSalesCase = arg.getParcelable("oSalesCase");
		} else {
			mSalesCase = null;
		}

		// notification
		localNewFormId = CustomNotificationManager.nextValue();
		customNotificationManager = new CustomNotificationManager(getContext());

		// clear cached factories
		realm.beginTransaction();
		// Removes every stored CustomerFactory row. The factory spinner is then filled only from
		// what Api.getFactory returns for this case's company.
		realm.delete(CustomerFactory.class);
		realm.commitTransaction();
	}

	/**
	 * Order matters here: initView binds the views and initGallery builds the pickers, and the
	 * adapter must exist before setDefaults, because setDefaults fills arrImageFiles and calls
	 * notifyDataSetChanged on it.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_salescase_detail, container, false);

		if(bIsInCustomInfo)
			((TextView)mView.findViewById(R.id.tvTitle)).setText(Translation.getTranslation(Translation.Key.SalesCase_479));
		else
			mView.findViewById(R.id.tvTitle).setVisibility(View.GONE);

		// init
		initView(mView);
		initGallery();

		adapterImageFiles = new RecycleAdapterImageView(arrImageFiles, this);
		rvFiles.setAdapter(adapterImageFiles);

		// Asks the server for companies with this fragment as listener. Responses arrive later in
		// onSuccess, which calls updateData again and so needs the isAdded guard there.
		Api.getCompany(this);

		// update defaults
		if(mSalesCase != null) {

			// An existing case is copied into the views and the form starts read-only; the factory
			// request then refills the factory spinner in onSuccess.
			setDefaults();
			setEditMode(false, false);
			
			if(mSalesCase.getFactory_id()!=null){
				Api.getFactory(mSalesCase.getFactory_id(), this);
			}
		}
		else {
			// A new case starts checked and editable with the checkbox hidden. The checked state
			// matters because enableOrDisableBtSave requires cbEdit.isChecked().
			cbEdit.setChecked(true);
			setEditMode(true, true);

			tvCreator.setText(Login.getLogin().getName());
			// A new case gets 90 as its valid-date value and today as its create date. etValidDate
			// is always disabled by setEditMode, so the user cannot change the 90.
			etValidDate.setText("90");
			Date c = new Date();
			DateTime dt = new DateTime(c);
			tcCreateDate.setSelectedTime(dt);

			// The two literals are equal, so this branch runs for every new case and presets the
			// stage and type spinners with fixed text.
			if ("agentsky".equals("agentsky")) {
				csCaseStage.setText("報備中");
				csCaseType.setText("經銷");
			}
		}

		// update data for spinner
		updateData();

		return mView;
	}

	/**
	 * Picker results come back through the fragment. The two request codes are matched so the data
	 * goes to the picker that started the activity, and only RESULT_OK results are passed on;
	 * cancelled picks are dropped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 10888){
				mediaPicker.submit(data);
			} else if (requestCode == 4222){
				cameraPicker.submit(data);
			}
		}
	}

	/**
	 * Labels and hints are set again each time the fragment resumes, after its view exists, so
	 * they follow the current Translation values. The toolbar caption depends on bIsInCustomInfo.
	 */
	@Override
	public void onResume() {
		if(bIsInCustomInfo) {
			((MainActivity)getActivity()).showToolbarRightMenu();
			((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Customer_Info_73));
			((MainActivity)getActivity()).hideMainHeader(true);
		}
		else {
			((MainActivity)getActivity()).showToolbarRightMenu();
			((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.SalesCase_479));
			((MainActivity)getActivity()).hideMainHeader(true);
		}

        ((TextView) getView().findViewById(R.id.tvBaseInfo)).setText(Translation.getTranslation(Translation.Key.KM_Basic_Data_605));
        ((TextView) getView().findViewById(R.id.tvCreateDate)).setText(Translation.getTranslation(Translation.Key.Create_Date_471));
        ((TextView) getView().findViewById(R.id.tvCompanyName)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) getView().findViewById(R.id.tvCustomerFactory)).setText(Translation.getTranslation(Translation.Key.Factory_368));
        ((TextView) getView().findViewById(R.id.tvTaxId)).setText(Translation.getTranslation(Translation.Key.Tax_Id_695));
        ((TextView) getView().findViewById(R.id.tvDepartment)).setText(Translation.getTranslation(Translation.Key.Department_40));
        ((TextView) getView().findViewById(R.id.tv_contact_name)).setText(Translation.getTranslation(Translation.Key.Contact_33));
        ((TextView) getView().findViewById(R.id.tvWorkPhone)).setText(Translation.getTranslation(Translation.Key.Phone_41));
        ((TextView) getView().findViewById(R.id.tvCellPhone)).setText(Translation.getTranslation(Translation.Key.Mobile_146));
        ((TextView) getView().findViewById(R.id.tvFax)).setText(Translation.getTranslation(Translation.Key.Fax_63));
        ((TextView) getView().findViewById(R.id.tvEmail)).setText(Translation.getTranslation(Translation.Key.Email_61));
        ((TextView) getView().findViewById(R.id.tvCaseStatus)).setText(Translation.getTranslation(Translation.Key.Case_Stage_551));
        ((TextView) getView().findViewById(R.id.tvCaseStage)).setText(Translation.getTranslation(Translation.Key.Case_Stage_551));
        ((TextView) getView().findViewById(R.id.tvCaseProgress)).setText(Translation.getTranslation(Translation.Key.Case_Progress_696));
        ((TextView) getView().findViewById(R.id.tvCaseType)).setText(Translation.getTranslation(Translation.Key.Case_Type_554));
        ((TextView) getView().findViewById(R.id.tvCloseProbability)).setText(Translation.getTranslation(Translation.Key.Close_Rate_553));
        ((TextView) getView().findViewById(R.id.tvCaseSource)).setText(Translation.getTranslation(Translation.Key.Customer_From_545));
        ((TextView) getView().findViewById(R.id.tvProductDescription)).setText(Translation.getTranslation(Translation.Key.Product_Description_557));
        ((TextView) getView().findViewById(R.id.tvQuoteDate)).setText(Translation.getTranslation(Translation.Key.Quotation_Date_555));
        ((TextView) getView().findViewById(R.id.tvValidDate)).setText(Translation.getTranslation(Translation.Key.Valid_Date_558));
        ((TextView) getView().findViewById(R.id.tvDueDay)).setText(Translation.getTranslation(Translation.Key.Expected_Date_556));
        ((TextView) getView().findViewById(R.id.tvCurrency)).setText(Translation.getTranslation(Translation.Key.Currency_288));
        ((TextView) getView().findViewById(R.id.tvPaymentMethod)).setText(Translation.getTranslation(Translation.Key.Payment_Type_559));
        ((TextView) getView().findViewById(R.id.tvPredictionPrice)).setText(Translation.getTranslation(Translation.Key.Estimated_Price_560));
        ((TextView) getView().findViewById(R.id.tvReminderDate)).setText(Translation.getTranslation(Translation.Key.Next_Reminder_561));
        ((TextView) getView().findViewById(R.id.tvPeriodNotice)).setText(Translation.getTranslation(Translation.Key.Expiration_Notice_562));
        ((TextView) getView().findViewById(R.id.tvBuyIssue)).setText(Translation.getTranslation(Translation.Key.Purchase_Status_552));
        ((TextView) getView().findViewById(R.id.tvCompetitor)).setText(Translation.getTranslation(Translation.Key.Competitor_563));
        ((TextView) getView().findViewById(R.id.tvCaseStrategy)).setText(Translation.getTranslation(Translation.Key.Strategy_564));
        ((TextView) getView().findViewById(R.id.tvRemark)).setText(Translation.getTranslation(Translation.Key.Notes_68));

		// The share button and offline icon from the layout are always hidden on this screen.
		getView().findViewById(R.id.btShare).setVisibility(View.GONE);
		getView().findViewById(R.id.ivOffline).setVisibility(View.GONE);

		// Hints mark as required the same fields that enableOrDisableBtSave checks: create date,
		// case stage, and company and contact, either as spinners or as text fields.
		tcCreateDate.setHint(Translation.getTranslation(Translation.Key.Required_228));
		csCaseStage.setHint(Translation.getTranslation(Translation.Key.Required_228));

		if (isEnableSpinner()) {
			csCompanyName.setHint(Translation.getTranslation(Translation.Key.Required_228));
			csContactName.setHint(Translation.getTranslation(Translation.Key.Required_228));
		} else {
			etCompanyName.setHint(Translation.getTranslation(Translation.Key.Required_228));
			etContactName.setHint(Translation.getTranslation(Translation.Key.Required_228));
		}
		super.onResume();
	}

	/**
	 * Releases the Realm-backed adapter of the company spinner before the fragment goes away.
	 */
	@Override
	public void onDestroy() {

		csCompanyName.cleanAdapter();
		super.onDestroy();
	}

	/**
	 * Refills every spinner from local data and then re-checks Save. It is called from
	 * onCreateView and again after a refresh in onSuccess, so it returns early when the fragment
	 * is no longer attached.
	 */
	@Override
	public void updateData() {
		// check isAdded()
		if(!isAdded())
			return;

		// Buttons that need a saved case id (new, PDFs, messages) and the edit checkbox only
		// appear when a case exists.
		if (mSalesCase != null) {
			cbEdit.setVisibility(View.VISIBLE);
			btNew.setVisibility(View.VISIBLE);
			btPdf.setVisibility(View.VISIBLE);
			flMessages.setVisibility(View.VISIBLE);
			updateMessageNumber();
		}

		// The contact list depends on what the company spinner holds: a valid Company gives its
		// own contacts, or the selected factory's contacts when a factory is chosen. A Company
		// that is no longer valid in Realm clears the company text and both dependent lists.
		updateCompanyList();
		if (csCompanyName.getSelection() != null) {
			if (csCompanyName.getSelection() instanceof Company) {
				Company company = (Company) csCompanyName.getSelection();
				if (company.isValid()) {
					if (csCustomerFactory.getSelection() == null) {
						csContactName.updateData(Contact.getContactsByCompanyId(company.getId()).toArray());
					}
					else {
						CustomerFactory factory = (CustomerFactory)csCustomerFactory.getSelection();
						csContactName.updateData(factory.getContactList().toArray());
					}
				}
				else {
					csCompanyName.setText(null);
					csCustomerFactory.updateData((Object[])null);
					csContactName.updateData((Object[])null);
				}
			}
			else {
				// When the company selection is not a Company object, the lists come from the
				// case's stored ids: with no factory id, the company's contacts; otherwise the
				// factory's contacts.
				if (mSalesCase.getFactory_id() == null){
					csCustomerFactory.updateData((Object[])null);
					csContactName.updateData(Contact.getContactsByCompanyId(mSalesCase.getCompany_id()).toArray());
				} else {
					csCustomerFactory.updateData(CustomerFactory.getFactoryByCompanyId(mSalesCase.getFactory_id()).toArray());
					CustomerFactory factory = (CustomerFactory)csCustomerFactory.getSelection();
					csContactName.updateData(factory.getContactList().toArray());
				}
			}
		}

		// Each fixed-choice spinner loads the value list for one master id and item id pair.
		// setDefaults uses the same pairs to turn stored keys back into text, so the two places
		// must stay matched.
		csCaseStage.updateData(Lov.getLovByMasterIdAndItemId(3L, 1L));
		csCaseProgress.updateData(Lov.getLovByMasterIdAndItemId(3L, 2L));
		csCaseType.updateData(Lov.getLovByMasterIdAndItemId(3L, 3L));
		csCloseProbability.updateData(Lov.getLovByMasterIdAndItemId(3L, 4L));
		csCaseSource.updateData(Lov.getLovByMasterIdAndItemId(3L, 5L));
		csCurrency.updateData(Lov.getLovByMasterIdAndItemId(6L, 2L));
		csPaymentMethod.updateData(Lov.getLovByMasterIdAndItemId(3L, 7L));
		csPeriodNotice.updateData(Lov.getLovByMasterIdAndItemId(3L, 8L));
		csBuyIssue.updateData(Lov.getLovByMasterIdAndItemId(3L, 9L));

		enableOrDisableBtSave();
	}

	/**
	 * One handler for every button and for the two phone fields; the view id picks the action.
	 */
	@Override
	public void onClick(View view) {
		Log.i(TAG, "onClick " + view.getId());
		switch (view.getId()) {
			case R.id.btSave:
				saveSaleCase();
				break;
			case R.id.btNew:
				replaceFragment(newCreateInstance(bIsInCustomInfo, fragmentSalesCaseDetailListener), true, new FadeAnimation());
				break;
			case R.id.cbEdit:
				// A form with no arguments was made for creation, so the checkbox closes it by
				// popping the back stack instead of toggling edit mode.
				if(getArguments() == null) {
					getFragmentManager().popBackStack();
					return;
				}
				// Checking enters edit mode. Unchecking reloads every view from mSalesCase before
				// going read-only, which throws away unsaved edits.
				if (cbEdit.isChecked()){
					setEditMode(true, false);
				}
				else {
					setDefaults();
					setEditMode(false, false);
				}
				enableOrDisableBtSave();
				break;
			case R.id.btGallery:
				mediaPicker.pickMedia();
				break;
			case R.id.btCamera:
				cameraPicker.pickImage();
				break;
			// PDFs open in a separate activity by sales case id. With no PDFs a toast is shown,
			// and with no case nothing happens.
			case R.id.btPdf:
				if (mSalesCase == null){
					break;
				}
				if (mSalesCase.getPdfs().size() > 0) {
					startActivity(ActivityPreviewPdfs.newSalesCaseActivityIntent(getContext(), mSalesCase.getSales_case_id()));
				} else {
					Toast.makeText(getContext(), "No pdfs", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btMessages:
				// Opening the discussion stores the current message count as read for this case,
				// so updateMessageColor then finds equal counts and turns the badge blue.
				DialogDiscussMessages.showNewSalesCaseInstance(getFragmentManager(), mSalesCase.getSales_case_id());
				SalesCaseMessagesRead.updateNumMessagesForId(mSalesCase.getSales_case_id(), mSalesCase.getSalescase_discuss_count());
				updateMessageColor(mSalesCase.getSalescase_discuss_count());
				break;

			// call
			case R.id.et_work_phone:
			// In read-only mode the phone fields are disabled; when tapped, the text is handed to
			// PhoneCall to dial.
			case R.id.etCellPhone:
				new PhoneCall(getContext()).call(((TextView) view).getText().toString());
				break;

			default:
				break;
		}
	}

	/**
	 * Regroups the estimated price with commas as the user types, for example "1234567" becomes
	 * "1,234,567". The commas are stripped first, so "1,2345" is parsed as 12345 and shown as
	 * "12,345".
	 */
	private TextWatcher textWatcherPrice = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// setText inside afterTextChanged would call this watcher again, so it is detached for
			// the rewrite and attached again at the end.
			etPredictionPrice.removeTextChangedListener(textWatcherPrice);

			try {
				String currentText = s.toString();
				String cleanString = currentText.replaceAll(",", "");
				String newString = String.format(Locale.US, "%,d", Long.parseLong(cleanString));
				Log.i(TAG, "cleanString: "+cleanString+" newString: "+newString);

				etPredictionPrice.setText(newString);
				// After the rewrite the text length changes, so the cursor is moved to the end.
				etPredictionPrice.setSelection(etPredictionPrice.getText().length());
			}
			catch (NumberFormatException e) {

			}

			etPredictionPrice.addTextChangedListener(textWatcherPrice);
		}
	};

	/**
	 * Used for the company and contact text fields when spinners are off: each keystroke re-checks
	 * whether Save may be enabled.
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		enableOrDisableBtSave();
	}

	/**
	 * Camera results are only collected here. They are uploaded after the case is saved, when
	 * onSuccess sends every entry whose IsLocal() is true.
	 */
	@Override
	public void onImagesChosen(List<ChosenImage> images) {
		for (ChosenImage image : images) {
			SaleSkyFile file = new SaleSkyFile(image.getOriginalPath(), image.getOriginalPath(), null, 0, true);
			arrImageFiles.add(file);
		}
		adapterImageFiles.notifyDataSetChanged();
	}

	@Override
	public void onError(String message) {
		Log.e("ERROR", message);
	}

	/**
	 * Gallery picks can be images and videos; videos are stored with their thumbnail and preview
	 * image and a 1 in place of the 0 used for images.
	 */
	@Override
	public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {
		// Picked images and picked videos are both added.
		if (images != null) {
			for (ChosenImage image : images) {
				SaleSkyFile file = new SaleSkyFile(image.getOriginalPath(), image.getOriginalPath(), null, 0, true);
				arrImageFiles.add(file);
			}
		}
		if (videos != null) {
			for (ChosenVideo video : videos) {
				SaleSkyFile file = new SaleSkyFile(video.getOriginalPath(), video.getPreviewThumbnailSmall(), video.getPreviewImage(), 1, true);
				arrImageFiles.add(file);
			}
		}
		adapterImageFiles.notifyDataSetChanged();
	}

	/**
	 * Item changes in the fixed-choice spinners only need Save re-checked.
	 */
	@Override
	public void onTextChanged(String text, Object item) {
		enableOrDisableBtSave();
	}

	@Override
	public void onFocusChangeListener(boolean hasFocus, String text) {

	}

	/**
	 * Any of the four date choosers changing re-checks Save; only the create date is required.
	 */
	@Override
	public void timeChanged(TextviewTimeChooser tvtc, DateTime time) {
		enableOrDisableBtSave();
	}

	/**
	 * Opens the preview dialog at the tapped position over the whole attachment list, and handles
	 * deletions reported by the dialog.
	 */
	@Override
	public void onClicked(int i) {
		DialogPreviewFiles.show(getFragmentManager(), arrImageFiles, i, bCanEdit).setListener(new DialogPreviewFiles.DialogPreviewFilesListener() {
			@Override
			public void onFilesDeleted(ArrayList<SaleSkyFile> files) {
				// Only files already on the server get a delete request; local picks are skipped
				// here.
				for(final SaleSkyFile f: files){
					if(f.IsLocal())
						continue;
					else {
						// The server id is the last path segment without its extension, for
						// example "/files/abc123.jpg" gives "abc123.jpg" and then "abc123".
						// Splitting on "\\." keeps only the part before the first dot.
						String ip = f.getFile();
						ip = ip.substring(ip.lastIndexOf("/")+1,ip.length());
						ip = ip.split("\\.")[0];

						// The entry is removed from the list only once the delete request
						// succeeds.
						Api.deleteFile(ip, FileManagerHelper.UPLOAD_FILE_TYPE.SALES_CASE.type, new Api.OnApiRequestListener() {
							@Override
							public void onSuccess(Object data, Api.REQUEST request, String result) {
								Log.i("TAG", "Delete File Success");
								arrImageFiles.remove(f);
								adapterImageFiles.notifyDataSetChanged();
							}

							@Override
							public void onFail(Object data, Api.REQUEST request, Api.Error error) {
								Log.i("TAG", "Delete File Fail");
							}
						});
					}
				}
				// Runs right after the delete requests are sent, before any of them answer; the
				// list itself changes only in the success callbacks.
				adapterImageFiles.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Single entry point for this fragment's Api responses; the request type picks the branch.
	 * Create, update and fetch of the case share the first branch.
	 */
	@Override
	public void onSuccess(Object attachment, Api.REQUEST request, final String result) {
		if (request == Api.REQUEST.SALES_CASE_DATA_POST || request == Api.REQUEST.SALES_CASE_DATA_UPDATE || request == Api.REQUEST.SALES_CASE_DATA_GET) {
			// The returned case is written to Realm through its own default instance, opened and
			// closed around this one transaction.
			final SalesCase realSalescase = AppUtils.getGson().fromJson(result, SalesCase.class);
			Realm localRealm = Realm.getDefaultInstance();
			localRealm.beginTransaction();
			localRealm.copyToRealmOrUpdate(realSalescase);
			localRealm.commitTransaction();
			localRealm.close();
			// A null attachment marks the first answer to a create or update, which goes on to the
			// upload step. A "REFRESH" answer is the last step of a save.
			if(attachment == null){
				// collect local files
				ArrayList<FileManagerHelper.FileUploadWrapper> uploadWrappers = new ArrayList<>();

				// Only files picked on this device are uploaded, each tied to the id of the
				// returned case; stored server files are left alone.
				for (SaleSkyFile file : arrImageFiles) {
					if (file.IsLocal())
						uploadWrappers.add(new FileManagerHelper.FileUploadWrapper(new File(file.getFile()), FileManagerHelper.UPLOAD_FILE_TYPE.SALES_CASE, realSalescase.getSales_case_id()));
				}

				// no files to upload
				if (uploadWrappers.size() == 0) {
					// With nothing to upload the case is fetched again at once, so the
					// notification, listener callback and close run through the refresh path.
					Api.getSalesCaseData( "REFRESH", null, realSalescase.getSales_case_id(), FragmentSalesCaseDetail.this);
					return;
				}

				// upload
				FileManagerHelper.uploadFiles(uploadWrappers.toArray(new FileManagerHelper.FileUploadWrapper[uploadWrappers.size()]), new FileManagerHelper.FileManagerHelperUploadListener() {
					@Override
					public void onUploadSucces() {
						Api.getSalesCaseData( "REFRESH", null, realSalescase.getSales_case_id(), FragmentSalesCaseDetail.this);
					}

					@Override
					public void onUploadFail() {
						if(fragmentSalesCaseDetailListener != null)
							fragmentSalesCaseDetailListener.onSalesCaseCreatedOrUpdated();
						customNotificationManager.showNotification(localNewFormId, "Service sky", "Fail to upload", false);
						hideWaitProgressBar();
					}
				});
			}
			else{
				// The refresh ends the save: it builds a tap intent that reopens MainActivity with
				// the case id, calls the listener, replaces the progress notification with a
				// completed one, shows the fresh case and then leaves the screen with
				// onBackPressed.
				if(attachment.equals("REFRESH")){
					Intent notificationIntent = new Intent(customNotificationManager.getContext(), MainActivity.class);
					notificationIntent.putExtra(SALES_CASE_ID_NOTIFICATION, realSalescase.getSales_case_id());
					// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
					// stacking a new one, and FLAG_UPDATE_CURRENT swaps the extras into any
					// earlier pending intent for request code 0.
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					final int flags = PendingIntent.FLAG_UPDATE_CURRENT;
					final PendingIntent pendingNotificationIntent = PendingIntent.getActivity(customNotificationManager.getContext(), 0, notificationIntent, flags);
					// callback, then close progressbar
					if(fragmentSalesCaseDetailListener != null)
					{
						fragmentSalesCaseDetailListener.onSalesCaseCreatedOrUpdated();
					}
					String title;
					// The two literals differ, so the title is always "AgentSky".
					if("agentsky".equals("salesky"))
						title = "SaleSky";
					else
						title = "AgentSky";
					customNotificationManager.showNotification(localNewFormId, title, "Complete " + realSalescase.getSales_case_id(), pendingNotificationIntent, false);
					hideWaitProgressBar();
					mSalesCase = realSalescase;
					updateData();
					if (getActivity() != null)
						getActivity().onBackPressed();
				}
			}
		}
		else if(request == Api.REQUEST.COMPANY_CREATE){
			List<Company> lst = AppUtils.fromGson(result, Company[].class);
			realm.beginTransaction();
			realm.copyToRealmOrUpdate(lst);
			realm.commitTransaction();
			String txt = csCompanyName.getText();
			updateCompanyList();
			csCompanyName.setText(txt);
		}
		else if(request == Api.REQUEST.CONTACTS_CREATE){
			List<Contact> lst = AppUtils.fromGson(result, Contact[].class);
			realm.beginTransaction();
			realm.copyToRealmOrUpdate(lst);
			realm.commitTransaction();
			String txt = csContactName.getText();
			updateContactList();
			csContactName.setText(txt);
		}
		else if(request == Api.REQUEST.SYSTEM_CUSTOMER_FACTORY_GET){
			realm.beginTransaction();
			List<CustomerFactory> factories = AppUtils.getGson().fromJson(result, new TypeToken<List<CustomerFactory>>(){}.getType());
			realm.delete(CustomerFactory.class);
			realm.copyToRealmOrUpdate(factories);
			realm.commitTransaction();
			csCustomerFactory.updateData(factories);

			if(csCustomerFactory.getSelection() != null){
				CustomerFactory selectedFactory = (CustomerFactory)csCustomerFactory.getSelection();
				csContactName.updateData(selectedFactory.getContactList().toArray());
			}
		}

		// Checked on its own after the chain above. The company's contacts are written to Realm,
		// then updateSelectCompany refills the contact list from Realm and asks for that company's
		// factories.
		if (request.equals(Api.REQUEST.CONTACTS_GET_BY_COMPANY_ID)){
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.copyToRealmOrUpdate(AppUtils.fromGson(result, Contact[].class));
					updateSelectCompany(selectedCompany);
				}
			});
		}
	}

	/**
	 * Any failed request hides the overlay, even when no save was running.
	 */
	@Override
	public void onFail(Object attachment, Api.REQUEST request, Api.Error error) {
		String title = "Service sky";
		// A failed save or refresh replaces the progress notification under localNewFormId.
		// Every failed request hides the overlay.
		if (request == Api.REQUEST.SALES_CASE_DATA_POST || request == Api.REQUEST.SALES_CASE_DATA_UPDATE || "REFRESH".equals(attachment))
			customNotificationManager.showNotification(localNewFormId, title, mSalesCase == null ? "Fail to create" : "Fail to update", false);
		hideWaitProgressBar();
	}

	/**
	 * Binds every view and attaches the listeners. Company, contact and factory spinners get their
	 * own callbacks because each choice must refill the lists below it.
	 */
	private void initView(View mView) {
		btSave = mView.findViewById(R.id.btSave);
		btNew = mView.findViewById(R.id.btNew);
		cbEdit = mView.findViewById(R.id.cbEdit);
		btGallery = mView.findViewById(R.id.btGallery);
		btCamera = mView.findViewById(R.id.btCamera);
		btPdf = mView.findViewById(R.id.btPdf);
		btMessages = mView.findViewById(R.id.btMessages);
		flMessages = mView.findViewById(R.id.flMessages);
		tvCreator = mView.findViewById(R.id.tvCreator);
		tvApprovedTime = mView.findViewById(R.id.tvApprovedTime);
		tvNotificationNum = mView.findViewById(R.id.tvNotificationNum);
		tcCreateDate = mView.findViewById(R.id.tcCreateDate);
		tcQuoteDate = mView.findViewById(R.id.tcQuoteDate);
		tcDueDay = mView.findViewById(R.id.tcDueDay);
		tcReminderDate = mView.findViewById(R.id.tcReminderDate);
		csCompanyName = mView.findViewById(R.id.csCompanyName);
		csContactName = mView.findViewById(R.id.csContactName);
		csCustomerFactory = mView.findViewById(R.id.csCustomerFactory);
		csCaseStage = mView.findViewById(R.id.csCaseStage);
		csCaseProgress = mView.findViewById(R.id.csCaseProgress);
		csCaseType = mView.findViewById(R.id.csCaseType);
		csCloseProbability = mView.findViewById(R.id.csCloseProbability);
		csCaseSource = mView.findViewById(R.id.csCaseSource);
		csCurrency = mView.findViewById(R.id.csCurrency);
		csPaymentMethod = mView.findViewById(R.id.csPaymentMethod);
		csPeriodNotice = mView.findViewById(R.id.csPeriodNotice);
		csBuyIssue = mView.findViewById(R.id.csBuyIssue);
		etCompanyName = mView.findViewById(R.id.etCompanyName);
		etContactName = mView.findViewById(R.id.etContactName);
		etCustomerFactory = mView.findViewById(R.id.etCustomerFactory);
		etTaxId = mView.findViewById(R.id.etTaxId);
		etDepartment = mView.findViewById(R.id.etDepartment);
		etWorkPhone = mView.findViewById(R.id.et_work_phone);
		etCellPhone = mView.findViewById(R.id.etCellPhone);
		etFax = mView.findViewById(R.id.etFax);
		etEmail = mView.findViewById(R.id.etEmail);
		etProductDescription = mView.findViewById(R.id.etProductDescription);
		etValidDate = mView.findViewById(R.id.etValidDate);
		etPredictionPrice = mView.findViewById(R.id.etPredictionPrice);
		etCompetitor = mView.findViewById(R.id.etCompetitor);
		etCaseStrategy = mView.findViewById(R.id.etCaseStrategy);
		etRemark = mView.findViewById(R.id.etRemark);
		rvFiles = mView.findViewById(R.id.rvFiles);
		llCreating = mView.findViewById(R.id.llCreating);

		btSave.setOnClickListener(this);
		btNew.setOnClickListener(this);
		cbEdit.setOnClickListener(this);
		btGallery.setOnClickListener(this);
		btPdf.setOnClickListener(this);
		btMessages.setOnClickListener(this);
		btCamera.setOnClickListener(this);
		etWorkPhone.setOnClickListener(this);
		etCellPhone.setOnClickListener(this);
		tcCreateDate.setOnTimeChooseListener(this);
		tcQuoteDate.setOnTimeChooseListener(this);
		tcDueDay.setOnTimeChooseListener(this);
		tcReminderDate.setOnTimeChooseListener(this);
		csCaseStage.setOnItemClickListener(this);
		csCaseProgress.setOnItemClickListener(this);
		csCaseType.setOnItemClickListener(this);
		csCloseProbability.setOnItemClickListener(this);
		csCaseSource.setOnItemClickListener(this);
		csCurrency.setOnItemClickListener(this);
		csPaymentMethod.setOnItemClickListener(this);
		csPeriodNotice.setOnItemClickListener(this);
		csBuyIssue.setOnItemClickListener(this);

		etPredictionPrice.addTextChangedListener(textWatcherPrice);

		// Only one of the two sets is shown: searchable spinners tied to stored companies and
		// contacts, or plain text fields. Only the text fields feed the TextWatcher that re-checks
		// Save.
		if (isEnableSpinner()) {
			csCompanyName.setVisibility(View.VISIBLE);
			csContactName.setVisibility(View.VISIBLE);
			csCustomerFactory.setVisibility(View.VISIBLE);
			etCompanyName.setVisibility(View.GONE);
			etContactName.setVisibility(View.GONE);
			etCustomerFactory.setVisibility(View.GONE);
		} else {
			csCompanyName.setVisibility(View.GONE);
			csContactName.setVisibility(View.GONE);
			csCustomerFactory.setVisibility(View.GONE);
			etCompanyName.setVisibility(View.VISIBLE);
			etContactName.setVisibility(View.VISIBLE);
			etCustomerFactory.setVisibility(View.VISIBLE);

			etCompanyName.addTextChangedListener(this);
			etContactName.addTextChangedListener(this);
		}

		// Picking a contact fills department, phones, fax and email from it. Empty text or text
		// that matches no item clears those fields.
		csContactName.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
			@Override
			public void onTextChanged(String text, Object item) {
				if (text.equals(""))  {
					updateContactInfo(null);
				}
				else {
					if (item == null){
						updateContactInfo(null);
					} else {
						updateContactInfo(item);
					}
				}
				enableOrDisableBtSave();
			}

			@Override
			public void onFocusChangeListener(boolean hasFocus, String text) {

			}
		});
		// A chosen company is not applied at once: its contacts are requested first, and onSuccess
		// calls updateSelectCompany with selectedCompany when they arrive. Clearing the company
		// applies null straight away.
		csCompanyName.setOnItemClickListener(new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
			@Override
			public void onTextChanged(String text, Object item) {
				if (text.equals("")) {
					updateSelectCompany(null);
				}
				else {
					if (item == null) {
						updateSelectCompany(null);
					} else {
						selectedCompany = (Company) item;
						Api.getContactsByCompanyId(selectedCompany.getId(), FragmentSalesCaseDetail.this);
					}
				}
				enableOrDisableBtSave();
			}

			@Override
			public void onFocusChangeListener(boolean hasFocus, String text) {

			}
		});
		// Choosing a factory narrows the contact choices to that factory's contacts; clearing it
		// changes nothing, because updateSelectFactory ignores null.
		csCustomerFactory.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
			@Override
			public void onTextChanged(String text, Object item) {
				if (text.equals(""))  {
					updateSelectFactory(null);
				}
				else {
					if (item == null){
						updateSelectFactory(null);
					} else {
						updateSelectFactory((CustomerFactory)item);
					}
				}
				enableOrDisableBtSave();
			}

			@Override
			public void onFocusChangeListener(boolean hasFocus, String text) {

			}
		});

		tcCreateDate.setShowTime(false);
		tcQuoteDate.setShowTime(false);
		tcDueDay.setShowTime(false);
		tcReminderDate.setShowTime(false);

		// Save starts disabled and is turned on later only by enableOrDisableBtSave. The
		// fixed-choice spinners take no typing, only picks from their lists.
		btSave.setEnabled(false);
		csCustomerFactory.enableKeyboard(false);
		csCaseStage.enableKeyboard(false);
		csCaseProgress.enableKeyboard(false);
		csCaseType.enableKeyboard(false);
		csCloseProbability.enableKeyboard(false);
		csCaseSource.enableKeyboard(false);
		csCurrency.enableKeyboard(false);
		csPaymentMethod.enableKeyboard(false);
		csPeriodNotice.enableKeyboard(false);
		csBuyIssue.enableKeyboard(false);
	}

	/**
	 * Both pickers report back to this fragment through onActivityResult; the gallery accepts
	 * several items at once and neither picker makes thumbnails.
	 */
	private void initGallery(){
		mediaPicker = new MediaPicker(this);
		cameraPicker = new CameraImagePicker(this);

		mediaPicker.allowMultiple();
		mediaPicker.shouldGenerateThumbnails(false);
		cameraPicker.shouldGenerateThumbnails(false);
		mediaPicker.setMediaPickerCallback(this);
		cameraPicker.setImagePickerCallback(this);
	}

	private void setFragmentSalesCaseDetailListener(FragmentSalesCaseDetailListener mUpdateHeaderListener) {
		this.fragmentSalesCaseDetailListener = mUpdateHeaderListener;
	}

	/**
	 * Copies every field of mSalesCase into the views. It needs a non-null case and a built
	 * adapter, and also runs when edits are cancelled.
	 */
	private void setDefaults(){
		Log.i(TAG, "setDefaults ");
		if (isEnableSpinner()) {
			csCompanyName.setText(mSalesCase.getCompany_name());
			csContactName.setText(mSalesCase.getContact_name());
			csCustomerFactory.setText(mSalesCase.getFactory_name());
		} else {
			etCompanyName.setText(mSalesCase.getCompany_name());
			etContactName.setText(mSalesCase.getContact_name());
			etCustomerFactory.setText(mSalesCase.getFactory_name());
		}
		tcCreateDate.setSelectedTime(mSalesCase.getDateTime_Case_createdate());
		tcQuoteDate.setSelectedTime(mSalesCase.getDateTime_Case_quoteday());
		tcDueDay.setSelectedTime(mSalesCase.getDateTime_Case_dealday());
		tcReminderDate.setSelectedTime(mSalesCase.getDateTime_Case_reminder_date());

		// Stored values are keys; each is turned back into display text with the same master and
		// item id pair that fills its spinner in updateData.
		csCaseStage.setText(Lov.getLovValueByKey(3L, 1L, mSalesCase.getCase_stage()));
		csCaseProgress.setText(Lov.getLovValueByKey(3L, 2L, mSalesCase.getCase_progress()));
		csCaseType.setText(Lov.getLovValueByKey(3L, 3L, mSalesCase.getCase_type()));
		csCloseProbability.setText(Lov.getLovValueByKey(3L, 4L, mSalesCase.getCase_closerate()));
		csCaseSource.setText(Lov.getLovValueByKey(3L, 5L, mSalesCase.getCase_source()));
		csCurrency.setText(Lov.getLovValueByKey(6L, 2L, mSalesCase.getCase_units()));
		csPaymentMethod.setText(Lov.getLovValueByKey(3L, 7L, mSalesCase.getCase_payment()));
		csPeriodNotice.setText(Lov.getLovValueByKey(3L, 8L, mSalesCase.getCase_periodicity()));
		csBuyIssue.setText(Lov.getLovValueByKey(3L, 9L, mSalesCase.getCase_buyissue()));

		tvCreator.setText(mSalesCase.getCase_owner_name());
		etCustomerFactory.setText(mSalesCase.getFactory_name());
		etTaxId.setText(mSalesCase.getTax_id());
		etDepartment.setText(mSalesCase.getGroup_name());
		etWorkPhone.setText(mSalesCase.getWork_phone());
		etCellPhone.setText(mSalesCase.getCell_phone());
		etFax.setText(mSalesCase.getFax());
		etEmail.setText(mSalesCase.getEmail());
		etProductDescription.setText(mSalesCase.getCase_product_description());
		// Valid days and deal price are numbers turned into text. Setting the price runs the price
		// watcher, which adds the comma grouping.
		etValidDate.setText(String.valueOf(mSalesCase.getCase_validly()));
		etPredictionPrice.setText(String.valueOf(mSalesCase.getCase_dealprice()));
		etCompetitor.setText(mSalesCase.getCase_competitor());
		etCaseStrategy.setText(mSalesCase.getCase_strategy());
		etRemark.setText(mSalesCase.getCase_remark());

		ViewFunction.AddBottomLine(etWorkPhone);
		ViewFunction.AddBottomLine(etCellPhone);
        // Shows an empty value after the label when the case has no remaining time.
        String approve_time = mSalesCase.getRemainingTime() == null ? "" : String.valueOf(mSalesCase.getRemainingTime());
        tvApprovedTime.setText(Translation.getTranslation(Translation.Key.Approved_Time_722)+ ": " + approve_time);

		// The attachment list is rebuilt from the case's stored images then videos, so local picks
		// not yet uploaded are dropped on cancel.
		arrImageFiles.clear();
		for (SaleSkyFile file: mSalesCase.getImages()){
			arrImageFiles.add(file);
		}
		for (SaleSkyFile file: mSalesCase.getVideos()){
			arrImageFiles.add(file);
		}
		adapterImageFiles.notifyDataSetChanged();
	}

	/**
	 * Turns the form read-only or editable. isCreate hides the edit checkbox for a new case;
	 * editing an existing case shows it with the text "Cancel" and no icon.
	 */
	private void setEditMode(boolean edit, boolean isCreate){
		if(edit) {
			salesCaseMode = SALES_CASE_MODE_EDIT;
			btNew.setVisibility(View.INVISIBLE);
			if(isCreate){
				cbEdit.setVisibility(View.INVISIBLE);
			} else {
				cbEdit.setVisibility(View.VISIBLE);
				cbEdit.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
				cbEdit.setText("Cancel");
			}
		}
		else {
			salesCaseMode = SALES_CASE_MODE_VIEW;
			cbEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0);
			cbEdit.setText(null);
			btNew.setVisibility(View.VISIBLE);
			cbEdit.setVisibility(View.VISIBLE);
		}

		btGallery.setEnabled(edit);
		btCamera.setEnabled(edit);

		// Messages work only while not editing; PDFs also need at least one stored PDF.
		btMessages.setEnabled(!edit);
		if(mSalesCase != null && mSalesCase.getPdfs().size() > 0){
			btPdf.setEnabled(!edit);
		} else {
			btPdf.setEnabled(false);
		}

		// Spinner mode fills the contact details from the chosen contact, so those text fields
		// stay locked in both modes.
		if (isEnableSpinner()) {
			etCustomerFactory.setEnabled(false);
			etTaxId.setEnabled(false);
			etDepartment.setEnabled(false);
			etWorkPhone.setEnabled(false);
			etCellPhone.setEnabled(false);
			etFax.setEnabled(false);
			etEmail.setEnabled(false);
			tcCreateDate.setEnabled(edit);

			csCaseStage.setEnabled(edit);
			csCaseType.setEnabled(edit);
			csCompanyName.setEnabled(edit);
			csContactName.setEnabled(edit);
		} else {
			// The two literals differ, so this test is always false and the else branch runs:
			// contact detail fields follow edit, while create date, stage and type stay locked.
			if ("agentsky".equals("salesky") && isCreatedByAgent()) {
				etCustomerFactory.setEnabled(false);
				etTaxId.setEnabled(false);
				etDepartment.setEnabled(false);
				etWorkPhone.setEnabled(false);
				etCellPhone.setEnabled(false);
				etFax.setEnabled(false);
				etEmail.setEnabled(false);
				tcCreateDate.setEnabled(false);

				csCaseStage.setEnabled(edit);
				csCaseType.setEnabled(edit);
				etCompanyName.setEnabled(false);
				etContactName.setEnabled(false);
			} else {
				etCustomerFactory.setEnabled(edit);
				etTaxId.setEnabled(edit);
				etDepartment.setEnabled(edit);
				etWorkPhone.setEnabled(edit);
				etCellPhone.setEnabled(edit);
				etFax.setEnabled(edit);
				etEmail.setEnabled(edit);
				tcCreateDate.setEnabled(false);

				csCaseStage.setEnabled(false);
				csCaseType.setEnabled(false);
				etCompanyName.setEnabled(edit);
				etContactName.setEnabled(edit);
			}
		}

		tcQuoteDate.setEnabled(edit);
		tcDueDay.setEnabled(edit);
		tcReminderDate.setEnabled(edit);
		csCustomerFactory.setEnabled(edit);

		csCaseProgress.setEnabled(edit);
		csCloseProbability.setEnabled(edit);
		csCaseSource.setEnabled(edit);
		csCurrency.setEnabled(edit);
		csPaymentMethod.setEnabled(edit);
		csPeriodNotice.setEnabled(edit);
		csBuyIssue.setEnabled(edit);

		etProductDescription.setEnabled(edit);
		// The valid-date field is never editable in any mode.
		etValidDate.setEnabled(false);
		etPredictionPrice.setEnabled(edit);
		etCompetitor.setEnabled(edit);
		etCaseStrategy.setEnabled(edit);

		etRemark.setEnabled(edit);
	}

	/**
	 * Rebinds the company spinner to a fresh async query of all stored companies, showing each
	 * company's "name" field.
	 */
	private void updateCompanyList(){
		companyDetail = Company.getAllAsync(realm);
		csCompanyName.updateData(realm, companyDetail, "name");
	}

	/**
	 * Contact choices follow the company spinner; with no company selected the list is cleared.
	 */
	private void updateContactList(){
		Company company  =  (Company)csCompanyName.getSelection();

		if(company == null)
			csContactName.updateData((Object[]) null);
		else
			csContactName.updateData(Contact.getContactsByCompanyId(company.getId()).toArray());
	}

	/**
	 * Applies a company choice: the contact text and contact details are cleared, and the tax id
	 * comes from the company. Null empties tax id, factories and contacts; a company loads its
	 * stored contacts and asks the server for its factories.
	 */
	private void updateSelectCompany(Company company){
		csContactName.setText("");
		if (company == null){
			etTaxId.setText("");
			csCustomerFactory.updateData((Object[])null);
			csContactName.updateData((Object[]) null);
		}
		else {
			etTaxId.setText(company.getTax_number());
			csContactName.updateData(Contact.getContactsByCompanyId(company.getId()).toArray());
			Api.getFactory(company.getId(), this);
		}
		updateContactInfo(null);
	}

	/**
	 * Null is ignored, so clearing the factory keeps the factory's contacts in the contact list.
	 */
	private void updateSelectFactory(CustomerFactory factory){
		if (factory != null){
			csContactName.updateData(factory.getContactList());
			csContactName.setText("");
			updateContactInfo(null);
		}
	}

	/**
	 * Accepts either contact type because the contact spinner holds company contacts or factory
	 * contacts, depending on whether a factory is chosen. Other types leave the fields unchanged.
	 */
	private void updateContactInfo(Object obj){
		if(obj == null) {
			etDepartment.setText("");
			etWorkPhone.setText("");
			etCellPhone.setText("");
			etFax.setText("");
			etEmail.setText("");

		} else {
			if(obj instanceof Contact){
				Contact contact = (Contact)obj;
				etDepartment.setText(contact.getUnit());
				etWorkPhone.setText(contact.getWork_phone());
				etCellPhone.setText(contact.getCell_phone());
				etFax.setText(contact.getFax());
				etEmail.setText(contact.getEmail());
			} else if (obj instanceof CustomerFactoryContact){
				CustomerFactoryContact contact = (CustomerFactoryContact)obj;
				etDepartment.setText(contact.getUnit());
				etWorkPhone.setText(contact.getWork_phone());
				etCellPhone.setText(contact.getCell_phone());
				etFax.setText(contact.getFax());
				etEmail.setText(contact.getEmail());
			}

			ViewFunction.AddBottomLine(etWorkPhone);
			ViewFunction.AddBottomLine(etCellPhone);
		}
	}

	/**
	 * Reads every view into request values and sends a create when there is no case, otherwise an
	 * update with the case id. Unset dates and spinners go as null.
	 */
	public void saveSaleCase(){

		DateTime create_date = null, quote_date = null, deal_date = null, reminder_date = null;
		if (tcCreateDate.getSelectedDateTime() != null){
			create_date = tcCreateDate.getSelectedDateTime();
		}
		if (tcQuoteDate.getSelectedDateTime() != null){
			quote_date = tcQuoteDate.getSelectedDateTime();
		}
		if (tcDueDay.getSelectedDateTime() != null){
			deal_date = tcDueDay.getSelectedDateTime();
		}
		if (tcReminderDate.getSelectedDateTime() != null){
			reminder_date = tcReminderDate.getSelectedDateTime();
		}

		String company_name = null;
		String contact_name = null;
		Long company_id = null, contact_id = null;
		String customer_factory = null;
		Long customer_factory_id = null;
		// Spinner mode sends ids from the chosen items; text mode sends the typed names instead,
		// so each request carries one or the other.
		if (isEnableSpinner()) {
			if (csCompanyName.getSelection() instanceof Company) {
				company_id = ((Company) csCompanyName.getSelection()).getId();
			}

			if (csContactName.getSelection() instanceof Contact) {
				contact_id = ((Contact) csContactName.getSelection()).getId();
			} else if (csContactName.getSelection() instanceof CustomerFactoryContact) {
				contact_id = ((CustomerFactoryContact) csContactName.getSelection()).getId();
			}

			if (csCustomerFactory.getSelection() instanceof CustomerFactory) {
				customer_factory_id = ((CustomerFactory) csCustomerFactory.getSelection()).getFactory_id();
			}
		} else {
			company_name = etCompanyName.getText().toString();
			contact_name = etContactName.getText().toString();
			customer_factory = etCustomerFactory.getText().toString();
		}

		// Each fixed-choice value is sent as its Lov key. Text that matches no list item leaves
		// the selection non-Lov, and null is sent.
		Long case_stage = null;
		if (csCaseStage.getSelection() instanceof Lov){
			case_stage = ((Lov)csCaseStage.getSelection()).getKey();
		}

		Long case_progress = null;
		if (csCaseProgress.getSelection() instanceof Lov){
			case_progress = ((Lov)csCaseProgress.getSelection()).getKey();
		}

		Long case_type = null;
		if (csCaseType.getSelection() instanceof Lov){
			case_type = ((Lov)csCaseType.getSelection()).getKey();
		}

		Long case_closeRate = null;
		if (csCloseProbability.getSelection() instanceof Lov){
			case_closeRate = ((Lov)csCloseProbability.getSelection()).getKey();
		}

		Long case_source = null;
		if (csCaseSource.getSelection() instanceof Lov){
			case_source = ((Lov)csCaseSource.getSelection()).getKey();
		}

		Long case_unit = null;
		if (csCurrency.getSelection() instanceof Lov){
			case_unit = ((Lov)csCurrency.getSelection()).getKey();
		}

		Long case_payment = null;
		if (csPaymentMethod.getSelection() instanceof Lov){
			case_payment = ((Lov)csPaymentMethod.getSelection()).getKey();
		}

		Long case_periodicity = null;
		if (csPeriodNotice.getSelection() instanceof Lov){
			case_periodicity = ((Lov)csPeriodNotice.getSelection()).getKey();
		}

		Long case_buyIssue = null;
		if (csBuyIssue.getSelection() instanceof Lov){
			case_buyIssue = ((Lov)csBuyIssue.getSelection()).getKey();
		}

		Long case_validly = null;
		if (!etValidDate.getText().toString().equals("")){
			case_validly = Long.valueOf(etValidDate.getText().toString());
		}

		// The grouping commas are removed before parsing, for example "1,234,567" becomes 1234567.
		Long case_dealprice = null;
		if (!etPredictionPrice.getText().toString().equals("")){
			case_dealprice = Long.valueOf(etPredictionPrice.getText().toString().replaceAll(",", ""));
		}

		String group_name = etDepartment.getText().toString();
		String work_phone = etWorkPhone.getText().toString();
		String cell_phone = etCellPhone.getText().toString();
		String fax = etFax.getText().toString();
		String email = etEmail.getText().toString();
		String tax_id = etTaxId.getText().toString();
		String remark = etRemark.getText().toString();
		String product_description = etProductDescription.getText().toString();
		String competitor = etCompetitor.getText().toString();
		String strategy = etCaseStrategy.getText().toString();

		// create new case
		if (mSalesCase == null) {
			Api.postSalesCaseData(
					create_date, quote_date, deal_date, reminder_date,
					company_name, group_name, contact_name, customer_factory,
					work_phone, cell_phone, fax, email, tax_id,
					product_description, competitor, strategy, remark,
					company_id, null, contact_id, customer_factory_id,
					case_stage, case_progress, case_type, case_closeRate, case_source, case_validly, case_unit, case_payment, case_dealprice,
					case_periodicity, case_buyIssue, this
			);
			String appName = "";
			if("agentsky".equals("salesky"))
				appName = "SaleSky";
			else
				appName = "AgentSky";

			// The notification is shown in its ongoing state under localNewFormId, so the success
			// or failure notification in onSuccess or onFail takes its place. The overlay hides
			// the form until an answer arrives.
			customNotificationManager.showNotification(localNewFormId, appName, "Creating new sales case...", true);
			showWaitProgressBar("Creating please wait...");
		} else {
			Api.updateSalesCaseData(
					create_date, quote_date, deal_date, reminder_date,
					company_name, group_name, contact_name, customer_factory,
					work_phone, cell_phone, fax, email, tax_id,
					product_description, competitor, strategy, remark, mSalesCase.getSales_case_id(),
					company_id, null, contact_id, customer_factory_id,
					case_stage, case_progress, case_type, case_closeRate, case_source, case_validly, case_unit, case_payment, case_dealprice,
					case_periodicity, case_buyIssue, this
			);

			String appName = "";
			if("agentsky".equals("salesky"))
				appName = "SaleSky";
			else
				appName = "AgentSky";

			customNotificationManager.showNotification(localNewFormId, appName, "Updating sales case...", true);
			showWaitProgressBar("Updating please wait...");

		}

		// The form returns to read-only straight away; with cbEdit unchecked, Save stays disabled
		// while the request runs.
		cbEdit.setChecked(false);
		setEditMode(false, false);
		enableOrDisableBtSave();
	}

	private void showWaitProgressBar(String text){
		TextView tvText = llCreating.findViewById(R.id.tvCreatingText);
		tvText.setText(text);
		llCreating.setVisibility(View.VISIBLE);
	}

	/**
	 * INVISIBLE rather than GONE, so the overlay keeps its space in the layout.
	 */
	private void hideWaitProgressBar(){
		llCreating.setVisibility(View.INVISIBLE);
	}

	/**
	 * Save needs edit mode (cbEdit checked), a create date, a case stage and both company and
	 * contact. In spinner mode those must be picked items; in text mode, non-empty text.
	 */
	private void enableOrDisableBtSave(){
		boolean enable;

		if (isEnableSpinner()) {
			enable = cbEdit.isChecked()
					&& tcCreateDate.getSelectedDateTime() != null
					&& csCompanyName.getSelection() != null
					&& csContactName.getSelection() != null
					&& csCaseStage.getSelection() != null;
		} else {
			enable = cbEdit.isChecked()
					&& tcCreateDate.getSelectedDateTime() != null
					&& !etCompanyName.getText().toString().equals("")
					&& !etContactName.getText().toString().equals("")
					&& csCaseStage.getSelection() != null;
		}

		btSave.setEnabled(enable);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	/**
	 * The two literals are equal, so this always returns false and the form always uses the plain
	 * text fields; the agent check below is never reached from here.
	 */
	private boolean isEnableSpinner() {
		if ("agentsky".equals("agentsky")) {
			return false;
		}
		else
			return !isCreatedByAgent();
	}

	/**
	 * A case counts as agent-made when its company or contact id is missing or 0; a new case never
	 * does.
	 */
	private boolean isCreatedByAgent() {
		if (mSalesCase == null) {
			return false;
		} else if (mSalesCase.getCompany_id() == null || mSalesCase.getContact_id() == null){
			return true;
		} else {
			return mSalesCase.getCompany_id() == 0 || mSalesCase.getContact_id() == 0;
		}
	}

	/**
	 * The badge shows the discussion count, capped as "9+" above 9, for example 12 shows "9+" and
	 * 3 shows "3"; a count of 0 hides it.
	 */
	private void updateMessageNumber() {
		if (mSalesCase != null) {
			Long currentCount = mSalesCase.getSalescase_discuss_count();
			if (currentCount > 0) {
				tvNotificationNum.setVisibility(View.VISIBLE);
				tvNotificationNum.setText((currentCount > 9)? "9+" : String.valueOf(currentCount));
				updateMessageColor(currentCount);
			} else {
				tvNotificationNum.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Blue when the count matches the one stored as read for this case, red when new messages
	 * arrived since the last opening.
	 */
	private void updateMessageColor(long currentCount) {
		long oldCount = SalesCaseMessagesRead.getNumMessagesForId(mSalesCase.getSales_case_id());
		if (currentCount == oldCount) {
			tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);
		} else {
			tvNotificationNum.setBackgroundResource(R.drawable.circle_red);
		}
	}

	/**
	 * Returns the same TAG constant the class uses for logging.
	 */
	@Override
	public String getCustomTag() {
		return FragmentSalesCaseDetail.TAG;
	}
}
