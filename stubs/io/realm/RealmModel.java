// Stand-in for Realm's io.realm.RealmModel (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm;

/** Marker of the classes the store keeps. */
public interface RealmModel {
}
