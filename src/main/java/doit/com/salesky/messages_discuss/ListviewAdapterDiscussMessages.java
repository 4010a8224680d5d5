/*
 * Shows a live RealmResults of sales case, work log or repair messages as ListView rows. getView
 * reuses rows through a ViewHolder, shades every even row, and reads the same five fields from
 * whichever message type the item is. It hides the date of local, unsent messages. Profile photos
 * load through Glide as a square the size of the avatar view's measured height, which is taken
 * from the first row drawn and then reused.
 */
package doit.com.salesky.messages_discuss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class ListviewAdapterDiscussMessages extends BaseAdapter {

    Context mContext;
    /**
     * The dialog's own results object is stored as given, so size and items follow the current
     * Realm state on each redraw.
     */
    RealmResults<? extends RealmObject> arr;
    /**
     * Avatar height in pixels; -1 until the first posted measurement, then reused for every row.
     */
    int cvUserHeight;

    public ListviewAdapterDiscussMessages(Context mContext, RealmResults arr) {
        this.mContext = mContext;
        this.arr = arr;
        this.cvUserHeight = -1;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public RealmObject getItem(int i) {
        return arr.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views cached in a ViewHolder tag; reused rows read that tag back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fragment_worklog_message_listview_row, null, false);
            viewHolder = new ViewHolder();
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
            viewHolder.tvCreator = (TextView) convertView.findViewById(R.id.tvCreator);
            viewHolder.cvCreator = (CircleImageView) convertView.findViewById(R.id.cvCreator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Alternating row background
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.munsell);
        } else {
            convertView.setBackgroundResource(android.R.color.transparent);
        }

        // Update data
        String strPhoto;
        DateTime createDate;
        String user_name;
        String strMessage;
        boolean isLocal;

        RealmObject obj = getItem(position);
        // The element's type picks the cast; anything that is not a sales case or work log message
        // is cast to RepairMessages.
        if (obj instanceof SalesCaseMessages) {
            SalesCaseMessages message = (SalesCaseMessages) obj;
            isLocal = message.isLocal();
            strPhoto = message.getPhoto();
            createDate = message.getCreate_time();
            user_name = message.getUser_name();
            strMessage = message.getDiscuss_content();
        } else if (obj instanceof WorkLogMessages) {
            WorkLogMessages message = (WorkLogMessages) obj;
            isLocal = message.isLocal();
            strPhoto = message.getPhoto();
            createDate = message.getCreate_time();
            user_name = message.getUser_name();
            strMessage = message.getDiscuss_content();
        } else {
            RepairMessages message = (RepairMessages) obj;
            isLocal = message.isLocal();
            strPhoto = message.getPhoto();
            createDate = message.getCreate_time();
            user_name = message.getUser_name();
            strMessage = message.getDiscuss_content();
        }

        // Create date
        if (isLocal) {
            // INVISIBLE keeps the date's space in the row, unlike GONE.
            viewHolder.tvDate.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvDate.setVisibility(View.VISIBLE);
        }

        // Profile photo
        if (cvUserHeight < 0) {
            final ViewHolder finalVH = viewHolder;
            final String photoUrl = strPhoto;
            viewHolder.cvCreator.post(new Runnable() {
                @Override
                public void run() {
                    cvUserHeight = finalVH.cvCreator.getHeight();
                    setUserImage(photoUrl, finalVH.cvCreator);
                }
            });
        } else {
            setUserImage(strPhoto, viewHolder.cvCreator);
        }

        // A missing create time clears the text, since a reused row may still hold an older date.
        if (createDate == null) {
            viewHolder.tvDate.setText(null);
        } else {
            viewHolder.tvDate.setText(DateUtils.formatMediumDateTime(createDate));
        }

        // Creator name
        viewHolder.tvCreator.setText(user_name);

        viewHolder.tvMessage.setText(strMessage);

        return convertView;
    }

    /**
     * override makes Glide size the image to a cvUserHeight square; ic_user shows while the photo
     * loads.
     */
    public void setUserImage(String strPhoto, CircleImageView cvUser) {
        Glide.with(mContext)
                .load(strPhoto)
                .override(cvUserHeight, cvUserHeight)
                .placeholder(R.drawable.ic_user)
                .dontAnimate()
                .into(cvUser);
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    static class ViewHolder {
        TextView tvDate;
        TextView tvCreator;
        TextView tvMessage;
        CircleImageView cvCreator;
    }
}
