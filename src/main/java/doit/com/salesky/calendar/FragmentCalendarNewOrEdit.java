/*
 * Shows a form for creating a new calendar event or viewing and editing an existing one, and sends
 * it to the server through Api. The form fills from the CalendarEvent argument (through
 * setDefaults) or from a clicked day, and stays read-only until the edit checkbox is ticked.
 * Spinner callbacks, date-chooser callbacks and text watchers all end in enableOrDisableBtSave,
 * which keeps the save button in step with the required fields. Save turns edit mode off and shows
 * progress, and the Api onSuccess/onFail callbacks restore the form. Async callbacks check for a
 * null bound view first, because onDestroyView unbinds the views while requests may still be
 * running.
 */
package doit.com.salesky.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import doit.com.salesky.MainActivity;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.RealmLong;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.salesky.dialogs.DialogDateChooser;
import doit.com.salesky.dialogs.DialogNewCompany;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * A fragment with two modes: umSelectedEvent null means create, non-null means view/edit; the
 * event the server returns after a save replaces it, so later saves become edits.
 */
public class FragmentCalendarNewOrEdit extends ParentFragment implements Api.OnApiRequestListener {
    public static final String TAG = FragmentCalendarNewOrEdit.class.getName();
    @Override
    public String getCustomTag() {
        return TAG;
    }
    @BindView(R.id.tvTitle)                     TextView tvTitle;
    @BindView(R.id.cbEdit)                        CheckBox cbEdit;
    @BindView(R.id.cbAllDay)                    CheckBox cbAllDay;
    @BindView(R.id.tvStartTran)                 TextView tvStartTran;
    @BindView(R.id.tvStartTime)                 TextView tvStartTime;
    @BindView(R.id.tvEndTran)                   TextView tvEndTran;
    @BindView(R.id.tvEndTime)                   TextView tvEndTime;
    @BindView(R.id.tvSubject)                   TextView tvSubject;
    @BindView(R.id.etSubject)                   EditText etSubject;
    @BindView(R.id.tvCompanyTran)               TextView tvCompanyTran;
    @BindView(R.id.btNewCompany)       ImageButton btNewCompany;
    @BindView(R.id.csCompany)    CustomSpinnerWithSearchRealm csCompany;            //请注意, 自定义控件
    @BindView(R.id.tvContactTran)               TextView tvContactTran;
    @BindView(R.id.btNewContact)       ImageButton btNewContact;
    @BindView(R.id.csContact)             CustomSpinnerWithSearch csContact;
    @BindView(R.id.tvWorkNatureTran)            TextView tvWorkNatureTran;
    @BindView(R.id.csWorkNature)         CustomSpinnerWithSearch csWorkNature;
    @BindView(R.id.tvCreator)                   TextView tvCreator;
    @BindView(R.id.tvJoinTran)                  TextView tvJoinTran;
    @BindView(R.id.hScrollJoinUsersContainer) LinearLayout hScrollJoinUsersContainer;
    /**
     * Kept in the same order as the TextViews inside hScrollJoinUsersContainer: every add or
     * remove changes the list and the container together, and save() reads only this list.
     */
    ArrayList<Users> arrSelectedJoinUsers;
    @BindView(R.id.tvNotesTran)                 TextView tvNotesTran;
    @BindView(R.id.etNote)                      EditText etNote;
    @BindView(R.id.btSave)             ImageButton btSave;
    @BindView(R.id.pbLoading)                   ProgressBar pbLoading;
    /**
     * Set only when the fragment is built with the LocalDate factory; it supplies the day of the
     * default start time.
     */
    LocalDate clickedDate;

    CalendarEvent umSelectedEvent;

