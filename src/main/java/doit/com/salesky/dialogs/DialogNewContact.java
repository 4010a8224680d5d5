/*
 * Collects a contact's name, phones and email for a given company and creates the contact through
 * Api, either as a plain company contact or, when a factory is given, as a factory contact. The
 * two showCreateContact overloads put the company id and name into the arguments, and the second
 * also adds factoryId. onCreateView reads them back, and the presence of factoryId later picks
 * both the API call and the reply type. Only the contact name is required before the create button
 * turns on. onSuccess on this fragment saves the parsed records to the realm from
 * ParentDialogFragment, and onFail re-enables the dialog.
 */
package doit.com.salesky.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

import java.util.ArrayList;

public class DialogNewContact extends ParentDialogFragment implements Api.OnApiRequestListener {

    public interface OnDialogNewContactListener {
        void onContactCreated(long contactId);
    }

    public static final String TAG = "DialogNewCompany";
    Button btnCreate;
    Button btnCancel;
    EditText etContact;
    EditText etWorkPhone;
    EditText etCellPhone;
    EditText etEmail;
    OnDialogNewContactListener onDialogNewContactListener;
    /**
     * Copied from the arguments in onCreateView. factoryId stays 0 when its key is absent, and in
     * that case it is never sent.
     */
    long companyId;
    String companyName;
    long factoryId;
    TextView tvCompany;

    public static void showCreateContact(FragmentManager manager, Company company, OnDialogNewContactListener listener) {
        Bundle bundle = new Bundle();
        bundle.putLong("companyId", company.getId());
        bundle.putString("companyName", company.getName());
        DialogNewContact dialogNewContact = new DialogNewContact();
        dialogNewContact.setArguments(bundle);
        dialogNewContact.setListener(listener);
        dialogNewContact.show(manager, "DialogNewCompany");
    }

    /**
     * Takes the company id from customerFactory and only the displayed name from company, so the
     * id and name need not come from the same object.
     */
    public static void showCreateContact(FragmentManager manager, Company company, CustomerFactory customerFactory, OnDialogNewContactListener listener) {
        Bundle bundle = new Bundle();
        bundle.putLong("companyId", customerFactory.getCompany_id());
        bundle.putString("companyName", company.getName());
        bundle.putLong("factoryId", customerFactory.getFactory_id());
        DialogNewContact dialogNewContact = new DialogNewContact();
        dialogNewContact.setArguments(bundle);
        dialogNewContact.setListener(listener);
        dialogNewContact.show(manager, "DialogNewCompany");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_new_contact, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // getLong yields 0 for a missing key. The arguments themselves must exist, and both show
        // methods set them.
        companyId = getArguments().getLong("companyId");
        companyName = getArguments().getString("companyName");
        if (getArguments().containsKey("factoryId")) {
            factoryId = getArguments().getLong("factoryId");
        }

        tvCompany = (TextView) view.findViewById(R.id.tv_company);
        etContact = (EditText) view.findViewById(R.id.et_contact);
        etWorkPhone = (EditText) view.findViewById(R.id.et_work_phone);
        etCellPhone = (EditText) view.findViewById(R.id.et_cell_phone);
        etEmail = (EditText) view.findViewById(R.id.et_email);
        btnCreate = (Button) view.findViewById(R.id.btn_create);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        ((TextView) view.findViewById(R.id.tv_company_title)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) view.findViewById(R.id.tv_contact_name)).setText(Translation.getTranslation(Translation.Key.Contact_Name_34));
        ((TextView) view.findViewById(R.id.tv_work_phone)).setText(Translation.getTranslation(Translation.Key.Phone_41));
        ((TextView) view.findViewById(R.id.tv_cell_phone)).setText(Translation.getTranslation(Translation.Key.Mobile_146));
        ((TextView) view.findViewById(R.id.tv_email)).setText(Translation.getTranslation(Translation.Key.Email_61));

        // Only the name is marked required; the other fields may stay empty.
        etContact.setHint(Translation.getTranslation(Translation.Key.Required_228));

        btnCreate.setText(Translation.getTranslation(Translation.Key.New_24));
        btnCancel.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        // The company is shown as fixed text and cannot be changed in this dialog.
        tvCompany.setText(companyName);

        btnCreate.setEnabled(false);

        etContact.addTextChangedListener(editTextChangedListener);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the dialog until onSuccess or onFail, so a second tap cannot send another
                // request meanwhile. No progress indicator is shown here.
                getDialog().setCancelable(false);
                btnCancel.setEnabled(false);
                btnCreate.setEnabled(false);
                String name = etContact.getText().toString();
                // Empty optional fields are sent as empty strings; for example, no email gives ""
                // rather than null.
                String workPhone = etWorkPhone.getText().toString().isEmpty() ? "" : etWorkPhone.getText().toString();
                String cellNumber = etCellPhone.getText().toString().isEmpty() ? "" : etCellPhone.getText().toString();
                String email = etEmail.getText().toString().isEmpty() ? "" : etEmail.getText().toString();

                // Uses the same key test as onCreateView to pick the endpoint, so a factory id of
                // 0 still goes to createFactoryContact if the key was put.
                if (!getArguments().containsKey("factoryId")) {
                    Api.createContact(name, String.valueOf(companyId), workPhone, cellNumber, email, DialogNewContact.this);
                } else {
                    Api.createFactoryContact(name, String.valueOf(companyId), String.valueOf(factoryId), workPhone, cellNumber, email, DialogNewContact.this);
                }
            }
        });

        return view;
    }

    /**
     * Watches only the name field, so edits to the phones or email never change the button state.
     */
    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (checkEditTextEmpty(etContact))
                btnCreate.setEnabled(false);
            else
                btnCreate.setEnabled(true);

        }
    };

    public boolean checkEditTextEmpty(EditText editText) {
        return editText.getText().toString().length() <= 0;
    }

    @Override
    public void onSuccess(Object caller, Api.REQUEST request, String response) {
        // Each branch parses its own model type: CONTACTS_CREATE replies become Contact records
        // and FACTORY_CONTACTS_POST replies become CustomerFactoryContact records. Both report the
        // first parsed id and dismiss. Other request types are ignored.
        if (request == Api.REQUEST.CONTACTS_CREATE) {
            ArrayList<Contact> contacts = AppUtils.fromGson(response, Contact[].class);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(contacts);
            realm.commitTransaction();
            if (onDialogNewContactListener != null)
                onDialogNewContactListener.onContactCreated(contacts.get(0).getId());
            dismiss();
        }
        if (request == Api.REQUEST.FACTORY_CONTACTS_POST) {
            ArrayList<CustomerFactoryContact> customerFactoryContacts = AppUtils.fromGson(response, CustomerFactoryContact[].class);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(customerFactoryContacts);
            realm.commitTransaction();
            if (onDialogNewContactListener != null)
                onDialogNewContactListener.onContactCreated(customerFactoryContacts.get(0).getId());
            dismiss();
        }
    }

    @Override
    public void onFail(Object caller, Api.REQUEST request, Api.Error error) {
        // Every failure shows the same fixed alert text.
        AppUtils.showDialogAlert(getChildFragmentManager(), "Error", "Already exists", "OK");

        getDialog().setCancelable(true);
        // The create button comes back enabled without rechecking the name field, which still
        // holds what was sent.
        btnCancel.setEnabled(true);
        btnCreate.setEnabled(true);
    }

    private void setListener(OnDialogNewContactListener listener) {
        this.onDialogNewContactListener = listener;
    }
}
