package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * Base item: keeps the enabled, hidden and selectable flags. The layout id and the
 * ViewHolder create/bind methods are left to subclasses.
 *
 * @param <VH> the ViewHolder type of this item
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    // Private, so subclasses do not see field names that could shadow their own imports
    private boolean mEnabled = true;
    private boolean mHidden = false;
    private boolean mSelectable = true;

    // Enabled: only enabled items report clicks
    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    // Hidden
    @Override
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }

    // Selectable
    @Override
    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    // Not draggable
    @Override
    public boolean isDraggable() {
        return false;
    }

    // Not swipeable
    @Override
    public boolean isSwipeable() {
        return false;
    }
}
