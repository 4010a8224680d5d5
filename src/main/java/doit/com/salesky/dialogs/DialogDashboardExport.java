/*
 * Shows three checkbox options and a confirm control for exporting dashboard data. initView looks
 * up the rows, checkboxes and confirm view and registers the fragment as their click handler.
 * onClick responds only to the confirm view: it passes the three checked states, in order, to the
 * hosting MainActivity's exportDashboardData and then dismisses.
 */
package doit.com.salesky.dialogs;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import doit.com.salesky.MainActivity;
import doit.com.salesky.R;

public class DialogDashboardExport extends DialogFragment
            implements View.OnClickListener{

    public static final String TAG = "DialogDashboardExport";

    ConstraintLayout cl_dialog_dashboard_export_selection1;
    ConstraintLayout cl_dialog_dashboard_export_selection2;
    ConstraintLayout cl_dialog_dashboard_export_selection3;

    CheckBox cb_dialog_dashboard_export_selection1;
    CheckBox cb_dialog_dashboard_export_selection2;
    CheckBox cb_dialog_dashboard_export_selection3;

    TextView tv_dialog_dashboard_export_comfirm;


    /**
     * Creates the dialog with no arguments; all its state comes from the inflated layout.
     */
    public static DialogDashboardExport newInstance() {

        DialogDashboardExport f = new DialogDashboardExport();

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Called before the layout is inflated so that the dialog window drops its title area.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_dashboard_export, container);

        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogStyle();
    }

    @Override
    public void onClick(View view) {
        // Clicks on the three rows also reach this method but do not match this id, so only the
        // confirm view starts the export; the host activity must be a MainActivity, or the cast
        // throws ClassCastException.
        if (view.getId() == R.id.tv_dialog_dashboard_export_comfirm) {
            ((MainActivity) getActivity()).exportDashboardData(
                    cb_dialog_dashboard_export_selection1.isChecked(),
                    cb_dialog_dashboard_export_selection2.isChecked(),
                    cb_dialog_dashboard_export_selection3.isChecked());
            // Dismissed after the export call returns, so the checkbox states have already been
            // read.
            this.dismiss();
        }
    }

    /**
     * Must run on the freshly inflated view before any click, since onClick reads the checkbox
     * fields assigned here.
     */
    private void initView(View view) {
        cl_dialog_dashboard_export_selection1 = view.findViewById(R.id
                .cl_dialog_dashboard_export_selection1);
        cl_dialog_dashboard_export_selection2 = view.findViewById(R.id
                .cl_dialog_dashboard_export_selection2);
        cl_dialog_dashboard_export_selection3 = view.findViewById(R.id
                .cl_dialog_dashboard_export_selection3);

        cb_dialog_dashboard_export_selection1 = view.findViewById(R.id
                .cb_dialog_dashboard_export_selection1);
        cb_dialog_dashboard_export_selection2 = view.findViewById(R.id
                .cb_dialog_dashboard_export_selection2);
        cb_dialog_dashboard_export_selection3 = view.findViewById(R.id
                .cb_dialog_dashboard_export_selection3);

        tv_dialog_dashboard_export_comfirm = view.findViewById(R.id
                .tv_dialog_dashboard_export_comfirm);

        cl_dialog_dashboard_export_selection1.setOnClickListener(this);
        cl_dialog_dashboard_export_selection2.setOnClickListener(this);
        cl_dialog_dashboard_export_selection3.setOnClickListener(this);
        tv_dialog_dashboard_export_comfirm.setOnClickListener(this);
    }

    private void setDialogStyle()
    {
    }

}
