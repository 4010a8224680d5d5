// Stand-in for Realm's io.realm.RealmQuery (the native Realm library is replaced by the in-memory store in Store.java):
// conditions on the objects of one class (or of a RealmResults), then sorts and distinct in the order given.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {

    private final Class<E> clazz;
    /** For RealmResults.where(): the query of those results, refined by this one. */
    private final RealmQuery<E> base;
    /** Conditions are and-ed within a group; or() starts the next group. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    /** Sorts and distinct, applied in the order they were given. */
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Class<E> clazz, RealmQuery<E> base) {
        this.clazz = clazz;
        this.base = base;
        groups.add(new ArrayList<Predicate<Object>>());
    }

    /** The query as it is now, for results that must not follow later changes to this builder. */
    RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(clazz, base);
        q.groups.clear();
        for (List<Predicate<Object>> group : groups) {
            q.groups.add(new ArrayList<>(group));
        }
        q.steps.addAll(steps);
        return q;
    }

    /** The object matches when any value at the field path passes the test. */
    private RealmQuery<E> where(final String field, final Predicate<Object> test) {
        groups.get(groups.size() - 1).add(o -> {
            for (Object v : Store.values(o, field)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static boolean sameNumber(Object value, Number number) {
        return number == null ? value == null : value instanceof Number && ((Number) value).longValue() == number.longValue();
    }

    public RealmQuery<E> equalTo(String field, final String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, final Integer value) {
        return where(field, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String field, final Long value) {
        return where(field, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String field, final Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, final String value) {
        return where(field, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        final String part = value.toLowerCase(Locale.ROOT);
        return where(field, v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(part));
    }

    public RealmQuery<E> between(String field, final Date from, final Date to) {
        return where(field, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmQuery<E> greaterThan(String field, final Date value) {
        return where(field, v -> v instanceof Date && ((Date) v).after(value));
    }

    public RealmQuery<E> lessThan(String field, final Date value) {
        return where(field, v -> v instanceof Date && ((Date) v).before(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    /** Stable sort, nulls first when ascending, like Realm. */
    public RealmQuery<E> sort(final String[] fields, final Sort[] orders) {
        final Comparator<Object> comparator = (a, b) -> {
            for (int i = 0; i < fields.length; i++) {
                int c = compare(Store.value(a, fields[i]), Store.value(b, fields[i]));
                if (c != 0) {
                    return orders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
        steps.add(objects -> {
            List<E> sorted = new ArrayList<>(objects);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof Number) {
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }
        return ((Comparable<Object>) x).compareTo(y);
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(final String field) {
        steps.add(objects -> {
            Set<Object> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E o : objects) {
                if (seen.add(Store.value(o, field))) {
                    out.add(o);
                }
            }
            return out;
        });
        return this;
    }

    /** The matching objects as the store holds them now. */
    List<E> evaluate() {
        synchronized (Store.class) {
            List<E> objects = base != null ? base.evaluate() : Store.all(clazz);
            List<E> out = new ArrayList<>();
            for (E o : objects) {
                if (matches(o)) {
                    out.add(o);
                }
            }
            for (UnaryOperator<List<E>> step : steps) {
                out = step.apply(out);
            }
            return out;
        }
    }

    private boolean matches(Object o) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                all = all && condition.test(o);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy(), false);
    }

    /** Results that stay empty until the query has run on this thread's looper, then call their listeners. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(copy(), true);
    }

    public E findFirst() {
        List<E> objects = evaluate();
        return objects.isEmpty() ? null : objects.get(0);
    }
}
