/*
 * Renders a product comparison as five side-by-side RecyclerView columns, each a vertical list of
 * spec values from one ProductCompareWrapper. Column 0 holds specification names, column 1 holds
 * units, and the remaining three share the leftover width; positions beyond the data are shown
 * empty. Rows stay level across columns through the shared heightList. After layout, each row view
 * reports its height, the largest height per row is stored, and notifyDataSetChanged rebinds every
 * column so shorter rows are stretched. The close button reports its column's position to
 * OnActionListener.
 */
package doit.com.salesky.product_compare.adapters;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;
import doit.com.salesky.product_compare.model.ProductCompareSpecsWrapper;
import doit.com.salesky.product_compare.model.ProductCompareWrapper;

import java.util.ArrayList;

public class RecycleAdapterCompareDetails extends RecyclerView.Adapter<RecycleAdapterCompareDetails.ViewHolder> {
    /**
     * getItemCount always returns this, and positions at or beyond arr.size() are shown empty.
     */
    private static final int NUMBER_OF_ROWS = 5;

    /**
     * Columns in display order; index 0 is the spec-name column and also sets the row count for
     * heightList, so arr must not be empty.
     */
    private ArrayList<ProductCompareWrapper > arr;
    /**
     * unitWidth and specificationWidth are filled in while positions 1 and 0 are bound, and
     * product columns read them, so both stay 0 until those columns have been bound.
     */
    private int unitWidth;
    private int specificationWidth;
    private OnActionListener onActionListener;
    /**
     * Width in pixels available to all five columns, split up in onBindViewHolder.
     */
    private int totalWidth;

    //row heigt list
    private ArrayList<Integer > heightList;

    public RecycleAdapterCompareDetails(ArrayList<ProductCompareWrapper> arr,int totalWidth,OnActionListener onActionListener) {
        this.arr = arr;
        this.totalWidth = totalWidth;
        this.onActionListener = onActionListener;
        Log.i("TOTAL W",""+this.totalWidth);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rowView = layoutInflater.inflate(R.layout.fragment_product_compare_recycleview_colum, parent, false);

        // Each new holder resets heightList to zeros, dropping recorded heights until the post
        // callbacks rebuild them.
        initHeightList();

        return new ViewHolder(rowView);
    }

