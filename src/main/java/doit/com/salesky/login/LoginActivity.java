/*
 * Handles sign-in before the main screen. onCreate sets the locale, saving English and opening the
 * language dialog on first run. It then translates the labels and wires the buttons. The login
 * button either checks the typed account against credentials stored in Realm (offline mode) or
 * calls Api.login, whose answer comes back through onSuccess or onFail. A successful online login
 * replaces the stored credentials, Login and SystemEnvironment rows in one Realm transaction. Both
 * login paths start MainActivity with a bIsOfflineMode flag and then finish. The Realm instance
 * opened in onCreate is shared by every handler and closed in onDestroy.
 */
package doit.com.salesky.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import doit.com.salesky.AppSettings;
import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.RealmManager;
import doit.com.salesky.dialogs.DialogChooseLanguage;
import doit.com.salesky.dialogs.DialogTwoButton;
import doit.com.salesky.fcm.FcmTokenSp;
import doit.com.salesky.fcm.IFcmToken;
import doit.com.salesky.login.model.LoginCredentials;
import doit.com.salesky.utils.AppUtils;
import doit.com.salesky.utils.PermissionUtils;

import io.realm.Realm;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for API replies and for the language dialog, which is why the Api calls
 * below pass LoginActivity.this.
 */
public class LoginActivity extends AppCompatActivity implements Api.OnApiRequestListener, DialogChooseLanguage.LanguageChangedListener {

    private static final String TAG = "LoginActivity";

    /**
     * rlBlockLogin and rlBlockInfo are hidden while the language dialog is up, and
     * llBlockLogoLanguage is the backdrop shown behind it.
     */
    ViewGroup rlBlockLogin;
    ViewGroup rlBlockInfo;
    ViewGroup llBlockLogoLanguage;
    Button btLogin;
    TextView tvLogin;
    ImageButton btOffline;
    ImageButton btBack;
    EditText etPassword;
    EditText etUsername;
    ProgressBar pbLoading;
    CheckBox cbRemember;
    CheckBox cbShowPassword;
    TextView tvVersion0;
    TextView tvVersion1;

    /**
     * Opened in onCreate and closed in onDestroy; every query and transaction in this class goes
     * through it.
     */
    Realm realm;

    /**
     * Set only when no locale has been saved yet, and it decides whether onCreate opens the
     * language dialog.
     */
    boolean willShowDialogLanguage = false;
    /**
     * Read from the launch extras. When true, the back button is shown and Back reopens the
     * language dialog instead of leaving.
     */
    boolean bIsFirstIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests Wi-Fi state, audio, storage and fine location in one call, with request code
        // 1000.
        PermissionUtils.requestPermissions(LoginActivity.this, 1000, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION);
        realm = Realm.getDefaultInstance();

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras, so callers must
        // always supply a bundle here.
        bIsFirstIn = bundle.getBoolean("bIsFirstIn");

        AppSettings appSettings = AppSettings.getSettings();

        // 沒有儲存過設定，第一次打開APP
        if(appSettings.getCurrentLocale() == null) {
            willShowDialogLanguage = true;
            // saveNewLocale runs between begin and commit because it writes inside this Realm
            // transaction. refreshLocale applies the locale before setContentView inflates the
            // layout.
            realm.beginTransaction();
            AppSettings.CustomLocale defaultLocale = AppSettings.CustomLocale.ENGLISH;
            appSettings.saveNewLocale(defaultLocale).refreshLocale(this);
            realm.commitTransaction();
        }else {
            appSettings.refreshLocale(this);
        }

        setContentView(R.layout.activity_login);
        rlBlockLogin = findViewById(R.id.rlBlockLogin);
        rlBlockInfo = findViewById(R.id.rlBlockInfo);
        llBlockLogoLanguage = findViewById(R.id.llBlockLogoLanguage);
        btLogin = findViewById(R.id.btLogin);
        tvLogin = findViewById(R.id.tvLogin);
        btBack = findViewById(R.id.btLoginBack);
        btOffline = findViewById(R.id.btOffline);
        etPassword = findViewById(R.id.etPassword);
        etUsername = findViewById(R.id.etUsername);
        pbLoading = findViewById(R.id.pbLoading);
        cbShowPassword = findViewById(R.id.cbShowPassword);
        cbRemember = findViewById(R.id.cbRemember);
        tvVersion0 = findViewById(R.id.tvVersion0);
        tvVersion1 = findViewById(R.id.tvVersion1);

