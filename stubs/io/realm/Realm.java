// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * An in-memory store of RealmObjects. There is one store per default configuration.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static Realm defaultInstance;

    private final List<RealmObject> objects;
    private final Set<RealmObject> stored;
    private int references;
    private boolean closed;

    /**
     * A new, empty store.
     */
    private Realm() {
        this(new ArrayList<RealmObject>(), Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>()));
    }

    /**
     * Another instance over the objects of a store.
     */
    private Realm(List<RealmObject> objects, Set<RealmObject> stored) {
        this.objects = objects;
        this.stored = stored;
    }

    /**
     * Sets the default configuration. A configuration other than the current one starts a new,
     * empty store.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration != defaultConfiguration) {
            defaultConfiguration = configuration;
            defaultInstance = new Realm();
        }
    }

    /**
     * Returns the open instance of the default configuration's store, counting one more reference
     * to it; once its last reference was closed, a new instance over the same store.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default RealmConfiguration was set");
        }
        if (defaultInstance.closed) {
            defaultInstance = new Realm(defaultInstance.objects, defaultInstance.stored);
        }
        defaultInstance.references++;
        return defaultInstance;
    }

    /**
     * Releases one reference; the instance is closed when none is left, and can't be used then.
     */
    public void close() {
        synchronized (Realm.class) {
            if (references > 0 && --references == 0) {
                closed = true;
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public boolean isEmpty() {
        checkIfValid();
        return objects.isEmpty();
    }

    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        transaction.execute(this);
    }

    /**
     * Stores each object, and the objects it links to, and returns the given objects in a list.
     */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            store(object);
            result.add(object);
        }
        return result;
    }

    /**
     * Returns a query over the stored objects of exactly the given class, in the order stored.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        List<E> matching = new ArrayList<>();
        for (RealmObject object : objects) {
            if (object.getClass() == clazz) {
                matching.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(clazz, matching);
    }

    /**
     * Stores the object once, then the RealmObjects in its link and list fields.
     */
    private void store(Object value) {
        if (!(value instanceof RealmObject) || !stored.add((RealmObject) value)) {
            return;
        }
        objects.add((RealmObject) value);
        for (Class<?> c = value.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object linked = RealmQuery.read(field, value);
                if (linked instanceof RealmList) {
                    for (Object element : (RealmList<?>) linked) {
                        store(element);
                    }
                } else {
                    store(linked);
                }
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
