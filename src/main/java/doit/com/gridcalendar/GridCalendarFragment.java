/*
 * Shows a vertically scrolling month grid spanning about a century around today, with Sunday-first
 * week columns. initDays builds one flat array of dates in which every month is padded with null
 * cells to whole weeks, and the adapter, scroll listener and click listener all index into that
 * array by position. The month whose cell sits mid-screen becomes currentMonth, which drives the
 * title, the VisibleMonthChangedListener and the in-month styling of visible cells. currentMonth
 * stays null until the runnable posted from onCreateView has run.
 */
package doit.com.gridcalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import doit.com.gridcalendar.listener.OnCellClickListener;
import doit.com.gridcalendar.listener.VisibleMonthChangedListener;
import doit.com.salesky.R;
import doit.com.salesky.utils.DateUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.YearMonth;

public class GridCalendarFragment extends Fragment {

    /**
     * Event lists keyed by day, returned unchanged by getEvents; stays null until setMapEvents is
     * called.
     */
    private ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> mapEvents;
    TextView tvMonthTitle;
    Button btPreviousMonth, btNextMonth;
    /**
     * Month shown in the title; changed by scrolling, moveToDate and the arrow buttons, but not by
     * setCalendarYearMonth.
     */
    YearMonth currentMonth;
    GridView gvWeekDays;
    public GridView gvDays;
    EasyCalendarGridAdapter gridAdapter;
    OnCellClickListener onCellClickListener;
    VisibleMonthChangedListener visibleMonthChangedListener;
    public void setVisibleMonthChangedListener(VisibleMonthChangedListener visibleMonthChangedListener) {
        this.visibleMonthChangedListener = visibleMonthChangedListener;
    }

    public void setMapEvents(ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> events) {
        this.mapEvents = events;
    }

    protected LocalDate getTodayDate() {
        return todayDate;
    }

    /**
     * Captured once in initDays; moveToToday and the today highlight both use this value.
     */
    LocalDate todayDate;

    public YearMonth getCurrentMonth() {
        return currentMonth;
    }

    public void moveToToday() {
        moveToDate(todayDate);
    }

    protected ArrayMap<LocalDate, ArrayList<EasyCalendarEvent>> getEvents() {
        return mapEvents;
    }

    DateUtils dateUtils;
    /**
     * Each month contributes a block whose length is a multiple of 7, with null for padding cells,
     * so weeks stay aligned across month boundaries.
     */
    LocalDate[] arrDates;