        tvVersion0.setText(AppUtils.getAppVersion(this));
        tvVersion1.setText(AppUtils.getAppVersion(this));

        // Both sides are the same literal, so this test is always true and the offline toggle
        // starts hidden.
        if("agentsky".equals("agentsky")){
            btOffline.setVisibility(View.GONE);
        }

        if(willShowDialogLanguage) {
            // 第一次開啟APP
            showDialogChooseLanguage();
        }else {
            // The logo and language backdrop is only needed while the dialog is showing.
            llBlockLogoLanguage.setVisibility(View.INVISIBLE);
            // 顯示返回鍵
            if (bIsFirstIn) btBack.setVisibility(View.VISIBLE);
        }

        tvLogin.setText(Translation.getTranslation(Translation.Key.Login_45));
        etUsername.setHint(Translation.getTranslation(Translation.Key.Account_46));
        etPassword.setHint(Translation.getTranslation(Translation.Key.Password_47));
        cbRemember.setText(Translation.getTranslation(Translation.Key.Remember_Me_211));
        btLogin.setText(Translation.getTranslation(Translation.Key.Login_45));

        ((TextView)findViewById(R.id.tvInfo)).setText(Translation.getTranslation(Translation.Key.Mobile_cloud_solution_By_integrating_mobile_apps_and_cloud_system_technology_we_can_improve_the_efficiency_of_management_and_increase_international_competitiveness_209));

        // This replaces the info text set just above with the same first paragraph, a second
        // paragraph and a web address, each separated by a blank line.
        String info = Translation.getTranslation(Translation.Key.Mobile_cloud_solution_By_integrating_mobile_apps_and_cloud_system_technology_we_can_improve_the_efficiency_of_management_and_increase_international_competitiveness_209);
        info += "\n\n" + Translation.getTranslation(Translation.Key.System_AdvantagesSatisfy_the_clients_needs_Manage_orders_in_time_210);
        info += "\n\n" + "http://www.company.example";

