/*
 * Shows company rows from a Realm collection in a list view, with name, telephone, industry,
 * address and tax number. RealmBaseAdapter holds the collection in adapterData and answers count
 * and item lookups, so this class only builds and fills row views. It recycles them through a
 * ViewHolder kept in each row's tag and alternates their backgrounds by position.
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
import doit.com.salesky.api.Model.CompanyForCi;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ListviewAdapterCustomerInfo extends RealmBaseAdapter<CompanyForCi> implements ListAdapter {

    public ListviewAdapterCustomerInfo(@Nullable OrderedRealmCollection<CompanyForCi> data) {
        super(data);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A new row is inflated without a parent and its TextViews are looked up once; recycled
        // rows reuse the holder from their tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_customer_info_listview_row, null, false);

            holder = new ViewHolder();
            holder.tvCompany  = (TextView) view.findViewById(R.id.tv_company);
            holder.tvPhone    = (TextView) view.findViewById(R.id.tvPhone);
            holder.tvIndustry = (TextView) view.findViewById(R.id.tvIndustry);
            holder.tvAddress  = (TextView) view.findViewById(R.id.tvAddress);
            holder.tvTaxNumber = (TextView) view.findViewById(R.id.tvTaxNumber);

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

        CompanyForCi company = adapterData.get(i);

        // A missing name, phone, address or tax number shows the literal text NULL, while a
        // missing industry shows nothing. Setting every field each time keeps recycled rows from
        // showing old values.
        holder.tvCompany.setText(
                company.getName() == null ? "NULL" : company.getName());
        holder.tvPhone.setText(
                company.getTelephone() == null ? "NULL" : company.getTelephone());
        holder.tvIndustry.setText(
                company.getIndustry_name() == null ? "" : company.getIndustry_name());
        holder.tvAddress.setText(
                company.getAddress() == null ? "NULL" : company.getAddress());
        holder.tvTaxNumber.setText(
                company.getTax_number() == null ? "NULL" : company.getTax_number());

        // ========================================================================================

        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance.
     */
    static class ViewHolder {
        TextView tvCompany;
        TextView tvPhone;
        TextView tvIndustry;
        TextView tvAddress;
        TextView tvTaxNumber;

    }
}
