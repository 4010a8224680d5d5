/*
 * Lists delivery orders from a Realm collection, one row per order, with delivery number, product
 * model, serial number, shipping date and a guarantee column. Count and item lookup come from
 * RealmBaseAdapter's adapterData. getView inflates or recycles a row, stripes it by position and
 * fills it, turning null fields into empty text.
 */
package doit.com.salesky.customer_info.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ListviewAdapterShippingRecord extends RealmBaseAdapter<DeliveryOrderRealm> implements ListAdapter {

    public ListviewAdapterShippingRecord(@Nullable OrderedRealmCollection<DeliveryOrderRealm> data) {
        super(data);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_customer_info_shipping_record_listview_row, null, false);

            holder = new ViewHolder();
            // The layout's shipping ids back the delivery number and delivery date fields.
            holder.tvDeliveryNumber = (TextView) view.findViewById(R.id.tvShippingNumber);
            holder.tvProduct        = (TextView) view.findViewById(R.id.tvProduct);
            holder.tvSerialNumber   = (TextView) view.findViewById(R.id.tvSerialNumber);
            holder.tvDeliveryDate   = (TextView) view.findViewById(R.id.tvShippingDate);
            holder.tvGuarantee      = (TextView) view.findViewById(R.id.tvGuarantee);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        /* Set background color */
        if (i % 2 == 0) {
            view.setBackgroundResource(R.drawable.fragment_customer_info_row_background_double);
        } else {
            view.setBackgroundResource(R.drawable.fragment_customer_info_row_background_single);
        }

        // ========================================================================================

        DeliveryOrderRealm deliveryOrderRealm = adapterData.get(i);

        // A null number, model or serial gives empty text, so nothing is left over from a recycled
        // row.
        holder.tvDeliveryNumber.setText(deliveryOrderRealm.getDeliveryNumber() == null ? "" : String.valueOf(deliveryOrderRealm.getDeliveryNumber()));
        holder.tvProduct.setText(deliveryOrderRealm.getModelName() == null ? "" : deliveryOrderRealm.getModelName());
        holder.tvSerialNumber.setText(deliveryOrderRealm.getSerialNumber() == null ? "" : deliveryOrderRealm.getSerialNumber());
        // Converts the stored yyyy-MM-dd HH:mm:ss form to yyyy/MM/dd. Without a date the cell is
        // empty.
        String deliveryDate = (deliveryOrderRealm.getDeliveryDate() == null) ? "" :
                DateUtils.formatDateString(
                        deliveryOrderRealm.getDeliveryDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
        holder.tvDeliveryDate.setText(deliveryDate);

        // The guarantee column is always cleared, which also wipes any text a recycled row still
        // holds.
        holder.tvGuarantee.setText(null);

        // ========================================================================================

        return view;
    }

    /**
     * Holder for the five row TextViews, stored in the row's tag so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        TextView tvDeliveryNumber;
        TextView tvProduct;
        TextView tvSerialNumber;
        TextView tvDeliveryDate;
        TextView tvGuarantee;

    }
}
