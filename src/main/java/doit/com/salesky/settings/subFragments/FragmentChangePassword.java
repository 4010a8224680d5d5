/*
 * Provides a password change form whose three text fields share one watcher, which keeps the save
 * button enabled only while all three are non-empty. A click disables the button and compares the
 * new password with the repeated one on the device. On a mismatch it shows an alert and re-enables
 * the button. Otherwise it shows the progress bar and calls Api.changePassword with this fragment
 * as the listener. The success and failure callbacks each show a dialog, re-enable the button and
 * hide the progress bar.
 */
package doit.com.salesky.settings.subFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.REQUEST;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.SimpleTextWatcher;

public class FragmentChangePassword extends ParentFragment implements Api.OnApiRequestListener {

    public static final String TAG = "doit.com.salesky.settings.FragmentChangePassword";
    EditText etCurrentPass, etNewPass, etRepetNewPass;
    Button btSave;
    ProgressBar pbLoading;

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfragment_settings_change_password, container, false);
        etCurrentPass = (EditText) v.findViewById(R.id.etCurrentPassword);
        pbLoading= (ProgressBar) v.findViewById(R.id.pbLoading);
        etNewPass = (EditText) v.findViewById(R.id.etNewPassword);
        etRepetNewPass = (EditText) v.findViewById(R.id.etRepeatNewPassword);
        btSave = (Button) v.findViewById(R.id.btSave);


        etCurrentPass.setHint(Translation.getTranslation(Translation.Key.Password_47));
        etNewPass.setHint(Translation.getTranslation(Translation.Key.New_Password_147));
        etRepetNewPass.setHint(Translation.getTranslation(Translation.Key.Verify_Password_148));
        btSave.setText(Translation.getTranslation(Translation.Key.Save_76));



        // The same watcher instance is attached to all three fields, so an edit in any of them
        // checks all three again.
        etCurrentPass.addTextChangedListener(editTextChangedListener);
        etNewPass.addTextChangedListener(editTextChangedListener);
        etRepetNewPass.addTextChangedListener(editTextChangedListener);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before anything else so it can't send a second request
                // while one is pending. It is enabled again on a mismatch or in the API callbacks.
                btSave.setEnabled(false);
                String current = etCurrentPass.getText().toString();
                String newPass = etNewPass.getText().toString();
                String repeatPass = etRepetNewPass.getText().toString();

                // Only the new and repeated values are compared here, and the current password is
                // checked nowhere on the device. For example, "abc" against "abd" shows the dialog
                // and returns without sending a request.
                if (!newPass.equals(repeatPass)) {
                    String title = Translation.getTranslation(Translation.Key.Change_Failed_222);
                    String message = Translation.getTranslation(Translation.Key.Passwords_do_not_match_200);
                    String button = Translation.getTranslation(Translation.Key.OK_177);

                    AppUtils.showDialogAlert(getFragmentManager(), title, message, button);
                    btSave.setEnabled(true);
                    return;
                }
                pbLoading.setVisibility(View.VISIBLE);
                // The repeated value is sent along with the other two.
                Api.changePassword(current, newPass, repeatPass, FragmentChangePassword.this);
            }
        });

        return v;
    }

    /**
     * The button state changes only after a text change, so before the first edit it keeps
     * whatever state the layout gives it.
     */
    TextWatcher editTextChangedListener = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (checkEditTextEmpty(etCurrentPass) || checkEditTextEmpty(etNewPass) || checkEditTextEmpty(etRepetNewPass)) {
                btSave.setEnabled(false);
            }
            else
                btSave.setEnabled(true);
        }
    };

    /**
     * Only zero-length text counts as empty, so a field holding only spaces counts as filled.
     */
    public boolean checkEditTextEmpty(EditText editText) {
        return editText.getText().toString().length() <= 0;
    }


    @Override
    public void onSuccess(Object request_key, REQUEST request_type, String resultJson) {
        // Callbacks for any other request type are ignored and leave the button and progress bar
        // as they are.
        if (request_type == REQUEST.PASSWORD_CHANGE)
        {
            AppUtils.showDialogAlert(getFragmentManager(),"Update","Succesfully updated","OK");
            btSave.setEnabled(true);
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFail(Object request_key, REQUEST request_type, Api.Error error) {
        // Any failure, whatever its error, gets the same fixed dialog text.
        if (request_type == REQUEST.PASSWORD_CHANGE)
        {
            AppUtils.showDialogAlert(getFragmentManager(),"Error","Password not updated","OK");
            btSave.setEnabled(true);
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }
}
