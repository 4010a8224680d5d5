// Stand-in for Realm's io.realm.annotations.Index (the native Realm library is replaced by the in-memory store in Store.java).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A search index hint; the in-memory store scans instead. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
