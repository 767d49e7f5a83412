/*
 * Defines a FlexibleAdapter header item that shows a title in the cell_filter_header layout.
 * createViewHolder inflates that layout, and the ViewHolder binds its text view at construction.
 * bindViewHolder then writes the title, with the untyped override casting and delegating to the
 * typed one. Equality and hash code use only the title. Unlike CapitalHeader, this item stays
 * enabled and does not override toString.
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

public class FilterHeader extends AbstractHeaderItem {
    private String title;

    public FilterHeader(String title) {
        this.title = title;
    }

    // Delegates to the typed variant below
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds only for holders built by this item's createViewHolder.
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.text.setText(title);
    }

    @Override
    public ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // getLayoutRes() supplies the layout id. The parent is passed only for layout parameters, so
        // the view is not attached here.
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
            FilterHeader header = (FilterHeader) o;

            // A null title makes this line and hashCode throw NullPointerException, so callers
            // must pass a non-null title.
            result = title.equals(header.title);
        }

        return result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_filter_header;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.cell_filter_header_text) TextView text;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            // The holder binds itself here, so bindViewHolder can use text at once.
            ButterKnife.bind(this, view);
        }
    }
}
