/*
 * Lists conferences from a Realm database as a filterable schedule. onCreate reads the fragment
 * arguments, opens a Realm and fixes a base result set by mode and favorites. onCreateView binds
 * the views, sets up the list and runs the first filter pass. Each later change of the date group,
 * the centre group or the filter switch reruns filterConferences, which narrows that base set and
 * pushes a sorted list into the adapter. The Realm stays open from onCreate until onDestroy, so
 * the results and the adapter data are usable only between those two calls.
 */
package io.braneren.schot.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.activities.ConferenceDetailActivity;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.models.Conference;
import io.braneren.schot.utils.DateUtils;
import io.braneren.schot.utils.HeaderCache;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ScheduleFragment extends TitledFragment implements
        CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener,
        FlexibleAdapter.OnItemClickListener {

    FlexibleAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.schedule_radiogroup_date)
    RadioGroup mDateRadioGroup;
    @BindView(R.id.schedule_radiogroup_centre)
    RadioGroup mCentreRadioGroup;
    @BindView(R.id.schedule_switch_filters)
    SwitchCompat mFiltersSwitch;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Copied from the arguments in onCreate; author and conferenceTypes stay null when newInstance
     * was not given them, and a non-null author turns this into a per-speaker list.
     */
    private String mode;
    private Boolean onlyFavorites;
    private String author = null;
    private String[] conferenceTypes = null;
    /**
     * Opened in onCreate and closed in onDestroy; conferences and every query derived from it need
     * it to stay open.
     */
    private Realm realm;

    /**
     * Four consecutive day starts; each adjacent pair bounds the start dates for one of the three
     * date radio buttons.
     */
    private static final Date dayOneDate = new GregorianCalendar(2016, 10, 17).getTime();
    private static final Date dayTwoDate = new GregorianCalendar(2016, 10, 18).getTime();
    private static final Date dayThreeDate = new GregorianCalendar(2016, 10, 19).getTime();
    private static final Date dayFourDate = new GregorianCalendar(2016, 10, 20).getTime();

    /**
     * Rebuilds conferenceList from the base conferences set. The conference-type restriction
     * always applies, followed by either the speaker match alone or the date, centre and committee
     * filters read from the current controls. Because it reads the radio groups and the switch, it
     * must only run while the views are bound.
     */
    private void filterConferences() {
        RealmQuery<Conference> query = conferences.where();
        // An empty types array is treated like null, so no category restriction is added.
        if (conferenceTypes != null && conferenceTypes.length > 0){
            query.in("category.value", conferenceTypes, Case.INSENSITIVE);
        }
        List<String> filterTypes;
        List<String> filterCommittees;
        if (author == null) {
            // The default branch covers the "all dates" choice or no checked button and leaves the
            // start date unrestricted.
            switch (mDateRadioGroup.getCheckedRadioButtonId()) {
                case R.id.schedule_radiobutton_date0:
                    query.between("startDate", dayOneDate, dayTwoDate);
                    break;
                case R.id.schedule_radiobutton_date1:
                    query.between("startDate", dayTwoDate, dayThreeDate);
                    break;
                case R.id.schedule_radiobutton_date2:
                    query.between("startDate", dayThreeDate, dayFourDate);
                    break;
                default:
                    break;
            }
            // The hotel name comes from string resources and is compared ignoring case, so stored
            // values must match that text apart from letter case.
            switch (mCentreRadioGroup.getCheckedRadioButtonId()) {
                case R.id.schedule_radiobutton_centre_enjoy:
                    query.equalTo("hotel", getString(R.string.hotel_enjoy_name), Case.INSENSITIVE);
                    break;
                case R.id.schedule_radiobutton_centre_sheraton:
                    query.equalTo("hotel", getString(R.string.hotel_sheraton_name), Case.INSENSITIVE);
                    break;
                default:
                    break;
            }
            // The committee filter from ConferenceStore applies only while the switch is on;
            // onCreateView enables the switch only when such a filter exists.
            if(mFiltersSwitch.isChecked()) {
                filterTypes = new ArrayList<>();
                filterCommittees = new ArrayList<>();
                if(ConferenceStore.getFilter(null) != null){
                    String filter = ConferenceStore.getFilter(null);
                    filterCommittees.add(filter);
                }

                // committee and type filters are combined with OR inside one group
                if(filterCommittees.size() > 0 || filterTypes.size() > 0) {
                    // The group keeps the ORed conditions together, so as a whole they combine by
                    // AND with the type, date and centre conditions added above.
                    query.beginGroup();
                    for (int i = 0; i < filterCommittees.size(); i++) {
                        // or() goes between conditions, so it is skipped before the first one.
                        if (i != 0)
                            query.or();
                        query.equalTo("topic.text", filterCommittees.get(i), Case.INSENSITIVE);
                    }
                    if (filterCommittees.size() > 0 && filterTypes.size() > 0)
                        query.or();
                    for (int i = 0; i < filterTypes.size(); i++) {
                        if (i != 0)
                            query.or();
                        query.equalTo("category.text", filterTypes.get(i), Case.INSENSITIVE);
                    }
                    query.endGroup();
                }
            }
        } else {
            // A speaker list ignores the date, centre and switch filters and keeps only
            // conferences that have a speaker with exactly this name, letter case included.
            query.equalTo("speakers.name", author);
        }
        // The results are copied into an ArrayList so they can be re-sorted in memory by sort key;
        // Collections.sort is stable, so conferences with equal keys keep their start-date order
        // from findAllSorted.
        conferenceList = new ArrayList<>(query.findAllSorted("startDate"));
        Collections.sort(conferenceList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return ((Conference) lhs).getSortKey().compareTo(((Conference) rhs).getSortKey());
            }
        });

        // The empty view is null once unbind has cleared it; while bound, it shows only when no
        // conference matched.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(conferenceList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        adapter.updateDataSet(HeaderCache.unwrapItems(conferenceList));
    }

    /**
     * Base set fixed in onCreate by mode and favorites; every filter pass starts again from it, so
     * earlier filter choices never pile up.
     */
    RealmResults<Conference> conferences;

    /**
     * Latest filtered and sorted list; onItemClick maps a clicked position through it and ignores
     * clicks while it is still null.
     */
    List<Conference> conferenceList;

    /**
     * onlyFavorites is unboxed into putBoolean, so passing null throws NullPointerException. A
     * null author or conferenceTypes is simply not stored, and the read in onCreate() then yields null.
     */
    public static ScheduleFragment newInstance(String mode, Boolean onlyFavorites, String[] conferenceTypes, String author) {
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString("ARG_MODE", mode);
        args.putBoolean("ARG_ONLYFAV", onlyFavorites);
        if (author != null) {
            args.putString("ARG_AUTHOR", author);
        }
        if (conferenceTypes != null) {
            args.putStringArray("ARG_CONF_TYPE", conferenceTypes);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static ScheduleFragment newRegularInstance() {
        return newInstance("SCHEDULE_REGULAR", false, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);

        setUnbinder(ButterKnife.bind(this, rootView));

        // adapter is created in onCreate(), which must run before this.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(SchotApp.getAppContext()));
        mRecyclerView.setHasFixedSize(true);

        // A speaker list hides the filter controls and the date choice, since filterConferences
        // ignores them in that case; a type list hides only the date choice.
        if (author != null) {
            filterLayout.setVisibility(View.GONE);
            mDateRadioGroup.setVisibility(View.GONE);
        }
        if (conferenceTypes != null && conferenceTypes.length != 0){
            mDateRadioGroup.setVisibility(View.GONE);
        }

        // The centre group is set to "all" before any listener is attached, so this check triggers
        // no filter pass; the one explicit pass comes at the end of this method.
        mCentreRadioGroup.check(R.id.schedule_radiobutton_centre_all);

        mDateRadioGroup.setOnCheckedChangeListener(this);
        mCentreRadioGroup.setOnCheckedChangeListener(this);
        // The switch only becomes usable, and only gets a listener, when ConferenceStore holds a
        // committee filter; otherwise it stays disabled with a generic label.
        String filter = ConferenceStore.getFilter(null);
        if (filter != null) {
            mFiltersSwitch.setEnabled(true);
            mFiltersSwitch.setText("Filtro " + filter);
            mFiltersSwitch.setOnCheckedChangeListener(this);
        }else {
            mFiltersSwitch.setText("Filtros Comité");
            mFiltersSwitch.setEnabled(false);
        }

        filterConferences();

        return rootView;
    }

    @Override
    protected String getTitle() {
        // Picks the title by priority: conference types first, then the speaker name, then mode
        // together with favorites. Anything else falls through to the plain schedule title, for
        // example regular mode without favorites.
        if (conferenceTypes != null && conferenceTypes.length != 0){
            return getString(R.string.feature_title_videos);
        } else {
            if (author != null) return author;
            if (mode != null && onlyFavorites != null) {
                if (mode.equals("SCHEDULE_REGULAR") && onlyFavorites) {
                    return getString(R.string.title_personal_schedule);
                } else if (mode.equals("SCHEDULE_NOW")) {
                    return getString(R.string.feature_title_now);
                } else if (mode.equals("SCHEDULE_NOTES")) {
                    return getString(R.string.title_personal_notes);
                }
            }
        }
        return getString(R.string.feature_title_schedule);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mode and onlyFavorites stay null, and both the switch on mode and the
        // unboxing of onlyFavorites below throw NullPointerException, so this fragment needs the
        // arguments set by newInstance.
        if (getArguments() != null) {
            mode = getArguments().getString("ARG_MODE");
            onlyFavorites = getArguments().getBoolean("ARG_ONLYFAV");
            author = getArguments().getString("ARG_AUTHOR");
            conferenceTypes = getArguments().getStringArray("ARG_CONF_TYPE");
        }

        realm = Realm.getDefaultInstance();
        switch (mode) {
            case "SCHEDULE_NOW":
                // Keeps conferences starting between ten minutes ago and thirty minutes ahead; the
                // window is computed once here, so it does not move while the fragment lives.
                conferences = realm.where(Conference.class)
                        .between("startDate", DateUtils.getTimeTenMinutesAgo(), DateUtils.getTimeThirtyMinutesAhead())
                        .findAll();
                break;
            case "SCHEDULE_NOTES":
                // With no note ids, the query matches only a null id instead, so in() is never
                // called with an empty array.
                conferences = ConferenceStore.getNoteIds().length > 0 ?
                        realm.where(Conference.class).in("id", ConferenceStore.getNoteIds()).findAll()
                        : realm.where(Conference.class).isNull("id").findAll();
                break;
            default:
                conferences = realm.where(Conference.class).findAll();
        }

        // Favorites narrow whatever set the mode picked, with the same empty-list handling as the
        // notes case.
        if (onlyFavorites) {
            conferences = ConferenceStore.getFavoriteIds().length > 0 ?
                    conferences.where().in("id", ConferenceStore.getFavoriteIds()).findAll()
                    : conferences.where().isNull("id").findAll();
        }

        // The adapter starts with the unfiltered base set; the first filterConferences call in
        // onCreateView replaces it.
        adapter = new FlexibleAdapter<>(HeaderCache.unwrapItems(conferences), this);
    }

    @Override
    public boolean onItemClick(int position) {
        if (conferenceList != null) {
            Conference conference = conferenceList.get(position);
            ConferenceDetailActivity.start(getActivity(), conference.getId());
        }
        return false;
    }

    /**
     * Neither listener callback checks which control changed, because filterConferences reads the
     * whole current state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        filterConferences();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        filterConferences();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending adapter filtering is cancelled first, and then the Realm opened in onCreate is
        // closed; its results cannot be used after this.
        if (adapter != null) {
            adapter.cancelPendingFilter();
        }
        realm.close();
    }

}
