package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Item that holds a reference to another item of type {@code H}.
 *
 * @param <VH>
 * @param <H>
 */
public abstract class AbstractSectionableItem<VH extends RecyclerView.ViewHolder, H extends IHeader> extends AbstractFlexibleItem<VH> implements ISectionable<VH, H> {

    /**
     * Set by the constructor and replaced by setHeader(H); getHeader() returns it exactly as last
     * stored.
     */
    protected H header;

    public AbstractSectionableItem(H header) {
        this.header = header;
    }

    @Override
    public void setHeader(H header) {
        this.header = header;
    }

    @Override
    public H getHeader() {
        return header;
    }
}
