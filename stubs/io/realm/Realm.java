// Stand-in for Realm's io.realm.Realm (the native Realm library is replaced by the in-memory store in Store.java):
// a per-thread, reference-counted handle on the one shared store. Objects and results stay usable after close().
package io.realm;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final ThreadLocal<Realm> INSTANCES = new ThreadLocal<>();
    /** Async transactions run here, one after the other. */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    private int count;

    private Realm() {
    }

    /** A new application starts with an empty store (nothing is kept on disk). */
    public static void init(Context context) {
        Store.reset();
    }

    /** The thread's open instance, counted once more, or a new one. */
    public static Realm getDefaultInstance() {
        Realm realm = INSTANCES.get();
        if (realm == null || realm.count == 0) {
            realm = new Realm();
            INSTANCES.set(realm);
        }
        realm.count++;
        Store.attach();
        return realm;
    }

    public void close() {
        if (count > 0 && --count == 0 && INSTANCES.get() == this) {
            INSTANCES.remove();
        }
    }

    public boolean isClosed() {
        return count == 0;
    }

    public void beginTransaction() {
        Store.WRITE.lock();
        Store.advance();
    }

    /** Listeners run after the outermost commit: on their looper's next turn, or at once on threads without one. */
    public void commitTransaction() {
        boolean outermost = Store.WRITE.getHoldCount() == 1;
        Store.WRITE.unlock();
        if (outermost) {
            Store.committed();
        }
    }

    /** Commits what the transaction wrote; if it throws, everything it wrote is undone and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        Object saved = Store.snapshot();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            Store.rollback(saved);
            Store.WRITE.unlock();
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background thread with its own instance, then calls back on the calling thread's
     * looper: onSuccess after the commit, or onError after the rollback (without onError the failure is thrown there).
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        final Handler handler = Store.handler();
        ASYNC.execute(() -> {
            Throwable error = null;
            Realm realm = getDefaultInstance();
            realm.beginTransaction();
            Object saved = Store.snapshot();
            try {
                transaction.execute(realm);
            } catch (Throwable e) {
                Store.rollback(saved);
                Store.WRITE.unlock();
                error = e;
            }
            if (error == null) {
                realm.commitTransaction();
            }
            realm.close();
            final Throwable failure = error;
            Runnable callback = () -> {
                if (failure == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RuntimeException("Async transaction failed", failure);
                }
            };
            if (handler != null) {
                handler.post(callback);
            } else {
                callback.run();
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return Store.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return Store.create(clazz, primaryKeyValue, true);
    }

    /** Stores a copy of the object (and of the objects it links to); a primary key already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return Store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(Store.copy(object, false, done));
        }
        return stored;
    }

    /** Like copyToRealm, but an object whose primary key is stored overwrites that object. Needs a @PrimaryKey. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return Store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            checkHasPrimaryKey(object);
            stored.add(Store.copy(object, true, done));
        }
        return stored;
    }

    private static void checkHasPrimaryKey(Object object) {
        if (Store.key(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    /** A detached copy: changing it changes nothing stored, and it survives deletes. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) Store.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add((E) Store.detach(object, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        Store.delete(Store.all(clazz));
    }

    public void deleteAll() {
        Store.deleteAll();
    }

    /** Removes the listeners added to this Realm itself; the app adds none there (its listeners are on results and objects). */
    public void removeAllChangeListeners() {
    }
}
