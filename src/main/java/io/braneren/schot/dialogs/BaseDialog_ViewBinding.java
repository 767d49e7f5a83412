/*
 * Fills and clears BaseDialog's four view fields: the constructor looks each one up by id in the
 * given view with the expected type, and unbind sets them back to null.
 */
package io.braneren.schot.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class BaseDialog_ViewBinding<T extends BaseDialog> implements Unbinder {
    protected T target;

    public BaseDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error message.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'mHeader'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitle'", TextView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'mEdit'", EditText.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeader = null;
        target.mTitle = null;
        target.mEdit = null;
        target.mButton = null;

        this.target = null;
    }
}
