/*
 * Lists a company's contacts with a sort spinner, job-title and department spinners, and name,
 * phone and email text filters. The contact list is handed in through getInstance; onCreateView
 * builds spinner data and adapters from it, then wires views and listeners in that order. Every
 * spinner change or keystroke rebuilds the shown rows through getDisplayList, which filters a
 * fresh copy of the full list and sorts it by the chosen column, leaving the held list untouched.
 * Tapping a row opens that contact's detail page.
 */
package doit.com.salesky.customer_info;

import static doit.com.salesky.Translation.getTranslation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation.Key;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.custom_views.EdittextRightDrawable;
import doit.com.salesky.custom_views.NDSpinner;
import doit.com.salesky.customer_info.adapters.ListviewAdapterContact;
import doit.com.salesky.customer_info.adapters.SortAdapter;
import doit.com.salesky.utils.animations.FadeAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class FragmentCustomerInfoContact extends ParentFragment
    implements AdapterView.OnItemSelectedListener, TextWatcher,
    AdapterView.OnItemClickListener {
    private static final String TAG = FragmentCustomerInfoContact.class.getName();

    private NDSpinner nsSort;
    private Spinner spJobTitle;
    private Spinner spDepartment;
    private EdittextRightDrawable etName;
    private EdittextRightDrawable etPhone;
    private EdittextRightDrawable etEmail;
    private ListView lvContact;
    /**
     * Full contact list; it is never sorted or filtered in place, because each displayed list is a
     * new copy.
     */
    private List<Contact> mContactList;
    private ListviewAdapterContact adapterContact;
    private String[] sortOptions;
    private ArrayAdapter<String> adapterJobTitle;
    private ArrayAdapter<String> adapterDepartment;
    private ArrayList<String> arrJobTitle;
    private ArrayList<String> arrDepartment;
    /**
     * Index into sortOptions and the case labels of sortList: 0 name, 1 job title, 2 department, 3
     * phone, 4 email.
     */
    private int sortBy;
    /**
     * Flips the comparison in sortList; it is reset to false whenever a different sort column is
     * picked.
     */
    private boolean isSortReverse;

    /**
     * Holds the given list by reference and does not copy it. After recreation the field is empty,
     * and onCreateView then lists no contacts.
     */
    public static FragmentCustomerInfoContact getInstance(List<Contact> contacts) {
        FragmentCustomerInfoContact fragment = new FragmentCustomerInfoContact();
        fragment.setContacts(contacts);

        return fragment;
    }

    private void initParams() {
        // The order of these labels must match the switch in sortList, because the selected
        // position becomes sortBy.
        sortOptions = new String[]{getTranslation(Key.Name_315),
            getTranslation(Key.Job_Title_36), getTranslation(Key.Department_40),
            getTranslation(Key.Phone_41), getTranslation(Key.Email_61)};
        sortBy = 0;
        isSortReverse = false;
        arrJobTitle = new ArrayList<>();
        // Needs mContactList to be non-null, which onCreateView ensures before calling this.
        arrJobTitle.addAll(getJobTitles(mContactList));
        adapterJobTitle = new ArrayAdapter<String>(getContext(),
            R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview, arrJobTitle);
        adapterJobTitle.setDropDownViewResource(R.layout.fragment_customer_info_listview_header_spinner_row);
        arrDepartment = new ArrayList<>();
        arrDepartment.addAll(getDepartmentTitle(mContactList));
        adapterDepartment = new ArrayAdapter<String>(getContext(),
            R.layout.fragment_worklog_listview_header_spinner_selection, R.id.textview, arrDepartment);
        adapterDepartment.setDropDownViewResource(R.layout.fragment_customer_info_listview_header_spinner_row);
        // The contact adapter starts with the full list in its given order; filtering and sorting
        // apply only after a listener fires.
        adapterContact = new ListviewAdapterContact(mContactList);
    }

    private List<String> getJobTitles(List<Contact> contacts) {
        List<String> jobTitles = new ArrayList<>();
        // TreeSet drops duplicate titles and orders them by case-sensitive String comparison, and
        // the translated header then goes first; titles Sales, Admin, Sales give [header, Admin,
        // Sales]. A null title throws, since TreeSet's natural ordering rejects null.
        TreeSet<String> jobs = new TreeSet<>();

        for (Contact contact: contacts) {
            jobs.add(contact.getJob_title());
        }

        jobTitles.add(getTranslation(Key.Job_Title_36));
        jobTitles.addAll(jobs);

        return jobTitles;
    }

    private List<String> getDepartmentTitle(List<Contact> contacts) {
        List<String> departments = new ArrayList<>();
        // Same scheme as getJobTitles: unique departments in sorted order behind the translated
        // header at position 0.
        TreeSet<String> departs = new TreeSet<>();

        for (Contact contact: contacts) {
            departs.add(contact.getDepartment());
        }

        departments.add(getTranslation(Key.Department_40));
        departments.addAll(departs);

        return departments;
    }

    private void initViews(View v) {
        nsSort = v.findViewById(R.id.nsSort);
        spJobTitle = v.findViewById(R.id.spJobTitle);
        spDepartment = v.findViewById(R.id.spDepartment);
        etName = v.findViewById(R.id.etName);
        etPhone = v.findViewById(R.id.etPhone);
        etEmail = v.findViewById(R.id.etEmail);
        lvContact = v.findViewById(R.id.lvContact);
        // sortOptions and the spinner and contact adapters used below must already be built by
        // initParams.
        SortAdapter adapter = new SortAdapter(getContext(),
            R.layout.fragment_customer_info_listview_header_spinner_row, R.id.textview, sortOptions);

        nsSort.setAdapter(adapter);
        spJobTitle.setAdapter(adapterJobTitle);
        spDepartment.setAdapter(adapterDepartment);
        etName.setHint(getTranslation(Key.Name_315));
        etPhone.setHint(getTranslation(Key.Phone_41));
        etEmail.setHint(getTranslation(Key.Email_61));
        lvContact.setAdapter(adapterContact);
    }

    private void initListeners() {
        nsSort.setOnItemSelectedListener(this);
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etEmail.addTextChangedListener(this);
        spJobTitle.setOnItemSelectedListener(this);
        spDepartment.setOnItemSelectedListener(this);
        lvContact.setOnItemClickListener(this);
    }

    /**
     * A contact is kept when any one filter matches it, not all of them, and the continue after
     * each match keeps it from being added twice; name "an" with job title Sales keeps Anna in
     * Admin by name and Bob in Sales by title.
     */
    private List<Contact> getFilteredList(List<Contact> contacts) {
        List<Contact> filteredList = new ArrayList<>();
        String name = etName.getText().toString().length() > 0 ? etName.getText().toString() : "";
        // Position 0 of each spinner is the header entry, meaning no filter
        String jobTitle = spJobTitle.getSelectedItemPosition()
            != 0 ? (String) spJobTitle.getSelectedItem() : null;
        String department = spDepartment.getSelectedItemPosition()
            != 0 ? (String) spDepartment.getSelectedItem() : null;
        String phone = etPhone.getText().toString().length() > 0 ? etPhone.getText().toString() : "";
        String email = etEmail.getText().toString().length() > 0 ? etEmail.getText().toString() : "";
        // With every filter at its default, each contact passes unchanged; otherwise a contact no
        // filter matches is dropped.
        boolean isDefaultFilter = name.isEmpty() && jobTitle == null && department == null
            && phone.isEmpty() && email.isEmpty();

        for (Contact contact : contacts) {
            if (isDefaultFilter) {
                filteredList.add(contact);
            } else {
                if (addFilteredItem(name, contact.getName(), contact, filteredList, false)) {
                    continue;
                }

                if (addFilteredItem(jobTitle, contact.getJob_title(), contact, filteredList, true)) {
                    continue;
                }

                if (addFilteredItem(department, contact.getDepartment(), contact, filteredList, true)) {
                    continue;
                }

                if (addFilteredItem(phone, contact.getWork_phone(), contact, filteredList, false)) {
                    continue;
                }

                if (addFilteredItem(email, contact.getEmail(), contact, filteredList, false)) {
                    continue;
                }
            }
        }

        return filteredList;
    }

    /**
     * Text filters (hasOption false) match a case-insensitive substring, and an empty input
     * matches nothing. Spinner filters (hasOption true) must match the whole value ignoring case,
     * so "sales" matches "Sales" but not "Sales Lead"; a null input matches nothing. content must
     * be non-null whenever the input is set.
     */
    private boolean addFilteredItem(String valueInput, String content, Contact contact,
        List<Contact> list, boolean hasOption) {
        if (hasOption) {
            if (valueInput != null && content.toLowerCase().equals(valueInput.toLowerCase())) {
                list.add(contact);

                return true;
            }

            return false;
        }

        if (valueInput.isEmpty()) {
            return false;
        } else if (content.toLowerCase().contains(valueInput.toLowerCase())) {
            list.add(contact);

            return true;
        }

        return false;
    }

    private void sortList(List<Contact> list) {
        // Compares the column picked by sortBy with case-sensitive compareTo; a null value in that
        // column throws.
        Collections.sort(list, (contact1, contact2) -> {
            String value1;
            String value2;

            switch (sortBy) {
                case 1:
                    value1 = contact1.getJob_title();
                    value2 = contact2.getJob_title();

                    break;
                case 2:
                    value1 = contact1.getDepartment();
                    value2 = contact2.getDepartment();

                    break;
                case 3:
                    value1 = contact1.getWork_phone();
                    value2 = contact2.getWork_phone();

                    break;
                case 4:
                    value1 = contact1.getEmail();
                    value2 = contact2.getEmail();

                    break;
                default:
                    value1 = contact1.getName();
                    value2 = contact2.getName();
            }

            // True gives ascending order and false gives descending, so with false the names Amy
            // and Ben come out Ben then Amy.
            if (isSortReverse) {
                return value1.compareTo(value2);
            } else {
                return value2.compareTo(value1);
            }
        });
    }

    private List<Contact> getDisplayList(List<Contact> contacts) {
        List<Contact> displays;

        // Filtering returns a new list, so sorting it leaves mContactList in its original order.
        displays = getFilteredList(contacts);
        sortList(displays);

        return displays;
    }

    private void openContactDetail(Contact contact) {
        replaceFragment(FragmentContactDetail.getInstance(contact), true, new FadeAnimation());
    }

    private void setContacts(List<Contact> mContactList) {
        this.mContactList = mContactList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_info_contact, container, false);

        // A fragment made without getInstance, or recreated by the system, gets an empty list
        // here, so initParams and the contact adapter always have a list.
        if (mContactList == null)
            mContactList = new ArrayList<>();
        // initParams comes before initViews, which attaches the adapters built there, and
        // initViews before initListeners, which needs the found views.
        initParams();
        initViews(v);
        initListeners();

        return v;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.nsSort:
                // Selecting the current sort column again toggles the order
                if (sortBy != position) {
                    isSortReverse = false;
                } else {
                    isSortReverse = !isSortReverse;
                }

                sortBy = position;
                // Starting from sortBy 0, picking 1 sorts by job title with isSortReverse false,
                // and a second call with 1 sets it true.
                adapterContact.updateData(getDisplayList(mContactList));

                break;
            case R.id.spJobTitle:
            // Either filter spinner re-applies all five filters, since getFilteredList reads every
            // filter view each time.
            case R.id.spDepartment:
                adapterContact.updateData(getDisplayList(mContactList));

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for each edit in any of the three text fields and refilters the full list.
        adapterContact.updateData(getDisplayList(mContactList));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looked up through the adapter rather than mContactList, whose order differs from the
        // shown rows once filtering or sorting has run.
        openContactDetail(adapterContact.getItem(position));
    }
}
