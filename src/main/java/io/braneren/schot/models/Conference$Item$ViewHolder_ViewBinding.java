/*
 * Fills the four text views of a conference cell holder (date, title, speaker and titleType) from
 * the source view by id, and clears them on unbind. Construction fails if any required view is
 * absent; unbind works only once, because it nulls target and a second call throws.
 */
package io.braneren.schot.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class Conference$Item$ViewHolder_ViewBinding<T extends Conference.Item.ViewHolder> implements Unbinder {
    protected T target;

    public Conference$Item$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.cell_conference_date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.cell_conference_title, "field 'title'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.cell_conference_speaker, "field 'speaker'", TextView.class);
        // titleType is bound to the view with id cell_conference_title_a; the field and id names
        // differ, so a rename on either side needs the other checked.
        target.titleType = Utils.findRequiredViewAsType(source, R.id.cell_conference_title_a, "field 'titleType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.date = null;
        target.title = null;
        target.speaker = null;
        target.titleType = null;

        this.target = null;
    }
}
