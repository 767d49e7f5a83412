/*
 * Stores a speaker's name in Realm, and each getItem call wraps it in a new Speaker.Item. The item
 * sits under a CapitalHeader picked from the name, inflates cell_speaker into its ViewHolder and
 * shows the name in that row's single text view.
 */
package io.braneren.schot.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.braneren.schot.R;
import io.braneren.schot.adapters.CapitalHeader;
import io.braneren.schot.callbacks.ItemProvider;
import io.braneren.schot.utils.HeaderCache;
import io.realm.RealmObject;

import java.util.List;

/**
 * A Realm-stored speaker. It turns itself into a list item under the header of its capital letter.
 */
public class Speaker extends RealmObject implements ItemProvider<Speaker.Item> {
    private String name;

    public Speaker() {
    }

    public Speaker(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Item getItem() {
        return new Item(this);
    }

    /**
     * toString gives the name: the adapter's search and the fast scroller's bubble read it.
     */
    public static class Item extends AbstractSectionableItem<Item.ViewHolder, CapitalHeader> {
        Speaker speaker;

        Item(Speaker speaker) {
            // The header is fixed from the name at construction. FlexibleAdapter.build adds a
            // header row only where a header is not equal to the previous item's, so adjacent
            // speakers with equal headers share one row.
            super(HeaderCache.getCapitalHeader(speaker.getName()));
            this.speaker = speaker;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cell_speaker;
        }

        @Override
        public ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.text.setText(speaker.getName());
        }

        @Override
        public String toString() {
            // onCreateBubbleText upper-cases the first character of this, so a speaker named "ada"
            // shows "A" in the bubble.
            return speaker.getName();
        }

        static class ViewHolder extends FlexibleViewHolder {
            TextView text;

            ViewHolder(View view, FlexibleAdapter adapter) {
                // The base constructor makes the whole row clickable. Taps reach the adapter's
                // listener only while the item is enabled, which is the default.
                super(view, adapter);
                text = view.findViewById(R.id.cell_speaker_text);
            }
        }
    }
}
