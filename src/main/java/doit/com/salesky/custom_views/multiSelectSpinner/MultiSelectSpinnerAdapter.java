package doit.com.salesky.custom_views.multiSelectSpinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapter of MultiSelectSpinner's dropdown; each row shows the item's toString text.
 */
public class MultiSelectSpinnerAdapter extends ArrayAdapter<Object>
{
    public MultiSelectSpinnerAdapter(Context context, int resource, ArrayList<Object> objects)
    {
        super(context, resource, objects);
    }
}
