/*
 * Shows local and server work logs as one list, with local entries first and server entries after
 * them. getCount adds the two list sizes, and getItem turns a flat position into an index in one
 * of the two lists. getView picks the row type by the item's class and fills the fields both types
 * share. Server rows also get a discussion-count badge, coloured by comparing that count with the
 * read-message count from WorklogMessagesRead. Taps on the notification frame go to the listener
 * with the flat position, and updateData swaps only the server list.
 */
package doit.com.salesky.worklog.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmList;

import java.util.List;

public class ListviewAdapterWorkLog extends BaseAdapter {
    private static final String TAG = "ListviewAdapterWorkLog";

    private List<WorkLog> mServerDataList;
    private List<WorkLogLocal> mLocalDataList;
    private Context mContext;
    private MessageClikcListener mListener;

    public ListviewAdapterWorkLog(Context mContext, List<WorkLog> serverData, List<WorkLogLocal> localData,
                                  MessageClikcListener listener) {
        this.mContext = mContext;
        this.mServerDataList = serverData;
        this.mLocalDataList = localData;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero, so either list may be absent.
        int localNum = mLocalDataList == null ? 0 : mLocalDataList.size();
        int serverDataNum = mServerDataList == null ? 0 : mServerDataList.size();

        return localNum + serverDataNum;
    }

    @Override
    public Object getItem(int i) {
        // Positions below the local count map to the local list and the rest are shifted into the
        // server list. For example, with 2 local and 3 server items, position 3 maps to server
        // index 1. When the server list is null, getCount reports only local positions.
        int localNum = mLocalDataList == null ? 0 : mLocalDataList.size();

        if ( i < localNum ) {
            return mLocalDataList.get(i);
        }

        return mServerDataList.get(i-localNum);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes when the lists change.
        return i;
    }

    /**
     * Caches the row's view lookups in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tvVisitDate;
        private TextView tvCompany;
        private TextView tvContac;
        private TextView tvWorkNature;
        private TextView tvDescription;
        private TextView tvCreator;
        private TextView tvNotificationNum;

        private FrameLayout flNotification;
        private ImageView ivButton;
        private ImageView ivOffline;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // 0 marks a server WorkLog and 1 marks anything else, which getView treats as a
        // WorkLogLocal.
        final int flag = getItem(position) instanceof WorkLog ? 0:1;

        if (view == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.fragment_worklog_listview_row, null);

            holder.tvVisitDate = (TextView) view.findViewById(R.id.tvVisitDate);
            holder.tvCompany = (TextView) view.findViewById(R.id.tv_company);
            holder.tvContac = (TextView) view.findViewById(R.id.tvContac);
            holder.tvWorkNature = (TextView) view.findViewById(R.id.tvWorkNature);
            holder.tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            holder.tvCreator = (TextView) view.findViewById(R.id.tvCreator);
            holder.tvNotificationNum = (TextView) view.findViewById(R.id.tvNotificationNum);
            holder.flNotification = (FrameLayout) view.findViewById(R.id.flNotification);
            holder.ivButton = (ImageView) view.findViewById(R.id.ivButton);
            holder.ivOffline = (ImageView) view.findViewById(R.id.ivOffline);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Rows alternate backgrounds by position parity: even rows are transparent and odd rows
        // use the munsell drawable.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
        } else {
            view.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
        }

        Object worklogObj = getItem(position);

        if (flag == 1) { //local
            WorkLogLocal localWorkLog = (WorkLogLocal) worklogObj;

            // A null end date clears the text, so a recycled row does not keep the previous row's
            // date.
            if (localWorkLog.getVisit_end_date() == null) {
                holder.tvVisitDate.setText(null);
            } else {
                holder.tvVisitDate.setText(DateUtils.formatMediumDate(localWorkLog.getVisit_end_date()));
            }

            holder.tvCompany.setText(localWorkLog.getCompany_name());
            holder.tvContac.setText(localWorkLog.getContact_name());
            holder.tvWorkNature.setText(localWorkLog.getNature_name());


            // The null check lets the row layout leave out the description view.
            if (holder.tvDescription != null) {
                holder.tvDescription.setText(localWorkLog.getContent());
            }

            holder.tvCreator.setText(localWorkLog.getWork_owner_name());
            // Visibility is set on every bind because views are recycled. Local rows hide the
            // badge and button and show the offline icon.
            holder.tvNotificationNum.setVisibility(View.GONE);
            holder.ivButton.setVisibility(View.GONE);
            holder.ivOffline.setVisibility(View.VISIBLE);

            // Tapping the offline icon uploads the log.
            holder.flNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onNotificationClickListener(position);
                }
            });
        } else {
            // Declared final so the click listener below can reach it.
            final WorkLog worklog = (WorkLog) worklogObj;

            if (worklog.getVisit_end_date() == null) {
                holder.tvVisitDate.setText(null);
            } else {
                holder.tvVisitDate.setText(DateUtils.formatMediumDate(worklog.getVisit_end_date()));
            }

            holder.tvCompany.setText(worklog.getCompany_name());
            holder.tvContac.setText(worklog.getContact_name());
            holder.tvWorkNature.setText(worklog.getNature_name());

            if (holder.tvDescription != null) {
                holder.tvDescription.setText(worklog.getContent());
            }

            holder.tvCreator.setText(worklog.getWork_owner_name());


            // Restores the views that an earlier local-row bind of this recycled view may have
            // hidden.
            holder.tvNotificationNum.setVisibility(View.VISIBLE);
            holder.ivButton.setVisibility(View.VISIBLE);
            holder.ivOffline.setVisibility(View.GONE);

            // A count of zero or less uses INVISIBLE, so the badge keeps its space in the row.
            if (worklog.getWorklog_discuss_count() <= 0) {
                holder.tvNotificationNum.setVisibility(View.INVISIBLE);
            } else {
                checkNotificationBox(holder.tvNotificationNum, worklog);

                holder.tvNotificationNum.setVisibility(View.VISIBLE);
                // Counts above 9 are capped in the text, so 12 shows as "9+" and 4 shows as "4".
                holder.tvNotificationNum.setText(
                        worklog.getWorklog_discuss_count() > 9 ? "9+" : String.valueOf(worklog.getWorklog_discuss_count()));
            }

            holder.flNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "DevCheck Click on flNotification of WorkLog: " + position);
                    mListener.onNotificationClickListener(position);
                    // Recolours the badge after the listener runs, so any read count it recorded
                    // shows at once.
                    checkNotificationBox(holder.tvNotificationNum, worklog);
                }
            });
        }

        return view;
    }

    /**
     * Only exact equality gives blue. For example, a discuss count of 5 with 3 read gives red, and
     * 3 read against a count of 2 also gives red.
     */
    private void checkNotificationBox(TextView view, WorkLog worklog){
        long numMessagesRead = WorklogMessagesRead.getNumMessagesForId(worklog.getWork_id());

        // If the number of messages the user has really read matches the count, update the view to blue.
        if( worklog.getWorklog_discuss_count() == numMessagesRead) {
            view.setBackgroundResource(R.drawable.circle_blue);
        } else {
            view.setBackgroundResource(R.drawable.circle_red);
        }
    }

    /**
     * Replaces only the server part. Local entries stay first, and notifyDataSetChanged makes the
     * list rebind every row.
     */
    public void updateData(RealmList<WorkLog> data) {
        this.mServerDataList = data;
        notifyDataSetChanged();
    }

    /**
     * The position passed is the flat adapter position, which covers both local and server
     * entries.
     */
    public interface MessageClikcListener {
        void onNotificationClickListener(int position);
    }
}
