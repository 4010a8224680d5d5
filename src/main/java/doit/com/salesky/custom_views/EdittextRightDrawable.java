/*
 * Wraps one EditText from a layout in a LinearLayout, reading text size, colours, text, hint and a
 * right-hand drawable from XML attributes and applying them once inflation finishes. A click on
 * the container moves focus into the EditText, and the public setters and getters pass straight
 * through to it.
 */
package doit.com.salesky.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import doit.com.salesky.R;

public class EdittextRightDrawable extends LinearLayout {

    /**
     * The attribute fields hold values read in the constructor until onFinishInflate applies them.
     */
    float textSize;
    int textColor;
    int textColorHint;
    String text;
    String hint;
    Drawable drawableRight;


    EditText editText;

    public EdittextRightDrawable(Context context) {
        super(context);
        initializeViews(context);
        // A view built in code gets no onFinishInflate call, so the EditText is looked up here,
        // and its attribute fields stay unset and are never applied.
        editText = (EditText) findViewById(R.id.etEdittext);
    }
    public EdittextRightDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }
    public EdittextRightDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edittext_right_drawable, this);
    }

    private void initializeAttrs(final Context context, AttributeSet attrs) {
        int[] set = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.text,
                android.R.attr.hint,
                android.R.attr.drawableRight
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, set);

        textSize = ta.getDimension(0, 10);
        // Colours default to black when absent and textSize defaults to 10 px; text, hint and
        // drawable stay null.
        textColor = ta.getColor(1, ContextCompat.getColor(context,R.color.black));
        textColorHint = ta.getColor(2, ContextCompat.getColor(context,R.color.black));
        text = ta.getString(3);
        hint = ta.getString(4);
        drawableRight = ta.getDrawable(5);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When inflated from XML, editText is assigned here, so setText, setHint, getText and addTextChangedListener
        // need inflation to have finished.
        editText = (EditText) findViewById(R.id.etEdittext);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setHint(hint);
        editText.setText(text);
        editText.setTextColor(textColor);
        editText.setHintTextColor(textColorHint);
        // Only the right compound drawable is set, and a null drawable leaves the field with none.
        editText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        // Centers the children vertically in this LinearLayout.
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
    }

    public void setText(String text){
        // Also stores the text, but getText reads only the EditText's copy.
        this.text = text;
        editText.setText(text);
    }

    public void setHint(String hint){
        // Unlike setText, this does not update the hint field.
        editText.setHint(hint);
    }


    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public Editable getText() {
        // Returns the EditText's own Editable, so changes made to it change the field directly.
        return editText.getText();
    }
}
