/*
 * Image viewer that pairs a swipeable pager of full images with a thumbnail bar. init inflates the
 * layout and stores the two image lists and three listeners. It then posts pager and bar setup so
 * it runs after layout. The two lists are index-aligned: delete removes the same index from both.
 * The current page index is read from the pager. screenShot draws the pager container into a
 * bitmap.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import doit.com.salesky.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CustomSingleView extends RelativeLayout {
	/**********************
	 * variables
	 **********************/
	private CustomViewPageAdapter viewPageAdapter;
	private CustomViewPage imagePage;
	private CustomHSVLayout thumbnailBar;
	private LinearLayout llViewPage;

	private ArrayList<String> originalImageList = null;
	private ArrayList<String> thumbnailImageList = null;

	/**
	 * Starts as the index given to init and is updated on each page selection.
	 */
	private int currentIndex;
	private PhotoViewAttacher.OnViewTapListener onSingleViewClickListener;
	private CustomHSVImageLayout.HSVImageClickListener onHSVImageClickListener;
	private OnPageSelectedListener onPageSelectedListener;

	private Context context;


	/*************************
	 * Constractor and init
	 ************************/
	public CustomSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * The lists are kept as given, not copied here, and must be the same length because delete
	 * removes one index from each. onPageSelectedListener is called without a null check, so it
	 * must not be null.
	 */
	public void init(final int initIndex,
	                 ArrayList<String> originalImageList,
	                 ArrayList<String> thumbnailImageList,
	                 PhotoViewAttacher.OnViewTapListener onSingleViewClickListener,
	                 CustomHSVImageLayout.HSVImageClickListener onHSVImageClickListener,
	                 OnPageSelectedListener onPageSelectedListener) {
		View model = inflate(getContext(), R.layout.custom_single_view, this);

		this.currentIndex = initIndex;
		this.originalImageList = originalImageList;
		this.thumbnailImageList = thumbnailImageList;
		this.onSingleViewClickListener = onSingleViewClickListener;
		this.onHSVImageClickListener = onHSVImageClickListener;
		this.onPageSelectedListener = onPageSelectedListener;

		llViewPage = (LinearLayout) model.findViewById(R.id.llViewPage);
		imagePage = (CustomViewPage) model.findViewById(R.id.viewPage);
		thumbnailBar = (CustomHSVLayout) model.findViewById(R.id.customHSVLayout);

		// Runs after this view is laid out; delete relies on the pager adapter made there, so it
		// should only be called after this has run.
		post (new Runnable() {
			@Override
			public void run() {
				initImagePage();
				initHSVlayout();
			}
		});
	}

	/*****************
	 * public function
	 *****************/
	public interface OnPageSelectedListener {
		void onPageSelectedListener(int position);
	}

	public void delete(int index) {
		// The full-image list shrinks first and the pager is told, then the thumbnail list and bar
		// follow.
		originalImageList.remove(index);
		viewPageAdapter.notifyDataSetChanged();
		thumbnailImageList.remove(index);
		// This is a no-op when the bar was never built because there were fewer than two images.
		thumbnailBar.delete(index);
	}

	public void enableThumbnailBar(boolean isVisibility) {
		// Guards against calls made before init has found the bar.
		if (thumbnailBar == null) return;
		if (isVisibility) thumbnailBar.setVisibility(View.VISIBLE);
		else thumbnailBar.setVisibility(View.INVISIBLE);
	}

	public void setCurrentIndex(int index) {
		imagePage.setCurrentItem(index);
	}

	public int getCurrentIndex() {
		// Reads the pager directly rather than currentIndex.
		return imagePage.getCurrentItem();
	}

	public int getCount() {
		return originalImageList.size();
	}

	public Bitmap screenShot() {
		// Sized to the container's current size; before layout that is zero, and createBitmap
		// throws IllegalArgumentException for a zero width or height.
		Bitmap b = Bitmap.createBitmap(llViewPage.getWidth(), llViewPage.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		llViewPage.draw(c);
		return b;
	}

	/********************
	 * private function
	 ********************/
	private void initImagePage() {
		viewPageAdapter = new CustomViewPageAdapter(context, originalImageList, onSingleViewClickListener);
		// Keeps one page on each side of the current one alive.
		imagePage.setOffscreenPageLimit(1);
		imagePage.setAdapter(viewPageAdapter);
		// The page-change listener is added after this jump, so the starting index is not reported
		// to onPageSelectedListener.
		imagePage.setCurrentItem(currentIndex);
		imagePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
				onPageSelectedListener.onPageSelectedListener(currentIndex);

				// 画像ページのズーム解除用
				int pageCount = imagePage.getChildCount();
				for (int i = 0; i < pageCount; i++) {
					View currentView = imagePage.getChildAt(i);
					if (currentView != null) {
						try {
							if (currentView instanceof PhotoView) {
								PhotoViewAttacher mAttacher = new PhotoViewAttacher((PhotoView)currentView);
								mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	private void initHSVlayout() {
		// The bar defers its own build with a further post, so its thumbnails appear after the
		// pager is set up.
		thumbnailBar.init(thumbnailImageList, onHSVImageClickListener);
	}
}
