package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Item that carries a list of sub items of type {@code S}.
 *
 * @param <VH>
 * @param <S>
 */
public interface IExpandable<VH extends RecyclerView.ViewHolder, S extends IFlexible> extends IFlexible<VH> {

    void setExpanded(boolean expanded);

    boolean isExpanded();

    int getExpansionLevel();

    /**
     * S extends IFlexible, so every listed entry is itself an item.
     */
    List<S> getSubItems();
}
