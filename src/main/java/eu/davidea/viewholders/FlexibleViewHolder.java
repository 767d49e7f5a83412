package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * ViewHolder that keeps its adapter and reports clicks on enabled items to the adapter's
 * OnItemClickListener.
 */
public class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /**
     * stickyHeader is accepted for callers but has no effect here.
     */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mAdapter == null) {
            return;
        }
        // Disabled items (such as capital headers) are not clickable
        IFlexible item = mAdapter.getItem(position);
        if (item != null && item.isEnabled() && mAdapter.mItemClickListener != null) {
            mAdapter.mItemClickListener.onItemClick(position);
        }
    }
}
