/*
 * Lets the user pick one of four app languages from a radio group and applies the choice at once.
 * When a radio button is checked, the group listener maps it to an AppSettings.CustomLocale.
 * changeLocale then saves that locale inside a realm transaction, refreshes it and tells the
 * registered listener whether it differs from the locale captured when the dialog was built, then
 * dismisses. The dialog is not cancelable, so back press and outside touches do not close it, and
 * registerListener must be called before any selection.
 */
package doit.com.salesky.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import doit.com.salesky.AppSettings;
import doit.com.salesky.ParentDialogFragment;
import doit.com.salesky.R;

public class DialogChooseLanguage extends ParentDialogFragment {

    public static final String TAG = "DIALOGCHOOSELANGUAGE";

    RadioButton rEnglish;
    RadioButton rChineseT;
    RadioButton rChineseS;
    RadioButton rJapanese;
    RadioGroup rdGroup;

    // locale active when the dialog was opened
    AppSettings.CustomLocale currenLocale;

    /**
     * Receives true when the saved locale differs from the one active at dialog creation, and
     * false when the same language was picked again.
     */
    public interface LanguageChangedListener { //回调接口
        void onLanguageChanged(boolean languageChanged);
    }
    
    LanguageChangedListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_language,
                null);
        builder.setView(view);

        // assign views from resource id
        rdGroup = view.findViewById(R.id.rgLanguages);
        rEnglish = view.findViewById(R.id.rEnglish);
        rChineseT = view.findViewById(R.id.rChineseT);
        rChineseS = view.findViewById(R.id.rChineseS);
        rJapanese = view.findViewById(R.id.rJapanese);

        // assign the current local
        currenLocale = AppSettings.getSettings().getCurrentLocale();

        // set the listeners
        rdGroup.setOnCheckedChangeListener(onChangedListener);
        setCancelable(false);
        return builder.create();
    }


    RadioGroup.OnCheckedChangeListener onChangedListener = new RadioGroup
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checks each button's state rather than checkedId; any other checked button,
            // rChineseT included, falls through to traditional Chinese.
            if (rEnglish.isChecked()) {
                changeLocale(AppSettings.CustomLocale.ENGLISH);
            } else if (rChineseS.isChecked()) {
                changeLocale(AppSettings.CustomLocale.CHINESE_SIMPLIFIED);
            } else if (rJapanese.isChecked()) {
                changeLocale(AppSettings.CustomLocale.JAPANESE);
            } else {
                changeLocale(AppSettings.CustomLocale.CHINESE_TRADITIONAL);
            }
        }
    };

    public void changeLocale(AppSettings.CustomLocale locale) {
        // The save runs inside a transaction on the realm field inherited from
        // ParentDialogFragment; saveNewLocale returns the settings object, so refreshLocale chains
        // onto it.
        realm.beginTransaction();
        AppSettings.getSettings()
                .saveNewLocale(locale)
                .refreshLocale(getContext());
        realm.commitTransaction();

        if (currenLocale.equals(locale)) {
            listener.onLanguageChanged(false);
        } else {
            listener.onLanguageChanged(true);
        }

        this.dismiss();
    }
    
    public void registerListener(LanguageChangedListener listener){
        this.listener = listener;
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed, and the
        // transparent background lets the layout draw its own frame.
        this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
