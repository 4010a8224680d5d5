package doit.com.salesky.custom_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose height follows its width. Only the XML constructor exists.
 */
public class CustomSquareTextView extends TextView {


    public CustomSquareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // height is measured with the width spec to keep the view square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
