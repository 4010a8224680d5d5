/*
 * Drives a checkbox list of user groups, with an extra "All" row at position 0 ahead of every
 * group in the Realm results. Each row's checked state is read from the shared list of selected
 * group ids handed in by the caller, which this adapter only reads and never changes. Clicks are
 * reported to the listener, and the adapter then calls notifyDataSetChanged so every row,
 * including "All", re-reads that list.
 */
package doit.com.salesky.calendar.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.UserGroup;

import io.realm.RealmResults;

import java.util.ArrayList;

public class GroupAdapter extends BaseAdapter {
	Context mContext;
	RealmResults<UserGroup> arr;
	OnGroupCheckedListener listener;
	ArrayList<Long> arrSelectedGroups;
	
	public GroupAdapter(Context myContext, RealmResults<UserGroup> arr, ArrayList<Long> arrSelectedGroups, OnGroupCheckedListener listener) {
		this.arr = arr;
		this.mContext = myContext;
		this.listener = listener;
		this.arrSelectedGroups = arrSelectedGroups;
	}

	@Override
	public int getCount() {
		// The extra row is "All", so an empty result set still gives a count of 1.
		return arr.size()+1;
	}

	@Override
	public UserGroup getItem(int position) {
		// Position 0 has no group behind it, and group rows are shifted by one: position 3 maps to
		// arr index 2.
		if (position == 0) return null;
		return arr.get(position-1);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is ignored, so nothing carries over
		// from a recycled row.
		View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_listview_checkbox_row, null, false);
		final CheckBox cbGroup = (CheckBox) view.findViewById(R.id.checkbox);

		if (position == 0) {
			cbGroup.setText("All");
			try {
				cbGroup.setTextColor(Color.BLACK);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isAllSelected()) cbGroup.setChecked(true);
			else cbGroup.setChecked(false);

			cbGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Passes no group and isSelectAll true; the last argument is the box state
					// after this click toggled it.
					listener.onGroupChecked(null, true, cbGroup.isChecked());
					notifyDataSetChanged();
				}
			});
		} else {
			final UserGroup obj = arr.get(position-1);
			try {
				// A null or unparsable colour code throws here and is caught, leaving the layout's
				// default text colour.
				cbGroup.setTextColor(Color.parseColor(obj.getColor_code()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			cbGroup.setText(obj.getName());
			// The checked state comes from the selection list each time the row is built, not from
			// the checkbox's earlier state.
			if (arrSelectedGroups.contains(obj.getId()))
				cbGroup.setChecked(true);
			else cbGroup.setChecked(false);

			cbGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					listener.onGroupChecked(obj, false, cbGroup.isChecked());
					notifyDataSetChanged();
				}
			});
		}
		return view;
	}

	/**
	 * True when every group id is in the selection; with no groups the loop never runs, so "All"
	 * shows as checked.
	 */
	private boolean isAllSelected() {
		for (final UserGroup obj : arr) {
			if (!arrSelectedGroups.contains(obj.getId())) { return false; }
		}
		return true;
	}

	public interface OnGroupCheckedListener {
		public void onGroupChecked(UserGroup group, boolean isSelectAll, boolean isSelect);
	}

}
