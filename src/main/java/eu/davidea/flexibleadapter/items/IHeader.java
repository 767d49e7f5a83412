package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Header item: shown above the first item of each run of items that hold it.
 *
 * @param <VH> the ViewHolder type of this header
 */
public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
