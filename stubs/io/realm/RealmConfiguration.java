// Stand-in for Realm (io.realm), which has native code and no JVM build: an in-memory store with only the members this app calls.
package io.realm;

import android.content.Context;

/**
 * Identifies a store. Each configuration built is a new one, so setting it as the default
 * starts an empty store.
 */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        /**
         * The context is not used.
         */
        public Builder(Context context) {
        }

        /**
         * Does nothing here: the store is never migrated.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
