/*
 * Lists the distinct text values of FilterableText rows that have one fixed label, each with a
 * switch that turns that value on or off as a filter in ConferenceStore. onCreateView opens a
 * Realm, runs the query and wraps the live results in an anonymous adapter; onDestroyView closes
 * that Realm. A switch change writes to ConferenceStore. A second later it refreshes every row, so
 * each switch again reflects the stored filter.
 */
package io.braneren.schot.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.models.FilterableText;
import io.realm.Realm;
import io.realm.RealmResults;

public class FilterFragment extends TitledFragment {

    /**
     * Public and static, so the delayed refresh reads whichever adapter was created last at the
     * moment it runs.
     */
    public static RecyclerView.Adapter adapter = null;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    Realm realm;

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        setUnbinder(ButterKnife.bind(this, v));

        realm = Realm.getDefaultInstance();
        // Sorted by text, then deduplicated on text: three rows with the same text give one list
        // entry.
        final RealmResults query = realm.where(FilterableText.class)
                .equalTo("label", "Comit\u00e9")
                .findAllSorted("text")
                .distinct("text");


        adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return query.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids are just positions, so they change whenever the list does.
                return position;
            }

            public FilterableText.ViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_filter, parent, false);
                return new FilterableText.ViewHolder(rootView);
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                // The cast holds because onCreateViewHolder only ever builds
                // FilterableText.ViewHolder instances.
                bindViewHolder((FilterableText.ViewHolder)viewHolder,position);
            }


            public void bindViewHolder(FilterableText.ViewHolder holder, int position) {
                FilterableText item = (FilterableText) query.get(position);
                holder.text.setText(item.getText());
                holder.filterSwitch.setOnClickListener(null);

                final String textValue = item.getText();
                final String label = item.getLabel();

                // A row shows as on only when ConferenceStore's stored filter equals this row's
                // text. It is set before the new listener is attached, so showing the state does
                // not count as a user change.
                boolean checked = ConferenceStore.getFilter("").equals(textValue);
                holder.filterSwitch.setChecked(checked);
                Log.d("CHECKED",textValue + " : "+ checked);

                holder.filterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        Log.d("SET CHECKED",textValue + " : "+ isChecked);

                        // Stores the change under the item's own label and text, captured as
                        // finals at bind time.
                        ConferenceStore.setFilter(label,textValue, isChecked);

                        try {

                            // Refresh the whole list after a short delay
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Posted to the main looper so notifyDataSetChanged runs on the UI
                            // thread, 1000 ms after the switch change.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                // A single view type, 0, which the pool limit below refers to.
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return createFilterViewHolder(viewGroup,i);
            }
        };


        mRecyclerView.setAdapter(adapter);
        // Keeps no spare holders of type 0, the only type. Detached rows are discarded instead of
        // reused from the pool.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(SchotApp.getAppContext()));

        // The list's size does not depend on adapter contents, so RecyclerView can skip a full
        // relayout when items change.
        mRecyclerView.setHasFixedSize(true);



        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with getDefaultInstance in onCreateView, so each created view releases the Realm
        // it opened.
        realm.close();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_filter);
    }
}
