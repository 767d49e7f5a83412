package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Item that holds a reference to another item of type {@code T}.
 *
 * @param <VH>
 * @param <T>
 */
public interface ISectionable<VH extends RecyclerView.ViewHolder, T extends IHeader> extends IFlexible<VH> {

    /**
     * T must extend IHeader, so only headers can be held here.
     */
    void setHeader(T header);

    T getHeader();
}
