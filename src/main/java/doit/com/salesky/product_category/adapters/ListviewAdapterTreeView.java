/*
 * Adapts a caller-owned list of TreeModelWrapper rows to a ListView, showing only the rows whose
 * isVisible is true, in list order. The caller changes the list and the wrappers' visibility, then
 * calls notifyDataSetChanged, which recomputes the visible subset before the view redraws. Each
 * row is indented by its tree level, shows an arrow only for categories and alternates its
 * background.
 */
package doit.com.salesky.product_category.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.product_category.model.TreeModelWrapper;

import java.util.ArrayList;

public class ListviewAdapterTreeView extends BaseAdapter {

    Context mContext;
    ArrayList<TreeModelWrapper> arr;
    /**
     * Positions in getCount, getItem and getView refer to this subset, not to arr.
     */
    ArrayList<TreeModelWrapper> arrVisible;

    public ListviewAdapterTreeView(Context cont, ArrayList arr) {
        mContext = cont;
        this.arr = arr;
        arrVisible = new ArrayList<>();
        initVisible();
    }

    /**
     * Must run after any change to arr or to row visibility; otherwise positions would map to
     * stale rows.
     */
    @Override
    public void notifyDataSetChanged() {
        initVisible();
        super.notifyDataSetChanged();
    }

    private void initVisible(){
        arrVisible.clear();
        for(TreeModelWrapper object: arr){
            if (object.isVisible())
                arrVisible.add(object);
        }
    }

    public void updateData(){
        initVisible();
    }

    @Override
    public int getCount() {
        return arrVisible.size();
    }

    @Override
    public TreeModelWrapper getItem(int position) {
        return arrVisible.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Holder
     */
    static class ViewHolder {
        LinearLayout llTreeTow;
        TextView tvName;
        ImageView ivGo;
    }

    public View getView (int position, View convertView, ViewGroup parent){

        ViewHolder holder;

        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_product_category_chooser_listview_row, null, false);
            holder = new ViewHolder();
            holder.llTreeTow = (LinearLayout) convertView.findViewById(R.id.llTreeTow);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.ivGo = (ImageView) convertView.findViewById(R.id.ivGo);
            convertView.setTag(holder);
        }else{
            holder  = (ViewHolder) convertView.getTag();
        }

        // Stripes follow the position among visible rows, so expanding a category can change the
        // stripe of rows below it.
        if (position % 2 == 0)
            convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
        else
            convertView.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);

        TreeModelWrapper obj = getItem(position);

        if (obj.isProduct()){
            holder.ivGo.setVisibility(View.INVISIBLE);
        }else{
            holder.ivGo.setVisibility(View.VISIBLE);
        }


        // indent the row by its tree level
        Resources resources = mContext.getResources();
        // Indent equals dim_40 times the level: level 0 has none, and level 2 gets twice dim_40.
        // It is set on every bind because a recycled row keeps the margin of the row it showed
        // before.
        int margin = (int)(resources.getDimension(R.dimen.dim_40) * obj.getLevel());
        LinearLayout.LayoutParams lparam = (LinearLayout.LayoutParams)holder.tvName.getLayoutParams();
        lparam.setMargins(margin, 0, 0, 0);

        holder.tvName.setText(obj.getObject().toString());

        return convertView;
    }
}
