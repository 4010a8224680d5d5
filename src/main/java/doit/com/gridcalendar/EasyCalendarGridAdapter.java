/*
 * Binds each entry of the dates array to a month-grid cell, reusing recycled cells through the
 * ViewHolder kept as their tag. For a real date it sets the day number, adds one coloured text row
 * per event the fragment maps to that date, then works out the month, weekend and today flags the
 * cell styles itself with. Events, shown month and today are read from the fragment on every bind.
 */
package doit.com.gridcalendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.R;

import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

/**
 * Cells of the month grid: one GridCalendarCell per entry of the dates array, blank for the null
 * padding entries, each listing the events the fragment holds for its day.
 */
public class EasyCalendarGridAdapter extends BaseAdapter {

    GridCalendarFragment fragment;
    LocalDate[] arrDates;

    /**
     * The array is kept as given; its length is the cell count and its null entries are padding.
     */
    public EasyCalendarGridAdapter(GridCalendarFragment fragment, LocalDate[] arrDates) {
        this.fragment = fragment;
        this.arrDates = arrDates;
    }

    @Override
    public int getCount() {
        return arrDates.length;
    }

    @Override
    public LocalDate getItem(int position) {
        return arrDates[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Set as the cell's tag; GridCalendarFragment reads thiDate to restyle the cell.
     */
    static class ViewHolder {
        LocalDate thiDate;
        TextView tvDay;
        LinearLayout llEvents;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_calendar_cell, parent, false);
            holder = new ViewHolder();
            holder.tvDay = (TextView) convertView.findViewById(R.id.tvGridCalendarDay);
            holder.llEvents = (LinearLayout) convertView.findViewById(R.id.llGridCalendarEvents);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocalDate date = getItem(position);
        holder.thiDate = date;
        // A recycled cell still holds the event rows of the day it showed before; without this
        // they would pile up.
        holder.llEvents.removeAllViews();

        // A padding cell keeps all three false, so it is styled dimmed like a day of another
        // month.
        boolean today = false;
        boolean isWeekend = false;
        boolean isMonth = false;
        if (date == null) {
            holder.tvDay.setText("");
        } else {
            holder.tvDay.setText(String.valueOf(date.getDayOfMonth()));
            // The fragment's map stays null until its owner hands one over.
            if (fragment.getEvents() != null && fragment.getEvents().containsKey(date)) {
                ArrayList<EasyCalendarEvent> events = fragment.getEvents().get(date);
                for (EasyCalendarEvent event : events) {
                    TextView tvEvent = (TextView) inflater.inflate(R.layout.grid_calendar_cell_event, holder.llEvents, false);
                    tvEvent.setText(event.getText());
                    // Black stays when the colour code cannot be parsed, for example "#GG0000" or
                    // null, so one bad code does not break the grid.
                    int color = Color.BLACK;
                    try {
                        color = Color.parseColor(event.getColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvEvent.setTextColor(color);
                    holder.llEvents.addView(tvEvent);
                }
            }
            YearMonth currentMonth = fragment.getCurrentMonth();
            today = date.equals(fragment.getTodayDate());
            // Joda numbers days Monday 1 to Sunday 7, so 6 and 7 are Saturday and Sunday.
            isWeekend = date.getDayOfWeek() >= 6;
            // The year is checked too: 15 January 2025 does not count as in the month when January
            // 2024 is shown.
            isMonth = date.getMonthOfYear() == currentMonth.getMonthOfYear() && date.getYear() == currentMonth.getYear();
        }
        ((GridCalendarCell) convertView).setStyleCell(isMonth, isWeekend, today);

        return convertView;
    }
}
