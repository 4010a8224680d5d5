// Stand-in for Realm's io.realm.RealmList (the native Realm library is replaced by the in-memory store in Store.java):
// a plain list; once its owner is stored, objects added to it are stored as well.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    /** Set when the object holding this list is in the store. */
    transient boolean managed;

    public RealmList() {
    }

    @Override
    public boolean add(E object) {
        return super.add(managed ? Store.adopt(object) : object);
    }

    @Override
    public void add(int index, E object) {
        super.add(index, managed ? Store.adopt(object) : object);
    }
}
