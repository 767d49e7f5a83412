package io.braneren.schot.callbacks;

import eu.davidea.flexibleadapter.b.f;

/**
 * Generic over T so callers receive the typed item without a cast.
 */
public interface ItemProvider<T extends f> {
    T getItem();
}
