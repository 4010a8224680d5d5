/*
 * Spinner adapter whose selected-item view is always the same inflated header layout, ignoring the
 * item at the position and any recycled view; the base ArrayAdapter still holds the items and
 * builds the drop-down rows.
 */
package doit.com.salesky.online_repair.adapters;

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

        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call, so the chosen item's text is never shown here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.fragment_online_repair_listview_header_spinner_sort_selection, null, false);

        return convertView;
    }
}
