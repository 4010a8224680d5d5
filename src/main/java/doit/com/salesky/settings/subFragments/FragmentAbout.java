/*
 * Builds the about screen in settings by joining three translated description paragraphs and a URL
 * string resource into one text view, with a blank line between each, and by showing a translated
 * version label followed by the app version. The text is rebuilt each time the view is created, so
 * a language change shows up the next time the screen opens.
 */
package doit.com.salesky.settings.subFragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.utils.AppUtils;

public class FragmentAbout extends ParentFragment {

    public static final String TAG = "doit.com.salesky.settings.FragmentAbout";

    @Override
    public String getCustomTag() {
        return TAG;
    }

    TextView tvVersion;
    TextView tvAbout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.childfragment_settings_about, container, false);
        tvVersion = (TextView) v.findViewById(R.id.tvVersion);
        tvAbout = (TextView) v.findViewById(R.id.tvAbout);

        // The paragraphs are joined with "\n\n" so that each appears as its own block, and the
        // order of these statements is the order shown on screen.
        String description = Translation.getTranslation(Translation.Key.Mobile_cloud_solution_By_integrating_mobile_apps_and_cloud_system_technology_we_can_improve_the_efficiency_of_management_and_increase_international_competitiveness_209);

        description += "\n\n" + Translation.getTranslation(Translation.Key.UsersSalesManagersCEOAgents_219);

        description += "\n\n" + Translation.getTranslation(Translation.Key.System_AdvantagesSatisfy_the_clients_needs_Manage_orders_in_time_210);

        description += "\n\n" + getResources().getString(R.string.doit_url);

        tvAbout.setText(description);

        // The label and the version are joined by a single space, giving the label text, then a
        // space, then the version string.
        String version = Translation.getTranslation(Translation.Key.Version_221) + " " + AppUtils.getAppVersion(getContext());
        tvVersion.setText(version);
        return v;
    }
}
