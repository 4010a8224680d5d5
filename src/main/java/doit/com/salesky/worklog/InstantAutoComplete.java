/*
 * An auto-complete text field that opens its suggestion list as soon as it gains focus, even
 * before any text is typed, and records whether that list is showing. showDropDown sets the flag.
 * The dismiss listener registered by init() clears the flag 100 ms after the list closes, so
 * init() must be called once after construction or the flag stays true after the first showing.
 */
package doit.com.salesky.worklog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class InstantAutoComplete extends AutoCompleteTextView {

    private boolean bIsPopupShowing = false;

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener set here is the one that clears bIsPopupShowing; it is not installed by any
     * constructor.
     */
    public void init() {
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // keep reporting the popup as showing for a short while after it is dismissed
                InstantAutoComplete.this.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        bIsPopupShowing = false;
                    }
                }, 100);
            }
        });
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true for any text length, including empty text, lets filtering run and the
        // list open with nothing typed.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // With enoughToFilter always true, this shows every suggestion the moment the field is
            // focused.
            showDropDown();
        }
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        // The flag is set after the list is shown and is cleared only by the delayed task that
        // init() posts.
        bIsPopupShowing = true;
    }

    public boolean isPopupShowingWithDelay() {
        return bIsPopupShowing;
    }

}
