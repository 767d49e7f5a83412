/*
 * Stores a label and value pair in Realm together with a combined text, and supplies a view holder
 * for a filter row with a text view and a switch. Conference keeps its topic and category as
 * instances of this class and shows their value. The two-argument constructor sets text to the
 * label, an underscore, then the value, so label a and value b give a_b. The setters change one
 * field each and do not rebuild text.
 */
package io.braneren.schot.models;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.realm.FilterableTextRealmProxyInterface;
import io.realm.RealmObject;

public class FilterableText extends RealmObject implements FilterableTextRealmProxyInterface {
    private String value;
    private String label;
    private String text;

    public FilterableText() {
    }

    public FilterableText(String label, String value) {
        this.text = label + "_" + value;
        this.value = value;
        this.label = label;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    public String getValue() {
        return realmGet$value();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getText() {
        return realmGet$text();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell_filter_text)
        public TextView text;

        @BindView(R.id.cell_filter_switch)
        public SwitchCompat filterSwitch;

        /**
         * Binds both public views at construction, so code outside this class can fill them
         * directly.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
