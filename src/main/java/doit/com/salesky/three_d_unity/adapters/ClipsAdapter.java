/*
 * Shows a list of 3D clips as rows that display each clip's name. The list passed to the
 * constructor is stored as is, so later changes to it show up after the adapter is notified.
 * Recycled rows keep their TextView in a ViewHolder tag, so views are looked up only once per row.
 */
package doit.com.salesky.three_d_unity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.Product3DClips;

import java.util.ArrayList;

public class ClipsAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<Product3DClips> arr;

	public ClipsAdapter(Context context, ArrayList clips) {
		arr = clips;
		mContext = context;
	}

	@Override
	public int getCount() {
		return arr.size();
	}

	@Override
	public Product3DClips getItem(int position) {
		return arr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so one is inflated and its holder
		// is attached as the tag; otherwise the holder is read back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			// set the inflater
			LayoutInflater li = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// set the row of list
			convertView = li.inflate(R.layout.fragment_clips_row, null, false);

			holder.tvClipName = (TextView) convertView
					.findViewById(R.id.tvClipName);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Product3DClips clips = getItem(position);

		// The background is set on every call because recycled rows keep the old one. Even
		// positions (0, 2, …) get the transparent background and odd positions the other one.
		if (position % 2 == 0) {
			convertView
					.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
		} else {
			convertView
					.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
		}

		holder.tvClipName.setText(clips.getClips_name());

		return convertView;
	}

	static class ViewHolder {
		TextView tvClipName;
	}
}
