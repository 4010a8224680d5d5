package doit.com.salesky.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that also notifies its listener when the already selected item
 * is selected again.
 */
public class NDSpinner extends Spinner {

    public NDSpinner(Context context) {
        super(context);
    }

    public NDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NDSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Read before the super call, because afterwards the selected position always equals
        // position.
        boolean sameSelected = (position == getSelectedItemPosition());
        super.setSelection(position, animate);
        // Spinner itself skips onItemSelected when the position does not change, so this call
        // supplies it. Other positions are reported by Spinner as usual, and the listener runs
        // once either way.
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner doesn't do a normal callback, only callback if the user selects the same item
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = (position == getSelectedItemPosition());
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner doesn't do a normal callback, only callback if the user selects the same item
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

}
