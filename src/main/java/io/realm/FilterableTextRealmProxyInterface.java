/*
 * Three String fields, text, value and label, each read by realmGet$ and written by realmSet$.
 */
package io.realm;

/**
 * Realm's generated accessors for FilterableText.
 */
public interface FilterableTextRealmProxyInterface {
    String realmGet$text();

    String realmGet$value();

    String realmGet$label();

    void realmSet$text(String text);

    void realmSet$value(String value);

    void realmSet$label(String label);
}
