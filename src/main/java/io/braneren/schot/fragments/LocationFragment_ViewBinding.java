/*
 * Fills LocationFragment's two hotel button fields from its layout when ButterKnife.bind builds
 * this class, and nulls them on unbind. Each lookup throws, naming the field, if the id is missing
 * or is not a Button; calling unbind a second time throws.
 */
package io.braneren.schot.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class LocationFragment_ViewBinding<T extends LocationFragment> implements Unbinder {
    protected T target;

    public LocationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLocationButtonEnjoy = Utils.findRequiredViewAsType(source, R.id.location_button_enjoy, "field 'mLocationButtonEnjoy'", Button.class);
        target.mLocationButtonSheraton = Utils.findRequiredViewAsType(source, R.id.location_button_sheraton, "field 'mLocationButtonSheraton'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLocationButtonEnjoy = null;
        target.mLocationButtonSheraton = null;

        this.target = null;
    }
}
