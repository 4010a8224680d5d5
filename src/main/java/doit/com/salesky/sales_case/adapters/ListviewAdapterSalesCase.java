/*
 * Binds a list of SalesCase records to ListView rows and reuses inflated rows through a ViewHolder
 * kept in each row's tag. getView fills a row from getItem and alternates two backgrounds by
 * position. It shows lookup texts for stage, progress and close rate, plus a capped discussion
 * count whose circle colour checkNotificationBox picks. Tapping a row's notification frame reports
 * the position to the MessageClikcListener given at construction, then re-evaluates that colour.
 * updateData swaps the backing list and asks the list to redraw.
 */
package doit.com.salesky.sales_case.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseCloseRate;
import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import doit.com.salesky.api.Model.SalesCaseProgress;
import doit.com.salesky.api.Model.SalesCaseStage;
import doit.com.salesky.utils.DateUtils;

import java.util.ArrayList;

public class ListviewAdapterSalesCase extends BaseAdapter	{

	private Context mContext;
	/**
	 * Held as given and replaced by updateData; a null list is reported by getCount as zero rows.
	 */
	private ArrayList<SalesCase> mServerDataList;
	private MessageClikcListener mListener;

	public ListviewAdapterSalesCase(Context context, ArrayList<SalesCase> list, MessageClikcListener listener) {
		mContext = context;
		mServerDataList = list;
		mListener = listener;
	}

