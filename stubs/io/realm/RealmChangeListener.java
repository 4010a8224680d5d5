// Stand-in for Realm's io.realm.RealmChangeListener (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm;

/** Called on the thread that added it, after a commit that changed what it watches. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
