/*
 * Button that cycles a sort state and shows it through the level of its compound drawables, such
 * as a level-list icon. Each click moves Off to Ascending, Ascending to Descending and Descending
 * back to Off, updates the drawable levels, then tells the registered listener, which can read the
 * new state with getSortState. Setting the state from code updates the drawables but never calls
 * the listener.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class MultiStateImageButton extends Button{

    private SortStateEnum mSortState;
    private SortStateChangeListener mListener;

    public MultiStateImageButton(Context context) {
        super(context);
        init();
    }

    public MultiStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiStateImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor after the super constructor has applied any XML drawables, so
     * they start at the Off level; it also takes the click listener, so a later setOnClickListener
     * would replace the cycling.
     */
    private void init() {
        mSortState = SortStateEnum.Off;
        refreshDrawable();
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLevel();
                // Called after switchLevel, so the listener already sees the new state.
                if (mListener != null) {
                    mListener.onSortStateChange(v);
                }
            }
        });
    }

    private void switchLevel() {
        if (mSortState == SortStateEnum.Ascending) {
            mSortState = SortStateEnum.Descending;
        } else if (mSortState == SortStateEnum.Descending) {
            mSortState = SortStateEnum.Off;
        } else {
            mSortState = SortStateEnum.Ascending;
        }
        refreshDrawable();
    }

    /**
     * Maps Ascending to level 0, Descending to 1 and Off to 2, and sets that level on each
     * non-null drawable among left, top, right and bottom.
     */
    private void refreshDrawable() {
        int level;
        if (mSortState == SortStateEnum.Ascending) {
            level = 0;
        } else if (mSortState == SortStateEnum.Descending) {
            level = 1;
        } else {
            level = 2;
        }

        for (Drawable drawable : this.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setLevel(level);
            }
        }
    }

    public void setSortState(SortStateEnum sortState) {
        mSortState = sortState;
        refreshDrawable();
    }

    public SortStateEnum getSortState() { return mSortState; }

    public void setSortStateChangeListener(SortStateChangeListener listener) {
        mListener = listener;
    }

    public interface SortStateChangeListener {
        /**
         * Called after the state changes on this button.
         *
         * @param view    The view that was clicked.
         */
        void onSortStateChange(View view);
    }

    public enum SortStateEnum {
        Ascending, Descending, Off;
    }
}
