/*
 * Hosts the signed-in screens: a custom toolbar with company logo and name, user photo, notice
 * badge and buttons, above one container, fragmentContent1, where ParentFragment screens are
 * swapped. It starts from FragmentMainMenu and greets with DialogHello on a fresh start. Unless
 * opened offline, it requests the user's company info and refreshes the header and open fragments
 * when that arrives. Each resume requests notices, and the response sets the badge. Fragments call
 * back into it to navigate, toggle the header, show a touch-blocking loading overlay and export
 * dashboard data. It holds a Realm instance from onCreate to onDestroy.
 */
package doit.com.salesky;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import de.hdodenhof.circleimageview.CircleImageView;

import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.companyinfo.FragmentCompanyInfo;
import doit.com.salesky.dashboard.FragmentDashboard;
import doit.com.salesky.dialogs.DialogDashboardExport;
import doit.com.salesky.menu.FragmentMainMenu;
import doit.com.salesky.notice.DialogHello;
import doit.com.salesky.notice.DialogNotification;
import doit.com.salesky.settings.FragmentSettings;
import doit.com.salesky.utils.animations.CustomAnimations;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Realm;

/**
 * Receives Api callbacks; only USER_COMPANY_INFO and AGENTSKY_NOTICE_GET are acted on, and any
 * other request is ignored.
 */
public class MainActivity extends AppCompatActivity implements Api.OnApiRequestListener {

    public static final String TAG = "MainActivity";

    private ViewGroup customToolbar, toolbarRightMenu;
    private ImageButton btSettings, btNotice, btBack, btShare;
    private TextView tvMessageNum, tvUserName, tvCurrentFragment, tvCompanyNameLeft1, tvCompanyNameLeft2, tvCompanyNameCenter1, tvCompanyNameCenter2;
    private ImageView ivCompanyLogo, ivOffline;
    private Realm realm;
    /**
     * Read from the launching intent; when true the offline icon is shown and company info is not
     * requested.
     */
    boolean bIsOfflineMode;
    private LinearLayout llLoadingLayout, llCompanyAndLogo, llCompanyNameCenter, llCompanyNameLeft;
    private CircleImageView cvUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();

        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        bIsOfflineMode = getIntent().getExtras().getBoolean("bIsOfflineMode");
        // Applies the saved language before setContentView so the inflated layout uses the
        // localized strings.
        AppSettings.getSettings().refreshLocale(this);
        setContentView(R.layout.activity_main);

        llCompanyAndLogo = (LinearLayout) findViewById(R.id.llCompanyAndLogo);
        llCompanyNameLeft = (LinearLayout) findViewById(R.id.llCompanyNameLeft);
        llCompanyNameCenter = (LinearLayout) findViewById(R.id.llCompanyNameCenter);
        // Both company-name blocks contain the same child ids, so each text view is looked up
        // inside its own parent to get distinct instances.
        tvCompanyNameLeft1 = (TextView) llCompanyNameLeft.findViewById(R.id.tvCompanyName1);
        tvCompanyNameLeft2 = (TextView) llCompanyNameLeft.findViewById(R.id.tvCompanyName2);
        tvCompanyNameCenter1 = (TextView) llCompanyNameCenter.findViewById(R.id.tvCompanyName1);
        tvCompanyNameCenter2 = (TextView) llCompanyNameCenter.findViewById(R.id.tvCompanyName2);
        tvUserName = (TextView) findViewById(R.id.tvUserName);

        tvCurrentFragment = (TextView) findViewById(R.id.tvCurrentFragment);
        tvMessageNum = (TextView) findViewById(R.id.tvMessageNum);
        toolbarRightMenu = (ViewGroup) findViewById(R.id.llToolbarRightMenu);
        customToolbar = (ViewGroup) findViewById(R.id.customToolBar);
        btSettings = (ImageButton) findViewById(R.id.btSettings);
        btNotice = (ImageButton) findViewById(R.id.btNotice);
        btBack = (ImageButton) findViewById(R.id.btToolbarBack);
        btShare = (ImageButton) findViewById(R.id.btShare);
        ivCompanyLogo = (ImageView) findViewById(R.id.ivCompanyLogo);
        ivOffline = (ImageView) findViewById(R.id.ivOffline);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvCurrentFragment = (TextView) findViewById(R.id.tvCurrentFragment);
        cvUser = (CircleImageView) findViewById(R.id.cvUser);
        llLoadingLayout = (LinearLayout) findViewById(R.id.llLoadingLayout);

        if (bIsOfflineMode)
            ivOffline.setVisibility(View.VISIBLE);
        else
            ivOffline.setVisibility(View.GONE);


        btNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogNotification.newInstance().show(getSupportFragmentManager(), "DialogNotification");
            }
        });
        btSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*----- Check duplicated settings fragment ------*/
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("doit.com.salesky.settings.FragmentSettings");
                // The lookup works only because replaceFragment registers fragments under
                // getCustomTag(), which must equal this exact string for FragmentSettings;
                // otherwise every tap stacks another settings screen.
                if (fragment == null)
                    replaceFragment(new FragmentSettings(), true, new FadeAnimation());
            }
        });
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*----- export dashboard information ------*/
                DialogDashboardExport dialogDashboardExport = DialogDashboardExport.newInstance();
                dialogDashboardExport.show(getSupportFragmentManager(), "DialogDashboardExport");
            }
        });
        ivCompanyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the type of whatever fills the container, so tapping the logo while
                // company info is shown does nothing.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
                if (!(currentFragment instanceof FragmentCompanyInfo))
                    replaceFragment(new FragmentCompanyInfo(), true, new FadeAnimation());
            }
        });
        // Returning true consumes every touch, so while the overlay is visible taps do not reach
        // the views beneath it.
        llLoadingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tvUserName.setText(Login.getLogin().getName());

        // Placed without a back stack entry, so it is the root screen that popping returns to.
        replaceFragment(new FragmentMainMenu());
        // Runs only on a fresh creation; after a configuration change the fragment manager
        // restores the dialog, so it is not shown twice.
        if (savedInstanceState == null)
            DialogHello.newInstance(bIsOfflineMode).show(getSupportFragmentManager(), "DialogHello");

        // post defers until after layout, when getHeight() returns the measured size used to size
        // the photo request.
        cvUser.post(new Runnable() {
                        @Override
                        public void run() {
                            int iconSize = cvUser.getHeight();
                            Glide.with(getBaseContext()).
                                    load(Login.getLogin().getPhoto())
                                    .override(iconSize, iconSize)
                                    .placeholder(R.drawable.ic_user)
                                    .dontAnimate()
                                    .into(cvUser);
                        }
                    }
        );

        // Offline mode skips the network request, but the header is still filled from the stored
        // Login below.
        if (!bIsOfflineMode)
            Api.getUserCompanyInfo(this);
        refreshUserCompanyInfoData();

        onNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is refreshed each time the activity returns to the
        // foreground.
        Api.getNotice(false, MainActivity.this);
    }

    /**
     * Registers the fragment under getCustomTag() so the findFragmentByTag lookups in this class
     * can find it. A null customAnimations keeps the default transitions.
     */
    public void replaceFragment(ParentFragment fragment, boolean addToBackStack, CustomAnimations customAnimations) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (customAnimations != null)
            ft.setCustomAnimations(customAnimations.getEnter(), customAnimations.getExit(), customAnimations.getPopEnter(), customAnimations.getPopExit());
        // With a back stack entry the replaced screen returns on Back; without one it is
        // discarded.
        if (addToBackStack)
            ft.addToBackStack(null);
        ft.replace(R.id.fragmentContent1, fragment, fragment.getCustomTag());
        ft.commit();
    }

    public void replaceFragment(ParentFragment fragment) {
        replaceFragment(fragment, false, null);
    }

    public void replaceFragment(ParentFragment fragment, CustomAnimations customAnimations) {
        replaceFragment(fragment, false, customAnimations);
    }

    /**
     * The current screen stays attached but hidden, so its state survives. The transaction always
     * goes on the back stack, so Back removes the new fragment and shows the hidden one again.
     */
    public void addFragmentAndHideCurrent(ParentFragment fragment, CustomAnimations customAnimations) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (customAnimations != null)
            ft.setCustomAnimations(customAnimations.getEnter(), customAnimations.getExit(), customAnimations.getPopEnter(), customAnimations.getPopExit());
        ft.addToBackStack(null);
        Fragment mCurrent = getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
        // The container must already hold a fragment here.
        ft.hide(mCurrent);
        ft.add(R.id.fragmentContent1, fragment, fragment.getCustomTag());
        ft.commit();
    }

    /**
     * INVISIBLE keeps the menu's layout space in the toolbar.
     */
    public void hideToolbarRightMenu() {
        toolbarRightMenu.setVisibility(View.INVISIBLE);
    }

    public void showToolbarRightMenu() {
        toolbarRightMenu.setVisibility(View.VISIBLE);
    }

    public void hideButtonShare() {
        btShare.setVisibility(View.INVISIBLE);
    }

    public void showButtonShare() {
        btShare.setVisibility(View.VISIBLE);
    }

    /**
     * An INVISIBLE view receives no touches, so input is blocked only while the overlay is
     * VISIBLE.
     */
    public void showLoading(boolean show) {
        if (show) {
            llLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            llLoadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void exportDashboardData(boolean bSetting_module_balanceboard, boolean bSetting_module_sales_pipeline, boolean bSetting_module_sales_massage) {
        // Looks up the dashboard by the tag "FragmentDashboard"; when none is present, the export
        // is skipped.
        FragmentDashboard dashboardFragment = (FragmentDashboard) getSupportFragmentManager().findFragmentByTag("FragmentDashboard");
        if (dashboardFragment != null) {
            dashboardFragment.export(bSetting_module_balanceboard, bSetting_module_sales_pipeline, bSetting_module_sales_massage);
        }
    }

    public void setTextCurrentFragment(String text) {
        tvCurrentFragment.setText(text);
    }

    public void hideMainHeader(boolean state) {
        hideMainHeader(state, null);
    }

    /**
     * true swaps the logo and company block for a back button and the screen title; false restores
     * them. The centered company name is hidden in both cases.
     */
    public void hideMainHeader(boolean state, String name_center) {
        if (state) {
            ivCompanyLogo.setVisibility(View.INVISIBLE);
            llCompanyAndLogo.setVisibility(View.INVISIBLE);
            llCompanyNameCenter.setVisibility(View.GONE);
            btBack.setVisibility(View.VISIBLE);
            tvCurrentFragment.setVisibility(View.VISIBLE);
        } else {
            ivCompanyLogo.setVisibility(View.VISIBLE);
            llCompanyAndLogo.setVisibility(View.VISIBLE);
            llCompanyNameCenter.setVisibility(View.GONE);
            btBack.setVisibility(View.INVISIBLE);
            tvCurrentFragment.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the main menu by the tag "FragmentMainMenu" and returns the result of its own
     * setNewsById.
     */
    public boolean setNewsById(Long notification_id) {
        FragmentMainMenu fragmentMainMenu = (FragmentMainMenu) getSupportFragmentManager().findFragmentByTag("FragmentMainMenu");
        // The news opens on the home screen: the screens shown over it are closed first.
        if (!fragmentMainMenu.isVisible())
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack, so
        // the root menu is on screen when it handles the id.
        return fragmentMainMenu.setNewsById(notification_id);
    }

    /**
     * The badge shows only for positive counts; 0 still sets the text "0" but hides it.
     */
    public void updateMessageNum(int msgNum) {
        tvMessageNum.setText(String.valueOf(msgNum));
        if (msgNum > 0)
            tvMessageNum.setVisibility(View.VISIBLE);
        else
            tvMessageNum.setVisibility(View.INVISIBLE);
    }

    public ViewGroup getCustomBar() {
        return customToolbar;
    }

    public ViewGroup getToolbarRightMenu() {
        return toolbarRightMenu;
    }

    public boolean isOfflineMode() {
        return bIsOfflineMode;
    }

    @Override
    protected void onDestroy() {
        // Closes only the instance opened in onCreate; hosted fragments open and close their own.
        realm.close();
        super.onDestroy();
    }

    /**
     * Fills the header from the stored Login and hides the user name and photo for agent accounts.
     * It then tells any open company-info or main-menu fragment to reload. A null Login skips the
     * header but still refreshes those fragments.
     */
    private void refreshUserCompanyInfoData() {
        Login login_realm = Login.getLogin();
        if (login_realm != null) {
            Glide.with(getBaseContext()).
                    load(login_realm.getCorp_logo_path())
                    .into(ivCompanyLogo);
            tvCompanyNameLeft1.setText(login_realm.getCorp_name());
            tvCompanyNameCenter1.setText(login_realm.getCorp_name());

            if (login_realm.is_agent()) {
                tvUserName.setVisibility(View.INVISIBLE);
                cvUser.setVisibility(View.INVISIBLE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
                cvUser.setVisibility(View.VISIBLE);
            }
        }
        // Found only if FragmentCompanyInfo's getCustomTag() returns this exact string.
        if (getSupportFragmentManager().findFragmentByTag("doit.com.salesky.companyinfo.FragmentCompanyInfo") != null) {
            FragmentCompanyInfo fragment = (FragmentCompanyInfo) getSupportFragmentManager().findFragmentByTag("doit.com.salesky.companyinfo.FragmentCompanyInfo");
            fragment.updateData();
        }
        if (getSupportFragmentManager().findFragmentByTag("FragmentMainMenu") != null) {
            FragmentMainMenu fragment = (FragmentMainMenu) getSupportFragmentManager().findFragmentByTag("FragmentMainMenu");
            fragment.updateData();
        }
    }

    @Override
    public void onSuccess(Object requestIdentifier, Api.REQUEST request, String responseJson) {
        if (request == Api.REQUEST.USER_COMPANY_INFO) {
            // The refresh is queued 100 ms later on the logo view's handler, so it runs after the
            // current callback returns.
            ivCompanyLogo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUserCompanyInfoData();
                }
            }, 100);
        } else if (request == Api.REQUEST.AGENTSKY_NOTICE_GET) {
            JsonParser parser = new JsonParser();
            // The notice response must be a JSON array, or getAsJsonArray throws. Its length
            // becomes the badge count, e.g. 3 entries give "3".
            JsonArray JsonArray_Notices = parser.parse(responseJson).getAsJsonArray();
            int newNoticeSize = JsonArray_Notices.size();
            updateMessageNum(newNoticeSize);
        }
    }

    @Override
    public void onFail(Object requestIdentifier, Api.REQUEST request, Api.Error error) {
        // On failure the header keeps its current values; only an open company-info screen is told
        // to reload.
        if (request == Api.REQUEST.USER_COMPANY_INFO && getSupportFragmentManager().findFragmentByTag("doit.com.salesky.companyinfo.FragmentCompanyInfo") != null) {
            FragmentCompanyInfo fragment = (FragmentCompanyInfo) getSupportFragmentManager().findFragmentByTag("doit.com.salesky.companyinfo.FragmentCompanyInfo");
            fragment.updateData();
        }
    }
}
