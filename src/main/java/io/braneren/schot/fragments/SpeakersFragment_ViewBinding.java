/*
 * Assigns SpeakersFragment's search field, list and empty view from the inflated layout by id,
 * failing when a required view is missing or of the wrong type. unbind nulls all three fields and
 * the target, and a second call throws IllegalStateException.
 */
package io.braneren.schot.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class SpeakersFragment_ViewBinding<T extends SpeakersFragment> implements Unbinder {
  protected T target;

  public SpeakersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchField = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchField'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchField = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
