package io.braneren.schot.models;

import io.realm.RealmObject;

/**
 * A Realm-stored keyword of a session; the detail screen lists them as poster codes.
 */
public class Keyword extends RealmObject {
    private String name;

    public Keyword() {
    }

    public Keyword(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
