/*
 * Binds FilterFragment's RecyclerView field to its layout view when ButterKnife.bind creates this
 * class, and nulls it on unbind. The lookup throws if the id is missing or is not a RecyclerView,
 * and a second unbind throws.
 */
package io.braneren.schot.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class FilterFragment_ViewBinding<T extends FilterFragment> implements Unbinder {
    protected T target;

    public FilterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