        ((TextView)findViewById(R.id.tvInfo)).setText(info);

        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A checked box reveals the password and an unchecked one masks it. onResume
                // unchecks it, so each return to this screen starts masked.
                if(b){
                    // without TYPE_CLASS_TEXT the password variation does not mask the text
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle keeps its state in the view's activated flag, which the login handler
                // reads to choose offline or online mode.
                btOffline.setActivated(!btOffline.isActivated());
            }
        });

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account;
                String pwd;
                String productCode;
                IFcmToken token;

                // Offline mode compares the typed account with the first stored LoginCredentials
                // row instead of calling the server.
                if(btOffline.isActivated()){
                    // 離線模式登入
                    String strAccount;
                    String strPassword;
                    account = etUsername.getText().toString();
                    pwd = etPassword.getText().toString();
                    token = new FcmTokenSp(getApplicationContext());

                    // With no stored credentials there is nothing to compare against, so the tap
                    // does nothing and no dialog appears.
                    if(realm.where(LoginCredentials.class).findAll().isEmpty()) {
                        return;
                    }

                    LoginCredentials loginCredentials = realm.where(LoginCredentials.class).findAll().first();
                    strAccount = loginCredentials.getUsername();
                    strPassword = loginCredentials.getPassword();

                    etPassword.clearFocus();
                    etUsername.clearFocus();

                    // Blank input shows the generic wrong-account dialog through loginFail(null).
                    // Trimming makes a field of only spaces count as blank, but the match below
                    // compares the untrimmed text.
                    if(account.trim().equals("") || pwd.trim().equals("")){
                        loginFail(null);
                        return;
                    }
                    else if(account.equals(strAccount) && pwd.equals(strPassword)  )
                    {
                        // Disabling the button keeps a second tap from starting MainActivity again
                        // before finish takes effect.
                        btLogin.setEnabled(false);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bIsOfflineMode",true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // finish removes this screen, so Back from MainActivity does not return to
                        // the login form.
                        finish();
                    }
                    else {
                        btLogin.setEnabled(true);
                        loginFail(Api.Error.NOT_CORRECT_PASSWORD);
                    }
                }
                else {
                    etPassword.clearFocus();
                    etUsername.clearFocus();

                    pwd = etPassword.getText().toString();
                    account = etUsername.getText().toString();
                    // product_code comes from string resources and is sent with every online
                    // login.
                    productCode = getResources().getString(R.string.product_code);
                    token = new FcmTokenSp(getApplicationContext());
                    // Empty when the device has no ANDROID_ID; see getDeviceUUid.
                    String UUID = getDeviceUUid();

                    if(account.trim().equals("") || pwd.trim().equals("")){

                        loginFail(null);
                    }else {
                        // The button stays disabled and the spinner stays visible until onSuccess
                        // or onFail hides the spinner and, for a login reply, re-enables the
                        // button.
                        btLogin.setEnabled(false);
                        pbLoading.setVisibility(View.VISIBLE);
                        // Only whether a token exists is logged, not its value.
                        Log.i(TAG, "login token: " + (token.read() == null ? "none" : "***"));
                        Log.i(TAG, "login uuid: " + UUID);

                        // The call returns before the server answers; the result arrives later in
                        // onSuccess or onFail on this activity.
                        Api.login(account, pwd, token.read(), UUID, productCode, LoginActivity.this);
                    }
                }
            }
        });




        // Logs screen size in dp, density and size bucket, and changes nothing in the layout.
        // Example: 1080 x 1920 px at density 3.0 logs 360 x 640 dp.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dpHeight = metrics.heightPixels / metrics.density;
        float dpWidth  = metrics.widthPixels / metrics.density;

        Log.i("Configuration", "*****Device******");
        Log.i("Screen Size", "WIDTH DP: " + dpWidth + " HEIGHT DP: " + dpHeight);

        Log.i("Density", "Dpi: " + getResources().getDisplayMetrics().densityDpi);
        switch(getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                Log.i("Density", "high");
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Log.i("Density", "medium");
                break;
            case DisplayMetrics.DENSITY_LOW:
                Log.i("Density", "low");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Log.i("Density", "xhigh");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                Log.i("Density", "xxhigh");
                break;
            default:
                Log.i("Density", "defualt");
                break;
        }

        // The mask keeps only the size bits of screenLayout, so the other layout flags cannot
        // affect which case matches.
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                Log.i("Size", "Small");
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                Log.i("Size", "Normal");
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                Log.i("Size", "Large");
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                Log.i("Size", "XLarge");
                break;
            default:
                Log.i("Size", "Not Defined");
                break;
        }

    }

    /**
     * Maps an API error to a dialog. null and any error not listed fall through to the generic
     * wrong-account-or-password message, which is also what offline mode shows for a mismatch.
     */
    private void loginFail(Api.Error error)
    {

        if(error != null && error == Api.Error.LOGIN_NUMBER_LIMIT){
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Log_in_failed_188), "已超過使用者上限人數,請通知公司管理人員!", Translation.getTranslation(Translation.Key.OK_177));
        }
        else if(error != null && error == Api.Error.DEVICE_CODE_MUST_BE_ENABLE)
        {
            // For this error the user is offered a device-permission request. Yes sends the typed
            // account and the device UUID, and the reply comes back as DEVICE_CODE_EMAIL_POST in
            // onSuccess or onFail.
            DialogTwoButton twoButton = DialogTwoButton.getInstance(Translation.getTranslation(Translation.Key.Message_262),
                    Translation.getTranslation(Translation.Key.Request_Device_Permission_876),
                    Translation.getTranslation(Translation.Key.No_67),
                    Translation.getTranslation(Translation.Key.Yes_81));
            twoButton.setListener(new DialogTwoButton.OnButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    String account =  etUsername.getText().toString();
                    String UUID = getDeviceUUid();
                    Api.requestDevicePermission(account,UUID,LoginActivity.this);
                }

                // Choosing No sends nothing.
                @Override
                public void onCancelClick() {

                }
            });
            twoButton.show(getSupportFragmentManager(), "LoginActivity");
        }else if(error != null && error == Api.Error.DEVICE_CODE_NOT_ENABLE_102)
        {
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Message_262), Translation.getTranslation(Translation.Key.This_Device_Application_Is_Not_Approved_881), Translation.getTranslation(Translation.Key.OK_177));
        } else if(error != null && error == Api.Error.DEVICE_CODE_NOT_ENABLE_103)
        {
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Message_262), Translation.getTranslation(Translation.Key.Please_Register_Your_Device_649), Translation.getTranslation(Translation.Key.OK_177));
        }else if(error != null && error == Api.Error.DEVICE_CODE_NOT_FOUND)
        {
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Message_262), Translation.getTranslation(Translation.Key.Device_Application_Exceeds_The_Upper_Limit_880), Translation.getTranslation(Translation.Key.OK_177));
        }
        else
        {
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Log_in_failed_188), Translation.getTranslation(Translation.Key.The_account_or_password_you_entered_is_incorrect_Please_try_again_213), Translation.getTranslation(Translation.Key.OK_177));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecking masks the password field each time the screen comes back.
        cbShowPassword.setChecked(false);
        LoginCredentials loginCredentials = null;

        // Only the first row is read; onSuccess deletes all rows and inserts one, so exactly one
        // row remains after each online login.
        if(!realm.where(LoginCredentials.class).findAll().isEmpty())
            loginCredentials = realm.where(LoginCredentials.class).findAll().first();

        // With remember on, only the username is restored; the password field is cleared in both
        // branches.
        if(loginCredentials != null && loginCredentials.isRememberId()){
            loginCredentials = realm.where(LoginCredentials.class).findAll().first();
            etUsername.setText(loginCredentials.getUsername());
            etPassword.setText(null);
            cbRemember.setChecked(true);
        }else {
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }


    }

    /**
     * Handles both LOGIN and DEVICE_CODE_EMAIL_POST replies. For a login, strResult is the raw
     * JSON body, parsed below once with Gson and once with JSONObject.
     */
    @Override
    public void onSuccess(Object result, Api.REQUEST request, String strResult) {
        pbLoading.setVisibility(View.INVISIBLE);
        if(request == Api.REQUEST.LOGIN) {


            Login login = AppUtils.getGson().fromJson(strResult, Login.class);

            Log.i(TAG, "getName " + login.getName());
            Log.i(TAG, "SALESKY_CALENDAR permission " + login.getPermission(1));
            Log.i(TAG, "getProductDisplay " + login.getProductDisplay());


            // Everything up to the commit is one Realm transaction, so the credentials, Login and
            // SystemEnvironment rows are replaced together.
            realm.beginTransaction();
            // Login.getLogin() still reads the previously stored row here, so this must run before
            // that row is deleted below. If a different user signs in, RealmManager.deleteData is
            // run and the two saved group preferences are removed.
            if(Login.getLogin() != null && Login.getLogin().getUser_id() != login.getUser_id()){
                RealmManager.deleteData(realm);
                SharedPreferences sp = getSharedPreferences((String) null, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("TAG_SHOW_GROUP");
                editor.remove("TAG_SELECTED_GROUP");
                editor.apply();
            }

            // The old credentials give way to what was typed, plus the remember flag; offline
            // login and onResume both read this row.
            realm.delete(LoginCredentials.class);
            LoginCredentials loginCredentials = new LoginCredentials(etUsername.getText().toString(), etPassword.getText().toString(), cbRemember.isChecked());
            realm.copyToRealm(loginCredentials);

            realm.delete(Login.class);
            realm.copyToRealm(login);


            realm.delete(SystemEnvironment.class);
            SystemEnvironment systemEnvironment = new SystemEnvironment();

            // If system_environment or one of its four keys is missing, the exception is only
            // printed. Fields set before it keep their values, later ones stay unset, and the
            // object is still saved below.
            JSONObject obj;
            try {
                obj = new JSONObject(strResult);
                JSONObject temp;
                temp = (JSONObject) obj.get("system_environment");

                systemEnvironment.setMax_Count(temp.get("Max_Count").toString());
                systemEnvironment.setSkyrepair_Search_Default_Days(temp.get("Skyrepair_Search_Default_Days").toString());
                systemEnvironment.setSkyrepair_Search_Max_Days(temp.get("Skyrepair_Search_Max_Days").toString());
                systemEnvironment.setWorklog_create_limited_days(temp.get("worklog_create_limited_days").toString());


            } catch (JSONException e) {
                e.printStackTrace();
            }
            realm.copyToRealm(systemEnvironment);

            realm.commitTransaction();

            Api.getAllTranslations(this);
            // bIsOfflineMode false tells MainActivity that this session came from the server.
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("bIsOfflineMode",false);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
        else if(request == Api.REQUEST.DEVICE_CODE_EMAIL_POST){

            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Message_262), Translation.getTranslation(Translation.Key.Request_Device_Permission_Success_877), Translation.getTranslation(Translation.Key.OK_177));
        }



        // Re-enabled for every successful reply, including LOGIN, where the activity is already
        // finishing.
        btLogin.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in onCreate.
        realm.close();
    }

    @Override
    public void onFail(Object result, Api.REQUEST request, Api.Error error) {
        pbLoading.setVisibility(View.INVISIBLE);
        // Only a failed LOGIN restores the button, since the device-permission request never
        // disabled it.
        if(request == Api.REQUEST.LOGIN) {
            btLogin.setEnabled(true);
            loginFail(error);
        }
        else if(request == Api.REQUEST.DEVICE_CODE_EMAIL_POST)
        {
            AppUtils.showDialogAlert(getSupportFragmentManager(), Translation.getTranslation(Translation.Key.Message_262), Translation.getTranslation(Translation.Key.Request_Device_Permission_Fail_878), Translation.getTranslation(Translation.Key.OK_177));

        }

    }

    /**
     * Called by the language dialog. A change recreates the activity, and because a locale is now
     * saved, onCreate skips the dialog and shows the form in the new language.
     */
    @Override
    public void onLanguageChanged(boolean bChanged) {
        if(bChanged) {
            // 語言已改變
            this.recreate();
        }

        else {
            // 語言沒有改變
            // 顯示主要內容
            rlBlockLogin.setVisibility(View.VISIBLE);
            rlBlockInfo.setVisibility(View.VISIBLE);
            // 隱藏Dialog背景
            llBlockLogoLanguage.setVisibility(View.INVISIBLE);
            // 顯示返回鍵
            btBack.setVisibility(View.VISIBLE);
        }

    }

    private void showDialogChooseLanguage() {
        // Reuses a dialog already attached under this tag instead of adding a second one; the
        // listener is set on whichever instance is shown.
        DialogChooseLanguage dialogChooseLanguage = (DialogChooseLanguage) getSupportFragmentManager().findFragmentByTag("DIALOGCHOOSELANGUAGE");
        if (dialogChooseLanguage == null) {
            dialogChooseLanguage = new DialogChooseLanguage();
        }
        // 設定callback
        dialogChooseLanguage.registerListener(this);
        // 顯示dialog
        dialogChooseLanguage.show(getSupportFragmentManager(), "DIALOGCHOOSELANGUAGE");

        // 隱藏主要內容
        rlBlockLogin.setVisibility(View.INVISIBLE);
        rlBlockInfo.setVisibility(View.INVISIBLE);
        // 顯示Dialog背景
        llBlockLogoLanguage.setVisibility(View.VISIBLE);
        // 隱藏返回鍵
        btBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() { // 返回鍵
        // On the first-in path Back reopens the language dialog rather than leaving, and does
        // nothing if the dialog is already attached.
        if (bIsFirstIn) {
            DialogChooseLanguage dialogChooseLanguage = (DialogChooseLanguage) getSupportFragmentManager().findFragmentByTag("DIALOGCHOOSELANGUAGE");
            if (dialogChooseLanguage == null) {
                // 顯示dialog
                showDialogChooseLanguage();
            }
        }else {
            super.onBackPressed();
        }
    }

    /**
     * 得到設備的Android Device ID.
     */
    public String getAndroidID()
    {
        String androidID;

        // ANDROID_ID can be null, so it becomes an empty string and getDeviceUUid can call equals
        // on it.
        androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e(TAG, "login android id: " + androidID);
        if(androidID == null) androidID="";
        return androidID;
    }

    /**
     * 使用Android Device ID 產生UUID
     */
    private String getDeviceUUid(){
        String android_id = getAndroidID();
        String uuid = "";
        // With no ID, an empty UUID string is what gets sent to the server.
        if (android_id.equals("")){
            return uuid;
        }else{
            // Both halves come from the ID's 32-bit hash: the high half is the hash sign-extended
            // to a long, and the low half is the hash shifted into its top 32 bits. A hash of 5
            // gives 00000000-0000-0005-0000-000500000000, and the same ID always yields the same
            // UUID.
            UUID deviceUuid = new UUID(android_id.hashCode(), ((long)android_id.hashCode() << 32));
            uuid = deviceUuid.toString();
        }
        Log.e(TAG, "login uuid: " + uuid);
        return uuid;
    }
}
