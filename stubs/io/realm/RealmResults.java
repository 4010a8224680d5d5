// Stand-in for Realm's io.realm.RealmResults (the native Realm library is replaced by the in-memory store in Store.java):
// live query results. They reflect what is committed later: at once on threads without a looper, and on a looper
// thread when the refresh that follows each commit has run there (until then they keep what they held, as Realm does).
package io.realm;

import android.os.Handler;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private boolean loaded;
    private List<E> cache;
    private long cacheVersion;
    Store.Listeners listeners;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        Handler handler = async ? Store.handler() : null;
        loaded = handler == null;
        if (handler != null) {
            handler.post(this::load);
        }
    }

    /** The async query has run: the results fill and their listeners are called. */
    private void load() {
        Store.Listeners ls;
        synchronized (Store.class) {
            loaded = true;
            ls = listeners;
            if (ls != null) {
                ls.state = Store.state(this);
            }
        }
        if (ls != null) {
            ls.fire(this);
        }
    }

    List<E> current() {
        synchronized (Store.class) {
            if (!loaded) {
                return Collections.emptyList();
            }
            long version = Store.visible();
            if (cache == null || version != cacheVersion) {
                cache = query.evaluate();
                cacheVersion = version;
            }
            return cache;
        }
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Iterates over the results as they are when the loop starts. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(current()).iterator();
    }

    public E first() {
        return get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, query);
    }

    public RealmResults<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        return new RealmResults<>(query.copy().sort(fields, orders), false);
    }

    /** The smallest value of an integer field, null when there is none. */
    public Number min(String field) {
        Long min = null;
        for (E o : current()) {
            Object v = Store.value(o, field);
            if (v instanceof Number && (min == null || ((Number) v).longValue() < min)) {
                min = ((Number) v).longValue();
            }
        }
        return min;
    }

    public boolean deleteAllFromRealm() {
        List<E> objects = current();
        Store.delete(objects);
        return !objects.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners = Store.watch(this, listeners);
        listeners.list.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
    }

    public void removeAllChangeListeners() {
        listeners = null;
    }
}
