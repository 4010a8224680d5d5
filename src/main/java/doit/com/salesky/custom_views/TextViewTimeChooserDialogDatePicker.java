/*
 * Dialog for picking a calendar day. newInstance puts the starting instant into the fragment
 * arguments as milliseconds, keeps the listener in a field and shows the dialog; onCreateDialog
 * reads the instant back, presets the DatePicker and wires the two buttons. OK reports the picked
 * day at midnight in the default time zone and then closes; Cancel closes and then calls onCancel.
 */
package doit.com.salesky.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import doit.com.salesky.R;

import org.joda.time.DateTime;

public class TextViewTimeChooserDialogDatePicker extends DialogFragment {

    public static final String TAG = "TextViewTimeChooserDialogDatePicker";
    private static final String DATE_TAG = "DATE_TAG";


    DatePicker datePicker;
    Button btOK;
    Button btCancel;


    /**
     * Kept only in this field and not in the arguments, so a fragment the system recreates has no
     * listener; the null checks in both button handlers cover that case.
     */
    DialogDatePickerListener onDatePickerListener;

    //instantiate the class using this method. You pass a selected date to it.
    static TextViewTimeChooserDialogDatePicker newInstance(FragmentManager fragmentManager, DateTime date, DialogDatePickerListener ddpl) {
        // The date must not be null, since its milliseconds are read at once; show is called here,
        // so callers get a dialog already on screen.
        TextViewTimeChooserDialogDatePicker fragment = new TextViewTimeChooserDialogDatePicker();
        Bundle bundle = new Bundle();
        bundle.putLong(DATE_TAG, date.getMillis());
        fragment.setArguments(bundle);
        fragment.registerListener(ddpl);
        fragment.show(fragmentManager, TextViewTimeChooserDialogDatePicker.TAG);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Building from milliseconds uses the default time zone, so the day shown is that
        // instant's day in the device's zone.
        DateTime dateToDisplay = new DateTime(bundle.getLong(DATE_TAG));
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.textview_date_chooser, null);
        builder.setView(view);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        btCancel = (Button) view.findViewById(R.id.btn_cancel);
        btOK = (Button) view.findViewById(R.id.btOK);

        // Joda months run 1 to 12 and DatePicker months 0 to 11, so month 3 (March) is set as 2;
        // the reads below add the one back.
        datePicker.updateDate(dateToDisplay.getYear(),dateToDisplay.getMonthOfYear()-1,dateToDisplay.getDayOfMonth());
        Log.i("DATEPICKER DATE",(new DateTime(datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth(),0,0,0)).toString());
        //dialog window with calendar - user presses OK
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creates a date time at 12:00 am of the picked day
                DateTime dateTime = new DateTime(datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth(),0,0,0,0);
                if (onDatePickerListener != null) {
                    onDatePickerListener.onDateSelectedListener(dateTime);
                }
                dismiss();
            }
        });
        //user presses Cancel
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and calls onCancel afterwards, the reverse of the order used by
                // OK.
                dismiss();
                if (onDatePickerListener != null) {
                    onDatePickerListener.onCancel();
                }
            }
        });
        return builder.create();
    }

    private void registerListener(DialogDatePickerListener ddpl) {
        this.onDatePickerListener = ddpl;
    }


    public interface DialogDatePickerListener {
        void onDateSelectedListener(DateTime date);
        void onCancel();
    }
}
