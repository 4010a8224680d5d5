/*
 * Lists calendar items for today and the next two days, one row per item for each day it falls on.
 * The constructor runs getDisplayList once. That step copies each source item for every day it
 * covers, clips its time to that day and writes the date only on that day's first row. getView
 * then just binds these prepared strings and passes row taps on with the item. Items whose start
 * or end time fails to parse are left out.
 */
package doit.com.salesky.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.notice.model.NoticeTodayItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NoticeTodayListAdapter extends BaseAdapter {

    private Context mContext;
    private NoticeTodayListAdapter.OnClickListener mListener;
    /**
     * Holds the expanded per-day copies, not the list given to the constructor, so a source item
     * can appear up to three times.
     */
    private ArrayList<NoticeTodayItem> mList;

    public interface OnClickListener {
        void onItemClick(NoticeTodayItem NoticeTodayItem);
    }


    /**
     * The display list is built once here; later changes to the source list do not reach the
     * adapter.
     */
    public NoticeTodayListAdapter(Context context, ArrayList<NoticeTodayItem> list, OnClickListener listener) {
        mContext = context;
        mList = getDisplayList(list);
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public NoticeTodayItem getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_today_list, null);

            // find all view item
            viewHolder.layout_row = convertView.findViewById(R.id.layout_row);
            viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            viewHolder.tvSubject = convertView.findViewById(R.id.tv_subject);

            // set viewHolder
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Rows alternate colour by position: even rows use munsell, odd rows white.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.munsell : R.color.white);
        final NoticeTodayItem item = mList.get(position);
        if (item != null) {
            viewHolder.tvDate.setText(item.getDisplay_date());
            viewHolder.tvTime.setText(item.getDisplay_time());
            viewHolder.tvSubject.setText(item.getSubject());
            // The listener captures the item rather than the position, so a tap reports the
            // per-day copy with its display date and time.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(item);
                }
            };
            // set click listener
            viewHolder.layout_row.setOnClickListener(onClickListener);
        }

        return convertView;
    }

    private class ViewHolder {
        private LinearLayout layout_row;
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvSubject;
    }

    private ArrayList<NoticeTodayItem> getDisplayList(ArrayList<NoticeTodayItem> list) {
        ArrayList<NoticeTodayItem> result = new ArrayList<>();
        if (list != null) {
            // Starts at local midnight so it can be compared with item dates that are also cut to
            // midnight.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);


            // Three passes, one per day, advancing today after each pass; items are grouped by day
            // in source order.
            for (int i = 0; i < 3; i++) {
                // loop the list to check if today need to add in the list
                boolean isFirstDay = true;
                for (NoticeTodayItem item : list) {
                    // A fresh copy per day lets each day set its own display date and time without
                    // changing the source item or the other days' rows.
                    NoticeTodayItem itemTmp = new NoticeTodayItem(
                            item.getRowid(),
                            item.getCalendar_id(),
                            item.getStart_time(),
                            item.getEnd_time(),
                            item.getSubject(),
                            item.getDisplay_date(),
                            item.getDisplay_time());

                    Date startDate = stringToDate(itemTmp.getStart_time());
                    Date endDate = stringToDate(itemTmp.getEnd_time());
                    // Items with an unparsable start or end time are skipped on every day.
                    if (startDate == null || endDate == null) {
                        continue;
                    }
                    Calendar startCal = Calendar.getInstance();
                    Calendar endCal = Calendar.getInstance();
                    startCal.setTime(startDate);
                    // Both ends are cut to midnight so whole days are compared, not times of day.
                    startCal.set(Calendar.HOUR_OF_DAY, 0);
                    startCal.set(Calendar.MINUTE, 0);
                    startCal.set(Calendar.SECOND, 0);
                    startCal.set(Calendar.MILLISECOND, 0);
                    endCal.setTime(endDate);
                    endCal.set(Calendar.HOUR_OF_DAY, 0);
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.SECOND, 0);
                    endCal.set(Calendar.MILLISECOND, 0);


                    if ((startCal.before(today) || startCal.equals(today)) && endCal.after(today) || endCal.equals(today)) {
                        // only the first item of a day shows the date
                        String dateTmp = null;
                        if (isFirstDay) {
                            // Formats the day being built as zero-padded "MM-dd", not the item's
                            // own start date.
                            dateTmp = String.format("%tm-%<td", today.getTime());
                            itemTmp.setDisplay_date(dateTmp);
                            isFirstDay = false;
                        } else {
                            itemTmp.setDisplay_date(null);
                        }

                        // clip the time range to this day
                        String timeTmp;
                        // Clips the range to the day. An item from 09:30 on one day to 11:00 the
                        // next shows "09:30-23:59" on the first day and "00:00-11:00" on the
                        // second.
                        timeTmp = startCal.equals(today) ? dateToString(stringToDate(itemTmp.getStart_time())
                                , "HH:mm") : "00:00";
                        timeTmp += "-";
                        timeTmp += endCal.equals(today) ? dateToString(stringToDate(itemTmp.getEnd_time())
                                , "HH:mm") : "23:59";

                        itemTmp.setDisplay_time(timeTmp);

                        result.add(itemTmp);
                    }
                }
                // Moves to the next calendar day; Calendar rolls over month and year ends.
                today.add(Calendar.DATE, 1);
            }
        }
        return result;
    }

    /**
     * Uses the device's default time zone and returns null if the text does not match "yyyy-MM-dd
     * HH:mm:ss".
     */
    private Date stringToDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date strToDate = null;

        try {
            strToDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strToDate;
    }

    /**
     * Builds a new formatter on each call; SimpleDateFormat is not shared across threads here.
     */
    private String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
}
