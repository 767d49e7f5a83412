// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The objects found by a query, in order.
 */
public class RealmResults<E> extends ArrayList<E> {

    private final Class<E> clazz;

    RealmResults(Class<E> clazz, Collection<E> objects) {
        super(objects);
        this.clazz = clazz;
    }

    /**
     * Returns a query over these results, keeping their order.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, this);
    }

    /**
     * Returns the first object of each distinct value of the field, in order.
     */
    public RealmResults<E> distinct(String field) {
        RealmQuery.check(clazz, field);
        Set<Object> seen = new HashSet<>();
        RealmResults<E> result = new RealmResults<>(clazz, new ArrayList<E>());
        for (E object : this) {
            if (seen.add(RealmQuery.value(object, field))) {
                result.add(object);
            }
        }
        return result;
    }
}
