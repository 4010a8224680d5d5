/*
 * Lets the user pick one of four languages from radio buttons that carry translated labels. When
 * the view is created, the button matching the stored locale is checked before the change listener
 * is attached, so this first check triggers no locale change. Each later selection saves the new
 * locale inside a Realm transaction, refreshes it, notifies the single registered listener and
 * requests the list-of-values data for the matching language code. It then highlights the chosen
 * button. A successful response replaces every stored Lov record.
 */
package doit.com.salesky.settings.subFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import doit.com.salesky.AppSettings;
import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Api.REQUEST;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;

public class FragmentLanguage extends ParentFragment implements Api.OnApiRequestListener {
    public static final String TAG = "FragmentLanguage";
    RadioGroup rdGroup;
    /**
     * Read once in onCreateView and used only to choose which button starts out checked.
     */
    AppSettings.CustomLocale currentLocale;

    @Override
    public String getCustomTag() {
        return TAG;
    }

    RadioButton rEnglish, rChineseT, rChineseS, rJapanese;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfragment_settings_language, container, false);
        rdGroup = (RadioGroup) v.findViewById(R.id.rgLanguages);
        rEnglish = (RadioButton) v.findViewById(R.id.rEnglish);
        rChineseT = (RadioButton) v.findViewById(R.id.rChineseT);
        rChineseS = (RadioButton) v.findViewById(R.id.rChineseS);
        rJapanese = (RadioButton) v.findViewById(R.id.rJapanese);


        rEnglish.setText(Translation.getTranslation(Translation.Key.English_360));
        rChineseT.setText(Translation.getTranslation(Translation.Key.Chinese_Traditional_358));
        rChineseS.setText(Translation.getTranslation(Translation.Key.Chinese_Simplified_359));
        rJapanese.setText(Translation.getTranslation(Translation.Key.Japanese_361));

        currentLocale = AppSettings.getSettings().getCurrentLocale();

        // The final else covers CHINESE_TRADITIONAL and any other locale value, so traditional
        // Chinese is the fallback.
        if (currentLocale == AppSettings.CustomLocale.ENGLISH) {
            rEnglish.setChecked(true);
        } else if (currentLocale == AppSettings.CustomLocale.JAPANESE) {
            rJapanese.setChecked(true);
        } else if (currentLocale == AppSettings.CustomLocale.CHINESE_SIMPLIFIED) {
            rChineseS.setChecked(true);
        } else {
            rChineseT.setChecked(true);
        }

        // Attached only after the initial setChecked so that restoring the saved choice doesn't
        // save the locale again or fetch data.
        rdGroup.setOnCheckedChangeListener(onChangedListener);

        updateRightDrawable();
        return v;
    }


    /**
     * The listener must be registered through addOnChangedLanguageListener before the first
     * change, because it is called directly. realm is the instance inherited from ParentFragment,
     * and the save happens between its begin and commit calls.
     */
    public void changeLocale(AppSettings.CustomLocale newLocale) {
        realm.beginTransaction();
        AppSettings.getSettings().saveNewLocale(newLocale).refreshLocale(getContext());
        realm.commitTransaction();
        onChangedLanguageListener.onChangedLanguageListener();
    }

    /**
     * checkedId is not used, and the checked state of each button is tested in a fixed order
     * instead. For example, picking Japanese saves JAPANESE and requests Lov data with the code
     * "ja".
     */
    RadioGroup.OnCheckedChangeListener onChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (rEnglish.isChecked()) {
                changeLocale(AppSettings.CustomLocale.ENGLISH);
                Api.getLov("en", FragmentLanguage.this);
            } else if (rJapanese.isChecked()) {
                changeLocale(AppSettings.CustomLocale.JAPANESE);
                Api.getLov("ja", FragmentLanguage.this);
            } else if (rChineseS.isChecked()) {
                changeLocale(AppSettings.CustomLocale.CHINESE_SIMPLIFIED);
                Api.getLov("zh-cn", FragmentLanguage.this);
            } else {
                changeLocale(AppSettings.CustomLocale.CHINESE_TRADITIONAL);
                Api.getLov("zh-tw", FragmentLanguage.this);
            }
            updateRightDrawable();
        }
    };

    /**
     * Only one listener is held at a time.
     */
    OnChangedLanguageListener onChangedLanguageListener;

    /**
     * A second call replaces the earlier listener rather than adding to it.
     */
    public void addOnChangedLanguageListener(OnChangedLanguageListener listener) {
        this.onChangedLanguageListener = listener;
    }

    public interface OnChangedLanguageListener {
        void onChangedLanguageListener();
    }

    /**
     * Clears the background of all four buttons and then colours only the checked one. It relies
     * on some button being checked, which holds after onCreateView because one of the four
     * branches always checks a button.
     */
    void updateRightDrawable() {
        rEnglish.setBackgroundResource(0);
        rChineseS.setBackgroundResource(0);
        rChineseT.setBackgroundResource(0);
        rJapanese.setBackgroundResource(0);
        ((RadioButton) rdGroup.findViewById(rdGroup.getCheckedRadioButtonId())).setBackgroundResource(R.color.product_color);
    }

    @Override
    public void onSuccess(Object request_key, REQUEST request_type, String resultJson) {
        // The delete and insert run in one transaction, so readers never see old and new Lov
        // records mixed together. resultJson must parse as an array of Lov.
        if (request_type.equals(REQUEST.LOV_GET)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(Lov.class).findAll().deleteAllFromRealm(); //нужно очистить все предыдущие
                    realm.copyToRealm(AppUtils.fromGson(resultJson, Lov[].class));
                }
            });
        }


    }


    /**
     * A failed fetch is ignored, and the locale saved in changeLocale stays in place.
     */
    @Override
    public void onFail(Object request_key, REQUEST request_type, Api.Error error) {

    }
}
