package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Base item interface: the item creates and binds its own ViewHolder.
 *
 * @param <VH> the ViewHolder type of this item
 */
public interface IFlexible<VH extends RecyclerView.ViewHolder> {

    /**
     * Creates the ViewHolder for this item.
     */
    VH createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                 ViewGroup parent);

    /**
     * Binds this item to the given ViewHolder.
     */
         void bindViewHolder(FlexibleAdapter adapter, VH holder,
                                 int position, List payloads);

    boolean isEnabled();

     /**
      * Takes the flag as given and returns nothing.
      */
     void setHidden(boolean hidden);

    boolean isHidden();

    boolean isSelectable();

    boolean isDraggable();

    boolean isSwipeable();

     int getLayoutRes();
}
