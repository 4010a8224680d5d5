// Stand-in for Realm's io.realm.Case (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm;

/** The app only matches strings ignoring case. */
public enum Case {
    INSENSITIVE
}
