/*
 * Defines a FlexibleAdapter header item that shows one title string in the cell_speaker_header
 * layout. createViewHolder inflates the layout, and the ViewHolder binds its text view. The
 * untyped bindViewHolder casts the holder and hands it to the typed one, which writes the title.
 * Equality and hash code depend only on the title, so two headers titled "A" count as the same
 * item.
 */
package io.braneren.schot.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.braneren.schot.R;

import java.util.List;

public class CapitalHeader extends AbstractHeaderItem {
    private String title;

    public CapitalHeader(String title) {
        this.title = title;

        // The header starts disabled, unlike FilterHeader, which keeps the default.
        setEnabled(false);
    }

    // Delegates to the typed variant below
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the adapter only hands back holders made by createViewHolder below.
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.text.setText(title);
    }

    @Override
    public ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // getLayoutRes() supplies the layout. The parent is given for layout parameters only; the
        // view is not attached to it here.
        return new ViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            CapitalHeader header = (CapitalHeader) o;

            // The title must be non-null here and in hashCode, or these calls throw
            // NullPointerException.
            result = title.equals(header.title);
        }

        return result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_speaker_header;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return title;
    }

    class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.cell_speaker_header_text) TextView text;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            // Binding runs in the constructor, so text is set before any bindViewHolder call reads
            // it.
            ButterKnife.bind(this, view);
        }
    }
}
