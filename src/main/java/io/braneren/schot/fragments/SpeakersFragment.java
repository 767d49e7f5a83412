/*
 * Lists every speaker by name with section headers, a fast scroller and a search box. onCreate
 * opens a Realm, loads speakers sorted by name and builds the adapter, and onCreateView then
 * attaches the adapter and the search listener. Each edit of the search text refilters the
 * adapter. A click opens a ScheduleFragment for that speaker through MainActivity.
 */
package io.braneren.schot.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.activities.MainActivity;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.models.Speaker;
import io.braneren.schot.utils.ColorCache;
import io.braneren.schot.utils.HeaderCache;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

public class SpeakersFragment extends TitledFragment implements TextWatcher,
        FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnUpdateListener {


    @BindView(R.id.search)
    EditText mSearchField;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Open from onCreate to onDestroy; speakers is read from it, so it must stay open as long as
     * the adapter shows them.
     */
    Realm realm;

    RealmResults<Speaker> speakers;

    FlexibleAdapter adapter;

    public static SpeakersFragment newInstance() {
        return new SpeakersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_speakers, container, false);

        setUnbinder(ButterKnife.bind(this, rootView));

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(SchotApp.getAppContext()));
        mRecyclerView.setHasFixedSize(true);

        adapter.setFastScroller(ButterKnife.findById(rootView, R.id.fast_scroller),
                ColorCache.getFadedBlackColor(SchotApp.getAppContext()));
        mSearchField.addTextChangedListener(this);

        return rootView;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_speakers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();
        speakers = realm.where(Speaker.class).findAllSorted("name");
        // The anonymous adapter gives the fast scroller its bubble text from the toString of the
        // item at that position.
        adapter = new FlexibleAdapter(HeaderCache.unwrapItems(speakers), this) {
            @Override
            public String onCreateBubbleText(int position) {
                return SpeakersFragment.this.adapter.getItem(position).toString();
            }
        };
        adapter.setDisplayHeadersAtStartUp(true).showAllHeaders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change stores the search text and refilters the full speaker set after a 200
        // ms delay.
        adapter.setSearchText(s.toString());
        adapter.filterItems(HeaderCache.unwrapItems(speakers), 200L);
    }

    /**
     * Only the final text is used, so the other two TextWatcher callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Applies the adapter's search text to the speakers again and maps the click onto that list;
     * for example, a click at position 5 with two headers up to it reads index 3. The chosen
     * speaker's name then becomes the author of a regular schedule.
     */
    @Override
    public boolean onItemClick(int position) {
        // the adapter position counts section headers, so they are subtracted
        Speaker speaker = speakers.where()
                .contains("name", adapter.getSearchText(), Case.INSENSITIVE)
                .findAll()
                .get(position - adapter.countHeadersUpTo(position));
        ((MainActivity) getActivity()).showFragment(
                ScheduleFragment.newInstance("SCHEDULE_REGULAR", false, null,speaker.getName()));
        return false;
    }

    @Override
    public void onUpdateEmptyView(int size) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        }
    }

}
