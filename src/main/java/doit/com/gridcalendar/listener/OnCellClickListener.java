/*
 * Callback receiving the date of a tapped, non-padding calendar cell.
 */
package doit.com.gridcalendar.listener;

import org.joda.time.LocalDate;

public interface OnCellClickListener {
    void onCellClickListener(LocalDate cDate);
}
