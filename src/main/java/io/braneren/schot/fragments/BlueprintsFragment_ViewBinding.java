/*
 * Connects BlueprintsFragment's four view fields to views in its inflated layout, and clears them
 * again. ButterKnife.bind(this, v) in onCreateView builds this class and returns it as the
 * Unbinder. The constructor fills every field, and unbind sets those same fields and the target to
 * null.
 */
package io.braneren.schot.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class BlueprintsFragment_ViewBinding<T extends BlueprintsFragment> implements Unbinder {
    protected T target;

    public BlueprintsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, and names
        // the field in the message.
        target.mHotelRadioGroup = Utils.findRequiredViewAsType(source, R.id.blueprints_radiogroup_hotel, "field 'mHotelRadioGroup'", RadioGroup.class);
        target.mEnjoyFloorRadioGroup = Utils.findRequiredViewAsType(source, R.id.blueprints_radiogroup_floor_enjoy, "field 'mEnjoyFloorRadioGroup'", RadioGroup.class);
        target.mSheratonFloorRadioGroup = Utils.findRequiredViewAsType(source, R.id.blueprints_radiogroup_floor_sheraton, "field 'mSheratonFloorRadioGroup'", RadioGroup.class);
        target.mBlueprintContainer = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mBlueprintContainer'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHotelRadioGroup = null;
        target.mEnjoyFloorRadioGroup = null;
        target.mSheratonFloorRadioGroup = null;
        target.mBlueprintContainer = null;

        this.target = null;
    }
}
