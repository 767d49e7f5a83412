/*
 * Supplies one FlexibleAdapter item of type T through getItem.
 */
package io.braneren.schot.callbacks;

import eu.davidea.flexibleadapter.items.IFlexible;

public interface ItemProvider<T extends IFlexible> {
    T getItem();
}
