/*
 * Builds the main menu's button panel. Each of the eight tiles is looked up in onCreateView and
 * bound to one shared click listener, which matches the tapped view's id and swaps in the matching
 * feature fragment with a fade. After wiring, the stored login's permission values are read, and a
 * tile whose value is 1 is disabled and covered by its overlay view through setButtonDisable.
 * Whenever the fragment resumes with a view, onResume sets the tile labels from Translation. The
 * product-compare tile's icon, label, permission and target all follow the same condition.
 */
package doit.com.salesky.menu;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.calendar.FragmentCalendar;
import doit.com.salesky.companyinfo.FragmentCompanyInfo;
import doit.com.salesky.dashboard.FragmentDashboard;
import doit.com.salesky.media_cloud.FragmentMediaCloud;
import doit.com.salesky.product_compare.FragmentProductCompare;
import doit.com.salesky.product_info.FragmentProductInfo;
import doit.com.salesky.report.FragmentReport;
import doit.com.salesky.sales_case.FragmentSalesCase;
import doit.com.salesky.three_d.Fragment3D;
import doit.com.salesky.utils.animations.FadeAnimation;

/**
 * Menu grid of eight buttons, each opening its feature with a fade. Buttons are greyed out and
 * disabled according to the login's permission values.
 */
public class FragmentButtonArea extends ParentFragment {
    /**
     * Returned by getCustomTag, which the parent uses as the fragment tag when it places this
     * panel.
     */
    public static final String TAG = FragmentButtonArea.class.getName();

    /**
     * Tile containers; all are assigned in onCreateView before the listener is attached, so the
     * listener can read their ids.
     */
    private ConstraintLayout btProductInfo, btProductCompare, bt3dModels,
            btMediaCloud, btCompanyInfo, btSettings, btCalendar, btReport;
    /**
     * Overlay views, one per tile, that setButtonDisable makes visible to grey out a disabled
     * tile.
     */
    private View vDisableProductInfo, vDisableProductCompare, vDisable3dModels,
            vDisableMediaCloud, vDisableCompanyInfo, vDisableSetting, vDisableCalendar, vDisableReport;
    /**
     * Icon of the product-compare tile, set in onCreateView to either the compare drawable or the
     * sales-case drawable.
     */
    private ImageView ivProductCompare;

