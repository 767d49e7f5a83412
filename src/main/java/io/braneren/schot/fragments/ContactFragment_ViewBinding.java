/*
 * Fills ContactFragment's logo and survey button fields from its layout when ButterKnife.bind
 * creates this class, and nulls them on unbind. A lookup throws if an id is absent or is of
 * another view type, and unbinding twice throws.
 */
package io.braneren.schot.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
    protected T target;

    public ContactFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLogo = Utils.findRequiredViewAsType(source, R.id.contact_schot_logo, "field 'mLogo'", ImageView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.contact_schot_survey, "field 'mButton'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLogo = null;
        target.mButton = null;

        this.target = null;
    }
}
