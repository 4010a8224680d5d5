/*
 * Callback told each time the calendar's displayed month title refreshes.
 */
package doit.com.gridcalendar.listener;

import org.joda.time.YearMonth;

public interface VisibleMonthChangedListener {
    void onMonthChanged(YearMonth yearMonth);
}
