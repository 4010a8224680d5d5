/*
 * Shows a list of files as thumbnails, loaded with Glide, and overlays a play icon on files of
 * type 1. Each holder keeps the position it was last bound to. A tap anywhere on the row sends
 * that position to the optional listener.
 */
package doit.com.salesky.worklog.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.SaleSkyFile;

import java.util.ArrayList;

/**
 * Adapter will be used for displaying the Images into the RecyclerView
 *
 */
public class RecycleAdapterImageView extends RecyclerView.Adapter<RecycleAdapterImageView.ViewHolder> {
    private ArrayList<SaleSkyFile> arr;

    OnItemClickListenerCustom listener;

    public RecycleAdapterImageView(ArrayList<SaleSkyFile> arr, OnItemClickListenerCustom listener){
        this.listener=listener;
        this.arr = arr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_imageview_row, parent, false);
        RecycleAdapterImageView.ViewHolder vh=new RecycleAdapterImageView.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleSkyFile file = arr.get(position);
        // onClick reads this position later. Rebinding a recycled holder overwrites it, so a tap
        // reports the item currently shown.
        holder.position=position;

        if (file.getFileType() == 1) {//视频 显示播放按钮，否则隐藏
            holder.ivVideo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the icon but keeps its layout space.
            holder.ivVideo.setVisibility(View.INVISIBLE);
        }

        // The default image shows while the thumbnail loads and stays if loading fails.
        Glide.with(holder.ivImage.getContext()).load(file.getThumbnail())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage;
        ImageView ivVideo;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage= (ImageView) itemView.findViewById(R.id.ivImage);
            ivVideo = (ImageView) itemView.findViewById(R.id.ivVideo);
            // The holder itself listens for taps on the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onClicked(position);
            }
        }
    }

    public interface OnItemClickListenerCustom {
        public void onClicked(int position);
    }
}
