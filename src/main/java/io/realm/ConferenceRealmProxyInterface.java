package io.realm;

import io.braneren.schot.models.FilterableText;

import java.util.Date;

/**
 * Realm's generated accessors for Conference.
 */
public interface ConferenceRealmProxyInterface {
    Integer z();

    String A();

    String B();

    RealmList C();

    RealmList D();

    Date E();

    Date F();

    String G();

    FilterableText H();

    FilterableText I();

    String J();

    String K();

    String L();

    String M();

    void a(Integer id);

    void a(String title);

    void b(String subtitle);

    void a(Date startDate);

    void b(Date endDate);

    void c(String room);

    void a(FilterableText topic);

    void b(FilterableText category);

    void d(String code);

    void e(String venue);

    void f(String hotel);

    void g(String organizer);
}
