/*
 * Array adapter for the sort choices: getView inflates the sort-selection layout anew on each call
 * and returns it without filling it from the backing object.
 */
package doit.com.salesky.media_cloud.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import doit.com.salesky.R;

public class SortAdapter extends ArrayAdapter {

    /**
     * Kept to reach the layout inflater service in getView.
     */
    Context context;

    public SortAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_media_cloud_sort_selection, null, false);

    }
}
