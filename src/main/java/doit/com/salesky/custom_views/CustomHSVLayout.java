/*
 * Horizontal thumbnail scroller. init inflates custom_hsv_layout into this view, then, after
 * layout via post, wraps each image path and its index in a map. It feeds those maps to an
 * HSVAdapter and hands the adapter to CustomHSVImageLayout to build the cells. The bar is built
 * only for two or more images; otherwise imageBarAdapter stays null and delete does nothing.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import doit.com.salesky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomHSVLayout extends HorizontalScrollView {
	/*****************
	 * variables
	 ****************/
	private Context context;
	private HorizontalScrollView hcvThumbnailScrollView;
	private CustomHSVImageLayout imageBarLayout;
	private HSVAdapter imageBarAdapter = null;
	private CustomHSVImageLayout.HSVImageClickListener imageClickListener;

	private ArrayList<String> imageList = null;

	/*************************
	 * Constructor and init
	 **************************/
	public CustomHSVLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Must be called once after construction; the fields stay null until then.
	 */
	public void init(ArrayList<String> imageList, CustomHSVImageLayout.HSVImageClickListener imageClickListener) {
		this.imageList = imageList;
		this.imageClickListener = imageClickListener;

		View model = inflate(getContext(), R.layout.custom_hsv_layout, this);
		hcvThumbnailScrollView = (HorizontalScrollView) model.findViewById(R.id.horizontalScrollView);
		imageBarLayout = (CustomHSVImageLayout) model.findViewById(R.id.thumbnailBarLayout);

		// Posted so the inner scroll view has been laid out and its height is known when the cells
		// are sized.
		post (new Runnable() {
			@Override
			public void run() {
				// With zero or one image no thumbnail bar is built.
				if (CustomHSVLayout.this.imageList.size() <= 1) return;
				imageBarAdapter = new HSVAdapter(context);
				for ( int i = 0; i < CustomHSVLayout.this.imageList.size(); i++ ) {
					Map<String, Object> map = new HashMap<>();
					map.put("image", CustomHSVLayout.this.imageList.get(i));
					// Keeps each image's list position so a click reports it.
					map.put("index", i);
					imageBarAdapter.addObject(map);
				}

				// CustomHorizontalScrollView の高さをもとにイメージクリックエリアを設定
				// 高さ : Heigth / 幅 : Heigth * 4 / 3
				int imageHeight = hcvThumbnailScrollView.getHeight();
				// Integer math at 4:3, so a height of 90 gives a width of 120 and a height of 100
				// gives 133.
				int imageWidth = imageHeight * 4 / 3;

				imageBarLayout.init(imageClickListener, imageBarAdapter, imageWidth, imageHeight);
			}
		});
	}

	/*****************
	 * public function
	 ****************/
	public void delete(int index) {
		// Does nothing before the posted setup has built the adapter, or when the bar was skipped.
		if (imageBarAdapter == null) return;
		imageBarAdapter.deleteObject(index);
	}
}
