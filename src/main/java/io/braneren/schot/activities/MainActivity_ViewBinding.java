/*
 * Fills MainActivity's drawer and two navigation-view fields from the source view by id.
 * Utils.findRequiredViewAsType fails if a view is missing or of the wrong type. unbind later nulls
 * those fields and the target.
 */
package io.braneren.schot.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mMainNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_main, "field 'mMainNavigationView'", NavigationView.class);
    target.mSecondaryNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_secondary, "field 'mSecondaryNavigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawer = null;
    target.mMainNavigationView = null;
    target.mSecondaryNavigationView = null;

    this.target = null;
  }
}
