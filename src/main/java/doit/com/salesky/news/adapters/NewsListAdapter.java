/*
 * Binds News records from a live Realm collection to list rows, reusing recycled rows through a
 * holder kept in each view's tag. getView fills in the type, the formatted start date, the title,
 * the message and an optional flag icon. It paints the row at selectIndex in a highlight colour
 * and gives every other row the normal background. setSelectIndex stores a new selection and asks
 * the list to redraw, which is how the highlight moves.
 */
package doit.com.salesky.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class NewsListAdapter extends RealmBaseAdapter<News> implements ListAdapter {

    /**
     * -1 matches no position, so no row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public NewsListAdapter(Context context, OrderedRealmCollection<News> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no parent, the layout parameters on the row's root element are not applied, and
            // the ListView supplies its own.
            convertView = inflater.inflate(R.layout.news_listview_row, null, false);

            viewHolder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.tvTile = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
            viewHolder.ivFlag = (ImageView) convertView.findViewById(R.id.ivFlag);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups, as
            // the else branch shows.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        News item = adapterData.get(position);
        // A Realm object becomes invalid once it is deleted or its Realm closes. In that case
        // every field is cleared, so a recycled row does not keep showing an earlier item.
        if (item.isValid()) {
            // A flag resource of 0 means no icon, so the image is cleared rather than left over
            // from the row's previous use.
            if (item.getFlagResource() == 0) {
                viewHolder.ivFlag.setImageDrawable(null);
            } else {
                viewHolder.ivFlag.setImageResource(item.getFlagResource());
            }

            viewHolder.tvType.setText(item.getType_name());
            viewHolder.tvDate.setText(DateUtils.formatLongDate(item.getStart_time()));
            viewHolder.tvTile.setText(item.getTitle());
            viewHolder.tvMessage.setText(item.getMessage());
        } else {
            viewHolder.ivFlag.setImageDrawable(null);
            viewHolder.tvType.setText(null);
            viewHolder.tvDate.setText(null);
            viewHolder.tvTile.setText(null);
            viewHolder.tvMessage.setText(null);
        }

        viewHolder.position = position;

        // Both branches set a background because a recycled row may still carry the highlight from
        // an earlier position.
        if (selectIndex == position)
            convertView.setBackgroundResource(R.color.frenchBlue);
        else
            convertView.setBackgroundResource(R.color.gainsboro_50);
        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvType, tvDate, tvTile, tvMessage;
        ImageView ivFlag;
        int position;
    }


}
