package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AbstractHeaderItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> implements IHeader<VH> {

    /**
     * Every instance starts hidden and not selectable, set before any subclass constructor
     * body runs.
     */
    public AbstractHeaderItem() {
        setHidden(true);
        setSelectable(false);
    }
}
