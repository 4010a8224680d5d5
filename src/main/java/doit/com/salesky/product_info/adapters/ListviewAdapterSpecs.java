/*
 * Binds a list of ProductSpecsWrapper entries to ListView rows, each showing item, name, unit and
 * value. Row views are reused: the first time a row is created, its four TextViews are looked up
 * once and kept in a ViewHolder stored as the view's tag.
 */
package doit.com.salesky.product_info.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.product_info.model.ProductSpecsWrapper;

import java.util.ArrayList;

public class ListviewAdapterSpecs extends BaseAdapter {

    Context mContext;
    ArrayList<ProductSpecsWrapper> arr;

    /**
     * The raw list is kept by reference, not copied, so later changes to the caller's list change
     * getCount and the rows shown. Every element must be a ProductSpecsWrapper, or getItem throws
     * ClassCastException.
     */
    public ListviewAdapterSpecs(Context context, ArrayList array) {
        this.mContext = context;
        this.arr = array;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public ProductSpecsWrapper getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View cachedView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list offers no view to reuse; a reused view already
        // carries its holder in its tag.
        if (cachedView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cachedView = inflater.inflate(R.layout.fragment_product_info_specs_listview_row, null, false);

            holder = new ViewHolder();
            holder.tvItem = (TextView) cachedView.findViewById(R.id.tvItem);
            holder.tvSpecification = (TextView) cachedView.findViewById(R.id.tvSpecification);
            holder.tvUnit = (TextView) cachedView.findViewById(R.id.tvUnit);
            holder.tvValue = (TextView) cachedView.findViewById(R.id.tvValue);

            cachedView.setTag(holder);
        } else {
            holder = (ViewHolder) cachedView.getTag();
        }

        // All four fields are rewritten on every bind, so a reused row never keeps values from its
        // previous item.
        ProductSpecsWrapper item = getItem(position);
        holder.tvItem.setText(item.getItem());
        holder.tvSpecification.setText(item.getName());
        holder.tvUnit.setText(item.getUnit());
        holder.tvValue.setText(item.getValue());

        return cachedView;
    }


    static class ViewHolder{
        TextView tvItem, tvSpecification, tvUnit, tvValue;
    }
}
