package eu.davidea.flexibleadapter.b;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class b<VH extends FlexibleViewHolder> extends a<VH> implements g<VH> {

    /**
     * Every instance starts with b(true) and c(false), applied before any subclass constructor
     * body runs.
     */
    public b() {
        b(true);
        c(false);
    }
}
