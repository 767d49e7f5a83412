/*
 * Fills a CapitalHeader ViewHolder's text field from the cell_speaker_header_text view. unbind
 * nulls that field and the target, and a second unbind throws IllegalStateException because the
 * target is already gone.
 */
package io.braneren.schot.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class CapitalHeader$ViewHolder_ViewBinding<T extends CapitalHeader.ViewHolder> implements Unbinder {
  protected T target;

  public CapitalHeader$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.cell_speaker_header_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
