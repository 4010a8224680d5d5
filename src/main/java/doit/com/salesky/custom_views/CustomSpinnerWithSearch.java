/*
 * Combines an editable auto-complete field and a drop-arrow button into one view that works as a
 * searchable spinner over any objects, shown and matched by their toString. updateData loads the
 * items into arrObj and into a parallel list of wrappers that feeds the popup adapter. Every text
 * change resolves the selection again by exact toString match and passes the text and selection to
 * the registered listener. Styling attributes are read in the constructors but applied only in
 * onFinishInflate, together with the text, focus and click listeners, so these behaviours need the
 * view to be inflated from a layout.
 */
package doit.com.salesky.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.utils.SimpleTextWatcher;
import doit.com.salesky.worklog.InstantAutoComplete;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerWithSearch extends RelativeLayout {


    /**
     * Source items in load order; wrapper indexes point into this list, and selection is set only
     * to one of its elements or to null.
     */
    private ArrayList<Object> arrObj;
    /**
     * onTextChanged fires after each edit with the text and the resolved selection, which is null
     * when no item matches; onFocusChangeListener receives null instead of the text when focus is
     * lost while the text matches no item.
     */
    public interface CustomSpinnerItemClickListener {
        void onTextChanged(String text, Object selection);
        void onFocusChangeListener(boolean gainedFocus, String text);
    }
    private ImageButton btDropArrow;
    private CustomArrayAdapter adapter;
    private InstantAutoComplete actvText;
    private Object selection;
    private CustomSpinnerItemClickListener onAutoCompleteTextViewListener;
    /**
     * One wrapper per item, holding the item's index in arrObj and its text; the popup adapter and
     * its filter work on this list.
     */
    private ArrayList<RealmFilterWrapper> arrWrapper;
    private float textSize;
    private ColorStateList textColor;
    private int textColorHint;
    private String hint;


    public CustomSpinnerWithSearch(Context context) {
        super(context);
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
    }
    public CustomSpinnerWithSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
        // initializeAttrs runs after initializeViews and is skipped in the one-argument
        // constructor, so a view built in code reads no XML attributes.
        initializeAttrs(context, attrs);
    }
    public CustomSpinnerWithSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomSpinnerWithSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    private int screenHeight;
    private int getScreenHeigt(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    private void initializeViews(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout.
        View convertView = inflater.inflate(R.layout.custom_spinner_with_search, this);
        setClickable(true);

        this.btDropArrow = (ImageButton) findViewById(R.id.btDropArrow);

        this.actvText = (InstantAutoComplete) convertView.findViewById(R.id.actvText);
        this.actvText.init();

        arrObj = new ArrayList<>();
        arrWrapper = new ArrayList<>();
    }

    private void initializeAttrs(Context context, AttributeSet attrs) {
        int[] set = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.hint
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, set);
        // Indexes follow the order of set; textSize defaults to 10 px and is later applied with
        // COMPLEX_UNIT_PX, while textColor stays null when absent so the layout's colour is kept.
        textSize = ta.getDimension(0, 10);
        textColor = ta.getColorStateList(1);
        // The hint colour defaults to black when the attribute is absent; a missing hint stays
        // null and leaves the layout's hint in place.
        textColorHint = ta.getColor(2, ContextCompat.getColor(context, R.color.black));
        hint = ta.getString(3);
        ta.recycle();

    }



    public void setImageResource(int resId){
        btDropArrow.setImageResource(resId);
        btDropArrow.setImageLevel(0);
    }

    public void setOnItemClickListener(CustomSpinnerItemClickListener onAutoCompleteTextViewListener){
        this.onAutoCompleteTextViewListener=onAutoCompleteTextViewListener;
    }

    /**
     * Replacing or clearing the text here fires the text watcher, which recomputes selection; this
     * method never assigns selection itself.
     */
    private void setSelection(Object object) {

        if(object==null)
            actvText.setText(null);
        else
            actvText.setText(object.toString());
    }

    public void setText(String currency) {
        // Passing false sets the text without running the adapter's filter; selection is then
        // resolved here, and the text watcher resolves it again for the same text.
        actvText.setText(currency, false);
        updateSelection(currency);
    }

    /**
     * Linear scan with exact, case-sensitive toString equality, where the first match wins.
     * Example: with items "USD" and "EUR", text "EUR" selects the second item, while "eur", null
     * or "" leave selection null.
     */
    private void updateSelection(String currency) {
        boolean selected=false;
        if(arrObj!=null){
            if(currency!=null && !currency.equals("")){
                for (Object o : arrObj) {
                    if (o.toString().equals(currency)) {
                        selection = o;
                        selected = true;
                        break;
                    }
                }
            }
        }
        if (!selected) selection = null;
    }

    public void enableKeyboard(boolean enabled){
        // TYPE_NULL stops typed input, but taps still reach the dropdown toggle.
        if(enabled)
            actvText.setInputType(InputType.TYPE_CLASS_TEXT);
        else
            actvText.setInputType(InputType.TYPE_NULL);

    }

    public Object getSelection() {
        return selection;
    }


    public String getText() {
        return this.actvText.getText().toString();
    }

    public void updateData(List data){
        // A null list is passed on as a null array, which empties the items.
        updateData(data==null ? null : data.toArray());
    }
    public void updateData(Object[] data){
        arrObj.clear();
        arrWrapper.clear();
        if(data!=null) {
            for (Object o : data) {
                arrObj.add(o);
                // indexOf returns the first equal element, so items that are equal share the first
                // copy's index. Example: data [A, B, A] gives indexes 0, 1, 0.
                arrWrapper.add(new RealmFilterWrapper(arrObj.indexOf(o), o.toString()));
            }
        }

        // A new adapter is built on each load instead of notifying the old one.
        adapter = new CustomArrayAdapter(getContext(), arrWrapper);
        actvText.setAdapter(adapter);

        // Resolves the current text against the new items, so a selection can appear or vanish
        // without the text changing; the listener is not called here.
        updateSelection(actvText.getText().toString());
    }

    public void cleanSelect(){
        setSelection(null);
    }

    public void setHint(String hint) {
        this.hint = hint;
        actvText.setHint(hint);
    }

    public String getHint() {
        // The hint may be null, so it is converted to a String only when present.
        return actvText.getHint() == null ? null : actvText.getHint().toString();
    }

    /**
     * Popup adapter over the wrappers. ArrayAdapter's built-in filter narrows them by the
     * wrappers' toString, and getItem reads from the filtered list.
     */
    private class CustomArrayAdapter extends ArrayAdapter<RealmFilterWrapper> {

        String filter="";

        public CustomArrayAdapter(Context context, ArrayList<RealmFilterWrapper> data) {
            super(context, R.layout.custom_spinner_with_search_popup_row, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            LayoutInflater inflater =  (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call, and the passed convertView is not reused.
            convertView = inflater.inflate(R.layout.custom_spinner_with_search_popup_row, null, false);
            RealmFilterWrapper realmFilterWrapper = getItem(position);
            // The stored index maps a filtered position back to the original item in arrObj.
            Object obj= arrObj.get(realmFilterWrapper.getPosition());
            String text=realmFilterWrapper.toString();

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(text);

            return convertView;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies the values captured by initializeAttrs; the size is in pixels because
        // getDimension has already converted it.
        actvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColor != null) actvText.setTextColor(textColor);
        actvText.setHintTextColor(textColorHint);


        actvText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selection is recomputed before the listener runs, so the listener receives the
                // match for the new text.
                updateSelection(s.toString());

                if(CustomSpinnerWithSearch.this.onAutoCompleteTextViewListener !=null){
                    CustomSpinnerWithSearch.this.onAutoCompleteTextViewListener.onTextChanged(s.toString(),getSelection());
                }
            }
        });
        actvText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text=actvText.getText().toString();
                // on focus loss, text that matches no item is cleared
                if(!hasFocus && arrObj !=null){
                    // The loop has no break, so every item is compared even after a match is
                    // found.
                    boolean notFound=true;
                    for (Object o : arrObj) {
                        if(o.toString().equals(text)){
                            notFound=false;
                        }
                    }
                    if (notFound) {
                        // Clearing the text fires the text watcher first. Example: with items
                        // "USD" and "EUR", blurring on "US" sends onTextChanged("", null) and then
                        // onFocusChangeListener(false, null).
                        cleanSelect();
                        text=null;
                    }
                }

                if(onAutoCompleteTextViewListener!=null)
                    onAutoCompleteTextViewListener.onFocusChangeListener(hasFocus,text);
            }
        });

        // One toggle handles taps on both the text field and the arrow.
        actvText.setOnClickListener(onClickListener);
        btDropArrow.setOnClickListener(onClickListener);

        if (hint != null) actvText.setHint(hint);
    }

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the dropdown if InstantAutoComplete's delayed check reports it as showing,
            // and opens it otherwise.
            if(actvText.isPopupShowingWithDelay())
                actvText.dismissDropDown();
            else
                actvText.showDropDown();
        }
    };


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        actvText.setEnabled(enabled);
        // INVISIBLE rather than GONE keeps the arrow's space, so the text field does not shift
        // when the view is disabled.
        if(enabled)
            btDropArrow.setVisibility(View.VISIBLE);
        else
            btDropArrow.setVisibility(View.INVISIBLE);
    }
}
