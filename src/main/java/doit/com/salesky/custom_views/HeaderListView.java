/*
 * Shows a scrolling list of mixed rows (section headers, five-column text rows and three-image
 * rows) by keeping one list of Item objects and handing that same list to a HeaderViewAdapter.
 * Callers call init first, then add rows through the add overloads, which only append to the
 * shared list, and then call notifyDataSetChanged so the adapter redraws.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class HeaderListView extends ListView {
    private HeaderViewAdapter adapter;
    private ArrayList<Item> allItems;


    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Must run before any add, clean or notifyDataSetChanged, since the list and the adapter are
     * only set here; the list itself is shared with the adapter, so later appends reach it.
     */
    public void init(ArrayList<Item> passItems) {
        allItems = passItems;
        adapter = new HeaderViewAdapter(getContext(), allItems);
        setAdapter(adapter);
    }

    /**
     * Appends without refreshing the list; call notifyDataSetChanged afterwards to show the
     * change.
     */
    public void add(Item item) {allItems.add(item);}

    public void add(String headerName) {
        HeaderListViewHeader item = new HeaderListViewHeader(headerName);
        add(item);
    }


    public void add(String spec, String units, String product1, String product2, String product3) {
        HeaderListViewItemText item = new HeaderListViewItemText(spec, units, product1, product2, product3);
        add(item);
    }

    public void add(Context context, String imageUri1, String imageUri2, String imageUri3) {
        HeaderListViewItemImage item = new HeaderListViewItemImage(context, imageUri1, imageUri2, imageUri3);
        add(item);
    }

    public void clean() {
        allItems.clear();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public interface Item {
        int getViewType();
        View getView(LayoutInflater inflater, View convertView);
    }
}
