package doit.com.salesky.online_repair.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.utils.DateUtils;

import java.util.ArrayList;

/**
 * Lists repairs. Each row shows status, request date, company, product, notes, creator and a
 * message badge.
 */
public class ListviewAdapterRepair extends BaseAdapter {

    ArrayList<Repair> arr;
    Context mContext;
    MessageClikcListener listener;


    /**     C O N S T R U C T O R     **/
    public ListviewAdapterRepair(Context context, ArrayList arr, MessageClikcListener listener){
        this.mContext = context;
        this.listener = listener;
        this.arr = arr;
    }



    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Repair getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so callers go by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // Rows are recycled, so every field below is set on each call, null included. Otherwise a
        // reused row would keep the previous repair's values.
        if(convertView == null){

            LayoutInflater inflater2 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater2.inflate(R.layout.fragment_online_repair_listview_row, null, false);

            holder = new ViewHolder();
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            holder.tvRepairDate = (TextView) convertView.findViewById(R.id.tvRepairDate);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tv_company);
            holder.tvProduct = (TextView) convertView.findViewById(R.id.tvProduct);
            holder.tvNotes = (TextView) convertView.findViewById(R.id.tvNotes);
            holder.tvCreator = (TextView) convertView.findViewById(R.id.tvCreator);
            holder.tvNotificationNum = (TextView) convertView.findViewById(R.id.tvNotificationNum);
            holder.flNotification = (FrameLayout) convertView.findViewById(R.id.flNotification);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            final Repair repair = getItem(position);

            // Background Color change
            if(position % 2 == 0){
                convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
            }
            else
                convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);


            RepairSkyStatus repairSkyStatus = RepairSkyStatus.getRepairSkyStatusById(repair.getStatus());

                // ***  Status && symbol   ***
            if(repairSkyStatus != null)
                holder.tvStatus.setText(repairSkyStatus.getName());
            else
                holder.tvStatus.setText(null);


                // *** Repair Date ***
            if(repair.getRequest_date() == null)
                holder.tvRepairDate.setText(null);
            else
                holder.tvRepairDate.setText(DateUtils.formatMediumDate(repair.getRequest_date()));



                // *** Company Name ***
            holder.tvCompany.setText(repair.getCompany_name());

                // *** Product Model ***
            holder.tvProduct.setText(repair.getProduct_model());


                // *** Issue description ***
            holder.tvNotes.setText(repair.getIssue_description());

                // *** Creator ***
            holder.tvCreator.setText(repair.getCreate_user());


                // *** Messages Num ***


            // *** Zero: badge INVISIBLE. Non-zero: badge VISIBLE with the count (capped at "9+")
            if(repair.getRepair_discuss_count() > 0){

                // The badge turns blue when the discuss count equals the stored read count for
                // this repair, and red otherwise.
                checkNotificationBox(holder.tvNotificationNum, repair);

                holder.tvNotificationNum.setVisibility(View.VISIBLE);
                String num =  repair.getRepair_discuss_count() > 9 ? "9+" : String.valueOf(repair.getRepair_discuss_count());
                holder.tvNotificationNum.setText(num);
            }
            else{
                // INVISIBLE keeps the badge's space, so the row layout does not shift.
                holder.tvNotificationNum.setVisibility(View.INVISIBLE);
            }

            // Set on every bind so a click uses this row's position and repair, not those of a
            // recycled row.
            holder.flNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNotificationClickListener(position);
                    // Recolours the badge after the listener runs, so any change it makes to the
                    // read count shows at once.
                    checkNotificationBox(holder.tvNotificationNum, repair);
                }
            });




        } catch (Exception e){}



        return convertView;
    }

    private void checkNotificationBox(TextView tvNotificationNum, Repair repair){

        if (repair.getRepair_discuss_count().longValue() == RepairMessagesRead.getNumMessagesForId(repair))
           tvNotificationNum.setBackgroundResource(R.drawable.circle_blue);
        else
            tvNotificationNum.setBackgroundResource(R.drawable.circle_red);
    }



    static class ViewHolder {

        TextView tvStatus, tvRepairDate, tvCompany, tvProduct;
        TextView tvNotes, tvCreator, tvNotificationNum;
        FrameLayout flNotification;

    }


    public interface MessageClikcListener{

        void onNotificationClickListener(int pos);
    }
}
