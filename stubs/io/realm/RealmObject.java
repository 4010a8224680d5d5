// Stand-in for Realm's io.realm.RealmObject (the native Realm library is replaced by the in-memory store in Store.java):
// the base of the app's model classes. A stored ("managed") object is the model object itself.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /** Set while the object is in the store; stays set after it is deleted, as in Realm. */
    transient boolean managed;
    transient boolean deleted;
    transient Store.Listeners listeners;

    /** False once deleted from the store; unmanaged objects are always valid. */
    public final boolean isValid() {
        return !deleted;
    }

    public final boolean isManaged() {
        return managed;
    }

    public final void deleteFromRealm() {
        Store.delete(Collections.singletonList(this));
    }

    /** The listener runs after each commit that changed this object's fields or deleted it. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        listeners = Store.watch(this, listeners);
        listeners.list.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
    }

    public final void removeAllChangeListeners() {
        listeners = null;
    }
}
