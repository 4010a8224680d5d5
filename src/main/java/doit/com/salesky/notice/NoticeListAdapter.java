/*
 * Binds notice rows for the notification dialog. Each row shows the notice title, the body split
 * at its first newline into a headline and the rest, and an age worked out from create_time. Taps
 * on a row or on its cancel button are passed by position to the OnClickListener. The listener
 * then calls deleteItem or deleteAll, which change the backing list and refresh the view. The
 * constructor keeps the caller's list itself, so those calls change that list too.
 */
package doit.com.salesky.notice;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.notice.model.Notice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NoticeListAdapter extends BaseAdapter {

    private Context mContext;
    private OnClickListener mListener;
    private ArrayList<Notice> mList;

    public interface OnClickListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    public NoticeListAdapter(Context context, ArrayList<Notice> list, OnClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, but getItem and getView would still fail on it.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Notice getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_* attributes from the item layout
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice_list, null);
            holder.cl_background = convertView.findViewById(R.id.cl_background);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_body = convertView.findViewById(R.id.tv_body);
            holder.ibtn_cancel = convertView.findViewById(R.id.ibtn_cancel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Notice notice = mList.get(position);
        if(notice != null) {
            holder.tv_type.setText(notice.getTitle());
            // The first newline is swapped for a marker and split on it. For example,
            // "Meeting\nRoom 3\nBring notes" gives the headline "Meeting" and the body "Room
            // 3\nBring notes". A body with no newline becomes the headline alone, with an empty
            // body.
            String[] text = notice.getBody().replaceFirst("\n", "[TitleSplit]").split("\\[TitleSplit\\]");
            if(text.length > 0) {
                holder.tv_title.setText(text[0]);
            }
            holder.tv_body.setText(text.length > 1 ? text[1] : "");

            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            Calendar then = Calendar.getInstance();
            // If create_time does not parse, then keeps the current time, read just after now. So
            // now is not after then and the row reads "現在".
            Date created = stringToDate(notice.getCreate_time());
            if(created != null) {
                then.setTime(created);
            }
            long nowTime = now.getTimeInMillis();
            long thenTime = then.getTimeInMillis();
            if(now.after(then)) {
                long diff = nowTime - thenTime;
                long msec = diff / 1000;
                long min = diff / (60 * 1000);
                long hours = diff / (60 * 60 * 1000);
                long days = diff / (60 * 60 * 24 * 1000);
                // Whole units, largest first. For example, 2 hours 30 minutes ago gives days 0 and
                // hours 2, so "2 小時前". 59 seconds ago gives 0 minutes, so "現在".
                if(days > 0) {
                    holder.tv_date.setText((int) days + " 天前");
                } else {
                    if(hours > 0) {
                        holder.tv_date.setText((int) hours + " 小時前");
                    } else {
                        if(min > 0) {
                            holder.tv_date.setText((int) min + " 分鐘前");
                        } else {
                            holder.tv_date.setText("現在");
                        }
                    }
                }
            } else {
                holder.tv_date.setText("現在");
            }

            // Listeners are set again on every bind because recycled views carry the previous
            // row's position.
            holder.cl_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position);
                }
            });
            holder.ibtn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onDeleteClick(position);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private ConstraintLayout cl_background;
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_title;
        private TextView tv_body;
        private ImageButton ibtn_cancel;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and returns null when parsing fails, which callers treat as
     * unknown time.
     */
    private Date stringToDate(String date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strtodate;
    }

    public void deleteItem(int position) {
        mList.remove(position);
        // Callers pass positions taken from the current list. After a removal, each later row
        // moves down one index.
        super.notifyDataSetChanged();
    }

    public void deleteAll() {
        mList.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Same lookup as getItem.
     */
    public Notice getNotice(int position) {
        return mList.get(position);
    }
}
