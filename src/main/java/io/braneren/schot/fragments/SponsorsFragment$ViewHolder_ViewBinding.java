/*
 * Looks up the sponsor cell's name text view and logo image view in a source view, assigns them to
 * a SponsorsFragment.ViewHolder, and clears them again on unbind.
 */
package io.braneren.schot.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class SponsorsFragment$ViewHolder_ViewBinding<T extends SponsorsFragment.ViewHolder> implements Unbinder {
    protected T target;

    public SponsorsFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.cell_sponsor_name, "field 'name'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.cell_sponsor_logo, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so a second call reaches this check and throws; each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.logo = null;

        this.target = null;
    }
}
