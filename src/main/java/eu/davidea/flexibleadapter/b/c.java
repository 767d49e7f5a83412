package eu.davidea.flexibleadapter.b;

import android.support.v7.widget.RecyclerView;

/**
 * Item that holds a reference to another item of type {@code H}.
 *
 * @param <VH>
 * @param <H>
 */
public abstract class c<VH extends RecyclerView.ViewHolder, H extends g> extends a<VH> implements h<VH, H> {

    /**
     * Set by the constructor and replaced by a(H); g() returns it exactly as last stored.
     */
    protected H f;

    public c(H delegate) {
        this.f = delegate;
    }

    @Override
    public void a(H delegate) {
        this.f = delegate;
    }

    @Override
    public H g() {
        return f;
    }
}
