/*
 * Feeds a RecyclerView with a mixed list of Realm objects: category entries show a folder icon and
 * file entries show a thumbnail loaded by Glide. The grid flag chosen at construction picks a
 * compact cell layout or a row layout. Only rows also show the shared path, update time, file size
 * and a striped background. Each ViewHolder remembers the position it was last bound to and
 * reports it to the click listener given to the constructor.
 */
package doit.com.salesky.media_cloud.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.utils.DateUtils;

import io.realm.RealmObject;

import java.util.ArrayList;

public class MediaCloudFilesAdapter
        extends RecyclerView.Adapter<MediaCloudFilesAdapter.ViewHolder> {
    /**
     * Receives the bound position of a tapped item; when it is null, taps do nothing.
     */
    OnItemClickListenerCustom listener;
    private ArrayList<RealmObject> arr;
    /**
     * Fixed for the adapter's life, so every holder is inflated from the same layout.
     */
    boolean isGridview;
    /**
     * The same text is shown under every row in list mode.
     */
    String path;

    public MediaCloudFilesAdapter(ArrayList<RealmObject> arr, OnItemClickListenerCustom listener,
                                  boolean isGridview, String path) {
        this.listener = listener;
        this.arr = arr;
        this.isGridview = isGridview;
        this.path = path;
    }

    @Override
    public MediaCloudFilesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID = isGridview ? R.layout.fragment_media_cloud_file_cell : R.layout.fragment_media_cloud_file_row;
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored so the holder's click handler can report which item it shows; it is refreshed on
        // each bind because holders are recycled.
        holder.position = position;
        RealmObject object = arr.get(position);

        boolean isCategory = object instanceof MediaCloudCategory;

        if (isCategory) {
            MediaCloudCategory category = (MediaCloudCategory) object;
            holder.tvFileName.setText(category.getName());
            Glide.with(holder.ivFilePreview.getContext())
                    .load(R.drawable.ic_folder)
                    .into(holder.ivFilePreview);
        } else if (object instanceof MediaCloudFile) {
            MediaCloudFile file = (MediaCloudFile) object;
            holder.tvFileName.setText(file.getFile_name());

            // The default image is shown while the thumbnail loads and when loading fails.
            Glide.with(holder.ivFilePreview.getContext())
                    .load(file.getUrl().getThumbnail_path())
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_default)
                    .into(holder.ivFilePreview);
        }

        if (!isGridview) {
            holder.tvPath.setText(path);
            // Rows are striped by index parity: position 0 gets the transparent background, 1 the
            // other one, 2 transparent again.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.fragment_worklog_row_background_transparent);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.fragment_worklog_row_background_munsell);
            }

            if (isCategory) {
                // Clearing both fields stops a recycled row that last showed a file from keeping
                // that file's time and size.
                holder.tvTime.setText(null);
                holder.tvFileSize.setText(null);
            } else if (object instanceof MediaCloudFile) {
                MediaCloudFile file = (MediaCloudFile) object;
                holder.tvTime.setText(DateUtils.formatMediumDateTime(file.getUpdate_timeAsDateTime()));
                holder.tvFileSize.setText(file.getFile_size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public interface OnItemClickListenerCustom {
        void onClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivFilePreview;
        TextView tvFileName, tvPath, tvTime, tvFileSize;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFilePreview = (ImageView) itemView.findViewById(R.id.ivFilePreview);
            tvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            tvPath = (TextView) itemView.findViewById(R.id.tvPath);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvFileSize = (TextView) itemView.findViewById(R.id.tvFileSize);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClicked(position);
            }
        }
    }
}