	@Override
	public int getCount() {
		return (mServerDataList == null) ? 0 : mServerDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mServerDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and change when updateData
		// supplies a different list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)	 {
		final ViewHolder viewHolder; 
		
		// Child views are only looked up for a freshly inflated row; recycled rows carry their
		// ViewHolder in the tag set below, so findViewById runs once per row view.
		if (convertView == null)	{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_salescase_list_row, null);
			viewHolder.tvStatus = (TextView)convertView.findViewById(R.id.tvStatus);
			viewHolder.tvCreateDate = (TextView)convertView.findViewById(R.id.tvCreateDate);
			viewHolder.tvCompany = (TextView)convertView.findViewById(R.id.tv_company);
			viewHolder.tvApprovedTime = (TextView)convertView.findViewById(R.id.tvApprovedTime);
			viewHolder.tvCaseStatus = (TextView)convertView.findViewById(R.id.tvCaseStatus);
			viewHolder.tvCloseProbability = (TextView)convertView.findViewById(R.id.tvCloseProbability);
			viewHolder.tvCreator = (TextView)convertView.findViewById(R.id.tvCreator);
			viewHolder.tvNotificationNum = (TextView)convertView.findViewById(R.id.tvNotificationNum);
			viewHolder.flNotification = (FrameLayout)convertView.findViewById(R.id.flNotification);
			viewHolder.ivButton = (ImageView)convertView.findViewById(R.id.ivButton);
			convertView.setTag(viewHolder);
		}
		else	{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Even positions get the transparent background and odd ones the other, e.g. rows 0, 2, 4
		// transparent and 1, 3 not. It is set on every bind because a recycled row keeps its
		// previous background.
		if (position % 2 == 0)	{
			convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
		}
		else	{
			convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
		}

		final SalesCase salesCase = (SalesCase)getItem(position);
		
		//Date
		if (salesCase.getDateTime_Case_createdate() == null)	{
			// With no create date both texts are cleared, including the remaining-time text, so a
			// recycled row keeps no dates from an earlier case.
			viewHolder.tvCreateDate.setText(null);
			viewHolder.tvApprovedTime.setText(null);
		}
		else	{
			viewHolder.tvCreateDate.setText(DateUtils.formatMediumDate(salesCase.getDateTime_Case_createdate()));
			// A null remaining time becomes an empty string instead of the text "null".
			String formatedDate = (salesCase.getRemainingTime() == null) ? "" : String.valueOf(salesCase.getRemainingTime());
			viewHolder.tvApprovedTime.setText(formatedDate);
		}

		//Company
		viewHolder.tvCompany.setText(salesCase.getCompany_name());
		
		//Status
		if (SalesCaseStage.getStageByKey(salesCase.getCase_stage()) != null)	{
			// The display text is only fetched once SalesCaseStage recognises the key, otherwise
			// the text is cleared; progress and close rate below follow the same pattern.
			viewHolder.tvStatus.setText(Lov.getLovValueByKey(3L, 1L, salesCase.getCase_stage().longValue()));
		}
		else	{
			viewHolder.tvStatus.setText(null);
		}
		
		if (SalesCaseProgress.getProgressByKey(salesCase.getCase_progress()) != null)	{
			//Case status
			viewHolder.tvCaseStatus.setText(Lov.getLovValueByKey(3L, 2L, salesCase.getCase_progress().longValue()));
		}
		else	{
			viewHolder.tvCaseStatus.setText(null);
		}
		
		if (SalesCaseCloseRate.getCloseRateByKey(salesCase.getCase_closerate()) != null)	{
			//Close probability
			viewHolder.tvCloseProbability.setText(Lov.getLovValueByKey(3L, 4L, salesCase.getCase_closerate().longValue()));
		}
		else	{
			viewHolder.tvCloseProbability.setText(null);
		}

		//Creator
		viewHolder.tvCreator.setText(salesCase.getCase_owner_name());

		//Notifications Tv
		if (salesCase.getSalescase_discuss_count() > 0)	{
			
			// The badge is coloured and shown only for at least one discussion message; with zero
			// it is INVISIBLE, so it still keeps its space in the layout.
			checkNotificationBox(viewHolder.tvNotificationNum, salesCase);
			
			viewHolder.tvNotificationNum.setVisibility(View.VISIBLE);
			// Counts above 9 are capped in the text, e.g. 12 shows "9+" and 7 shows "7".
			viewHolder.tvNotificationNum.setText(( salesCase.getSalescase_discuss_count() > 9 ) ? "9+" : String.valueOf(salesCase.getSalescase_discuss_count())); 
		}
		else	{
			viewHolder.tvNotificationNum.setVisibility(View.INVISIBLE);
		}
		
		// A new listener is set on every bind so the captured position and salesCase match the
		// row's current item. After the callback the colour is rechecked, so the circle reflects
		// any read count the listener stored.
		viewHolder.flNotification.setOnClickListener(new View.OnClickListener()	{
			@Override
			public void onClick(View v)	{
				mListener.onNotificationClickListener(position);
				checkNotificationBox(viewHolder.tvNotificationNum, salesCase);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Any mismatch between the discuss count and the stored read count for the case id, higher or
	 * lower, gives the red circle.
	 */
	private void checkNotificationBox(TextView tv, SalesCase sc)	{
		//If the two values match it means that we have seen all the messages for this id we set the blue circle
		if (sc.getSalescase_discuss_count() == SalesCaseMessagesRead.getNumMessagesForId(sc.getSales_case_id()))	{
			tv.setBackgroundResource(R.drawable.circle_blue);
		}
		else	{//If not we set the red circle
			tv.setBackgroundResource(R.drawable.circle_red);
		}
	}

	/**
	 * Replaces the list reference, then notifyDataSetChanged makes the attached list rebind its
	 * rows; as an adapter notification it belongs on the UI thread.
	 */
	public void updateData(ArrayList<SalesCase> acd)	{
		mServerDataList = acd;
		notifyDataSetChanged();
	}
	
	public interface MessageClikcListener	{
		public void onNotificationClickListener(int position);
	}
	
	/**
	 * Caches one row's child views so rebinding a recycled row needs no search of its hierarchy.
	 */
	private class ViewHolder	{
		private TextView tvStatus;
		private TextView tvCreateDate;
		private TextView tvCompany;
		private TextView tvApprovedTime;
		private TextView tvCaseStatus;
		private TextView tvCloseProbability;
		private TextView tvCreator;
		private TextView tvNotificationNum;
		private FrameLayout flNotification;
		private ImageView ivButton;
	}
}
