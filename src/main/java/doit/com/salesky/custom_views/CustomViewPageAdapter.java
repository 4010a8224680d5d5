/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, loaded with Glide, with one
 * tap listener shared by all pages. Returning POSITION_NONE from getItemPosition makes every page
 * be rebuilt whenever notifyDataSetChanged is called. setPrimaryItem records the page currently in
 * front so getPrimaryItem can return it.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import doit.com.salesky.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CustomViewPageAdapter extends PagerAdapter {
	private Context mContext;
	private ArrayList<String> imageList = null;
	private View mCurrentView;
	private PhotoViewAttacher.OnViewTapListener onViewPageListener;

	
	
	public CustomViewPageAdapter(Context context, ArrayList<String> imageList, PhotoViewAttacher.OnViewTapListener onViewPageListener) {
		this.mContext = context;
		this.onViewPageListener = onViewPageListener;
		this.imageList = imageList;
	}

	@Override
	public int getCount() {
		return imageList.size();
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		String imageUrl = imageList.get(position);

		LayoutInflater _LayoutInflater = LayoutInflater.from(mContext);
		LinearLayout layout = (LinearLayout) _LayoutInflater.inflate(R.layout.custom_viewpage_image, null);
		PhotoView photoView = (PhotoView) layout.findViewById(R.id.pvImage);
		// The same default drawable is shown while loading and when loading fails.
		Glide.with(mContext).load(imageUrl).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(photoView);
		photoView.setOnViewTapListener(onViewPageListener);
		((ViewPager) container).addView(layout);
		return layout;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Holds the last page ViewPager reported as primary; it is null until the first call.
		mCurrentView = (View)object;
	}

	public View getPrimaryItem() {
		return mCurrentView;
	}
	@Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
