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

    private final List<RealmObject> objects = new ArrayList<>();
    private final Set<RealmObject> stored = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());

    private Realm() {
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
     * Returns the store of the default configuration.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default RealmConfiguration was set");
        }
        return defaultInstance;
    }

    public boolean isEmpty() {
        return objects.isEmpty();
    }

    public void executeTransaction(Transaction transaction) {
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
