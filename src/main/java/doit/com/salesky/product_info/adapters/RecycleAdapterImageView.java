/*
 * Shows one thumbnail per SaleSkyFile in a RecyclerView, loading each with Glide and falling back
 * to a default drawable when loading fails. Each row's ViewHolder records the adapter position it
 * was last bound to and reports taps with that position to the listener supplied by the owner. The
 * owner indexes its own copy of the same list with that position.
 */
package doit.com.salesky.product_info.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;
import doit.com.salesky.api.Model.SaleSkyFile;

import java.util.ArrayList;

public class RecycleAdapterImageView extends RecyclerView.Adapter<RecycleAdapterImageView.ViewHolder>{
    private ArrayList<SaleSkyFile> arr;
    int recycleViewHeight;

    OnItemClickListenerCustom listener;

    public RecycleAdapterImageView(ArrayList<SaleSkyFile> arr, int recycleViewHeight, OnItemClickListenerCustom listener){
        this.listener = listener;
        this.arr = arr;
        this.recycleViewHeight = recycleViewHeight;
    }
    @Override
    public RecycleAdapterImageView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The row layout's root must be an ImageView, because ViewHolder casts itemView directly
        // to ImageView.
        View contactView = inflater.inflate(R.layout.fragment_product_info_details_recycleview_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    public interface OnItemClickListenerCustom{
        void onClicked(int position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleSkyFile file = arr.get(position);
        // Holders are reused across positions, so each bind overwrites the stored position; a tap
        // therefore reports the item currently shown in that row.
        holder.position = position;
        Glide.with(holder.imageView.getContext())
                .load(file.getThumbnail())
                .error(R.drawable.image_default)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageView;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (listener != null)
                listener.onClicked(position);
        }
    }
}
