/*
 * Splash screen that decides whether to go on to login or first install a newer build. It asks
 * AppVersionChecker whether this is the latest version; if so it enters login, otherwise it
 * downloads the new APK and opens the package installer, falling back to login when the download
 * fails. Before leaving for login it records the installed version code and, if no translations
 * are stored, fetches them first. The Api callbacks then do the final navigation whether the fetch
 * succeeds or fails, passing bIsFirstIn to LoginActivity as an extra.
 */
package doit.com.salesky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import doit.com.salesky.api.Api;
import doit.com.salesky.general.AppVersionChecker;
import doit.com.salesky.login.LoginActivity;
import doit.com.salesky.utils.FileManagerHelper;

import io.realm.Realm;

import java.io.File;

public class LauncherActivity extends Activity implements Api.OnApiRequestListener {

    private static final String TAG = "LauncherActivity";
    /**
     * Delay in milliseconds before LoginActivity starts; 1 ms only defers the start to a later
     * message on the main looper.
     */
    private static final long SPLASH_SCREEN_DELAY = 1L;

    Realm realm;
    /**
     * Set true when the installed version code is newer than the stored one, i.e. the first launch
     * after install or upgrade.
     */
    boolean bIsFirstIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);

        // Held open for the activity's lifetime and closed in onDestroy.
        realm = Realm.getDefaultInstance();

        AppVersionChecker.checkIsLastVersion(this, new AppVersionChecker.OnAppVersionCheckListener() {
            @Override
            public void onVersionCheck(Context context, final boolean bIsLastVersion, final String newApkPath) {

                Log.i(TAG, "bIsLastVersion: " + bIsLastVersion + " newApkPath: " + newApkPath);

                // Both branches go through runOnUiThread before starting activities or the
                // download.
                if (bIsLastVersion)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enterLogin();
                        }
                    });
                else runOnUiThread(() -> {
                    FileManagerHelper.DownloadFile(context, null, newApkPath, new FileManagerHelper.FileManagerHelperDownloadListener() {
                        @Override
                        public void onDownloadSucces(String url, File destinationFile) {
                            // On success the installer is launched and this activity finishes, so
                            // login is not entered on this path.
                            installApk(destinationFile.getAbsolutePath());
                        }

                        @Override
                        public void onDownloadFail(String message) {
                            Log.i(TAG, "Download apk fail");
                            // A failed download does not block the user: they continue to login on
                            // the installed version.
                            runOnUiThread(() -> enterLogin());
                        }
                    });
                });
            }
        });
    }

    private void installApk(String absolutePath) {
        File toInstall = new File(absolutePath);
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        // The installer starts in a new task and this activity finishes right after, leaving the
        // installer in front.
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        promptInstall.setDataAndType(Uri.fromFile(toInstall), "application/vnd.android.package-archive");
        startActivity(promptInstall);
        finish();
    }

    private void enterLogin() {
        // Must run before the Intent is built so the flag reflects this launch.
        if (updateAppVersion())
            bIsFirstIn = true;

        // With no translations stored, navigation waits for getAllTranslations to call onSuccess
        // or onFail, and both start LoginActivity.
        if (Translation.getAllTranslations().size() == 0) {
            Api.getAllTranslations(this);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Intent i = new Intent(LauncherActivity.this, LoginActivity.class);
                    Bundle _bundle = new Bundle();
                    _bundle.putBoolean("bIsFirstIn", bIsFirstIn);
                    i.putExtras(_bundle);
                    startActivity(i);
                    finish();
                }
            }, SPLASH_SCREEN_DELAY);
        }
    }

    /**
     * Returns 0 if the package info cannot be read; against the stored default of 0 that gives 0 >
     * 0, false, so no first-in is reported.
     */
    private int getAppVerion() {
        int currentVersionCode = 0;
        try {
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersionCode;
    }

    /**
     * compare the stored version with the current version installed on this device,
     * storing the current one when it is newer
     *
     * @return currentVersion > lastVersion
     */
    private boolean updateAppVersion() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored value defaults to 0, so a first run with version code 90 gives 90 > 0 and
        // counts as first in.
        int lastVersionCode = sharedPref.getInt("appVersion", 0), currentVersionCode = getAppVerion();
        Log.i(TAG, "updateAppVersion lastVersion: " + lastVersionCode + " currentVersion: " + currentVersionCode);
        if (currentVersionCode > lastVersionCode) {
            // commit() writes synchronously, so the new code is saved before the next launch
            // compares against it.
            sharedPref.edit().putInt("appVersion", currentVersionCode).commit();
            return true;
        } else
            return false;
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object requestIdentifier, Api.REQUEST request, String responseJson) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent i = new Intent(LauncherActivity.this, LoginActivity.class);
                Bundle _bundle = new Bundle();
                _bundle.putBoolean("bIsFirstIn", bIsFirstIn);
                i.putExtras(_bundle);
                startActivity(i);
                finish();
            }
        }, SPLASH_SCREEN_DELAY);
    }

    @Override
    public void onFail(Object requestIdentifier, Api.REQUEST request, Api.Error error) {
        // A failed translation fetch still proceeds to login, with null passed as the response.
        onSuccess(requestIdentifier, request, null);
    }
}
