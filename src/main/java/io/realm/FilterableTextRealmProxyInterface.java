package io.realm;

/**
 * Realm's generated accessors for FilterableText.
 */
public interface FilterableTextRealmProxyInterface {
    String c();

    String d();

    String e();

    void a(String text);

    void b(String value);

    void c(String label);
}
