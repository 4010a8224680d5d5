/*
 * Comparison row of a specification name, its unit and values for three products, shown in a
 * five-column layout. When the view is built, the three product values are compared and all three
 * are drawn red if any two non-empty ones differ, otherwise black.
 */
package doit.com.salesky.custom_views;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import doit.com.salesky.R;

public class HeaderListViewItemText implements HeaderListView.Item {
    public final String spec;
    public final String unit;
    public final String product1;
    public final String product2;
    public final String product3;

    public HeaderListViewItemText(String spec, String unit, String product1, String product2, String product3) {
        this.spec = spec;
        this.unit = unit;
        // Null products become empty strings so the equals and length checks in getView never meet
        // null; spec and unit are kept as given.
        this.product1 = product1==null?"":product1;
        this.product2 = product2==null?"":product2;
        this.product3 = product3==null?"":product3;
    }

    @Override
    public int getViewType() {
        return HeaderViewAdapter.RowType.LIST_ITEM_TEXT.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.header_listview_item_text, null);
        } else {
            view = convertView;
        }

        TextView specificationHolder = (TextView)view.findViewById(R.id.tvSpecification);
        TextView unitHolder = (TextView)view.findViewById(R.id.tvUnit);
        TextView productHolder1 = (TextView)view.findViewById(R.id.tvProduct1);
        TextView productHolder2 = (TextView)view.findViewById(R.id.tvProduct2);
        TextView productHolder3 = (TextView)view.findViewById(R.id.tvProduct3);

        specificationHolder.setText(spec);
        unitHolder.setText(unit);
        productHolder1.setText(product1);
        productHolder2.setText(product2);
        productHolder3.setText(product3);

        //highlight text if non-empty values are not the same
        if ((!product1.equals(product2) && product1.length()>0 && product2.length()>0) ||
            (!product1.equals(product3) && product1.length()>0 && product3.length()>0) ||
            (!product2.equals(product3) && product2.length()>0 && product3.length()>0)) {
            // Empty values never count as a difference: "5", "", "5" stays black, while "5", "6",
            // "" turns red because product1 and product2 are both non-empty and unequal.
            productHolder1.setTextColor(Color.RED);
            productHolder2.setTextColor(Color.RED);
            productHolder3.setTextColor(Color.RED);
        } else {
            // Black is set explicitly because a recycled view may still be red from the row it
            // showed before.
            productHolder1.setTextColor(Color.BLACK);
            productHolder2.setTextColor(Color.BLACK);
            productHolder3.setTextColor(Color.BLACK);
        }

        return view;
    }
}
