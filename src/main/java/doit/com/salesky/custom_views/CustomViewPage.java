package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for the PhotoView pages of CustomSingleView. A pinch that ends with one finger lifted
 * makes ViewPager's intercept read a pointer that is gone (PhotoView's known ViewPager issue), so
 * that event is left to the page.
 */
public class CustomViewPage extends ViewPager {

	public CustomViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
