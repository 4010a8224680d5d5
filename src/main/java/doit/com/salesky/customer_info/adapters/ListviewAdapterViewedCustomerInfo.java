/*
 * Shows CompanyForViewedCi entries from a Realm collection in the same row layout the
 * customer-info list uses: company name, telephone, industry, address and tax number.
 * RealmBaseAdapter supplies count and items through adapterData. getView inflates or recycles a
 * row, keeps its five TextViews in a ViewHolder tag, stripes it by position and fills it.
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
import doit.com.salesky.api.Model.CompanyForViewedCi;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class ListviewAdapterViewedCustomerInfo extends RealmBaseAdapter<CompanyForViewedCi> implements ListAdapter {

    public ListviewAdapterViewedCustomerInfo(@Nullable OrderedRealmCollection<CompanyForViewedCi> data) {
        super(data);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same layout and view ids as ListviewAdapterCustomerInfo; only the model getters read
            // below differ.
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

        CompanyForViewedCi company = adapterData.get(i);

        // Missing company name, phone, address or tax number show the literal text NULL, a missing
        // industry shows nothing, and every field is overwritten so recycled rows show no old
        // values.
        holder.tvCompany.setText(
                company.getCompanyName() == null ? "NULL" : company.getCompanyName());
        holder.tvPhone.setText(
                company.getTel() == null ? "NULL" : company.getTel());
        holder.tvIndustry.setText(
                company.getIndustryName() == null ? "" : company.getIndustryName());
        holder.tvAddress.setText(
                company.getAddress() == null ? "NULL" : company.getAddress());
        holder.tvTaxNumber.setText(
                company.getTaxNumber() == null ? "NULL" : company.getTaxNumber());

        // ========================================================================================

        return view;
    }

    /**
     * Static holder for the row's TextViews, kept in the view's tag.
     */
    static class ViewHolder {
        TextView tvCompany;
        TextView tvPhone;
        TextView tvIndustry;
        TextView tvAddress;
        TextView tvTaxNumber;

    }
}
