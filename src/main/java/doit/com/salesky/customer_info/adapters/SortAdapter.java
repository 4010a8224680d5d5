/*
 * Spinner adapter whose closed view is always the same sort header layout, whatever item is
 * selected. Only getView is overridden, so the drop-down rows still come from ArrayAdapter, built
 * from the given resource and text view id.
 */
package doit.com.salesky.customer_info.adapters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import doit.com.salesky.R;

public class SortAdapter extends ArrayAdapter {
    Context context;

    public SortAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh header is inflated on every call; convertView and position are ignored.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sortView = inflater.inflate(R.layout.fragment_customer_info_listview_header_spinner_sort_selection, null, false);

        return sortView;
    }
}
