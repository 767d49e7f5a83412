package eu.davidea.flexibleadapter.b;

import android.support.v7.widget.RecyclerView;

/**
 * Item that holds a reference to another item of type {@code T}.
 *
 * @param <VH>
 * @param <T>
 */
public interface h<VH extends RecyclerView.ViewHolder, T extends g> extends f<VH> {

    /**
     * T must extend g, so only g items can be held here.
     */
    void a(T delegate);

    T g();
}