    public GridCalendarFragment() {
        super();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The date array must exist before the adapter is built in the posted runnable below.
        initDays();

        View v = inflater.inflate(R.layout.calendar_view, container, false);

        tvMonthTitle = (TextView) v.findViewById(R.id.calendar_month_year_textview);
        btPreviousMonth = (Button) v.findViewById(R.id.calendar_left_arrow);
        btNextMonth = (Button) v.findViewById(R.id.calendar_right_arrow);
        gvWeekDays = (GridView) v.findViewById(R.id.weekday_gridview);
        gvDays = (GridView) v.findViewById(R.id.gvDays);


        btNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNextMonth(1);
            }
        });

        btPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNextMonth(-1);
            }
        });
        // Deferred until the view is attached; positions the grid on the first day of today's
        // month, which is always a real cell and so is found by getPositionOfLocaleDate.
        v.post(new Runnable() {
            @Override
            public void run() {
                gvWeekDays.setAdapter(new WeekDaysAdapter(context, android.R.layout.simple_list_item_1, getDaysOfWeek()));
                gridAdapter = new EasyCalendarGridAdapter(GridCalendarFragment.this, arrDates);
                gvDays.setOnScrollListener(scrollListener);
                gvDays.setAdapter(gridAdapter);
                gvDays.setOnItemClickListener(itemClickListener);
                gvDays.setVerticalScrollBarEnabled(false);

                gvDays.setSelection(getPositionOfLocaleDate(todayDate.dayOfMonth().withMinimumValue()));
                currentMonth = new YearMonth(todayDate);
                refreshMonthTitleTextView(currentMonth);
            }
        });
        return v;
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // While a scroll is under way, oldMonth holds the month that was current when it began, so
        // visible cells keep that month's styling until the list goes idle.
        boolean monthChanged;
        YearMonth oldMonth;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Once scrolling stops, restyle with the month now shown and clear the flag so the
            // next scroll captures a fresh oldMonth.
            if (scrollState == SCROLL_STATE_IDLE) {
                monthChanged = false;
                updateCellState(currentMonth);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if (totalItemCount == 0) {
                return;
            }
            YearMonth ym = null;

            // Month is judged from the middle visible cell; for example, first 700 with 42 visible
            // gives position 721.
            int startPosition = firstVisibleItem + visibleItemCount / 2;

            if (arrDates[startPosition] != null) {
                ym = new YearMonth(arrDates[startPosition]);
            } else {
                // The middle cell is padding, so walk forward to the next real date, which is the
                // 1st of the month following that padding run.
                int i = 0;
                do {
                    i++;
                    if (arrDates[startPosition + i] != null)
                        ym = new YearMonth(arrDates[startPosition + i]);
                    if (arrDates[startPosition + i] != null)
                        break;
                } while (true);
            }
            // Only update oldMonth until the first month change within this scroll; after that it
            // stays frozen until idle.
            if (!monthChanged)
                oldMonth = currentMonth;

            if (!ym.equals(currentMonth)) {
                monthChanged = true;
                currentMonth = ym;
                refreshMonthTitleTextView(currentMonth);
            }

            updateCellState(oldMonth);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onCellClickListener != null) {
                LocalDate cDate = arrDates[position];
                // Padding cells carry no date and are ignored.
                if (cDate != null)
                    onCellClickListener.onCellClickListener(cDate);
            }

        }
    };

    Context context;


    /**
     * offset is +1 or -1 from the arrows; jumps to the 1st of that month and returns false when it
     * lies outside arrDates.
     */
    private boolean moveNextMonth(int offset) {
        YearMonth ym = currentMonth.plusMonths(offset);
        return moveToDate(ym.toLocalDate(1));
    }

    public boolean moveToDate(LocalDate date) {
        // Linear search; -1 means the date is outside the built range and nothing is changed.
        int pos = getPositionOfLocaleDate(date);
        if (pos == -1) return false;

        currentMonth = new YearMonth(date);
        // A zero-distance smooth scroll stops any fling still running, so it cannot carry the grid
        // away from the new selection.
        gvDays.smoothScrollBy(0, 0);
        gvDays.setSelection(pos);
        refreshMonthTitleTextView(currentMonth);
        // Styling is posted so it applies to the children laid out for the new selection.
        gvDays.post(new Runnable() {
            @Override
            public void run() {
                updateCellState(currentMonth);
            }
        });
        return true;
    }

    private void initDays() {

        todayDate = new LocalDate();
        // Range runs from 1 January 35 years back to 31 December 65 years ahead.
        DateTime start = todayDate.minusYears(35).dayOfYear().withMinimumValue().toDateTimeAtStartOfDay();
        DateTime end = todayDate.plusYears(65).dayOfYear().withMaximumValue().toDateTimeAtStartOfDay();

        // monthsBetween counts whole months, 1211 for this span, and i runs from 0 to 1210, so the
        // last block appended is November of the final year.
        int months = Months.monthsBetween(start, end).getMonths();
        // Initial capacity assumes five weeks per month; six-week blocks just grow the list.
        List<LocalDate> lstdates = new ArrayList<>(months * 35);
        for (int i = 0; i < months; i++) {
            DateTime dt = start.plusMonths(i);
            lstdates.addAll(getFullMonth(dt.toLocalDate()));
        }
        arrDates = lstdates.toArray(new LocalDate[lstdates.size()]);

    }

    private int getPositionOfLocaleDate(LocalDate date) {
        // Null padding is skipped; each real date appears once, so the first match is the only
        // one.
        for (int i = 0; i < arrDates.length; i++) {
            LocalDate val = arrDates[i];
            if (val != null) {
                if (val.equals(date)) return i;
            }
        }
        return -1;
    }

    protected ArrayList<String> getDaysOfWeek() {
        ArrayList<String> lstDays = new ArrayList<>();
        // Starting on a known Sunday yields Sunday-first names, matching the column order built by
        // getFullMonth.
        LocalDate sunday = new LocalDate(2013, 2, 17); // Sunday
        for (int i = 0; i < 7; i++) {
            lstDays.add(sunday.toString("EEE", Locale.getDefault()));
            sunday = sunday.plusDays(1);
        }

        return lstDays;
    }


    public void refreshView() {
        if (gridAdapter != null)
            gridAdapter.notifyDataSetChanged();
    }

    protected void refreshMonthTitleTextView(YearMonth currentMonth) {
        if (visibleMonthChangedListener != null) {
            visibleMonthChangedListener.onMonthChanged(currentMonth);
        }
        tvMonthTitle.setText(currentMonth.toString("yyyy MMMM", Locale.getDefault()));
    }

    /**
     * Only the title and listener are updated; currentMonth and the grid position are left as they
     * are.
     */
    public void setCalendarYearMonth(YearMonth yearMonth) {
        refreshMonthTitleTextView(yearMonth);
    }


    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }

    private void updateCellState(YearMonth currentMonth) {
        // Only children currently attached to the grid are restyled; the parameter shadows the
        // field so scrolling can pass oldMonth.
        for (int i = 0; i < gvDays.getChildCount(); i++) {
            GridCalendarCell cell = (GridCalendarCell) gvDays.getChildAt(i);
            if (cell != null) {
                EasyCalendarGridAdapter.ViewHolder viewHolder = (EasyCalendarGridAdapter.ViewHolder) cell.getTag();
                boolean today = false;
                boolean isWeekend = false;
                boolean isMonth = false;
                // Padding cells have no date and get all three flags false.
                if (viewHolder.thiDate != null) {
                    today = viewHolder.thiDate.equals(getTodayDate());
                    // Joda numbers Monday 1 to Sunday 7, so 6 and 7 are Saturday and Sunday.
                    isWeekend = viewHolder.thiDate.getDayOfWeek() >= 6;
                    isMonth = viewHolder.thiDate.getMonthOfYear() == currentMonth.getMonthOfYear() && viewHolder.thiDate.getYear() == currentMonth.getYear();
                }
                cell.setStyleCell(isMonth, isWeekend, today);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the support library's private child fragment manager via reflection
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // If the field is absent or inaccessible, detach fails with an unchecked exception
            // instead of continuing.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one month's block from any date in it, with Sunday in column 0. Trailing nulls
     * continue until the would-be date is a Saturday, so the length is a multiple of 7 and at most
     * 42. Example: a 30-day month starting Wednesday gives 3 leading nulls and 30 dates, then
     * nulls at 33 and 34, stopping at 34 for 35 cells. A month ending on Saturday gets a full row
     * of 7 trailing nulls.
     */
    public static ArrayList<LocalDate> getFullMonth(LocalDate initDate) {
        ArrayList<LocalDate> days = new ArrayList<>();

        int dayOfWeek = (initDate.dayOfMonth().withMinimumValue().getDayOfWeek());
        LocalDate startDateMonth = initDate.dayOfMonth().withMinimumValue();
        int monthDays = initDate.dayOfMonth().withMaximumValue().getDayOfMonth();

        // Joda's Sunday is 7; mapping it to 0 gives a month starting on Sunday no leading padding.
        if (dayOfWeek == 7)
            dayOfWeek = 0;
        for (int i = 0; i < (42); i++) {
            if (i < dayOfWeek) {
                days.add(null);
            } else if (i < (monthDays + dayOfWeek)) {
                LocalDate date = startDateMonth.plusDays(i - dayOfWeek);
                days.add(date);
            } else {
                days.add(null);
                LocalDate endDate = startDateMonth.plusDays(i - dayOfWeek);

                // Cell i falls in weekday column i % 7, so stopping on Saturday closes the last
                // row.
                if (endDate.getDayOfWeek() == 6) {
                    break;
                }
            }
        }
        return days;
    }
}
