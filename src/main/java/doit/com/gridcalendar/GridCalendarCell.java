package doit.com.gridcalendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.R;

/**
 * One day of the month grid (layout grid_calendar_cell): the day number above the day's events.
 */
public class GridCalendarCell extends LinearLayout {

    public GridCalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Days of other months are dimmed, weekend numbers are coloured and today's number is marked.
     */
    public void setStyleCell(boolean isMonth, boolean isWeekend, boolean today) {
        TextView tvDay = (TextView) findViewById(R.id.tvGridCalendarDay);
        setAlpha(isMonth ? 1f : 0.4f);
        if (today) {
            tvDay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.frenchBlue));
            tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvDay.setBackground(null);
            tvDay.setTextColor(ContextCompat.getColor(getContext(), isWeekend ? R.color.coralRed : R.color.black));
        }
    }
}
