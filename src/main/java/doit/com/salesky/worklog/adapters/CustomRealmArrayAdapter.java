package doit.com.salesky.worklog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import doit.com.salesky.R;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Realm-backed adapter that hands filtering to subclasses. The matches replace the adapter data
 * directly instead of being returned through FilterResults.
 */
public abstract class CustomRealmArrayAdapter extends RealmBaseAdapter<RealmObject> implements Filterable {
    public static final String TAG = "CustomRealmArrayAdapter";

    private Realm realm;
    private Context context;
    private MyFilter myFilter;


    public CustomRealmArrayAdapter(Context context, Realm realm, OrderedRealmCollection<RealmObject> realmResults) {
        super(realmResults);
        this.context = context;
        this.realm = realm;
    }

    /**
     * Inflates the popup row and shows the item's toString() in it
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(
                    R.layout.custom_spinner_with_search_popup_row,
                    null,
                    false
            );

            viewHolder.textView = (TextView) convertView.findViewById(android.R.id.text1);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // adapterData is the collection given to the constructor or to the last updateData call.
        // The row shows whatever the item's toString() returns.
        RealmObject item = adapterData.get(position);

        viewHolder.textView.setText(item.toString());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for every later call.
        if(myFilter == null){
            myFilter = new MyFilter();
        }
        return myFilter;
    }

    /**
     * Class for the ViewHolder. define here which view should be handled
     */
    private static class ViewHolder {
        TextView textView;
    }

    /**
     * simple cancel/filtering logic
     * <p>
     * Feel free to change this simple implementation against a more sophisticated data mining technique!
     */
    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterPattern) {
            // Filter runs this on a worker thread, and Realm objects can only be used on the
            // thread that opened them. The query is therefore deferred to publishResults on the UI
            // thread. The count is set non-zero only because the real count is not known yet.
            FilterResults results = new FilterResults();
            results.count = 1; // just a dummy
            return results;

        }

        @Override
        protected void publishResults(CharSequence filterPattern, FilterResults results) {

            // The Realm can be closed before this callback runs on the UI thread. Querying a
            // closed Realm throws, so the update is skipped.
            if (realm.isClosed()) {
                return;
            }
            // Holds the results of a filtering operation in values

            RealmResults realmResults = performRealmFiltering(filterPattern);

            FilterResults filterResults = new FilterResults();

            // If the subclass returns null, the current data is left as it is.
            if(realmResults == null){
                return;
            }

            // filterResults only carries the matches to updateData; Filter never receives it.
            filterResults.values = realmResults;
            filterResults.count = realmResults.size();

            // will be read through the abstract method
            // instead of using datalist here we will update our data directly with the found items
            // you may insert some logic for sorting them: The found items could be also useful for other stuff, that's why a RealmResults object is used
            updateData((RealmResults) filterResults.values);

        }
    }

    /**
     * This method is called to perform the implementation specific filtering.
     * <p>
     * Since it's a realm adapter, the actual filtering must be returned as a RealmResults
     *
     * @param constraint The constraint used to filter the data
     * @return The results of the filtering operation
     */
    protected abstract RealmResults performRealmFiltering(CharSequence constraint);


}
