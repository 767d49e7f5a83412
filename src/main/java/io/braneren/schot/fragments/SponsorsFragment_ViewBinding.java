/*
 * Assigns the fragment's RecyclerView field from the view with id recyclerview and nulls it on
 * unbind. Binding fails if that view is absent, and a second unbind throws because target is
 * already null.
 */
package io.braneren.schot.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class SponsorsFragment_ViewBinding<T extends SponsorsFragment> implements Unbinder {
    protected T target;

    public SponsorsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
