/*
 * Feeds a list view with contact rows, each showing name, job title, department, work phone and
 * email. It holds a plain list rather than a live Realm collection, so new data appears only after
 * updateData swaps the list in and notifies the view. getView reuses recycled rows through a
 * ViewHolder stored as the view's tag, stripes the rows by position and fills the five fields.
 */
package doit.com.salesky.customer_info.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.Contact;

import java.util.List;

public class ListviewAdapterContact extends BaseAdapter {

    private List<Contact> mList;


    public ListviewAdapterContact(List<Contact> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Contact getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than contacts when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        // Inflating and looking up the five TextViews happens only for a new row; recycled rows
        // get their holder back from the tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_customer_info_contact_listview_row, null, false);

            holder = new ViewHolder();
            holder.tvName       = (TextView) view.findViewById(R.id.tvName);
            holder.tvJobTitle   = (TextView) view.findViewById(R.id.tvJobTitle);
            holder.tvDepartment = (TextView) view.findViewById(R.id.tvDepartment);
            holder.tvPhone      = (TextView) view.findViewById(R.id.tvPhone);
            holder.tvEmail      = (TextView) view.findViewById(R.id.tvEmail);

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

        Contact contact = mList.get(i);

        // Null fields become empty text, and every field is set each time, so a recycled row never
        // keeps the previous contact's values.
        holder.tvName.setText(contact.getName() == null ? "" : contact.getName());
        holder.tvJobTitle.setText(contact.getJob_title() == null ? "" : contact.getJob_title());
        holder.tvDepartment.setText(contact.getDepartment() == null ? "" : contact.getDepartment() );
        holder.tvPhone.setText(contact.getWork_phone() == null ? "" : contact.getWork_phone());
        holder.tvEmail.setText(contact.getEmail() == null ? "" : contact.getEmail());

        // ========================================================================================


        return view;
    }

    /**
     * Stores the given list reference as is. Later changes made directly to that list show up only
     * after another notifyDataSetChanged.
     */
    public void updateData(List<Contact> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvJobTitle;
        TextView tvDepartment;
        TextView tvPhone;
        TextView tvEmail;

    }
}
