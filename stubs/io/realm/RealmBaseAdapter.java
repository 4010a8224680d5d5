// Stand-in for io.realm.RealmBaseAdapter from Realm's android-adapters library (not served): a ListView adapter over
// a Realm collection that redraws when the results it shows change.
package io.realm;

import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {

    protected OrderedRealmCollection<T> adapterData;

    private final RealmChangeListener<RealmResults<T>> listener = new RealmChangeListener<RealmResults<T>>() {
        @Override
        public void onChange(RealmResults<T> results) {
            notifyDataSetChanged();
        }
    };

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        adapterData = data;
        listen(data);
    }

    private void listen(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(listener);
        }
    }

    @Override
    public int getCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        return adapterData == null ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike Realm's adapter, which removes its listener from the previous results before
     * listening to the new ones, this stub leaves the listener on the old results.
     */
    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        listen(data);
        notifyDataSetChanged();
    }
}
