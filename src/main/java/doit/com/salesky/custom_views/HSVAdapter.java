/*
 * Adapter over a list of string-keyed maps that shows each entry's "image" value as an image
 * loaded with Glide, with a default drawable while loading or on failure. Items are added and
 * removed by position, and each change notifies attached views.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSVAdapter extends BaseAdapter {

	private List<Map<String, Object>> mList;
	private Context mContext;

	public HSVAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return this.mList.size();
	}

	@Override
	public Map<String, Object> getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when an earlier item is deleted.
		return position;
	}

	public void addObject(Map<String, Object> map) {
		mList.add(map);
		notifyDataSetChanged();
	}

	public void deleteObject(int position) {
		// ArrayList.remove shifts later items down and throws for a position outside 0 to size-1.
		mList.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		// A new row is inflated on every call, and convertView is ignored.
		layout = layoutInflater.inflate(R.layout.image_view, null);
		ImageView imageView = (ImageView) layout.findViewById(R.id.ivHSVImage);

		Map<String, Object> map = getItem(position);
		Log.i("HSVAdapter", "getView: " + map.get("image"));
		Glide.with(mContext).load(map.get("image")).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageView);
		return layout;
	}
}
