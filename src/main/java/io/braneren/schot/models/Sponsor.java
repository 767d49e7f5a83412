package io.braneren.schot.models;

import io.realm.RealmObject;

/**
 * A Realm-stored sponsor; the sponsors page only queries it.
 */
public class Sponsor extends RealmObject {
}
