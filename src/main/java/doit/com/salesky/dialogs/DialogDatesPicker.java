/*
 * Shows two date pickers in a title-less dialog and hands the chosen range to a listener with the
 * earlier date first. getInstances stores the year, month and day of both dates in the fragment
 * arguments. onCreateView inflates the layout, recolours the pickers' selection dividers and loads
 * those arguments into the pickers through initDatePicker. Tapping the OK text reads both pickers
 * back into Calendars, orders them and dismisses the dialog. The listener is held only in a field,
 * so it must be set on each instance with setOnDatesPickerListener.
 */
package doit.com.salesky.dialogs;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import doit.com.salesky.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DialogDatesPicker extends DialogFragment implements View.OnClickListener {

    public interface OnDatesPickerListener {
        void onDatesSelected(Calendar from, Calendar to);
    }

    public static final String TAG = "DialogDatesPicker";

    private OnDatesPickerListener listener;
    private DatePicker dp1;
    private DatePicker dp2;
    /**
     * Suffix 1 keys hold the "from" date and suffix 2 keys the "to" date. Months are stored
     * 0-based, as Calendar.MONTH returns them, so March is stored as 2.
     */
    private static final String KEY_YEAR_1 = "KEY_YEAR_1";
    private static final String KEY_MONTH_1 = "KEY_MONTH_1";
    private static final String KEY_DAY_OF_MONTH_1 = "KEY_DAY_OF_MONTH_1";
    private static final String KEY_YEAR_2 = "KEY_YEAR_2";
    private static final String KEY_MONTH_2 = "KEY_MONTH_2";
    private static final String KEY_DAY_OF_MONTH_2 = "KEY_DAY_OF_MONTH_2";

    /**
     * Only the date fields are kept, so any time of day in from or to is dropped. initDatePicker
     * reads these arguments with getArguments(), so instances need to be made here.
     */
    public static DialogDatesPicker getInstances(Calendar from, Calendar to) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_YEAR_1, from.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_1, from.get(Calendar.MONTH));
        bundle.putInt(KEY_DAY_OF_MONTH_1, from.get(Calendar.DAY_OF_MONTH));
        bundle.putInt(KEY_YEAR_2, to.get(Calendar.YEAR));
        bundle.putInt(KEY_MONTH_2, to.get(Calendar.MONTH));
        bundle.putInt(KEY_DAY_OF_MONTH_2, to.get(Calendar.DAY_OF_MONTH));
        DialogDatesPicker picker = new DialogDatesPicker();
        picker.setArguments(bundle);
        return picker;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before the layout is shown, because a window feature can only be requested
        // before content is set.
        setDialogNoTitle();
        View v = inflater.inflate(R.layout.dialog_date_picker, container, false);
        dp1 = (DatePicker) v.findViewById(R.id.dp_1);
        dp2 = (DatePicker) v.findViewById(R.id.dp_2);
        TextView tv = (TextView) v.findViewById(R.id.tv_ok);
        tv.setOnClickListener(this);

        // The View overload is chosen here because DatePicker is not a NumberPicker. That overload
        // finds the inner day, month and year spinners.
        setPickerDividerColor(dp1);
        setPickerDividerColor(dp2);

        // Runs after dp1 and dp2 are assigned, because setDatePicker writes straight into them.
        initDatePicker();

        return v;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            Calendar calendar1 = getCalendar(dp1);
            Calendar calendar2 = getCalendar(dp2);
            // Sorting here lets the user set the pickers in either order. For example, 10 May and
            // 2 May arrive at the listener as (2 May, 10 May). Equal days give the same pair of
            // days through either branch.
            if (calendar1.before(calendar2)) {
                listener.onDatesSelected(calendar1, calendar2);
            } else {
                listener.onDatesSelected(calendar2, calendar1);
            }
        }
        // Dismisses even when no listener is set, and the selection is then discarded.
        dismiss();
    }

    public void setOnDatesPickerListener(OnDatesPickerListener listener) {
        this.listener = listener;
    }

    private void setDialogNoTitle() {
        try {
            // Any exception here is only logged, so the view can still be built.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void setPickerDividerColor(View datePicker) {
        if (datePicker == null) {
            return;
        }

        // The spinner ids belong to the platform package, so they are looked up by name in the
        // system resources. A lookup that finds no view yields null, which the overload below
        // skips.
        Resources system = Resources.getSystem();
        int[] npId;
        if (datePicker instanceof DatePicker) {
            npId = new int[]{system.getIdentifier("day", "id", "android"), system.getIdentifier("month", "id", "android"),
                    system.getIdentifier("year", "id", "android")};
        } else {
            return;
        }
        for (int id : npId) {
            NumberPicker picker = (NumberPicker) datePicker.findViewById(id);
            setPickerDividerColor(picker);
        }
    }

    private void setPickerDividerColor(NumberPicker picker) {
        if (picker == null) {
            return;
        }
        // The loop runs once per child and each pass writes the same divider, so a picker with no
        // children keeps its default. Any reflection exception is swallowed and leaves the default
        // in place.
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // The divider drawable is a private field, so it is replaced via reflection
                Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker, new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.frenchBlue)));
                picker.invalidate();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only year, month and day come from the picker, while hour, minute and second stay at the
     * moment of the call. A null picker falls back to the current date and time.
     */
    private Calendar getCalendar(DatePicker datePicker) {
        Calendar calendar;
        if (datePicker == null) {
            calendar = Calendar.getInstance();
        } else {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();

            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        return calendar;
    }

    /**
     * Starts from the current time and overwrites only the date fields. A key missing from the
     * arguments reads as 0.
     */
    private void initDatePicker() {
        Calendar fromDate = Calendar.getInstance();
        fromDate.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_1));
        fromDate.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_1));
        fromDate.set(Calendar.DAY_OF_MONTH, getArguments().getInt(KEY_DAY_OF_MONTH_1));

        Calendar toDate = Calendar.getInstance();
        toDate.set(Calendar.YEAR, getArguments().getInt(KEY_YEAR_2));
        toDate.set(Calendar.MONTH, getArguments().getInt(KEY_MONTH_2));
        toDate.set(Calendar.DAY_OF_MONTH, getArguments().getInt(KEY_DAY_OF_MONTH_2));

        setDatePicker(dp1, fromDate);
        setDatePicker(dp2, toDate);
    }

    private void setDatePicker(DatePicker picker, Calendar calendar) {
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
