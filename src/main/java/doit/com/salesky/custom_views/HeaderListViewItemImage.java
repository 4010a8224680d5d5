/*
 * Row of three images: it holds a context and three image URIs, and on each view request reuses or
 * inflates the three-image layout and starts one Glide load per slot. Each load shows the default
 * image while it runs and again if it fails, so every slot always shows some picture.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;

public class HeaderListViewItemImage implements HeaderListView.Item{
    private Context context;
    public final String ImageUri1;
    public final String ImageUri2;
    public final String ImageUri3;

    public HeaderListViewItemImage(Context context, String imageUri1, String imageUri2, String imageUri3) {
        this.context = context;
        this.ImageUri1 = imageUri1;
        this.ImageUri2 = imageUri2;
        this.ImageUri3 = imageUri3;
    }

    @Override
    public int getViewType() {
        return HeaderViewAdapter.RowType.LIST_ITEM_IMAGE.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.header_listview_item_image, null);
        } else {
            view = convertView;
        }

        ImageView imageView1 = (ImageView)view.findViewById(R.id.ivImage1);
        ImageView imageView2 = (ImageView)view.findViewById(R.id.ivImage2);
        ImageView imageView3 = (ImageView)view.findViewById(R.id.ivImage3);

        readImage(ImageUri1, imageView1);
        readImage(ImageUri2, imageView2);
        readImage(ImageUri3, imageView3);

        return view;
    }

    /**
     * Glide.with uses the stored context, so the row keeps that context for as long as it stays in
     * the list; loading into a recycled ImageView replaces what it showed for its previous row.
     */
    private void readImage(String uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageView);
    }
}
