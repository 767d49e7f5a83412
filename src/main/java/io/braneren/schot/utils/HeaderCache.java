/*
 * Reuses one CapitalHeader per uppercase first letter, so items starting with the same letter
 * share one header object, and unwraps lists of item providers into their items.
 */
package io.braneren.schot.utils;

import eu.davidea.flexibleadapter.items.IFlexible;

import io.braneren.schot.adapters.CapitalHeader;
import io.braneren.schot.adapters.FilterHeader;
import io.braneren.schot.callbacks.ItemProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderCache {
    private static Map<String, CapitalHeader> capitalHeaders = new HashMap<>();

    private static Map<String, FilterHeader> filterHeaders = new HashMap<>();

    public static CapitalHeader getCapitalHeader(String text)
    {
        CapitalHeader header;
        // An empty text throws here; "apple" and "Avocado" both map to "A".
        String capital = text.substring(0, 1).toUpperCase();
        if (capitalHeaders.containsKey(capital))
        {
            header = capitalHeaders.get(capital);
        }
        else
        {
            header = new CapitalHeader(capital);
            capitalHeaders.put(capital, header);
        }
        return header;
    }

    public static <E extends IFlexible, T extends ItemProvider<E>> List<E> unwrapItems(List<T> items)
    {
        // Order is kept; a new list is returned and the input list is left as it is.
        List<E> unwrappedItems = new ArrayList<>();
        for (T item: items)
        {
            unwrappedItems.add(item.getItem());
        }

        return unwrappedItems;
    }
}
