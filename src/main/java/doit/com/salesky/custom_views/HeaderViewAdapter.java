/*
 * Feeds HeaderListView rows to a ListView: each Item reports its own row type and builds its own
 * view, and the adapter only passes through the shared inflater and the recycled view.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class HeaderViewAdapter extends ArrayAdapter<HeaderListView.Item> {

    public enum RowType {
        LIST_HEADER,
        LIST_ITEM_IMAGE,
        LIST_ITEM_TEXT
    }

    private LayoutInflater mInflater;

    public HeaderViewAdapter(Context context, List<HeaderListView.Item> passItems) {
        // Resource id 0 is never used, because getView is overridden.
        super(context, 0, passItems);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // One type per RowType; each Item returns its type's ordinal, so getItemViewType stays
        // within 0 to 2 and recycled views go only to rows of the same type.
        return RowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(mInflater, convertView);
    }



}
