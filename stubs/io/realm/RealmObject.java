// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

/**
 * Base class of the stored models. It holds nothing; the store reads the subclasses' fields.
 */
public abstract class RealmObject {
}
