/*
 * Feeds an item array to ArrayAdapter, but getView draws the same sort-selection header layout for
 * every position. It does not reuse convertView and does not read the item. Each call inflates a
 * new view.
 */
package doit.com.salesky.worklog.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import doit.com.salesky.R;

public class SortAdapter extends ArrayAdapter {

    Context context;
    public SortAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context=context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null root means layout params from the parent are not applied to the
        // new view.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v =mInflater.inflate(
                R.layout.fragment_worklog_listview_header_spinner_sort_selection,
                null,
                false
        );
        return v;
    }
}
