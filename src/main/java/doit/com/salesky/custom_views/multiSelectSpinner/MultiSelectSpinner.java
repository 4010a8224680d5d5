/*
 * Lets the user pick several options from one dropdown and shows each pick as a tappable label in
 * a horizontal strip. updateData stores the full option list with a blank entry appended. The
 * spinner shows that list minus every option whose text matches a pick. Picking an option moves it
 * into the selected list and adds a label, and tapping a label removes the pick and puts the
 * option back. After each change the spinner is reset to the trailing blank entry, and
 * bNeedMoveToDefault tells the selection callback whether a call comes from such a reset or from
 * the user.
 */
package doit.com.salesky.custom_views.multiSelectSpinner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import doit.com.salesky.R;

import java.util.ArrayList;

public class MultiSelectSpinner extends LinearLayout
{
    private static final String TAG = "MultiSelectSpinner";

    private Context context;
    private ImageButton btDropDown;
    private Spinner spinner;
    private MultiSelectSpinnerAdapter adapter;
    private HorizontalScrollView hsvScrollLayout;
    private RelativeLayout rlSpinnerLayout;
    private LinearLayout llCustomSpinnerLayout;

    /**
     * arrAllList holds every option plus the blank entry, arrSpinnerList is the subset shown, and
     * arrSelectedList holds the picks in the order they were made. arrSpinnerList is only cleared
     * and refilled, never reassigned, because it is the list handed to the adapter.
     */
    private ArrayList<Object> arrAllList;
    private ArrayList<Object> arrSpinnerList;
    private ArrayList<Object> arrSelectedList;

    /**
     * True while a reset to the blank entry is pending. The blank entry's callback clears it, and
     * a non-empty callback while it is set is treated as part of the reset rather than as a pick.
     */
    private boolean bNeedMoveToDefault = false;

