// Stand-in for Realm's io.realm.internal.RealmObjectProxy (the native Realm library is replaced by the in-memory store in
// io/realm/Store.java, which keeps the plain model objects themselves, so no model is ever a proxy).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
