/*
 * Section header row: it stores a title and, when asked for its view, reuses the recycled header
 * view or inflates a new one, then writes the title into it.
 */
package doit.com.salesky.custom_views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import doit.com.salesky.R;

public class HeaderListViewHeader implements HeaderListView.Item {
    public final String name;

    public HeaderListViewHeader(String name) {
        this.name = name;
    }

    @Override
    public int getViewType() {
        return HeaderViewAdapter.RowType.LIST_HEADER.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        // The adapter only passes back views of this row type, so a recycled view already holds
        // tvHeader.
        if (convertView == null) {
            view = inflater.inflate(R.layout.header_listview_header, null);
        } else {
            view = convertView;
        }

        TextView headerText = (TextView)view.findViewById(R.id.tvHeader);
        headerText.setText(name);

        return view;
    }
}