    /**
     * Shared by all eight tiles; it tells them apart by comparing view ids, and a view that
     * matches none of them is ignored.
     */
    View.OnClickListener menuButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == btProductInfo.getId()) {
                replaceFragment(new FragmentProductInfo(), true, new FadeAnimation());
            } else if (v.getId() == btProductCompare.getId()) {
                if ("doit".equals("tongtaiSync"))
                    replaceFragment(new FragmentProductCompare(), true, new FadeAnimation());
                else
                    replaceFragment(new FragmentSalesCase(), true, new FadeAnimation());
            } else if (v.getId() == btMediaCloud.getId()) {
                replaceFragment(new FragmentMediaCloud(), true, new FadeAnimation());
            } else if (v.getId() == bt3dModels.getId()) {
                replaceFragment(new Fragment3D(), true, new FadeAnimation());
            } else if (v.getId() == btSettings.getId()) {
                replaceFragment(new FragmentDashboard(), true, new FadeAnimation());
            } else if (v.getId() == btCompanyInfo.getId()) {
                replaceFragment(new FragmentCompanyInfo(), true, new FadeAnimation());
            } else if (v.getId() == btCalendar.getId()) {
                replaceFragment(new FragmentCalendar(), true, new FadeAnimation());
            } else if (v.getId() == btReport.getId()) {
                replaceFragment(new FragmentReport(), true, new FadeAnimation());
            }
        }
    };

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.childfragment_button_area, container, false);

        btProductInfo = (ConstraintLayout) v.findViewById(R.id.clBtProductInfo);
        btProductCompare = (ConstraintLayout) v.findViewById(R.id.clBtProductCompare);
        bt3dModels = (ConstraintLayout) v.findViewById(R.id.clBt3DModels);
        btMediaCloud = (ConstraintLayout) v.findViewById(R.id.clBtMediaCloud);
        btCompanyInfo = (ConstraintLayout) v.findViewById(R.id.clBtCompanyInfo);
        btSettings = (ConstraintLayout) v.findViewById(R.id.clBtSettings);
        btCalendar = (ConstraintLayout) v.findViewById(R.id.clBtCalendar);
        btReport = (ConstraintLayout) v.findViewById(R.id.clBtReport);

        vDisableProductInfo = v.findViewById(R.id.vDisableProductInfo);
        vDisableProductCompare = v.findViewById(R.id.vDisableProductCompare);
        vDisable3dModels = v.findViewById(R.id.vDisable3D);
        vDisableMediaCloud = v.findViewById(R.id.vDisableMediaCloud);
        vDisableCompanyInfo = v.findViewById(R.id.vDisableCompanyInfo);
        vDisableSetting = v.findViewById(R.id.vDisableSettings);
        vDisableCalendar = v.findViewById(R.id.vDisableCalendar);
        vDisableReport = v.findViewById(R.id.vDisableReport);

        ivProductCompare = (ImageView) v.findViewById(R.id.ivProductCompare);

        // Every tile gets the same listener instance; a tile added to the layout also needs a
        // branch in that listener and a case in setButtonDisable.
        bt3dModels.setOnClickListener(menuButtonClickListener);
        btProductCompare.setOnClickListener(menuButtonClickListener);
        btMediaCloud.setOnClickListener(menuButtonClickListener);
        btProductInfo.setOnClickListener(menuButtonClickListener);
        btCompanyInfo.setOnClickListener(menuButtonClickListener);
        btSettings.setOnClickListener(menuButtonClickListener);
        btCalendar.setOnClickListener(menuButtonClickListener);
        btReport.setOnClickListener(menuButtonClickListener);


        // Permissions are read by index, and a value of 1 disables the matching tile; for example,
        // getPermission(14) returning 1 greys out the media cloud tile, while any other value
        // leaves it enabled.
        Login loginState = Login.getLogin();
        if (loginState.getPermission(12) == 1) {
            setButtonDisable(btProductInfo);
        }

        if (loginState.getPermission(14) == 1) {
            setButtonDisable(btMediaCloud);
        }
        if (loginState.getPermission(15) == 1) {
            setButtonDisable(bt3dModels);
        }
        if (loginState.getPermission(18) == 1) {
            setButtonDisable(btSettings);
        }
        if (loginState.getPermission(Login.SALESKY_CALENDAR) == 1) {
            setButtonDisable(btCalendar);
        }
        if (loginState.getPermission(Login.SALESKY_REPORT) == 1) {
            setButtonDisable(btReport);
        }

        // The product-compare tile's icon and the permission index checked for it are chosen by
        // the same condition that picks its click target and its label in onResume, so these
        // branches must change together.
        if ("doit".equals("tongtaiSync")) {
            ivProductCompare.setImageResource(R.drawable.ic_product_compare);
            if (loginState.getPermission(13) == 1) {
                setButtonDisable(btProductCompare);
            }
        } else {
            ivProductCompare.setImageResource(R.drawable.ic_salescase);
            if (loginState.getPermission(17) == 1) {
                setButtonDisable(btProductCompare);
            }
        }
        return v;
    }

    /**
     * Disables the tile and shows its overlay; setEnabled(false) keeps taps from reaching the
     * shared click listener, while the overlay only changes how the tile looks.
     */
    private void setButtonDisable(ConstraintLayout clButton) {
        clButton.setEnabled(false);
        // The overlay is found by the tile's resource id; an id that is not listed matches no
        // case, and only the enabled flag changes.
        switch (clButton.getId()) {
            case R.id.clBtProductInfo:
                vDisableProductInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtProductCompare:
                vDisableProductCompare.setVisibility(View.VISIBLE);
                break;
            case R.id.clBt3DModels:
                vDisable3dModels.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtMediaCloud:
                vDisableMediaCloud.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtCompanyInfo:
                vDisableCompanyInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtSettings:
                vDisableSetting.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtCalendar:
                vDisableCalendar.setVisibility(View.VISIBLE);
                break;
            case R.id.clBtReport:
                vDisableReport.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        // getView is null before onCreateView has run or after the view is destroyed, and then the
        // labels are left as they are. Otherwise each label is set from the current translation,
        // so a language change shows up the next time the menu resumes.
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tvProductInfo)).setText(Translation.getTranslation(Translation.Key.Product_Info_72));
            ((TextView) getView().findViewById(R.id.tvMediaCloud)).setText(Translation.getTranslation(Translation.Key.Media_Cloud_65));
            ((TextView) getView().findViewById(R.id.tv3D)).setText(Translation.getTranslation(Translation.Key.D_Models_85));
            ((TextView) getView().findViewById(R.id.tvCompanyInfoTitle)).setText(Translation.getTranslation(Translation.Key.Company_Profile_161));
            ((TextView) getView().findViewById(R.id.tvSettingsTitle)).setText(Translation.getTranslation(Translation.Key.Dashboard_475));
            ((TextView) getView().findViewById(R.id.tvCalendarTitle)).setText(Translation.getTranslation(Translation.Key.Calendar_54));
            ((TextView) getView().findViewById(R.id.tvReportTitle)).setText(Translation.getTranslation(Translation.Key.Report_75));
            if ("doit".equals("tongtaiSync"))
                ((TextView) getView().findViewById(R.id.tvProductCompare)).setText(Translation.getTranslation(Translation.Key.Product_Compare_70));
            else
                ((TextView) getView().findViewById(R.id.tvProductCompare)).setText(Translation.getTranslation(Translation.Key.SalesCase_479));
        }
        super.onResume();
    }
}
