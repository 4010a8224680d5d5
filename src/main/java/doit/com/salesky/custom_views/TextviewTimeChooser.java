/*
 * Text view that opens a date dialog, and optionally a time dialog, when tapped and shows the
 * chosen value. A tap opens the date dialog on the current selection, or on now if there is none;
 * choosing a day stores that day at midnight and, when showTime is on, opens the time dialog for
 * that day, whose result is stored again. Cancelling the date dialog clears the selection. Each
 * store goes through setSelectedTime, which sets the text and calls the listener.
 */
package doit.com.salesky.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import doit.com.salesky.utils.DateUtils;

import org.joda.time.DateTime;

/**
 * This textview should have the following:
 *      -> pops out Dialog with a DatePicker
 *      -> onclosing, with /without date selected, the interface should inform caller
 *      -> will set text automatically on the textview based on a 'Given' Date
 */

public class TextviewTimeChooser extends TextView {

    public interface TimeChooseListener {
        void timeChanged(TextviewTimeChooser view, DateTime dateTime);
    }

    private TimeChooseListener listener;
    DateTime selectedDateTime;
    /**
     * Found lazily from the context when it is a FragmentActivity, unless setFragmentManager
     * supplied one first; with neither, taps open nothing.
     */
    FragmentManager fm = null;
    boolean showTime;

    public TextviewTimeChooser(Context context) {
        super(context);
        init();
    }

    public TextviewTimeChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextviewTimeChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextviewTimeChooser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        showTime = false;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fm==null && getContext() instanceof FragmentActivity)
                    fm = ((FragmentActivity)getContext()).getSupportFragmentManager();

                if(fm!=null) {
                    // The dialog opens on the current selection, or on now when nothing has been
                    // chosen.
                    DateTime dateToDisplay = TextviewTimeChooser.this.selectedDateTime==null?DateTime.now():TextviewTimeChooser.this.selectedDateTime;
                    TextViewTimeChooserDialogDatePicker.newInstance(fm,dateToDisplay,onDialogDatePickerListener);
                }
            }
        });
    }


    TextViewTimeChooserDialogDatePicker.DialogDatePickerListener onDialogDatePickerListener =new TextViewTimeChooserDialogDatePicker.DialogDatePickerListener() {
        @Override
        public void onDateSelectedListener(DateTime date) {
            // Stored before the time dialog opens, so with showTime on the listener hears midnight
            // first and the final time second; cancelling the time dialog leaves the midnight
            // value.
            setSelectedTime(date);
            if(showTime){
                if(fm==null && getContext() instanceof FragmentActivity){
                    fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                }
                if(fm!=null){
                    TextViewTimeChooserDialogTimePicker.newInstance(fm,date,onDialogTimePickerListener);
                }
            }
        }

        @Override
        public void onCancel() {
                // Clears any earlier selection and reports null to the listener.
                setSelectedTime(null);
        }
    };

    TextViewTimeChooserDialogTimePicker.DialogTimePickerListener onDialogTimePickerListener = new TextViewTimeChooserDialogTimePicker.DialogTimePickerListener() {
        @Override
        public void onTimeSelectedListener(DateTime date) {
            setSelectedTime(date);
        }
    };


    //set this text to the textview
    public void setSelectedTime(DateTime dateTime) {
        this.selectedDateTime = dateTime;
        // With showTime the text uses the medium date-time format, otherwise the long date format;
        // a null selection empties the text.
        if(selectedDateTime != null) {
            if (showTime)
                setText(DateUtils.formatMediumDateTime(dateTime));
            else
                setText(DateUtils.formatLongDate(dateTime));
        }
        else
            setText(null);
        // Runs on every call, including null and the refresh from setShowTime, so listeners may
        // receive the same value more than once.
        if(listener!=null)
            listener.timeChanged(this, dateTime);
    }

    public DateTime getSelectedDateTime() {
        return selectedDateTime;
    }

    public void setOnTimeChooseListener(TimeChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Re-applies the current selection so the text switches format at once; this also calls the
     * listener.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        setSelectedTime(this.selectedDateTime);
    }

    public void setFragmentManager(FragmentManager fm) {
        this.fm = fm;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }
}
