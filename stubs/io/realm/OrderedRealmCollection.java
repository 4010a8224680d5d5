// Stand-in for Realm's io.realm.OrderedRealmCollection (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm;

import java.util.List;

/** The ordered collections of the store: RealmResults and RealmList. */
public interface OrderedRealmCollection<E> extends List<E> {
}
