// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

/**
 * Whether string conditions compare letter case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
