/*
 * Builds a row of fixed-size, clickable image cells, one child per HSVAdapter item, all made
 * during init. A click reports the item's "index" map entry to the listener rather than the
 * child's position. The adapter is read only during init, and nothing here reads it again later.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Map;

public class CustomHSVImageLayout extends LinearLayout {
	/******************
	 * variables
	 ******************/
	private Context context;
	private HSVImageClickListener listener;

	/********************
	 * Constructor
	 *******************/
	public CustomHSVImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/*********************
	 * public function
	 *********************/
	public interface HSVImageClickListener {
		void onHSVImageClick(int index);
	}

	/**
	 * Call this before any click, since it stores the listener each cell calls.
	 */
	public void init(HSVImageClickListener listener, HSVAdapter adapter, int imageWidth, int imageHeight) {
		this.listener = listener;
		setAdapter(adapter, imageWidth, imageHeight);
	}


	/********************
	 * private function
	 *******************/
	private void setAdapter(HSVAdapter adapter, int imageWidth, int imageHeight) {

		for ( int i = 0 ;i < adapter.getCount() ;i++ ) {

			final Map<String, Object> item = adapter.getItem(i);
			final View view = adapter.getView(i, null, null);
			// Padding is width/40 on the sides and height/20 on the top and bottom, using integer
			// division: a 120x90 cell gets 3 px and 4 px.
			int imageWidthPadding = imageWidth / 40 ;
			int imageHeightPadding = imageHeight / 20 ;
			view.setPadding(imageWidthPadding, imageHeightPadding, imageWidthPadding, imageHeightPadding);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cast expects an Integer under "index", which CustomHSVLayout puts into
					// each map.
					listener.onHSVImageClick((Integer)item.get("index"));
				}
			});

			// add
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
			// Every cell gets the same width and height passed to init.
			this.addView(view, params);
		}

	}
}