    /**
     * Shared by the label strip and the dropdown button, so tapping either opens the spinner's
     * list. A tap on a label goes to that label's own listener instead.
     */
    private OnClickListener onClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            spinner.performClick();
        }
    };

    public MultiSelectSpinner(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init()
    {
        inflate(context, R.layout.multi_select_spinner, this);

        hsvScrollLayout = (HorizontalScrollView) findViewById(R.id.hsvScrollLayout);
        rlSpinnerLayout = (RelativeLayout) findViewById(R.id.rlSpinnerLayout);
        llCustomSpinnerLayout = (LinearLayout) findViewById(R.id.llCustomSpinnerLayout);
        spinner = (Spinner) findViewById(R.id.spinner);
        btDropDown = (ImageButton) findViewById(R.id.btDropDown);

        arrAllList = new ArrayList<>();
        arrSpinnerList = new ArrayList<>();
        arrSelectedList = new ArrayList<>();

        adapter = new MultiSelectSpinnerAdapter(context, R.layout.multi_select_spinner_invisible, arrSpinnerList);
        adapter.setDropDownViewResource(R.layout.multi_select_spinner_dropdown);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                Log.i(TAG, "onItemSelected: " + position + " id: " + id + " string: " + arrSpinnerList.get(position).toString());

                // Landing on the blank entry never adds a label; it only ends a pending reset.
                if (arrSpinnerList.get(position).toString().equals(""))
                {
                    if (bNeedMoveToDefault)
                    {
                        bNeedMoveToDefault = false;
                    }
                }
                else
                {
                    // A non-empty item reported while a reset is pending is not a pick, so the
                    // spinner is sent back to the blank entry instead.
                    if (bNeedMoveToDefault == true)
                    {
                        moveToDefault();
                    }
                    else
                    {
                        // Example: with options [A, B, blank], the user taps A at position 0. A
                        // gets a label and moves to arrSelectedList, and the list becomes [B,
                        // blank]. The flag stays set until the posted reset selects position 1 and
                        // its callback reports the blank entry.
                        bNeedMoveToDefault = true;

                        Object selectedObject = arrSpinnerList.get(position);
                        TextView tv = getCustomTextView(selectedObject);
                        llCustomSpinnerLayout.addView(tv);
                        arrSelectedList.add(selectedObject);
                        arrSpinnerList.remove(position);

                        adapter.notifyDataSetChanged();

                        // Posted so the reset runs after the adapter has taken the shorter list.
                        // At that point size() - 1 points at the blank entry again. If the blank
                        // entry already sits at the selected position, no callback follows, so
                        // the flag is cleared here.
                        spinner.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (spinner.getSelectedItemPosition() == arrSpinnerList.size() - 1)
                                {
                                    bNeedMoveToDefault = false;
                                }
                                else
                                {
                                    moveToDefault();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        llCustomSpinnerLayout.setOnClickListener(onClickListener);
        btDropDown.setOnClickListener(onClickListener);

        // Pushes the dropdown down by the spinner's measured height. The delay lets a layout pass
        // measure the spinner first, since getMeasuredHeight returns 0 before that.
        spinner.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                spinner.setDropDownVerticalOffset(spinner.getMeasuredHeight());
            }
        }, 100L);
    }

    /**
     * Replaces the options but keeps existing picks and their labels, and those picks stay hidden
     * from the spinner. Options are shown by their toString, and options are matched to picks by
     * that text.
     */
    public void updateData(Object[] selectionArray)
    {
        arrAllList.clear();
        arrSpinnerList.clear();

        Log.e(TAG, "selectionList size " + selectionArray.length);

        for (Object obj : selectionArray)
        {
            arrAllList.add(obj);
        }
        arrAllList.add(""); // empty entry stays last; moveToDefault selects it

        updateSpinnerList();

        // Any non-empty selection reported before the posted reset runs is then turned into a
        // reset, not a pick.
        bNeedMoveToDefault = true;

        adapter.notifyDataSetChanged();

        spinner.post(new Runnable()
        {
            @Override
            public void run()
            {
                moveToDefault();
            }
        });
    }

    public void clean()
    {
        arrSelectedList.clear();
        updateSpinnerList();
        llCustomSpinnerLayout.removeAllViews();

        bNeedMoveToDefault = true;

        adapter.notifyDataSetChanged();

        spinner.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (spinner.getSelectedItemPosition() == arrSpinnerList.size() - 1)
                {
                    bNeedMoveToDefault = false;
                }
                else
                {
                    moveToDefault();
                }
            }
        });


    }

    /**
     * Adds the given strings to any existing picks. Each string gets a label and an entry in
     * arrSelectedList even if no option has that text, and only the first option with matching
     * text leaves the spinner list.
     */
    public void setSelection(ArrayList<String> selectionList)
    {
        Log.e(TAG, "selectionList size " + selectionList.size());

        bNeedMoveToDefault = true;

        for (String selection : selectionList)
        {
            Log.e(TAG, "selection " + selectionList.toString());
            TextView tv = getCustomTextView(selection);
            llCustomSpinnerLayout.addView(tv);
            arrSelectedList.add(selection);

            for (int i = 0; i < arrSpinnerList.size(); i++)
            {
                if (arrSpinnerList.get(i).toString().equals(selection.toString()))
                {
                    arrSpinnerList.remove(i);
                    break;
                }
            }
        }

        bNeedMoveToDefault = true;

        adapter.notifyDataSetChanged();

        spinner.post(new Runnable()
        {
            @Override
            public void run()
            {
                moveToDefault();
            }
        });
    }

    /**
     * Sets the label colour and enables or disables the labels, the strip, the dropdown button and
     * the spinner together. A disabled label does not fire its click, so picks cannot be removed
     * while disabled.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        if (enabled)
        {
            for (int i = 0; i < llCustomSpinnerLayout.getChildCount(); i++)
            {
                TextView tv = (TextView) llCustomSpinnerLayout.getChildAt(i);
                tv.setTextColor(ContextCompat.getColor(context, R.color.product_color));
                tv.setEnabled(true);
            }

            btDropDown.setEnabled(true);
            llCustomSpinnerLayout.setEnabled(true);
            spinner.setEnabled(true);
        }
        else
        {
            for (int i = 0; i < llCustomSpinnerLayout.getChildCount(); i++)
            {
                TextView tv = (TextView) llCustomSpinnerLayout.getChildAt(i);
                tv.setTextColor(ContextCompat.getColor(context, R.color.trolleyGray));
                tv.setEnabled(false);
            }
            btDropDown.setEnabled(false);
            llCustomSpinnerLayout.setEnabled(false);
            spinner.setEnabled(false);
        }
    }

    /**
     * Removes the tapped label and the first pick equal to its tag, then rebuilds the spinner list
     * from arrAllList so the option is shown again. The label is found by tag, so with two equal
     * picks the first matching label in the strip is the one removed.
     */
    private OnClickListener userTextviewClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Object object = v.getTag();
            TextView tv = (TextView) llCustomSpinnerLayout.findViewWithTag(object);

            llCustomSpinnerLayout.removeView(tv);
            arrSelectedList.remove(object);
            updateSpinnerList();

            bNeedMoveToDefault = true;

            adapter.notifyDataSetChanged();

            spinner.post(new Runnable()
            {
                @Override
                public void run()
                {
                    moveToDefault();
                }
            });
        }
    };

    /**
     * Returns the list the widget itself edits, in pick order. It holds option objects picked in
     * the spinner and plain strings added by setSelection.
     */
    public ArrayList<Object> getSelectionList()
    {
        return arrSelectedList;
    }

    /**
     * The tag is the option object, which the remove listener uses to find both the label and the
     * pick.
     */
    private TextView getCustomTextView(Object object)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView tv = (TextView) inflater.inflate(R.layout.multi_select_spinner_textview, llCustomSpinnerLayout, false);
        tv.setText(object.toString());
        tv.setTag(object);
        tv.setOnClickListener(userTextviewClickListener);
        return tv;
    }

    /**
     * Rebuilds the shown list as arrAllList minus every entry whose text equals some pick's text.
     * Matches are collected first and removed afterwards, because removing from a list while
     * iterating it with for-each throws.
     */
    private void updateSpinnerList()
    {
        ArrayList<Object> arrRemovedList = new ArrayList<>();
        arrSpinnerList.clear();

        for (Object obj : arrAllList)
        {
            arrSpinnerList.add(obj);
        }

        for (Object spinnerObject : arrSpinnerList)
        {
            for (Object selectedObject : arrSelectedList)
            {
                if (spinnerObject.toString().equals(selectedObject.toString()))
                {
                    arrRemovedList.add(spinnerObject);
                    break;
                }
            }
        }

        for (Object object : arrRemovedList)
        {
            arrSpinnerList.remove(object);
        }
    }

    private void moveToDefault()
    {
        spinner.setSelection(arrSpinnerList.size() - 1);
    }
}
