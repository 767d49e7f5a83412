package eu.davidea.flexibleadapter.b;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Item that carries a list of sub items of type {@code S}.
 *
 * @param <VH>
 * @param <S>
 */
public interface d<VH extends RecyclerView.ViewHolder, S extends f> extends f<VH> {

    void a(boolean sticky);

    boolean g();

    int h();

    /**
     * S extends f, so every listed entry is itself an item.
     */
    List<S> i();
}
