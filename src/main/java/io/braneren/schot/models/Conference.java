/*
 * Models one conference session stored in Realm and turns it into display text and a list row.
 * Every field goes through the realmGet$ and realmSet$ accessors, and the public getters and
 * formatters call those accessors. Formatters build schedule, share and URL strings, getActionCode
 * picks a number from the code and category, and getHotelColor picks a background color resource.
 * The inner Item wraps a conference as a FlexibleAdapter row: it inflates cell_conference, binds
 * its four text views, and is equal to any other Item with the same conference id.
 */
package io.braneren.schot.models;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.DrawableUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.callbacks.ItemProvider;
import io.braneren.schot.utils.ColorCache;
import io.braneren.schot.data.AppConstants;
import io.braneren.schot.data.ConferenceStore;
import io.realm.ConferenceRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Conference extends RealmObject implements ItemProvider, ConferenceRealmProxyInterface {

    /**
     * An Integer. getShareText, Item binding, hashCode and equals all unbox or dereference it, so
     * a session with a null id throws there.
     */
    private Integer id;
    private String title;
    private String subtitle;
    private RealmList<Speaker> speakers;
    private RealmList<Keyword> posters;
    private Date startDate;
    private Date endDate;
    private String room;
    /**
     * topic and category are dereferenced by getTopicName, getCategoryName, getRoomAndTopic and
     * Item binding, so either one being null throws NullPointerException there.
     */
    private FilterableText topic;
    private FilterableText category;
    private String code;
    private String venue;
    private String hotel;
    private String organizer;

    public Conference() {
    }

    /**
     * Stores each argument as given, including the two lists.
     */
    public Conference(Integer id, String title, String subtitle, RealmList<Speaker> speakers, RealmList<Keyword> posters, Date startDate, Date endDate, String room, FilterableText topic, FilterableText category, String code, String venue, String hotel, String organizer) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.speakers = speakers;
        this.posters = posters;
        this.startDate = startDate;
        this.endDate = endDate;
        this.room = room;
        this.topic = topic;
        this.category = category;
        this.code = code;
        this.venue = venue;
        this.hotel = hotel;
        this.organizer = organizer;
    }

    /**
     * These accessors read and write the fields directly. The named getters
     * below go through them rather than the fields.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public RealmList<Speaker> realmGet$speakers() {
        return speakers;
    }

    @Override
    public RealmList<Keyword> realmGet$posters() {
        return posters;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$room() {
        return room;
    }

    @Override
    public FilterableText realmGet$topic() {
        return topic;
    }

    @Override
    public FilterableText realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$venue() {
        return venue;
    }

    @Override
    public String realmGet$hotel() {
        return hotel;
    }
    @Override
    public String realmGet$organizer() {
        return organizer;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$room(String room) {
        this.room = room;
    }

    @Override
    public void realmSet$topic(FilterableText topic) {
        this.topic = topic;
    }

    @Override
    public void realmSet$category(FilterableText category) {
        this.category = category;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$venue(String venue) {
        this.venue = venue;
    }

    @Override
    public void realmSet$hotel(String hotel) {
        this.hotel = hotel;
    }

    @Override
    public void realmSet$organizer(String organizer) {
        this.organizer = organizer;
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public RealmList<Speaker> getSpeakers() {
        return realmGet$speakers();
    }

    public RealmList<Keyword> getPosters() {
        return realmGet$posters();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    /**
     * The list comes sorted by start date; ties keep the query order.
     */
    public Date getSortKey() {
        return realmGet$startDate();
    }

    public String getTopicName() {
        return realmGet$topic().getValue();
    }

    public String getCategoryName() {
        return realmGet$category().getValue();
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getVenue() {
        return realmGet$venue();
    }

    public String getHotel() {
        return realmGet$hotel();
    }

    /**
     * One line: the day-month of the start, a space, then the start and end times joined by a
     * hyphen, both times formatted with the same timeFormat.
     */
    public String getScheduleText() {
        return String.format("%s %s-%s", AppConstants.dayMonthFormat.format(realmGet$startDate()), AppConstants.timeFormat.format(realmGet$startDate()), AppConstants.timeFormat.format(realmGet$endDate()));
    }

    /**
     * String.format prints a null room as the text null rather than failing; a null topic still
     * throws.
     */
    public String getRoomAndTopic() {
        return String.format("%s-%s", realmGet$room(), realmGet$topic().getValue());
    }

    /**
     * Joined by one space; a null organizer or hotel appears as the text null.
     */
    public String getOrganizerAndHotel() {
        return String.format("%s %s", realmGet$organizer(), realmGet$hotel());
    }

    /**
     * One speaker name per line, in list order; an empty list gives an empty string.
     */
    public String getSpeakerNames() {
        List<String> speakerNames = new ArrayList<>();
        for (Speaker speaker : realmGet$speakers()) {
            speakerNames.add(speaker.getName());
        }
        return TextUtils.join("\n", speakerNames);
    }

    /**
     * Same shape as getSpeakerNames, using each Keyword's name.
     */
    public String getPosterCodes() {
        List<String> posterCodes = new ArrayList<>();
        for (Keyword posterCode : realmGet$posters()) {
            posterCodes.add(posterCode.getName());
        }
        return TextUtils.join("\n", posterCodes);
    }

    /**
     * Header, title and first speaker's name (empty when there is none) on separate lines.
     */
    public String getShareText() {
        String text = String.format("%s\n%s\n%s",
                SchotApp.getAppContext().getString(R.string.share_text_header),
                realmGet$title(),
                realmGet$speakers().size() > 0 ? realmGet$speakers().first().getName() : ""
        );

        // Any non-null note stored for this id is added after a blank line, so the result reads
        // header, title, speaker, empty line, note. An empty note still adds the blank line.
        String notes = ConferenceStore.getNote(realmGet$id().intValue());
        if (notes != null) {
            text += String.format("\n\n%s", notes);
        }
        return text;
    }

    /**
     * Each of these URLs appends the code without encoding; a null code yields the text null in
     * the URL.
     */
    public String getSurveyUrl() {
        return "https://surveyanyplace.com/s/" + getCode();
    }

    public String getVideoUrl() {
        return "https://vimeo.com/" + getCode();
    }

    public String getPosterUrl() {
        return "http://www.congress.example/posterscongreso2016/" + getCode() + ".pdf";
    }

    /**
     * Builds a new Item on every call, including through getItem, so adapters tell items apart by
     * the id-based equals below rather than by identity.
     */
    public Item toItem() {
        return new Item(this);
    }

    @Override
    public IFlexible getItem() {
        return toItem();
    }

    /**
     * Non-static, so each Item also holds the Conference that created it; the conference field
     * points at that same object.
     */
    class Item extends AbstractFlexibleItem {

        Conference conference;

        Item(Conference conference) {
            this.conference = conference;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cell_conference;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
            return createItemViewHolder(adapter, inflater, parent);
        }

        public Item.ViewHolder createItemViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
        }

        /**
         * Casts to Item.ViewHolder, so the holder must come from createViewHolder above; any other
         * holder type throws ClassCastException.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (Item.ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, Item.ViewHolder holder, int position, List payloads) {
            Context context = holder.itemView.getContext();
            // Builds a selectable background from faded black and the color resource chosen by
            // getHotelColor, resolved here against the holder's context.
            DrawableUtils.setBackgroundCompat(holder.itemView, DrawableUtils.getSelectableBackgroundCompat(ColorCache.getFadedBlackColor(context), ContextCompat.getColor(context, conference.getHotelColor()), ColorCache.getFadedBlackColor(context)));

            // e-Poster and Video sessions show their category in the date bubble instead of times;
            // all others get the three-line date from formatDateTime.
            if (conference.getCategoryName().equals("e-Poster")) {
                holder.date.setText("e-Poster");
            } else if (conference.getCategoryName().equals("Video")) {
                holder.date.setText("Video");
            } else {
                holder.date.setText(formatDateTime());
            }

            holder.title.setText(conference.getTitle());
            holder.titleType.setText(conference.getTopicName());

            // Only the first speaker is shown. The text is cleared when there is none, so a
            // recycled holder does not keep an earlier name.
            if (conference.getSpeakers().size() > 0) {
                holder.speaker.setText(conference.getSpeakers().first().getName());
            } else {
                holder.speaker.setText("");
            }

            // Both branches set the background and the text color, so favorite styling never
            // carries over when a holder is reused for another session.
            if (ConferenceStore.isFavorite(conference.getId().intValue())) {
                holder.date.setBackgroundResource(R.drawable.shape_oval_date_favorite);
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.light));
            } else {
                holder.date.setBackgroundResource(R.drawable.shape_oval_date);
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.schot_red));
            }
        }

        /**
         * Three lines, unlike getScheduleText: day-month, start time, end time.
         */
        private String formatDateTime() {
            return String.format("%s\n%s\n%s", AppConstants.dayMonthFormat.format(conference.getStartDate()), AppConstants.timeFormat.format(conference.getStartDate()), AppConstants.timeFormat.format(conference.getEndDate()));
        }

        class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.cell_conference_date)
            TextView date;

            @BindView(R.id.cell_conference_title)
            TextView title;

            @BindView(R.id.cell_conference_speaker)
            TextView speaker;

            @BindView(R.id.cell_conference_title_a)
            TextView titleType;

            ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                ButterKnife.bind(this, view);
            }

        }

        /**
         * Uses only the conference id, matching equals, so Items made by separate toItem calls for
         * one session hash alike.
         */
        @Override
        public int hashCode() {
            return conference.getId().hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass comparison means an Item can only equal another instance of exactly the
            // same class, never a subclass.
            if (o == null || getClass() != o.getClass()) return false;
            Item item = (Item) o;
            return conference.getId().equals(item.conference.getId());
        }
    }

    /**
     * Checks run in order and the first match wins. A code starting with lowercase s gives 35524;
     * otherwise a non-null code with category Video gives 33578, one with category e-Poster gives
     * 5371, and anything else gives 8535. For example, code s7 in Video gives 35524, an empty code
     * in Video gives 33578, and with a null code every check fails, giving 8535.
     */
    public int getActionCode() {
        String code = getCode();
        String ftype = getCategoryName();
        return code != null && code.length() > 0 && code.substring(0,1).equals("s") ? 35524 : code != null && ftype != null && ftype.equals("Video") ? 33578 : code != null && ftype != null && ftype.equals("e-Poster") ? 5371 : 8535;
    }

    /**
     * Returns a color resource id, not a color value; bindViewHolder resolves it with
     * ContextCompat.getColor. Only two exact, case-sensitive hotel names get their own color; a
     * null hotel or any other name keeps light.
     */
    public int getHotelColor() {
        int color = R.color.light;
        if (getHotel() != null) {
            if (getHotel().equals("Enjoy")) {
                color = R.color.hotel_bg_enjoy;
            } else if (getHotel().equals("Sheraton")) {
                color = R.color.hotel_bg_sheraton;
            }
        }
        return color;
    }
}
