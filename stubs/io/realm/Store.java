// Stand-in for Realm's storage engine (the native core behind io.realm): one in-memory store shared by all threads.
// It keeps the app's plain model objects themselves, per class in insertion order, and reads and writes their fields
// through reflection. Nothing is written to disk.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {

    /** Realm's write lock: one write transaction at a time over all threads. */
    static final ReentrantLock WRITE = new ReentrantLock();

    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final Map<Class<?>, Map<Object, RealmObject>> KEYS = new HashMap<>();
    private static final Map<Class<?>, Meta> META = new HashMap<>();
    private static final Map<Looper, Handler> LOOPERS = new HashMap<>();
    private static final List<WeakReference<Object>> WATCHED = new ArrayList<>();
    /** The version a looper thread sees; it moves on when the thread writes or its refresh runs after a commit. */
    private static final ThreadLocal<long[]> SEEN = new ThreadLocal<>();
    private static long version;

    private Store() {
    }

    /** Persisted fields of a model class, its link fields and its primary key. */
    private static final class Meta {
        final List<Field> fields = new ArrayList<>();
        final List<Field> links = new ArrayList<>();
        Field key;
    }

    /** The listeners on one RealmResults or RealmObject, with the looper of the thread that added them. */
    static final class Listeners {
        final Looper looper = Looper.myLooper();
        final List<RealmChangeListener<Object>> list = new CopyOnWriteArrayList<>();
        Object state;

        void fire(Object target) {
            for (RealmChangeListener<Object> listener : list) {
                listener.onChange(target);
            }
        }
    }

    // ---- model reflection ----

    private static synchronized Meta meta(Class<?> c) {
        Meta m = META.get(c);
        if (m == null) {
            m = new Meta();
            for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    m.fields.add(f);
                    if (f.getType() == RealmList.class || RealmObject.class.isAssignableFrom(f.getType())) {
                        m.links.add(f);
                    }
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        m.key = f;
                    }
                }
            }
            META.put(c, m);
        }
        return m;
    }

    static Field key(Class<?> c) {
        return meta(c).key;
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> c) {
        try {
            java.lang.reflect.Constructor<E> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + c.getName(), e);
        }
    }

    /** Primary key values compare by number whatever the field's integer type. */
    private static Object keyOf(Object v) {
        return v instanceof Number ? (Object) ((Number) v).longValue() : v;
    }

    /** The values at a field path such as "name" or "product_category_ids.val" (a list gives one value per element). */
    static synchronized List<Object> values(Object o, String path) {
        List<Object> out = new ArrayList<>();
        values(o, path.split("\\."), 0, out);
        return out;
    }

    private static void values(Object o, String[] path, int i, List<Object> out) {
        if (i == path.length) {
            out.add(o);
            return;
        }
        if (o == null) {
            return;
        }
        Field field = null;
        for (Field f : meta(o.getClass()).fields) {
            if (f.getName().equals(path[i])) {
                field = f;
                break;
            }
        }
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + path[i] + "' in " + o.getClass().getSimpleName());
        }
        Object v = get(field, o);
        if (v instanceof RealmList) {
            for (Object e : (RealmList<?>) v) {
                values(e, path, i + 1, out);
            }
        } else {
            values(v, path, i + 1, out);
        }
    }

    static Object value(Object o, String path) {
        List<Object> v = values(o, path);
        return v.isEmpty() ? null : v.get(0);
    }

    /** Field values of an object, lists and dates copied, for change detection and rollback. */
    private static Object[] row(Object o) {
        List<Field> fields = meta(o.getClass()).fields;
        Object[] row = new Object[fields.size()];
        for (int i = 0; i < row.length; i++) {
            Object v = get(fields.get(i), o);
            row[i] = v instanceof List ? new ArrayList<>((List<?>) v) : v instanceof Date ? new Date(((Date) v).getTime()) : v;
        }
        return row;
    }

    // ---- tables ----

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> all(Class<E> c) {
        List<RealmObject> table = TABLES.get(c);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    private static Map<Object, RealmObject> keys(Class<?> c) {
        Map<Object, RealmObject> keys = KEYS.get(c);
        if (keys == null) {
            KEYS.put(c, keys = new HashMap<>());
        }
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static void insert(RealmObject o) {
        Class<?> c = o.getClass();
        List<RealmObject> table = TABLES.get(c);
        if (table == null) {
            TABLES.put(c, table = new ArrayList<>());
        }
        table.add(o);
        Meta m = meta(c);
        if (m.key != null) {
            keys(c).put(keyOf(get(m.key, o)), o);
        }
        // a stored object's lists are never null, and adding to them stores what is added
        for (Field f : m.links) {
            if (f.getType() == RealmList.class) {
                RealmList<Object> list = (RealmList<Object>) get(f, o);
                if (list == null) {
                    set(f, o, list = new RealmList<>());
                }
                list.managed = true;
            }
        }
        o.managed = true;
        o.deleted = false;
        changed();
    }

    /** createObject: a new stored object, with the given primary key when keyed. */
    static synchronized <E> E create(Class<E> c, Object key, boolean keyed) {
        E o = newInstance(c);
        if (keyed) {
            Field f = meta(c).key;
            if (keys(c).containsKey(keyOf(key))) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            if (key instanceof Number) {
                key = f.getType() == int.class || f.getType() == Integer.class
                        ? (Object) ((Number) key).intValue() : (Object) ((Number) key).longValue();
            }
            set(f, o, key);
        }
        insert((RealmObject) o);
        return o;
    }

    /**
     * copyToRealm / copyToRealmOrUpdate: stores a copy of an unmanaged object and of the objects it links to.
     * With update, an object whose primary key is already stored has the stored object's fields overwritten;
     * without, it is refused. Stored objects are returned as they are.
     */
    @SuppressWarnings("unchecked")
    static synchronized <E> E copy(E object, boolean update, Map<Object, Object> done) {
        RealmObject source = (RealmObject) object;
        if (source.managed && !source.deleted) {
            return object;
        }
        if (done.containsKey(source)) {
            return (E) done.get(source);
        }
        Class<?> c = source.getClass();
        Meta m = meta(c);
        RealmObject target = null;
        if (m.key != null) {
            target = keys(c).get(keyOf(get(m.key, source)));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(m.key, source));
            }
        }
        boolean fresh = target == null;
        if (fresh) {
            target = (RealmObject) newInstance(c);
        }
        done.put(source, target);
        for (Field f : m.fields) {
            Object v = get(f, source);
            if (f.getType() == RealmList.class) {
                List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<Object>) v);
                RealmList<Object> list = fresh ? null : (RealmList<Object>) get(f, target);
                if (list == null) {
                    list = new RealmList<>();
                }
                list.clear();
                for (Object e : items) {
                    list.add(e instanceof RealmObject ? copy(e, update, done) : e);
                }
                v = list;
            } else if (v instanceof RealmObject) {
                v = copy(v, update, done);
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(f, target, v);
        }
        if (fresh) {
            insert(target);
        }
        return (E) target;
    }

    /** An object added to a stored list is stored too (updating by primary key when it has one). */
    static <E> E adopt(E e) {
        if (!(e instanceof RealmObject)) {
            return e;
        }
        return copy(e, key(e.getClass()) != null, new IdentityHashMap<>());
    }

    /** copyFromRealm: a detached deep copy (objects, lists and dates), sharing nothing with the store. */
    @SuppressWarnings("unchecked")
    static synchronized Object detach(Object o, Map<Object, Object> done) {
        if (o instanceof Date) {
            return new Date(((Date) o).getTime());
        }
        if (!(o instanceof RealmObject)) {
            return o;
        }
        if (done.containsKey(o)) {
            return done.get(o);
        }
        Object copy = newInstance(o.getClass());
        done.put(o, copy);
        for (Field f : meta(o.getClass()).fields) {
            Object v = get(f, o);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<Object>) v) {
                    list.add(detach(e, done));
                }
                v = list;
            } else {
                v = detach(v, done);
            }
            set(f, copy, v);
        }
        return copy;
    }

    /** Deletes stored objects; lists that held them drop them and links to them become null, as in Realm. */
    static synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (Object o : objects) {
            RealmObject r = (RealmObject) o;
            if (r.managed && !r.deleted) {
                gone.add(r);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Object o : gone) {
            RealmObject r = (RealmObject) o;
            Field key = meta(r.getClass()).key;
            if (key != null && keys(r.getClass()).get(keyOf(get(key, r))) == r) {
                keys(r.getClass()).remove(keyOf(get(key, r)));
            }
            r.deleted = true;
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : TABLES.entrySet()) {
            e.getValue().removeIf(gone::contains);
            List<Field> links = meta(e.getKey()).links;
            for (RealmObject o : links.isEmpty() ? Collections.<RealmObject>emptyList() : e.getValue()) {
                for (Field f : links) {
                    Object v = get(f, o);
                    if (v instanceof RealmList) {
                        ((RealmList<?>) v).removeIf(gone::contains);
                    } else if (gone.contains(v)) {
                        set(f, o, null);
                    }
                }
            }
        }
        changed();
    }

    static synchronized void deleteAll() {
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject o : table) {
                o.deleted = true;
            }
        }
        TABLES.clear();
        KEYS.clear();
        changed();
    }

    /** Realm.init: a new application starts with an empty store. */
    static synchronized void reset() {
        deleteAll();
        WATCHED.clear();
        LOOPERS.clear();
    }

    // ---- transactions ----

    /** Everything stored, for executeTransaction to roll back to when the transaction throws. */
    static synchronized Object snapshot() {
        Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        Map<RealmObject, Object[]> rows = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : TABLES.entrySet()) {
            tables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                rows.put(o, row(o));
            }
        }
        return new Object[]{tables, rows};
    }

    @SuppressWarnings("unchecked")
    static synchronized void rollback(Object snapshot) {
        Map<Class<?>, List<RealmObject>> tables = (Map<Class<?>, List<RealmObject>>) ((Object[]) snapshot)[0];
        Map<RealmObject, Object[]> rows = (Map<RealmObject, Object[]>) ((Object[]) snapshot)[1];
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject o : table) {
                o.deleted = !rows.containsKey(o);
            }
        }
        TABLES.clear();
        KEYS.clear();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            TABLES.put(e.getKey(), e.getValue());
            List<Field> fields = meta(e.getKey()).fields;
            for (RealmObject o : e.getValue()) {
                Object[] row = rows.get(o);
                for (int i = 0; i < row.length; i++) {
                    Field f = fields.get(i);
                    if (f.getType() == RealmList.class && row[i] != null) {
                        RealmList<Object> list = (RealmList<Object>) get(f, o);
                        if (list == null) {
                            list = new RealmList<>();
                        }
                        list.clear();
                        list.addAll((List<Object>) row[i]);
                        row[i] = list;
                    }
                    set(f, o, row[i]);
                }
                o.deleted = false;
                if (meta(e.getKey()).key != null) {
                    keys(e.getKey()).put(keyOf(get(meta(e.getKey()).key, o)), o);
                }
            }
        }
        changed();
    }

    // ---- versions and listeners ----

    private static void changed() {
        version++;
        advance();
    }

    /** A thread sees its own writes at once, and the latest version when it begins a transaction. */
    static synchronized void advance() {
        if (Looper.myLooper() != null) {
            seen()[0] = version;
        }
    }

    private static long[] seen() {
        long[] seen = SEEN.get();
        if (seen == null) {
            SEEN.set(seen = new long[]{version});
        }
        return seen;
    }

    /** The version RealmResults read on this thread: a looper thread keeps its version until its refresh runs. */
    static synchronized long visible() {
        return Looper.myLooper() == null ? version : seen()[0];
    }

    /** A thread with a looper that opened a Realm gets a refresh after each commit. */
    static synchronized void attach() {
        Looper looper = Looper.myLooper();
        if (looper != null && !LOOPERS.containsKey(looper)) {
            LOOPERS.put(looper, new Handler(looper));
        }
    }

    static Handler handler() {
        Looper looper = Looper.myLooper();
        return looper == null ? null : new Handler(looper);
    }

    /** After a commit each looper thread moves to the new version and runs its listeners on what changed. */
    static void committed() {
        List<Handler> handlers;
        synchronized (Store.class) {
            changed();
            handlers = new ArrayList<>(LOOPERS.values());
        }
        for (Handler handler : handlers) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    advance();
                    notifyWatchers(Looper.myLooper());
                }
            });
        }
        notifyWatchers(null);
    }

    static synchronized Listeners watch(Object target, Listeners listeners) {
        attach();
        if (listeners == null) {
            listeners = new Listeners();
            listeners.state = state(target);
            WATCHED.add(new WeakReference<>(target));
        }
        return listeners;
    }

    private static Listeners listeners(Object target) {
        return target instanceof RealmObject ? ((RealmObject) target).listeners : ((RealmResults<?>) target).listeners;
    }

    /** What a listener compares: the results' objects and their fields, or the object's fields and validity. */
    static synchronized Object state(Object target) {
        if (target instanceof RealmObject) {
            return Arrays.asList(((RealmObject) target).deleted, Arrays.asList(row(target)));
        }
        List<Object> state = new ArrayList<>();
        for (Object o : ((RealmResults<?>) target).current()) {
            state.add(o);
            state.add(Arrays.asList(row(o)));
        }
        return state;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Object[]) {
            a = Arrays.asList((Object[]) a);
        }
        if (b instanceof Object[]) {
            b = Arrays.asList((Object[]) b);
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!same(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return a instanceof RealmObject ? a == b : Objects.equals(a, b);
    }

    private static void notifyWatchers(Looper looper) {
        List<Object> due = new ArrayList<>();
        synchronized (Store.class) {
            for (Iterator<WeakReference<Object>> it = WATCHED.iterator(); it.hasNext(); ) {
                Object target = it.next().get();
                Listeners listeners = target == null ? null : listeners(target);
                if (listeners == null || listeners.list.isEmpty()) {
                    it.remove();
                } else if (listeners.looper == looper) {
                    Object state = state(target);
                    if (!same(state, listeners.state)) {
                        listeners.state = state;
                        due.add(target);
                    }
                }
            }
        }
        for (Object target : due) {
            Listeners listeners = listeners(target);
            if (listeners != null) {
                listeners.fire(target);
            }
        }
    }
}
