package eu.davidea.flexibleadapter.b;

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
public interface f<VH extends RecyclerView.ViewHolder> {

    /**
     * Creates the ViewHolder for this item.
     */
    VH a(FlexibleAdapter adapter, LayoutInflater inflater,
                                 ViewGroup parent);

    /**
     * Binds this item to the given ViewHolder.
     */
         void a(FlexibleAdapter adapter, VH holder,
                                 int position, List payloads);

    /**
     * Only the no-argument a() and b() are boolean queries here; the other a and b overloads take
     * parameters.
     */
    boolean a();

     /**
      * Takes the flag as given and returns nothing.
      */
     void b(boolean enabled);

    boolean b();

    boolean c();

    boolean d();

    boolean e();

     int f();
}
