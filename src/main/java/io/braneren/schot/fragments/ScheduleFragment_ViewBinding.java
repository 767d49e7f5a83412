/*
 * Connects ScheduleFragment's view fields to the views of its inflated layout and later clears
 * them. The constructor looks up each view by id and assigns it directly to the fragment's
 * package-visible field, failing when a required view is missing or has the wrong type. unbind
 * sets every field and the target to null and may run only once.
 */
package io.braneren.schot.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class ScheduleFragment_ViewBinding<T extends ScheduleFragment> implements Unbinder {
  protected T target;

  public ScheduleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field description is the text that the lookup error names if this view is absent or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDateRadioGroup = Utils.findRequiredViewAsType(source, R.id.schedule_radiogroup_date, "field 'mDateRadioGroup'", RadioGroup.class);
    target.filterLayout=Utils.findRequiredViewAsType(source,R.id.filterLayout,"field 'filterLayout'", LinearLayout.class);
    target.mCentreRadioGroup = Utils.findRequiredViewAsType(source, R.id.schedule_radiogroup_centre, "field 'mCentreRadioGroup'", RadioGroup.class);
    target.mFiltersSwitch = Utils.findRequiredViewAsType(source, R.id.schedule_switch_filters, "field 'mFiltersSwitch'", SwitchCompat.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mDateRadioGroup = null;
    target.filterLayout=null;
    target.mCentreRadioGroup = null;
    target.mFiltersSwitch = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
