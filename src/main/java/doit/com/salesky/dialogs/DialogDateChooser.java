/*
 * Lets the user pick a date, and optionally a time, and then reports it through
 * OnDialogClickListener. newInstance stores the starting date, the optional millisecond bounds,
 * the time flag and the listener in fields. onCreateView inflates the pickers and calls
 * initPicker, which applies the bounds and sets the starting values. The time listener keeps
 * mHourOfDay and mMinute current and, while bLimitTime is on, moves the time back onto any bound
 * it crosses. OK builds a Date from the pickers through getDate and passes it on, while Clear only
 * signals onDateClean.
 */
package doit.com.salesky.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import doit.com.salesky.R;
import doit.com.salesky.Translation;

import java.util.Calendar;
import java.util.Date;

public class DialogDateChooser extends DialogFragment {
    
    public static final String TAG = "DialogDateChooser";
    
    private DatePicker dpDatePicker;
    private TimePicker tpTimePicker;
    private Button btnOK;
    private Button btnClean;
    
    /**
     * 按钮点击回调方法
     */
    public interface OnDialogClickListener {
        public void onDateChoose(DialogFragment dialogFragment, Date date);
        
        public void onDateClean();
    }

    /**
     * Same as the bounded overload with no minimum or maximum; a null date starts the pickers at
     * the current time.
     */
    public static DialogDateChooser newInstance(Date date, boolean showDateTime, 
                                                OnDialogClickListener listener){
        DialogDateChooser dialog = new DialogDateChooser();
        dialog.mDate = date;
        dialog.mMinDate = null;
        dialog.mMaxDate = null;
        dialog.bShowDateTime = showDateTime;
        dialog.mListener = listener;

        return dialog;
    }
    
    /**
     * Bounds are epoch milliseconds, and either may be null to leave that side open.
     */
    public static DialogDateChooser newInstance(Date date, Long minDate, Long maxDate,
                                                boolean showDateTime,
                                                OnDialogClickListener listener){
        DialogDateChooser dialog = new DialogDateChooser();
        dialog.mDate = date;
        dialog.mMinDate = minDate;
        dialog.mMaxDate = maxDate;
        dialog.bShowDateTime = showDateTime;
        dialog.mListener = listener;

        return dialog;
    }
    
    private Date mDate;
    private Long mMinDate;
    private Long mMaxDate;
    private boolean bShowDateTime;
    private OnDialogClickListener mListener;
    /**
     * When true, the time listener clamps the chosen time into the min and max bounds.
     */
    private boolean bLimitTime = true; // by default

    /**
     * The last hour (0 to 23) and minute reported by the time listener; getDate reads these fields
     * instead of querying the time picker.
     */
    private int mHourOfDay = 0;
    private int mMinute = 0;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        View view = inflater.inflate(R.layout.dialog_date_chooser, container);
        dpDatePicker = view.findViewById(R.id.dpDatePicker);
        tpTimePicker = view.findViewById(R.id.tpTimePicker);
        btnOK = view.findViewById(R.id.btnOK);
        btnClean = view.findViewById(R.id.btnClean);
        
        initPicker();
        btnOK.setText(Translation.getTranslation(Translation.Key.OK_177));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is read from the pickers before dismiss is called.
                Date date = getDate(dpDatePicker, tpTimePicker);
                DialogDateChooser.this.dismiss();
                if (mListener != null) {
                    mListener.onDateChoose(DialogDateChooser.this, date);
                }
            }
        });
        
        btnClean.setText(Translation.getTranslation(Translation.Key.Clear_801));
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDateChooser.this.dismiss();
                if (mListener != null) {
                    // Clear passes no date; the listener decides what clearing means.
                    mListener.onDateClean();
                }
            }
        });

        return view;
    }
    
    private void initPicker(){
        if(mDate == null){
            mDate = new Date(System.currentTimeMillis());
        }

        // Bounds go on the date picker before init, so days outside them cannot be picked; the
        // time within a day is left to the time listener.
        if(mMinDate != null){
            this.dpDatePicker.setMinDate(this.mMinDate);
        }

        if(mMaxDate != null){
            this.dpDatePicker.setMaxDate(this.mMaxDate);
        }

        // initialize the pickers with the date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        dpDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get
                (Calendar.DAY_OF_MONTH), dateChangedListener);

        if (bShowDateTime) {
            tpTimePicker.setVisibility(View.VISIBLE);
            // Shows a 12-hour clock, but the picker still reports hours as 0 to 23.
            tpTimePicker.setIs24HourView(false);
            tpTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            tpTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            tpTimePicker.setOnTimeChangedListener(timeChangedListener);
            // The listener is attached after the setCurrent calls, so it is invoked once by hand
            // to fill mHourOfDay and mMinute and to clamp the starting time.
            timeChangedListener.onTimeChanged(tpTimePicker, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE));

        } else {
            tpTimePicker.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * When the time picker is not shown, the result is midnight of the picked day; seconds are
     * always zeroed, and a null date picker leaves the current instant.
     */
    private Date getDate(DatePicker datePicker, TimePicker timePicker) {
        
        Calendar calendar = Calendar.getInstance();
        if (datePicker != null) {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();
            if (bShowDateTime && timePicker != null) {
                calendar.set(year, month, day, mHourOfDay, mMinute, 0);
            } else {
                calendar.set(year, month, day, 0, 0, 0);
            }
        }

        return calendar.getTime();
    }
    

    DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        }
    };
    
    TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker timePicker, int hour, int min) {
            mHourOfDay = hour;
            mMinute = min;
            // Combines the picked day with the new time, so the bound check covers the full
            // timestamp, not only the time of day.
            Date date = getDate(dpDatePicker, tpTimePicker);

            // enable the limit
            if (bLimitTime) {
                // Example: if mMaxDate falls at 14:30 on the picked day and the user chooses
                // 15:00, the picker is reset to 14:30 and the fields follow it.
                if (mMaxDate != null && date.getTime() > mMaxDate) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(mMaxDate);
                    // detach the listener so setting hour and minute does not trigger it again
                    tpTimePicker.setOnTimeChangedListener(null);
                    tpTimePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                    tpTimePicker.setCurrentMinute(c.get(Calendar.MINUTE));
                    // Reattached so that later changes by the user are checked again.
                    tpTimePicker.setOnTimeChangedListener(timeChangedListener);
                    mHourOfDay = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                } else if (mMinDate != null && date.getTime() < mMinDate) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(mMinDate);
                    tpTimePicker.setOnTimeChangedListener(null);
                    tpTimePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                    tpTimePicker.setCurrentMinute(c.get(Calendar.MINUTE));
                    tpTimePicker.setOnTimeChangedListener(timeChangedListener);
                    mHourOfDay = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                }
            }
        }
    };

    /**
     * Must be set before the time changes it should affect; the default is true.
     */
    public void enableLimitTime(boolean needLimit){
        bLimitTime = needLimit;
    }
}
