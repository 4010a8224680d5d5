/*
 * Searchable spinner whose items are a Realm query result, with filtering done by new Realm
 * queries instead of in memory. updateData stores the Realm, the results and an optional field
 * name, then installs a CustomRealmArrayAdapter whose performRealmFiltering narrows the results as
 * the user types. On every text change and on each load, the selection is resolved by exact
 * toString match over the stored results. It is null whenever no results are loaded. Listeners and
 * styling are attached only in onFinishInflate, so they apply only to views inflated from a
 * layout.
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import doit.com.salesky.R;
import doit.com.salesky.utils.SimpleTextWatcher;
import doit.com.salesky.worklog.InstantAutoComplete;
import doit.com.salesky.worklog.adapters.CustomRealmArrayAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class CustomSpinnerWithSearchRealm extends RelativeLayout {

    private Realm realm;
    private String tempId;
    private Context context;
    /**
     * Field used for case-insensitive substring filtering and for sorting; when it is null,
     * filtering returns the full results.
     */
    private String queryFieldName;

    /**
     * The full, unfiltered results; null before updateData and after cleanAdapter, which forces
     * selection to null and skips the check made on focus loss.
     */
    private RealmResults<RealmObject> arrObj;
    /**
     * onTextChanged fires after each edit with the text and the resolved selection;
     * onFocusChangeListener receives null instead of the text when focus is lost while the text
     * matches no result.
     */
    public interface CustomSpinnerItemClickListener {
        void onTextChanged(String text, Object selection);
        void onFocusChangeListener(boolean gainedFocus, String text);
    }
    private ImageButton btDropArrow;
    private CustomRealmArrayAdapter adapter;
    private InstantAutoComplete actvText;
    private Object selection;
    private CustomSpinnerItemClickListener onAutoCompleteTextViewListener;
    private float textSize;
    private ColorStateList textColor;
    private int textColorHint;
    private String hint;


    public CustomSpinnerWithSearchRealm(Context context) {
        super(context);
        this.context = context;
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
    }
    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
        // The one-argument constructor skips initializeAttrs, so a view built in code reads no XML
        // attributes.
        initializeAttrs(context, attrs);
    }
    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenHeight = getScreenHeigt(context);
        initializeViews(context);
        initializeAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomSpinnerWithSearchRealm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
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
        View convertView = inflater.inflate(R.layout.custom_spinner_with_search, this);
        setClickable(true);

        this.btDropArrow = (ImageButton) convertView.findViewById(R.id.btDropArrow);

        this.actvText = (InstantAutoComplete) convertView.findViewById(R.id.actvText);
        this.actvText.init();


    }

    private void initializeAttrs(Context context, AttributeSet attrs) {
        int[] set = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.hint
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, set);
        // Indexes follow the order of set; textSize defaults to 10 px, the hint colour defaults to
        // black, and a missing textColor or hint stays null.
        textSize = ta.getDimension(0, 10);
        textColor = ta.getColorStateList(1);
        textColorHint = ta.getColor(2, ContextCompat.getColor(context, R.color.black));
        hint = ta.getString(3);
        ta.recycle();

    }


    public void setOnItemClickListener(CustomSpinnerItemClickListener onAutoCompleteTextViewListener){
        this.onAutoCompleteTextViewListener=onAutoCompleteTextViewListener;
    }

    private void setSelection(Object object) {

        // Changing the text here fires the text watcher, which recomputes selection; this method
        // does not assign it.
        if(object==null)
            actvText.setText(null);
        else
            actvText.setText(object.toString());
    }

    public void setText(String currency) {
        // The one-argument setText lets AutoCompleteTextView run its filter on the new text;
        // selection is then resolved here and again by the text watcher.
        actvText.setText(currency);
        updateSelection(currency);
    }

    /**
     * With no results loaded the selection is null. Otherwise the first result whose toString
     * exactly equals the text wins, and no match, null text included, gives null; "" is compared
     * like any other text.
     */
    private void updateSelection(String currency) {
        boolean selected=false;

        if(arrObj ==null) selection=null;
        else {
            // Walks the whole result set on every call, so the cost grows with the number of
            // results.
            for (Object o : arrObj) {
                if (o.toString().equals(currency)) {
                    selection = o;
                    selected = true;
                    break;
                }
            }
            if (!selected) selection=null;
        }
    }

    public void enableKeyboard(boolean enabled){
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

    /**
     * Passes a null field name. Without a field name, performRealmFiltering returns the full
     * results for any constraint.
     */
    public void updateData(Realm realm, RealmResults data){
        updateData(realm, data, null);
    }

    public void updateData(Realm realm, RealmResults data, String queryFieldName){
        // These fields are read by performRealmFiltering each time it filters, not when the
        // adapter is built, so a later updateData or cleanAdapter changes what the current adapter
        // filters against.
        this.queryFieldName = queryFieldName;
        this.realm = realm;
        arrObj=data;

        adapter=new CustomRealmArrayAdapter(getContext(), realm, arrObj){
            // Example: with queryFieldName "name" and constraint "ab", the query returns results
            // whose name contains "ab", "AB" or "Ab", sorted by name.
            @Override
            protected RealmResults performRealmFiltering(CharSequence constraint) {
                // A null or empty constraint, or a null field name, returns the full results unsorted. Otherwise the
                // query is a case-insensitive substring match on queryFieldName, sorted by that
                // field. findAllAsync returns results that may not be loaded yet.
                if(constraint!=null && constraint.length()>0 && CustomSpinnerWithSearchRealm.this.queryFieldName!=null)
                    return CustomSpinnerWithSearchRealm.this.arrObj.where().contains(CustomSpinnerWithSearchRealm.this.queryFieldName,constraint.toString(), Case.INSENSITIVE).sort(CustomSpinnerWithSearchRealm.this.queryFieldName).findAllAsync();
                else
                    return CustomSpinnerWithSearchRealm.this.arrObj;
            }
        };
        actvText.setAdapter(adapter);

        // Resolves the current text against the new results without notifying the listener.
        updateSelection(actvText.getText().toString());
    }

    public void cleanAdapter() {
        // With arrObj null, the next text change resolves selection to null and focus loss no
        // longer clears unmatched text; the current text is left as it is.
        arrObj=null;
        adapter=null;
        // Setting a null adapter removes the popup's data source.
        actvText.setAdapter(adapter);
    }

    public void cleanSelect(){
        setSelection(null);
    }

    public void setHint(String hint) {
        this.hint = hint;
        actvText.setHint(hint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies the attributes captured in the constructor; the size is in pixels because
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

                if(CustomSpinnerWithSearchRealm.this.onAutoCompleteTextViewListener !=null){
                    CustomSpinnerWithSearchRealm.this.onAutoCompleteTextViewListener.onTextChanged(s.toString(),getSelection());
                }
            }
        });
        actvText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text=actvText.getText().toString();
                // on focus loss, text that matches no item is cleared
                if(!hasFocus && arrObj !=null){
                    // The loop has no break, so it walks the whole result set even after a match.
                    boolean notFound=true;
                    for (Object o : arrObj) {
                        if(o.toString().equals(text)){
                            notFound=false;
                        }
                    }
                    if (notFound) {
                        // Clearing the text fires the text watcher first, so the listener receives
                        // onTextChanged with empty text before onFocusChangeListener(false, null).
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
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift when
        // the view is disabled.
        if(enabled)
            btDropArrow.setVisibility(View.VISIBLE);
        else
            btDropArrow.setVisibility(View.INVISIBLE);
    }

}
