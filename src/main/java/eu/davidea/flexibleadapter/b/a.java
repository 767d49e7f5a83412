package eu.davidea.flexibleadapter.b;

import android.support.v7.widget.RecyclerView;

/**
 * Base item: keeps the enabled, hidden and selectable flags. The layout id and the
 * ViewHolder create/bind methods are left to subclasses.
 *
 * @param <VH> the ViewHolder type of this item
 */
public abstract class a<VH extends RecyclerView.ViewHolder> implements f<VH> {

    // Private, so subclasses do not see field names that could shadow their own imports
    private boolean mEnabled = true;
    private boolean mHidden = false;
    private boolean mSelectable = true;

    // Enabled: only enabled items report clicks
    @Override
    public boolean a() {
        return mEnabled;
    }

    public void a(boolean enabled) {
        mEnabled = enabled;
    }

    // Hidden
    @Override
    public boolean b() {
        return mHidden;
    }

    @Override
    public void b(boolean hidden) {
        mHidden = hidden;
    }

    // Selectable
    @Override
    public boolean c() {
        return mSelectable;
    }

    public void c(boolean selectable) {
        mSelectable = selectable;
    }

    // Not draggable
    @Override
    public boolean d() {
        return false;
    }

    // Not swipeable
    @Override
    public boolean e() {
        return false;
    }
}
