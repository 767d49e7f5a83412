package eu.davidea.flexibleadapter.b;

import android.support.v7.widget.RecyclerView;

/**
 * Header item: shown above the first item of each run of items that hold it.
 *
 * @param <VH> the ViewHolder type of this header
 */
public interface g<VH extends RecyclerView.ViewHolder> extends f<VH> {
}
