/*
 * Dialog for picking a time of day on a given date. newInstance stores the date as milliseconds in
 * the arguments, keeps the listener in a field and shows the dialog. onCreateDialog presets a
 * 24-hour TimePicker from that date, copies every change into the hour and minute fields, and on
 * OK joins the original year, month and day with those fields, seconds zeroed. Cancel only closes;
 * the listener has no cancel callback, so nothing is reported.
 */
package doit.com.salesky.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import doit.com.salesky.R;

import org.joda.time.DateTime;

public class TextViewTimeChooserDialogTimePicker extends DialogFragment {

    public static final String TAG = "TextViewTimeChooserDialogDatePicker";
    private static final String DATE_TAG = "DATE_TAG";



    TimePicker timePicker;
    Button btOK;
    Button btCancel;

    /**
     * Mirror the picker's value: first set from the incoming date, then updated by the change
     * listener; OK reads these fields rather than the picker.
     */
    int hour;
    int minute;

    /**
     * Kept only in this field, so a recreated fragment has none; OK checks for null before calling
     * it.
     */
    DialogTimePickerListener onTimePickerListener;

    //instantiate the class using this method. You pass a selected date to it.
    static TextViewTimeChooserDialogTimePicker newInstance(FragmentManager fragmentManager, DateTime date, DialogTimePickerListener dtpl) {
        TextViewTimeChooserDialogTimePicker fragment = new TextViewTimeChooserDialogTimePicker();
        Bundle bundle = new Bundle();
        bundle.putLong(DATE_TAG, date.getMillis());
        fragment.setArguments(bundle);
        fragment.registerListener(dtpl);
        fragment.show(fragmentManager, TextViewTimeChooserDialogDatePicker.TAG);
        return fragment;
    }






    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        final DateTime dateToDisplay = new DateTime(bundle.getLong(DATE_TAG));
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.textview_time_chooser, null);
        builder.setView(view);
        timePicker = (TimePicker) view.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        btCancel = (Button) view.findViewById(R.id.btn_cancel);
        btOK = (Button) view.findViewById(R.id.btOK);


        // For a date at 09:30 the picker opens on 9 and 30; moving it to 14:05 and pressing OK
        // reports the same day at 14:05:00.000.
        hour = dateToDisplay.getHourOfDay();
        minute = dateToDisplay.getMinuteOfHour();
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                // The qualified name is needed because the callback parameter minute hides the
                // field.
                TextViewTimeChooserDialogTimePicker.this.minute = minute;
            }
        });

        //dialog window with time picker - user presses OK
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built in the default time zone; any seconds or milliseconds of the incoming date
                // are dropped.
                DateTime dateTime = new DateTime(dateToDisplay.getYear(),dateToDisplay.getMonthOfYear(),dateToDisplay.getDayOfMonth(),hour,minute,0,0);
                if (onTimePickerListener != null) {
                    onTimePickerListener.onTimeSelectedListener(dateTime);
                }
                dismiss();
            }
        });
        //user presses Cancel
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return builder.create();
    }

    private void registerListener(DialogTimePickerListener dtpl) {
        this.onTimePickerListener = dtpl;
    }


    public interface DialogTimePickerListener {
        void onTimeSelectedListener(DateTime date);
    }
}
