/*
 * Interface through which Realm's proxy reads and writes each Conference field. Getters use
 * realmGet$ and setters use realmSet$. Only speakers and posters, the two RealmList fields, have a
 * getter and no setter.
 */
package io.realm;

import io.braneren.schot.models.FilterableText;
import io.braneren.schot.models.Keyword;
import io.braneren.schot.models.Speaker;

import java.util.Date;

/**
 * Realm's generated accessors for Conference.
 */
public interface ConferenceRealmProxyInterface {
    /**
     * id is a boxed Integer, so it can hold null as well as a number.
     */
    Integer realmGet$id();

    String realmGet$title();

    String realmGet$subtitle();

    RealmList<Speaker> realmGet$speakers();

    /**
     * Posters are Keyword objects, each holding only a name.
     */
    RealmList<Keyword> realmGet$posters();

    Date realmGet$startDate();

    Date realmGet$endDate();

    String realmGet$room();

    FilterableText realmGet$topic();

    FilterableText realmGet$category();

    String realmGet$code();

    String realmGet$venue();

    String realmGet$hotel();

    String realmGet$organizer();

    void realmSet$id(Integer id);

    void realmSet$title(String title);

    void realmSet$subtitle(String subtitle);

    void realmSet$startDate(Date startDate);

    void realmSet$endDate(Date endDate);

    void realmSet$room(String room);

    void realmSet$topic(FilterableText topic);

    void realmSet$category(FilterableText category);

    void realmSet$code(String code);

    void realmSet$venue(String venue);

    void realmSet$hotel(String hotel);

    void realmSet$organizer(String organizer);
}
