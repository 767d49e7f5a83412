/*
 * Assigns a filter cell holder's text view and SwitchCompat from the source view by id, and clears
 * both on unbind. Binding fails if either required view is absent; once unbind has nulled target,
 * a second unbind throws IllegalStateException.
 */
package io.braneren.schot.models;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class FilterableText$ViewHolder_ViewBinding<T extends FilterableText.ViewHolder> implements Unbinder {
    protected T target;

    public FilterableText$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.cell_filter_text, "field 'text'", TextView.class);
        target.filterSwitch = Utils.findRequiredViewAsType(source, R.id.cell_filter_switch, "field 'filterSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text = null;
        target.filterSwitch = null;

        this.target = null;
    }
}
