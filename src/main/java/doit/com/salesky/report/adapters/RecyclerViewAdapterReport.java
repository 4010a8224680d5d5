/*
 * Shows each WorkLog from a RealmResults as one list row and reports row taps by position.
 * onCreateViewHolder inflates a row, finds its views once through ViewHolder and makes the adapter
 * itself the row's click listener. onBindViewHolder fills those views for a position, shades every
 * second row and stores the position in the row's tag. onClick reads that tag back and passes it
 * to whatever listener setItemClickListener registered, and updateDate swaps in new results and
 * redraws every row.
 */
package doit.com.salesky.report.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmResults;

import java.util.List;

public class RecyclerViewAdapterReport extends RecyclerView.Adapter<RecyclerViewAdapterReport.ViewHolder> implements View.OnClickListener
{
    /**
     * Read on each bind and count, so swapping it through updateDate changes both the rows and the
     * row total.
     */
    RealmResults<WorkLog> arrWorkLog;

    private OnRcvItemClickListener mItemClickListener;


    public RecyclerViewAdapterReport(RealmResults<WorkLog> objects)
    {
        arrWorkLog = objects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_report_listview_row, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance handles clicks for every row, so the row's position has to come
        // from the view's tag, which onBindViewHolder sets.
        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        WorkLog worlLog = arrWorkLog.get(i);

        // Rows with no visit end date get their text cleared, so a recycled row does not keep the
        // date of the log it showed before.
        if (worlLog.getVisit_end_date() == null)
            viewHolder.tvVisitDate.setText(null);
        else
            viewHolder.tvVisitDate.setText(DateUtils.formatMediumDate(worlLog.getVisit_end_date()));

        viewHolder.tvCompany.setText(worlLog.getCompany_name());
        viewHolder.tvWorkNature.setText(worlLog.getNature_name());
        // The model names are joined into one comma-separated line by getModelString.
        viewHolder.tvProduct.setText(getModelString(worlLog.getModelNameList()));
        viewHolder.tvContent.setText(worlLog.getContent());
        viewHolder.tvCreators.setText(worlLog.getWork_owner_name());
        viewHolder.tvWorkProgress.setText(worlLog.getWorkProgress_name());
        viewHolder.tvProjectStatus.setText(worlLog.getProjectStatusName());

        // Even positions get the transparent background and odd ones the shaded one, so rows 0, 2,
        // 4 are plain and 1, 3, 5 are shaded.
        if (i % 2 == 0)
        {
            viewHolder.llMain.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
        }
        else
        {
            viewHolder.llMain.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
        }

        // The tag is set again on every bind because recycled views move between positions, and
        // onClick depends on it.
        viewHolder.itemView.setTag(i);
    }

    /**
     * Joins names with ", " between them and none before the first, so ["A", "B", "C"] gives "A,
     * B, C", one name gives just that name and an empty list gives "".
     */
    private String getModelString(List<String> mModelList)
    {
        String stringText = "";
        for (int j = 0; j < mModelList.size(); j++)
        {
            if (j == 0)
            {
                stringText = stringText.concat(mModelList.get(j));
            }
            else
            {
                stringText = stringText.concat(", " + mModelList.get(j));
            }
        }

        return stringText;
    }

    @Override
    public int getItemCount()
    {
        return arrWorkLog.size();
    }


    /**
     * Replaces the whole result set and redraws every row rather than sending change events for
     * single items.
     */
    public void updateDate(RealmResults<WorkLog> workLogs)
    {
        arrWorkLog = workLogs;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvVisitDate;
        TextView tvCompany;
        TextView tvWorkNature;
        TextView tvProduct;
        TextView tvContent;
        TextView tvCreators;
        TextView tvWorkProgress;
        TextView tvProjectStatus;
        LinearLayout llMain;

        public ViewHolder(View view)
        {
            super(view);

            tvVisitDate = (TextView) view.findViewById(R.id.tvVisitDate);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvWorkNature = (TextView) view.findViewById(R.id.tvWorkNature);
            tvProduct = (TextView) view.findViewById(R.id.tvProduct);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvCreators = (TextView) view.findViewById(R.id.tvCreators);
            tvWorkProgress = (TextView) view.findViewById(R.id.tvWorkProgress);
            tvProjectStatus = (TextView) view.findViewById(R.id.tvProjectStatus);
            llMain = (LinearLayout) view.findViewById(R.id.mv);
        }
    }

    public void setItemClickListener(OnRcvItemClickListener itemClickListener)
    {
        mItemClickListener = itemClickListener;
    }


    @Override
    public void onClick(View view)
    {
        // The tag is an Integer boxed by setTag in onBindViewHolder, so it holds the position the
        // row was last bound to.
        int position = (Integer) view.getTag();

        // Taps before any listener is registered are dropped without effect.
        if (mItemClickListener != null)
        {
            mItemClickListener.onItemClick(position);
        }
    }

    //
    // Interface for click item
    //
    public interface OnRcvItemClickListener
    {
        void onItemClick(int position);
    }
}
