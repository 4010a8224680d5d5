package doit.com.gridcalendar;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Header row of the month grid: the seven short day names, Sunday first.
 */
public class WeekDaysAdapter extends ArrayAdapter<String> {

    public WeekDaysAdapter(Context context, int resource, ArrayList<String> days) {
        super(context, resource, days);
    }
}
