/*
 * Lets the user pick a start date and an end date on two date pickers, keeping the end no earlier
 * than the start and no more than mMaxDayOffset days after it. newInstance stores the limit, the
 * initial dates and the callback in fields. onCreateView restores those fields from saved state if
 * present, seeds the pickers through setDefaultDate and wires the OK button. Each picker's change
 * listener corrects the other picker when a change breaks the range. OK reads both pickers and
 * reports them to the callback only if their whole-day offset is within the limit.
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

import doit.com.salesky.R;
import doit.com.salesky.Translation;

import java.util.Calendar;
import java.util.Date;

public class DialogTwoDateChooser extends DialogFragment{

    public static final String TAG = "DialogTwoDateChooser";
    private static final String KEY_START_DATE = "start_date";
    private static final String KEY_END_DATE = "end_date";
    private static final String KEY_MAX_DAY_OFFSET = "max_day_offset";

    private DatePicker dpStartDate, dpEndDate;
    private Button btnOK;

    private OnDialogDateChooserClickListener mListener;
    /**
     * Maximum allowed span in days between start and end. It is set through newInstance and kept
     * across recreation in the saved bundle.
     */
    private int mMaxDayOffset;
    /**
     * Initial dates for the pickers. Later picker changes are not written back here, so saved
     * state keeps these initial values.
     */
    private Date mStartDate, mEndDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Make active dialog background color transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_two_date_chooser, container);
        dpStartDate = (DatePicker) v.findViewById(R.id.dpStartDate);
        dpEndDate = (DatePicker) v.findViewById(R.id.dpEndDate);

        btnOK = (Button)v.findViewById(R.id.btnOK);
        // On recreation, the limit and initial dates are restored here before setDefaultDate reads
        // them.
        if (savedInstanceState != null) {
            mStartDate = (Date) savedInstanceState.getSerializable(KEY_START_DATE);
            mEndDate = (Date) savedInstanceState.getSerializable(KEY_END_DATE);
            mMaxDayOffset = savedInstanceState.getInt(KEY_MAX_DAY_OFFSET);
        }
        setDefaultDate();
        btnOK.setText(Translation.getTranslation(Translation.Key.OK_177));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = getDate(dpStartDate);
                Date endDate = getDate(dpEndDate);
                //check date range valid or not
                if(((Long)getDateOffset(endDate,startDate)).intValue()>mMaxDayOffset){
                    dismiss();
                }else{
                    // Dismiss is requested before the callback runs, and the callback receives
                    // this dialog as its first argument.
                    dismiss();
                    if (mListener != null) {
                        mListener.onDateChoose(DialogTwoDateChooser.this,startDate,endDate);
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_START_DATE, mStartDate);
        outState.putSerializable(KEY_END_DATE, mEndDate);
        outState.putInt(KEY_MAX_DAY_OFFSET, mMaxDayOffset);
    }

    /**
     * The values go into fields, not the arguments bundle. Both dates must be non-null, because
     * setDefaultDate passes them to Calendar.setTime.
     */
    public static DialogTwoDateChooser newInstance(int maxDayOffset
            ,Date startDate
            ,Date endDate
            ,OnDialogDateChooserClickListener mListener){
        DialogTwoDateChooser dialog = new DialogTwoDateChooser();
        dialog.setMaxDayOffset(maxDayOffset);
        dialog.setStartDate(startDate);
        dialog.setEndDate(endDate);
        dialog.setListener(mListener);
        return dialog;
    }

    /**
     * Calendar months are zero-based, as DatePicker.init expects, so the values pass through
     * unchanged. init also attaches the change listeners to each picker.
     */
    private void setDefaultDate(){
        Calendar c = Calendar.getInstance();
        c.setTime(mStartDate);
        dpStartDate.init(c.get(Calendar.YEAR),c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),startDateChangedListener);
        Calendar e = Calendar.getInstance();
        e.setTime(mEndDate);
        dpEndDate.init(e.get(Calendar.YEAR),e.get(Calendar.MONTH), e.get(Calendar.DAY_OF_MONTH),endDateChangedListener);
    }
    //start date change listener
    DatePicker.OnDateChangedListener startDateChangedListener =
            new DatePicker.OnDateChangedListener() {
                public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar sCalendar = Calendar.getInstance();
                    sCalendar.set(Calendar.YEAR,year);
                    sCalendar.set(Calendar.MONTH,month);
                    sCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    // Both calendars start from the current time and only their date fields are
                    // replaced, so their times of day nearly match and the millisecond difference
                    // reflects whole days.
                    Calendar eCalendar = Calendar.getInstance();
                    eCalendar.set(Calendar.YEAR,dpEndDate.getYear());
                    eCalendar.set(Calendar.MONTH,dpEndDate.getMonth());
                    eCalendar.set(Calendar.DAY_OF_MONTH,dpEndDate.getDayOfMonth());
                    //if selected date range over max day offset
                    Long start = sCalendar.getTimeInMillis();
                    Long end = eCalendar.getTimeInMillis();
                    //check start date and end date
                    if(end-start>mMaxDayOffset*86400000L){
                        sCalendar.add(Calendar.DAY_OF_MONTH,mMaxDayOffset);
                        dpEndDate.updateDate(sCalendar.get(Calendar.YEAR),sCalendar.get(Calendar.MONTH),sCalendar.get(Calendar.DAY_OF_MONTH));
                    }else if(start>end){
                        dpEndDate.updateDate(sCalendar.get(Calendar.YEAR),sCalendar.get(Calendar.MONTH),sCalendar.get(Calendar.DAY_OF_MONTH));
                    }
                }


            };
    //end date change listener
    DatePicker.OnDateChangedListener endDateChangedListener =
            new DatePicker.OnDateChangedListener() {
                public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar eCalendar = Calendar.getInstance();
                    eCalendar.set(Calendar.YEAR,year);
                    eCalendar.set(Calendar.MONTH,month);
                    eCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    Calendar sCalendar = Calendar.getInstance();
                    sCalendar.set(Calendar.YEAR,dpStartDate.getYear());
                    sCalendar.set(Calendar.MONTH,dpStartDate.getMonth());
                    sCalendar.set(Calendar.DAY_OF_MONTH,dpStartDate.getDayOfMonth());
                    //if selected date range over max day offset
                    Long start = sCalendar.getTimeInMillis();
                    Long end = eCalendar.getTimeInMillis();
                    //check start date and end date
                    if(end-start>mMaxDayOffset*86400000L){
                        eCalendar.add(Calendar.DAY_OF_MONTH,-mMaxDayOffset);
                        dpStartDate.updateDate(eCalendar.get(Calendar.YEAR),eCalendar.get(Calendar.MONTH),eCalendar.get(Calendar.DAY_OF_MONTH));
                    }else if(start>end){
                        dpStartDate.updateDate(eCalendar.get(Calendar.YEAR),eCalendar.get(Calendar.MONTH),eCalendar.get(Calendar.DAY_OF_MONTH));
                    }
                }


            };
    /**
     * Keeps the current time of day and replaces only the year, month and day. A null picker
     * yields the current date and time.
     */
    private Date getDate(DatePicker dp){
        Calendar c = Calendar.getInstance();
        if(dp != null) {
            c.set(dp.getYear(),dp.getMonth(),dp.getDayOfMonth());
        }

        return c.getTime();
    }

    /**
     * Returns whole days from d2 to d1, truncated toward zero by long division. For example, 3.5
     * days of milliseconds gives 3, and a span of -0.5 days gives 0.
     */
    public static long getDateOffset(Date d1,Date d2){
        long n = 86400000L;
        return (d1.getTime()-d2.getTime())/n;
    }

    public void setMaxDayOffset(int mMaxDayOffset) {
        this.mMaxDayOffset = mMaxDayOffset;
    }

    public void setStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    public void setEndDate(Date mEndDate) {
        this.mEndDate = mEndDate;
    }

    public void setListener(OnDialogDateChooserClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDialogDateChooserClickListener{

        void onDateChoose(DialogFragment dialog, Date startDate, Date endDate);
    }
}
