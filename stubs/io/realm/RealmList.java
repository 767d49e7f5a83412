// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model. Its RealmObject elements are stored along with the object holding it.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    /**
     * Returns the first element; throws IndexOutOfBoundsException when the list is empty.
     */
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty");
        }
        return get(0);
    }
}
