/*
 * Shows calendar events as striped rows of coloured text with a delete button, reusing row views
 * through a ViewHolder kept in each row's tag. The button only hands the event to the listener.
 * Changing the list and refreshing the adapter are left to the caller.
 */
package doit.com.salesky.calendar.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.CalendarEvent;

import java.util.ArrayList;

public class ListviewAdapterEventsList extends BaseAdapter {
	Context mContext;
	ArrayList<CalendarEvent> arr;
	OnClickDeleteListener listener;

	public ListviewAdapterEventsList(Context myContext, ArrayList arr, OnClickDeleteListener listener) {
		this.mContext = myContext;
		this.arr = arr;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public CalendarEvent getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Caches the two child views so that a recycled row skips findViewById.
	 */
	static class ViewHolder {
		TextView tvInfo;
		ImageButton btDelete;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_calendar_dialog_event_list_row, null, false);
			holder = new ViewHolder();
			holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
			holder.btDelete = (ImageButton) convertView.findViewById(R.id.btDelete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set a background because a recycled row may still carry the other stripe:
		// even rows are plain and odd rows get munsell.
		if (position % 2 == 0) {
			convertView.setBackground(null);
		} else {
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.munsell));
		}

		final CalendarEvent obj = getItem(position);

		// Text is the start time as HH:mm, then the user name if present, then the subject, or the
		// company name when the subject is null. For example, 09:30 with subject "Visit" and no
		// user gives "09:30 Visit".
		String time = obj.getDate().getFrom_time().toString("HH:mm");
		if (obj.getUser_name() != null) time += " " + obj.getUser_name();
		String info;
		if (obj.getSubject() == null) info = time + " " + obj.getCompany_name();
		else info = time + " " + obj.getSubject();

		// Black stays as the fallback when the group colour code is missing or cannot be parsed.
		int color = Color.BLACK;
		try {
			color = Color.parseColor(obj.getGroup_color_code());
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.tvInfo.setText(info);
		holder.tvInfo.setTextColor(color);
		holder.btDelete.setOnClickListener(null);
		// The listener is rebound on every call so a recycled row deletes the event it now shows.
		holder.btDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickDelete(obj);
			}
		});

		return convertView;
	}

	public interface OnClickDeleteListener {
		void onClickDelete(CalendarEvent obj);
	}

}