    /**
     * One zero per item of the first wrapper. Every other wrapper must have no more items than
     * that, or heightList.get(i) in onBindViewHolder goes out of range.
     */
    private void initHeightList() {
        ProductCompareWrapper wrapper = arr.get(0);
        heightList = new ArrayList<>();
        for(ProductCompareSpecsWrapper item : wrapper.getArrItems())
            heightList.add(0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions counted by getItemCount but without data, for example position 4 when arr
        // holds 4 wrappers, are cleared because the holder may be recycled from a filled column.
        if(position >= arr.size())
        {
            holder.tvName.setText(null);
            holder.ivProduct.setImageDrawable(null);
            holder.btClose.setVisibility(View.GONE);
            holder.llItemContainer.removeAllViews();
            return;
        }

        ProductCompareWrapper wrapper = arr.get(position);
        int width;
        holder.position = position;

        // Column 0 takes the dim_300 dimension and column 1 the measured width of four "m"
        // characters. Product columns split the rest in three: with totalWidth 1200, 300 and 60
        // give (1200 - 300 - 60) / 3 = 280 each.
        if(position == 0)
        {
            width = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dim_300);
            specificationWidth = width;
        }
        else if(position == 1)
        {
            width = (int) holder.tvName.getPaint().measureText("mmmm");
            unitWidth = width;
        }
        else
            width = (totalWidth - specificationWidth - unitWidth )/ 3;

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = width ;
        holder.itemView.setLayoutParams(layoutParams);

        // The first two columns are labels, so they show no image and have no close button.
        if(position < 2 )
        {
            holder.ivProduct.setImageDrawable(null);
            holder.btClose.setVisibility(View.GONE);
        }
        else
        {
            holder.btClose.setVisibility(View.VISIBLE);
            if(wrapper.getImagePath() == null)
                holder.ivProduct.setImageResource(R.drawable.image_default);
            else
                Glide.with(holder.ivProduct.getContext()).load(wrapper.getImagePath()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(holder.ivProduct);
        }

        //setText
        holder.tvName.setText(wrapper.getName());

        //clear all views but title
        holder.llItemContainer.removeAllViews();
        //create a views to specs
        for(int i = 0 ; i < wrapper.getArrItems().size() ; i++)
        {
            ProductCompareSpecsWrapper item = wrapper.getArrItems().get(i);
            // Row views are inflated fresh on each bind after removeAllViews, so no row view is
            // reused between binds.
            final TextView txView = (TextView)LayoutInflater.from(holder.tvName.getContext()).inflate(R.layout.fragment_product_compare_recycleview_colum_row,holder.llItemContainer,false);

            //add divider
            View divider = new View(holder.tvName.getContext());
            // A 1 pixel gray divider follows each row view.
            LinearLayoutCompat.LayoutParams dividerParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(Color.GRAY);


            holder.llItemContainer.addView(txView);
            holder.llItemContainer.addView(divider);

            // Item-name rows are section headings, drawn white on gray in every column.
            if(item.isItemName() == true)
            {
                txView.setText(item.getValue());
                //change color to item name style
                txView.setBackgroundColor(Color.GRAY);
                txView.setTextColor(Color.WHITE);
            }
            else
            {
                txView.setText(item.getValue());
                txView.setBackgroundColor(Color.TRANSPARENT);

                //if first to texts than use color
                if(position < 2)
                    txView.setTextColor(txView.getResources().getColor(R.color.mediumJungleGreen));
                else
                    txView.setTextColor(txView.getResources().getColor(R.color.trolleyGray));
            }

            //apply the tallest known height of this row
            if( heightList.get(i) > txView.getHeight() )
            {
                // A freshly inflated view still reports height 0, so any recorded height above
                // zero is applied as a fixed height, levelling this row with its tallest
                // counterpart in the other columns.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txView.getLayoutParams();
                params.height = heightList.get(i);
                txView.setLayoutParams(params);
            }

            // After layout, the measured height is compared with the stored one. Only an increase
            // is stored and triggers notifyDataSetChanged, so rebinding stops once every row holds
            // its maximum. The anonymous class copies i through init because the loop variable is
            // not final and cannot be captured directly.
            txView.post(new Runnable() {
                int index = 0 ;
                @Override
                public void run() {
                    if(heightList.get(index) < txView.getHeight())
                    {
                        heightList.set(index,txView.getHeight());
                        notifyDataSetChanged();
                    }
                }

                public Runnable init(int index)
                {
                    this.index = index;
                    return this;
                }
            }.init(i));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at five: two label columns plus three product slots, matching the division by 3 in
        // onBindViewHolder.
        return NUMBER_OF_ROWS;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind of a filled column and passed to onCloseClicked; empty columns keep the
         * old value but hide the button.
         */
        public int position;
        TextView tvName;
        ImageButton btClose;
        ImageView ivProduct;
        LinearLayout llItemContainer;


        public ViewHolder(View row) {
            super(row);
            tvName = (TextView) row.findViewById(R.id.tvName);
            btClose = (ImageButton) row.findViewById(R.id.btClose);
            ivProduct = (ImageView) row.findViewById(R.id.ivProduct);
            llItemContainer = (LinearLayout) row.findViewById(R.id.llItemContainer);

            //set listners
            btClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionListener.onCloseClicked(position);
                }
            });

        }
    }

    /**
     * Receives the adapter position of the column whose close button was pressed.
     */
    public interface OnActionListener
    {
        void onCloseClicked(int position);
    }
}
