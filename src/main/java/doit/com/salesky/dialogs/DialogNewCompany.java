/*
 * Collects a company's name, address and tax number and creates the company through Api, storing
 * the result in the realm inherited from ParentDialogFragment. The create button stays disabled
 * until the text watcher sees all three fields filled. Pressing it locks the dialog: it is no
 * longer cancelable, both buttons are off and the spinner shows. The fragment itself receives the
 * reply. onSuccess saves the returned companies, reports the first id and dismisses, while onFail
 * shows an alert and unlocks the dialog for another try.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

import java.util.ArrayList;

public class DialogNewCompany extends ParentDialogFragment implements Api.OnApiRequestListener {

    public interface OnDialogDialogNewCompanyListener {
        void onCompanyCreated(long id);
    }

    public static final String TAG = "doit.com.salesky.dialogs.DialogNewCompany";
    Button btCreate;
    Button btCancel;
    EditText etCompanyName;
    EditText etCompanyAddress;
    EditText etTaxNumber;
    ProgressBar pbLoading;
    OnDialogDialogNewCompanyListener onDialogDialogNewCompanyListener;

    public static void showCreateNewCompany(FragmentManager manager, OnDialogDialogNewCompanyListener listener) {
        DialogNewCompany dialogNewCompany = new DialogNewCompany();
        dialogNewCompany.setOnDialogDialogNewCompanyListener(listener);
        dialogNewCompany.show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.dialog_new_company, container, false);
        // Requested after inflating but before the view is returned, which is still early enough
        // for the dialog window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        etCompanyName = (EditText) v.findViewById(R.id.etCompanyName);
        etCompanyAddress = (EditText) v.findViewById(R.id.etCompanyAddress);
        etTaxNumber = (EditText) v.findViewById(R.id.etTaxNumber);

        btCreate = (Button) v.findViewById(R.id.btn_create);
        btCancel = (Button) v.findViewById(R.id.btn_cancel);

        pbLoading = (ProgressBar) v.findViewById(R.id.pbLoading);

        ((TextView) v.findViewById(R.id.tvCompanyName)).setText(Translation.getTranslation(Translation.Key.Company_Name_22));
        ((TextView) v.findViewById(R.id.tvAddress)).setText(Translation.getTranslation(Translation.Key.Address_1));
        ((TextView) v.findViewById(R.id.tvTaxNumber)).setText(Translation.getTranslation(Translation.Key.Tax_Number_28));

        etCompanyName.setHint(Translation.getTranslation(Translation.Key.Required_228));
        etCompanyAddress.setHint(Translation.getTranslation(Translation.Key.Required_228));
        etTaxNumber.setHint(Translation.getTranslation(Translation.Key.Required_228));

        btCreate.setText(Translation.getTranslation(Translation.Key.Save_76));
        btCancel.setText(Translation.getTranslation(Translation.Key.Cancel_55));

        // Starts disabled because all three fields are empty at first; the watcher below takes
        // over from here.
        btCreate.setEnabled(false);

        // One watcher serves all three fields and rechecks every one of them on each edit.
        etCompanyName.addTextChangedListener(editTextChangedListener);
        etCompanyAddress.addTextChangedListener(editTextChangedListener);
        etTaxNumber.addTextChangedListener(editTextChangedListener);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().setCancelable(false);
                btCancel.setEnabled(false);
                btCreate.setEnabled(false);
                // The argument order is name, tax number, address, which differs from the
                // on-screen order.
                Api.createCompany(etCompanyName.getText().toString(), etTaxNumber.getText().toString(),
                        etCompanyAddress.getText().toString(), DialogNewCompany.this);
                pbLoading.setVisibility(View.VISIBLE);
            }
        });

        return v;
    }

    private void setOnDialogDialogNewCompanyListener(OnDialogDialogNewCompanyListener onDialogDialogNewCompanyListener) {
        this.onDialogDialogNewCompanyListener = onDialogDialogNewCompanyListener;
    }

    /**
     * Built when the fragment is constructed, before onCreateView, but it touches the views only
     * on a text change, by which time they are assigned.
     */
    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (checkEditTextEmpty(etCompanyName) || checkEditTextEmpty(etCompanyAddress) ||
                    checkEditTextEmpty(etTaxNumber))
                btCreate.setEnabled(false);
            else
                btCreate.setEnabled(true);

        }
    };

    public boolean checkEditTextEmpty(EditText editText) {
        // Only zero length counts as empty, so a field holding just a space enables the button.
        return editText.getText().toString().length() <= 0;
    }

    @Override
    public void onSuccess(Object caller, Api.REQUEST request, String response) {
        // Replies for other request types are ignored and leave the dialog locked.
        if (request == Api.REQUEST.COMPANY_CREATE) {
            pbLoading.setVisibility(View.INVISIBLE);
            // The response is parsed as a JSON array and written with copyToRealmOrUpdate, so an
            // existing company with the same primary key is overwritten. The listener gets the id
            // of the first element.
            ArrayList<Company> companies = AppUtils.fromGson(response, Company[].class);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(companies);
            realm.commitTransaction();
            if (onDialogDialogNewCompanyListener != null)
                onDialogDialogNewCompanyListener.onCompanyCreated(companies.get(0).getId());
            dismiss();
        }
    }

    @Override
    public void onFail(Object caller, Api.REQUEST request, Api.Error error) {
        // The alert text is the same for every failure, whatever the error holds.
        AppUtils.showDialogAlert(getChildFragmentManager(), "Error", "Already exists", "OK");

        // Restores the state the create click removed. The create button is re-enabled without
        // rechecking the fields, which still hold their text.
        getDialog().setCancelable(true);
        btCancel.setEnabled(true);
        btCreate.setEnabled(true);
        pbLoading.setVisibility(View.INVISIBLE);
    }
}
