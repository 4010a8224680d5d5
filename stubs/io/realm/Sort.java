// Stand-in for Realm's io.realm.Sort (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