    private Unbinder unbinder;
    /**
     * Packs the event under "event", the key onCreate checks first to choose edit mode.
     */
    public static FragmentCalendarNewOrEdit newInstance(CalendarEvent event) {
        FragmentCalendarNewOrEdit frag = new FragmentCalendarNewOrEdit();
        Bundle bundle = new Bundle();
        bundle.putParcelable("event", event);                        // Stores an object to the given key.
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Packs the day under "date"; onCreate reads it only when no "event" key is present.
     */
    public static FragmentCalendarNewOrEdit newInstance(LocalDate date) {
        FragmentCalendarNewOrEdit frag = new FragmentCalendarNewOrEdit();
        Bundle bundle = new Bundle();
        bundle.putSerializable("date", date);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Exactly one of umSelectedEvent or clickedDate is set, depending on which factory built
        // the fragment.
        if (arguments.containsKey("event"))
            umSelectedEvent = arguments.getParcelable("event");
        else
            clickedDate = (LocalDate) arguments.getSerializable("date");

        arrSelectedJoinUsers = new ArrayList<>(); // init arr for selected users to join

        //get the info from server
        Api.getCompany(this);
        // These requests run in the background; their replies reach onSuccess, and any reply that
        // is not an event save or a contact creation falls into the branch that calls setDefaults
        // again while the form is read-only.
        Api.getContacts(this);
        Api.getUsers(this); // the users to invite, also when not opened from the month grid
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calendar_new_or_edit, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Runs before any time is written, so it only converts text already in the views;
        // setSelectedTime reads the all-day checkbox itself when it writes.
        showTime(isShowTime());


        //setup all the fields
        if (umSelectedEvent == null) {                                                                                  // no event given, a new one is created

            cbEdit.setChecked(true);                                                                                        // set the editable checkbox to true
            tvTitle.setText(Translation.getTranslation(Translation.Key.New_Event_233));                                     // title is new event
            // The default is 10:00 local time on clickedDate, ending at 12:00.
            DateTime startTime = getDefaultStartTime().withFields(clickedDate);
            // Example: for a clicked day D the start is D 10:00 and the end D 12:00, both written
            // in the date-time or date-only format chosen by isShowTime.
            setSelectedTime(tvStartTime, startTime);                                                                        // set the from time at 10am
            setSelectedTime(tvEndTime, startTime.plusHours(2));                                                       // end time for the event is set to 10 am plus 2 hours
            tvCreator.setText(Login.getLogin().getName());                                                                  // set the creator as the current user, logged in
        } else {
            tvTitle.setText(Translation.getTranslation(Translation.Key.Edit_77));                                           // an existing event is shown, so the title is edit
            cbEdit.setVisibility(View.VISIBLE);                                                                             // show the editable check box
            // setDefaults sets the all-day box before it writes the times, so they come out in the
            // right format; the all-day listener is not registered yet, so this first setChecked
            // does not call showTime.
            setDefaults();
            setEditMode(false);                                                                                             // set edit mode false, user click to toggle between edit mode and able to save
        }

        // All three buttons start disabled; the spinner and text callbacks turn them on later.
        btSave.setEnabled(false);                                                               // the logic to determine when to enable the btSave is in enableOrDisableBtSave();
        btNewCompany.setEnabled(false);
        btNewContact.setEnabled(false);

        // when the check box is checked, make it editable; when unchecked, restore the event's values
        cbEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking cancels the edit: the shown values go back to umSelectedEvent's before
                // the fields are locked. This listener only exists in edit mode, because in create
                // mode the box is ticked and not made visible.
                if (!cbEdit.isChecked()) {
                    setDefaults();
                }
                setEditMode(cbEdit.isChecked());
                enableOrDisableBtSave(); // when in edit mode the button changes
            }
        });
        // switch between date-only and date-time display
        cbAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAllDayStatus(isChecked);
            }
        });

        // Loaded at once (not async), so the company set by setDefaults is matched and selected.
        csCompany.updateData(realm, realm.where(Company.class).sort("name").findAll(), "name");                        // load all companies into the spinner
        // Work natures come from the LOV table with master id 4 and item id 1.
        csWorkNature.updateData(Lov.getLovByMasterIdAndItemId(4L, 1L));                                                 // load the work natures

        // react to typing and selections in the spinners
        csCompany.setOnItemClickListener(onCompanyItemClickListener);
        // The contact spinner starts empty; it is filled only when a company is matched
        // (onCompanyItemClickListener) or by setDefaults.
        csContact.setOnItemClickListener(onContactItemClickListener);
        csWorkNature.setOnItemClickListener(onItemClickListener);
        csWorkNature.enableKeyboard(false);                                             // selection only, no typing
        etSubject.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableOrDisableBtSave();
            }
        });

        return view;
    }

    /**
     * Checked means all-day, which shows dates only; unchecked shows date and time.
     */
    private void updateAllDayStatus(boolean isChecked) {
        if (isChecked) {
            showTime(false);
        } else {
            showTime(true);
        }
    }

    /**
     * Today at 10:00:00.000 in the device time zone; the caller replaces the date part with
     * clickedDate.
     */
    private DateTime getDefaultStartTime(){
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY,10);
        instance.set(Calendar.MINUTE,0);
        instance.set(Calendar.SECOND,0);
        instance.set(Calendar.MILLISECOND,0);
        Date dateStartTime = instance.getTime();
        DateTime startTime = new DateTime(dateStartTime);
        return startTime;
    }

    /**
     * Today at 00:00:00.000 in the device time zone.
     */
    private DateTime getAllDayStartTime(){
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY,0);
        instance.set(Calendar.MINUTE,0);
        instance.set(Calendar.SECOND,0);
        instance.set(Calendar.MILLISECOND,0);
        Date dateStartTime = instance.getTime();
        DateTime startTime = new DateTime(dateStartTime);
        return startTime;
    }

    /**
     * Today at 23:59:00.000 in the device time zone, with seconds and milliseconds zeroed.
     */
    private DateTime getAllDayEndTime(){
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY,23);
        instance.set(Calendar.MINUTE,59);
        instance.set(Calendar.SECOND,0);
        instance.set(Calendar.MILLISECOND,0);
        Date dateEndTime = instance.getTime();
        DateTime endTime = new DateTime(dateEndTime);
        return endTime;
    }



    /**
     * In edit mode the checkbox shows the text "Cancel" with no icon; otherwise it shows only the
     * edit icon. Disabled views do not fire their click listeners, so in read-only mode the time
     * pickers, the join-user popup and removing a join user by tap are all blocked.
     */
    private void setEditMode(boolean editMode) {
        if (editMode) {
            cbEdit.setText("Cancel");
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btNewCompany.setVisibility(View.VISIBLE);
            btNewContact.setVisibility(View.VISIBLE);
        } else {
            cbEdit.setText(null);
            cbEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_nor, 0, 0, 0);
            btNewCompany.setVisibility(View.INVISIBLE);
            btNewContact.setVisibility(View.INVISIBLE);
        }
        cbAllDay.setEnabled(editMode);
        tvStartTime.setEnabled(editMode);
        tvEndTime.setEnabled(editMode);
        etSubject.setEnabled(editMode);
        csCompany.setEnabled(editMode);
        csContact.setEnabled(editMode);
        csWorkNature.setEnabled(editMode);
        hScrollJoinUsersContainer.setEnabled(editMode);
        etNote.setEnabled(editMode);
        // Each joined-user TextView is a child of the container, so each one is enabled or
        // disabled one by one; disabling only the container does not reach them.
        for (int i =0; i< hScrollJoinUsersContainer.getChildCount(); i++) {
            hScrollJoinUsersContainer.getChildAt(i).setEnabled(editMode);
        }
    }

    /**
     * Needs umSelectedEvent to be non-null. It is called on first display, when an edit is
     * cancelled, and again when the company, contact or user lists arrive, so that names which
     * could not be found earlier now appear.
     */
    public void setDefaults() {


        // Only the value 1 counts as all-day; any other value shows times.
        if (umSelectedEvent.getDate().getAll_day() ==1) {
            cbAllDay.setChecked(true);
        } else {
            cbAllDay.setChecked(false);
        }
        // Both lookups use the local store; an id that is not stored yet gives null here, and the
        // spinner text stays empty until a later call.
        Company company = Company.getCompanyByID(umSelectedEvent.getCompany_id());
        Contact contact = Contact.getContactById(umSelectedEvent.getContact_id());
        // The contact name is shown only when its company is found, and the contact list is
        // limited to that company's contacts; with no company both spinners are cleared.
        if (company != null){
            List<Contact> contacts = Contact.getContactsByCompanyId(company.getId());
            csContact.updateData(contacts.toArray());
            csCompany.setText(company.toString());
            if (contact != null){
                csContact.setText((Contact.getContactById(umSelectedEvent.getContact_id())).toString());
            }
        }
        else{
            csContact.updateData((Object[]) null);
            csCompany.setText(null);
            csContact.setText(null);
        }
        setSelectedTime(tvStartTime, umSelectedEvent.getDate().getFrom_time());
        setSelectedTime(tvEndTime, umSelectedEvent.getDate().getTo_time());
        etSubject.setText(umSelectedEvent.getSubject());
        csWorkNature.setText(umSelectedEvent.getWork_nature_name());
        etNote.setText(umSelectedEvent.getNote());
        tvCreator.setText(umSelectedEvent.getUser_name());

        // Rebuilt from scratch so that calling this more than once does not duplicate chips;
        // invited ids whose user is not stored locally are skipped, and the event's join list is
        // partial until the users reply arrives.
        hScrollJoinUsersContainer.removeAllViews();
        arrSelectedJoinUsers.clear();
        // Each invited id is added as a chip and to arrSelectedJoinUsers, in the event's order.
        for (RealmLong longInvited : umSelectedEvent.getInvited()) {
            Users user = Users.getUserById(longInvited.getVal());
            if (user != null) {
                TextView textUser = getNewTextJoinUser(user);
                hScrollJoinUsersContainer.addView(textUser);
                arrSelectedJoinUsers.add(user);
            }
        }
    }

    /**
     * Handles picks for the start field and keeps end from being before start.
     */
    DialogDateChooser.OnDialogClickListener startDateChooseListener = new DialogDateChooser.OnDialogClickListener() {
        @Override
        public void onDateChoose(DialogFragment dialog, Date date) {
            // The end is read back from its displayed text; when that text does not parse into a
            // Date, no adjustment is made.
            Date endTime = DateUtils.stringToDate(tvEndTime.getText().toString());
            setSelectedTime(tvStartTime, new DateTime(date));
            // Example: the end shows 12:00 and 13:00 is chosen as start, so the end is moved to
            // 13:00 too; equal times are left as they are.
            if (endTime!=null && date.getTime()> endTime.getTime())
                setSelectedTime(tvEndTime, new DateTime(date));
            enableOrDisableBtSave();
        }

        @Override
        public void onDateClean() {
            setSelectedTime(tvStartTime, null);
            enableOrDisableBtSave();
        }
    };

    /**
     * Mirrors startDateChooseListener: a new end earlier than the current start pulls the start
     * back to the same moment.
     */
    DialogDateChooser.OnDialogClickListener endDateChooseListener = new DialogDateChooser.OnDialogClickListener() {
        @Override
        public void onDateChoose(DialogFragment dialog, Date date) {
            Date startTime = DateUtils.stringToDate(tvStartTime.getText().toString());
            setSelectedTime(tvEndTime, new DateTime(date));
            // Example: the start shows 10:00 and 09:00 is chosen as end, so the start becomes
            // 09:00 as well.
            if (startTime!=null && startTime.getTime()> date.getTime())
                setSelectedTime(tvStartTime, new DateTime(date));
            enableOrDisableBtSave();
        }

        @Override
        public void onDateClean() {
            setSelectedTime(tvEndTime, null);
            enableOrDisableBtSave();
        }
    };

    /**
     * Opens the company dialog from the child fragment manager; only creation is handled here, so
     * closing the dialog without creating anything changes nothing.
     */
    @OnClick(R.id.btNewCompany)
    public void createNewCompany(View view) {
        DialogNewCompany.showCreateNewCompany(getChildFragmentManager(), new DialogNewCompany.OnDialogDialogNewCompanyListener() {
            @Override
            public void onCompanyCreated(long companyId) {
                // the company was created, reload the Company Spinner and keep the typed text
                String currentValue = csCompany.getText();
                // The company list is reloaded from Realm, sorted by name, so it includes the new
                // record; the typed text read just before is then put back.
                csCompany.updateData(realm, realm.where(Company.class).sort("name").findAll(), "name");
                csCompany.setText(currentValue);
            }
        });
    }

    /**
     * The button is only enabled when contact text is typed but matches no contact.
     */
    @OnClick(R.id.btNewContact)
    public void createNewContact(View view) {
        // A contact needs a company, so nothing is sent while no company is matched.
        Company company = (Company) csCompany.getSelection();
        if (company == null) return; // a contact needs a company

        // create new contact with basic values
        Api.createContact(
                csContact.getText(),
                String.valueOf(company.getId()),
                "","","",
                this
        );
        // hide keyboard.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the clicked button is used to close the soft keyboard. The contact
        // reply is handled in onSuccess under CONTACTS_CREATE.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Collects the form values, marks every missing required field, then sends create or edit; the
     * Api callbacks re-enable the form.
     */
    @OnClick(R.id.btSave)
    public void save(View view) {

        // The server gets the all-day flag as 1 or 0, the same coding setDefaults reads back.
        int allday = cbAllDay.isChecked() ? 1 : 0;

        String start_time = tvStartTime.getText().toString();
        String end_time = tvEndTime.getText().toString();
        String note = etSubject.getText().toString();
        String content = etNote.getText().toString();
        Long company_id = null;
        Long contact_id = null;
        Long work_nature_id = null;

        // For an edit, the stored ids are the fallback; each spinner's current selection, when it
        // is of the right type, takes their place below.
        if (umSelectedEvent != null) {
            company_id =  umSelectedEvent.getCompany_id();
            contact_id = umSelectedEvent.getContact_id();
            work_nature_id = umSelectedEvent.getWork_nature_id();
        }

        // A typed text that matches no company gives a selection that is not a Company, so the
        // fallback id (or null in create mode) stays.
        Object selection = csCompany.getSelection();
        if (selection instanceof Company)
            company_id = ((Company)selection).getId();


        selection = csContact.getSelection();
        if (selection instanceof Contact)
            contact_id = ((Contact)selection).getId();

        selection = csWorkNature.getSelection();
        if (selection instanceof Lov)
            work_nature_id = ((Lov)selection).getKey();

        // The join users are sent as string ids, in the order they were added.
        String[] join_user_ids = new String[arrSelectedJoinUsers.size()];
        for (int i=0; i < arrSelectedJoinUsers.size(); i++) {
            join_user_ids[i] = String.valueOf(arrSelectedJoinUsers.get(i).getId());
        }

        // The non-short-circuit |= runs every check, so every missing field gets its red highlight
        // at the same time, not just the first one found.
        boolean hasError = false;
        hasError |= checkIfFieldIsNullAndWarn(work_nature_id, csWorkNature);
        hasError |= checkIfFieldIsNullAndWarn(contact_id, csContact);
        hasError |= checkIfFieldIsNullAndWarn(company_id, csCompany);
        hasError |= checkIfFieldIsNullAndWarn(start_time, tvStartTime);
        hasError |= checkIfFieldIsNullAndWarn(end_time, tvEndTime);

        // A single toast covers all missing fields; nothing is sent and the form stays editable.
        if (hasError) {
            Toast.makeText(getContext(), Translation.getTranslation(Translation.Key.Required_228), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.i(TAG,"allday " + allday + " startTime " + start_time.toString() + " endTime " + end_time.toString() + " subject " +
                note + " companyId " + company_id + " contactId " + contact_id + " joinUsers " + join_user_ids + " notes " + content +
                " workNatureId " + work_nature_id);
        // Create mode turns date-only strings into "yyyy-MM-dd HH:mm" before sending; edit mode
        // sends the displayed strings as they are.
        if (umSelectedEvent == null) {
            if(DateUtils.checkStringFormat(start_time,"yyyy-MM-dd")){
                start_time = DateUtils.formatDateString(start_time,"yyyy-MM-dd","yyyy-MM-dd HH:mm");
            }
            if(DateUtils.checkStringFormat(end_time,"yyyy-MM-dd")){
                end_time = DateUtils.formatDateString(end_time,"yyyy-MM-dd","yyyy-MM-dd HH:mm");
            }
            // The subject field's text goes in the note argument and the notes field's text in the
            // content argument.
            Api.createEvent(allday,start_time, end_time, note, company_id, contact_id, join_user_ids, content, work_nature_id, this);
        } else
            Api.editEvent(umSelectedEvent.getId(),start_time, end_time, note, work_nature_id, allday, company_id, contact_id, join_user_ids, content, this);

        // The form is locked and the save button disabled while the request runs; onSuccess or
        // onFail decides the next state.
        setEditMode(false);
        pbLoading.setVisibility(View.VISIBLE);
        btSave.setEnabled(false);
    }

    /**
     * Opens the chooser at the currently shown start; an empty field opens it with a null date,
     * and isShowTime decides whether the chooser also asks for a time.
     */
    @OnClick(R.id.tvStartTime)
    public void showStartTimeChooser() {
        // The null check on the view is needed because this can run after the views have been
        // unbound.
        Date dateChecked = null;
        if (tvStartTime != null && !tvStartTime.getText().toString().isEmpty())
            dateChecked = DateUtils.stringToDate(tvStartTime.getText().toString());
        DialogDateChooser.newInstance(dateChecked, isShowTime(), startDateChooseListener).show(getFragmentManager(), "DialogDateChooser");
    }

    /**
     * Same as the start chooser, but for the end field and its own listener.
     */
    @OnClick(R.id.tvEndTime)
    public void showEndTimeChooser() {
        Date dateChecked = null;
        if (tvEndTime != null && !tvEndTime.getText().toString().isEmpty())
            dateChecked = DateUtils.stringToDate(tvEndTime.getText().toString());
        DialogDateChooser.newInstance(dateChecked, isShowTime(), endDateChooseListener).show(getFragmentManager(), "DialogDateChooser");
    }

    /**
     * Offers only users not joined yet, in a list popup anchored under the chip container.
     */
    @OnClick(R.id.hScrollJoinUsersContainer)
    public void showJoinUsersPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListView popupList = (ListView) inflater.inflate(R.layout.popup_listview, null);


        // exclude the already selected users to join
        final ArrayList<Users> arrUsersPopUp = new ArrayList<>();
        // Users already in arrSelectedJoinUsers are left out of the list, so the same user cannot
        // be added twice from here.
        for (Users user : Users.getAll(realm)) {
            if (!arrSelectedJoinUsers.contains(user))
                arrUsersPopUp.add(user);
        }

        // When every user is already joined, or none are stored, only a toast is shown and no
        // popup opens.
        if (arrUsersPopUp.size() == 0) {
            Toast.makeText(getContext(), "No users", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayAdapter<Users> adapter = new ArrayAdapter<>(getContext(),
                R.layout.popup_listview_joinusers_row, // rows layout
                arrUsersPopUp);

        popupList.setAdapter(adapter);


        // init PopupWindow
        final PopupWindow popupWindow = new PopupWindow(getContext());
        // The popup is focusable and has a background set, so touches outside it are handled by
        // the popup.
        popupWindow.setContentView(popupList);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // get the location of the hScrollJoinUsersContainer on screen
        Rect location = new Rect();
        // getGlobalVisibleRect gives screen coordinates, which match what showAtLocation expects.
        hScrollJoinUsersContainer.getGlobalVisibleRect(location);

        // position the popup below hScrollJoinUsersContainer
        popupWindow.setWidth(hScrollJoinUsersContainer.getWidth());
        // The width is taken from the container, and the height fits the rows.
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(hScrollJoinUsersContainer,
                Gravity.NO_GRAVITY,
                location.left, // x
                location.bottom // y
            );

        // detect when a item row in the popup list is clicked
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // join the selected user and close the popup
                Users user = arrUsersPopUp.get(position);
                // The position indexes arrUsersPopUp, which is the adapter's own list, so the row
                // and the user always agree.
                TextView text = getNewTextJoinUser(user);
                hScrollJoinUsersContainer.addView(text);
                arrSelectedJoinUsers.add(user);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Inflated with the container as parent but not attached, so the container's layout params
     * apply; the caller adds it.
     */
    private TextView getNewTextJoinUser(Users user) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView text = (TextView) inflater.inflate(R.layout.fragment_calendar_joinusers_textview,
                hScrollJoinUsersContainer, false);

        text.setText(user.getName());
        // The user is stored as the view's tag so that a tap can find both the chip and the list
        // entry.
        text.setTag(user);
        text.setOnClickListener(userTextviewClickListener);
        return text;
    }

    /**
     * Removes a chip and its user together; since disabled views ignore clicks, this only happens
     * in edit mode.
     */
    private View.OnClickListener userTextviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Users user = (Users) v.getTag();
            // Finds the child whose tag equals the tapped user, which is then removed from both
            // the container and the list.
            TextView text = (TextView) hScrollJoinUsersContainer.findViewWithTag(user);
            hScrollJoinUsersContainer.removeView(text);
            arrSelectedJoinUsers.remove(user);
        }
    };


    /**
     * Used for the work-nature spinner, where only the save button state depends on the selection.
     */
    private CustomSpinnerWithSearch.CustomSpinnerItemClickListener onItemClickListener = new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
        @Override
        public void onTextChanged(String text, Object selection) {
            enableOrDisableBtSave();
        }

        @Override
        public void onFocusChangeListener(boolean hasFocus, String currentText) {
        }
    };

    /**
     * The company spinner drives the new-company button and the contact list.
     */
    private CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener onCompanyItemClickListener = new CustomSpinnerWithSearchRealm.CustomSpinnerItemClickListener() {
        @Override
        public void onTextChanged(String text, Object selection) {
            // btNewCompany becomes null once views are unbound, and this callback can still fire
            // then.
            if (btNewCompany == null) return; // views are not bound
            // Three cases: empty text disables creation and clears contacts; unmatched text allows
            // creating a company; a matched company disables creation and loads only its contacts.
            if (text.equals("")) {
                btNewCompany.setEnabled(false);
                updateSelectCompany(null);
            } else if (selection == null) {
                btNewCompany.setEnabled(true);
                updateSelectCompany(null);
            } else {
                btNewCompany.setEnabled(false);
                updateSelectCompany((Company)selection);
            }
            enableOrDisableBtSave();
        }

        @Override
        public void onFocusChangeListener(boolean hasFocus, String currentText) {
        }
    };

    /**
     * The same three cases as for the company, but only the new-contact button changes here.
     */
    private CustomSpinnerWithSearch.CustomSpinnerItemClickListener onContactItemClickListener = new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
        @Override
        public void onTextChanged(String text, Object selection) {
            // Returns early when views are unbound, as in the company callback.
            if (btNewContact == null) return; // views are not bound
            if (text.equals(""))
                btNewContact.setEnabled(false);
            else if (selection == null)
                btNewContact.setEnabled(true);
            else
                btNewContact.setEnabled(false); // if we already have some contact selected, we don't care anymore
            enableOrDisableBtSave();
        }

        @Override
        public void onFocusChangeListener(boolean hasFocus, String currentText) {
        }
    };

    /**
     * A null company empties the contact spinner, so no contact can stay selected from a different
     * company.
     */
    private void updateSelectCompany(Company company) {
        if (csContact == null) return;
        if (company == null)
            csContact.updateData((Object[])null);
        else
            csContact.updateData(Contact.getContactsByCompanyId(company.getId()).toArray());
    }

    /**
     * Runs on every resume: sets up the host activity's toolbar and header, then fills the
     * translated labels.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).showToolbarRightMenu();
        ((MainActivity)getActivity()).setTextCurrentFragment(Translation.getTranslation(Translation.Key.Calendar_54));
        ((MainActivity)getActivity()).hideMainHeader(true);

        //translation
        tvStartTran.setText(Translation.getTranslation(Translation.Key.Start_Time_17));
        // The labels are set here, not in onCreateView, so they are filled again each time the
        // fragment comes back.
        tvEndTran.setText(Translation.getTranslation(Translation.Key.End_Time_10));


        tvSubject.setText(Translation.getTranslation(Translation.Key.Subject_417));
        tvCompanyTran.setText(Translation.getTranslation(Translation.Key.Company_21));
        tvContactTran.setText(Translation.getTranslation(Translation.Key.Contact_33));
        tvWorkNatureTran.setText(Translation.getTranslation(Translation.Key.Work_Nature_124));
        tvJoinTran.setText(Translation.getTranslation(Translation.Key.Join_13));
        tvNotesTran.setText(Translation.getTranslation(Translation.Key.Notes_68));

        // Every required field gets the same translated Required hint, the text also used by the
        // save error toast.
        tvStartTime.setHint(Translation.getTranslation(Translation.Key.Required_228));
        tvEndTime.setHint(Translation.getTranslation(Translation.Key.Required_228));
        etSubject.setHint(Translation.getTranslation(Translation.Key.Required_228));
        csWorkNature.setHint(Translation.getTranslation(Translation.Key.Required_228));
        csCompany.setHint(Translation.getTranslation(Translation.Key.Required_228));
        csContact.setHint(Translation.getTranslation(Translation.Key.Required_228));
    }

    /**
     * After unbind the bound fields are null; the async callbacks test for that before touching
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object objectSent, Api.REQUEST request, String response) {
        // Create and edit replies both carry an array of events, and only the first is used.
        if (request == Api.REQUEST.CALENDAR_CREATE_EVENT ||request == Api.REQUEST.CALENDAR_EDIT_EVENT) {
            // umSelectedEvent becomes the server's copy, which supplies the id for the next save,
            // and this happens even when the views are gone.
            ArrayList<CalendarEvent> umEventsCreated = AppUtils.fromGson(response, CalendarEvent[].class);
            umSelectedEvent = umEventsCreated.get(0);
            // A separate default Realm instance is opened and closed just for this write, with the
            // copy or update inside one transaction.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(umSelectedEvent);
            realm.commitTransaction();
            realm.close();
            // The event is already stored at this point; only the view update is skipped when the
            // views are unbound.
            if (tvTitle == null) return; // views are not bound

            if (request == Api.REQUEST.CALENDAR_CREATE_EVENT) {
                tvTitle.setText(Translation.getTranslation(Translation.Key.Edit_77));                                           // the event now exists, so the title is edit
                cbEdit.setVisibility(View.VISIBLE);                                                                             // show the editable check box
            }
            // setChecked does not fire cbEdit's OnClickListener, so setDefaults does not run here
            // and the form keeps the values just saved; the save button ends up disabled because
            // the box is unchecked.
            cbEdit.setChecked(false);
            setEditMode(false);

            enableOrDisableBtSave();
            pbLoading.setVisibility(View.INVISIBLE);
        } else if (request == Api.REQUEST.CONTACTS_CREATE) {
            // Returns early when views are unbound.
            if (btNewContact == null) return; // views are not bound
            btNewContact.setEnabled(false);
            // The new contact from the reply is written into the fragment's realm so that the
            // contact query below can find it.
            ArrayList<Contact> contacts = AppUtils.fromGson(response, Contact[].class);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(contacts); // create new contact in local realm database
            realm.commitTransaction();

            // Update the Spinner content including the new contact
            String currentValue = csContact.getText();
            // The contact list is rebuilt for the selected company, then the typed text is put
            // back.
            updateContactList();
            csContact.setText(currentValue);    // automatically assign the new contact created
        } else if (umSelectedEvent != null && cbEdit != null && !cbEdit.isChecked()) {
            // The company, contact and user lists have arrived after the event was shown: show it
            // again with their names.
            setDefaults();
            // Forces read-only mode after setDefaults, which cannot be left open while the box is
            // unchecked.
            setEditMode(false);
        }

    }

    /**
     * Called for failed saves, contact creations and list loads alike.
     */
    @Override
    public void onFail(Object objectSent, Api.REQUEST request, Api.Error error) {
        // Every failed request, including contact creation, shows the same toast and returns the
        // form to the mode of the edit checkbox.
        if (pbLoading == null) return; // views are not bound
        // When only a list load fails, the toast is shown as well.
        Toast.makeText(getContext(), "Error, please try again later", Toast.LENGTH_SHORT).show();
        pbLoading.setVisibility(View.INVISIBLE);
        // After a failed save the box is still checked, so the form becomes editable again and the
        // save button is re-evaluated.
        setEditMode(cbEdit.isChecked());
        enableOrDisableBtSave();
    }

    /**
     * Like updateSelectCompany, but it reads the company from the spinner's current selection.
     */
    private void updateContactList() {
        Company selection = (Company) csCompany.getSelection();
        if (selection == null) {
            csContact.updateData((Object[])null);
            return;
        }
        csContact.updateData(Contact.getContactsByCompanyId(selection.getId()).toArray());
    }

    /**
     * Marks a field red for 3000 ms, then puts back the background it had before.
     */
    private void moveScrollToViewAndWarn(final View viewToHighlight) {
        // The old background is captured first, so the delayed task can restore it.
        final Drawable prevBackground = viewToHighlight.getBackground();

        // Highlight the field with a red border
        viewToHighlight.setBackgroundResource(R.drawable.background_red_stroke_round);

        // Restore the previous background after 3 seconds
        viewToHighlight.postDelayed(new Runnable() {
            // This runs on the view's handler after the delay, even if the field has been filled
            // in by then.
            @Override
            public void run() {
                viewToHighlight.setBackground(prevBackground);
            }
        }, 3000);

        // Ask the parent to bring the field into view
        viewToHighlight.getParent()
                .requestChildFocus(viewToHighlight, viewToHighlight);
    }

    /**
     * Returns true and highlights the field only when the value is null; otherwise it returns
     * false without doing anything else.
     */
    private boolean checkIfFieldIsNullAndWarn(Object nullableObject, View where) {
        if (nullableObject == null) {
            moveScrollToViewAndWarn(where);
            return true;
        }
        return false;
    }

    /**
     * The save button is enabled only in edit mode with both times, a subject, and matched
     * company, contact and work-nature selections; typed text that matches no item does not count.
     */
    private void enableOrDisableBtSave() {
        if (cbEdit == null) return; // views are not bound

        // A TextView set with null text returns an empty string here, so a cleared time counts as
        // missing.
        boolean enable = cbEdit.isChecked() &&  !tvStartTime.getText().toString().equals("") && !tvEndTime.getText().toString().equals("");
        enable = enable && !etSubject.getText().toString().equals("") && csCompany.getSelection() != null && csContact.getSelection() != null && csWorkNature.getSelection() != null;
        btSave.setEnabled(enable);
    }

    /**
     * 返回 Boolean, 表示是否显示到分钟
     */
    private boolean isShowTime() {
        // Read by setSelectedTime and by both date choosers, so the all-day box decides the format
        // everywhere.
        return cbAllDay.isChecked() ? false : true;
    }

    /**
     * Show or hide the time by displaying 'yyyy-MM-dd HH:mm' or 'yyyy-MM-dd'
     * @param showTime
     */
    private void showTime(boolean showTime) {
        // convert the texts already shown to the other format
        String start_time = tvStartTime.getText().toString();
        // Each field is converted only if its text parses in the source format; empty or
        // differently formatted text is left as it is.
        String end_time = tvEndTime.getText().toString();
        // Date-only text becomes "yyyy-MM-dd HH:mm" when times are shown, and date-time text loses
        // its time when all-day is ticked.
        if(showTime){
            if (DateUtils.checkStringFormat(start_time,"yyyy-MM-dd")){
                start_time = DateUtils.formatDateString(start_time,"yyyy-MM-dd","yyyy-MM-dd HH:mm");
                tvStartTime.setText(start_time);
            }
            if (DateUtils.checkStringFormat(end_time,"yyyy-MM-dd")){
                end_time = DateUtils.formatDateString(end_time,"yyyy-MM-dd","yyyy-MM-dd HH:mm");
                tvEndTime.setText(end_time);
            }
        }
        else{
            if (DateUtils.checkStringFormat(start_time,"yyyy-MM-dd HH:mm")){
                start_time = DateUtils.formatDateString(start_time,"yyyy-MM-dd HH:mm","yyyy-MM-dd");
                tvStartTime.setText(start_time);
            }
            if (DateUtils.checkStringFormat(end_time,"yyyy-MM-dd HH:mm")){
                end_time = DateUtils.formatDateString(end_time,"yyyy-MM-dd HH:mm","yyyy-MM-dd");
                tvEndTime.setText(end_time);
            }
        }

    }

    /**
     * Writes a time in the format chosen by the all-day box; a null value clears the field.
     */
    public void setSelectedTime (TextView tv, DateTime dateTime) {

        // The format is picked at write time, so text written before a later all-day change is
        // converted only by showTime.
        if (dateTime != null) {
            if (isShowTime()) {
                tv.setText(DateUtils.formatMediumDateTime((dateTime)));
            } else {
                tv.setText(DateUtils.formatLongDate(dateTime));
            }
        } else
            tv.setText(null);
    }

}
