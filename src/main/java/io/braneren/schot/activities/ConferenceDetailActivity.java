/*
 * Detail screen for one Conference read from Realm using the id passed in the intent. onCreate
 * loads the record, fills the views and sets up the favorite box, role label, action button and
 * notes; the conference and the open Realm stay in fields for the later handlers. Dialogs opened
 * from askQuestion, editNote and the share menu item each carry a code that comes back through
 * onDialogDone, which picks the follow-up from it. Favorites and notes are read and written
 * through ConferenceStore, keyed by the conference id.
 */
package io.braneren.schot.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.BaseActivity;
import io.braneren.schot.data.ConferenceStore;
import io.braneren.schot.dialogs.BaseDialog;
import io.braneren.schot.models.Conference;
import io.braneren.schot.utils.MenuTinter;
import io.realm.Realm;

public class ConferenceDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, BaseDialog.OnDialogDoneListener {

    @BindView(R.id.detail_favorite)
    CheckBox mFavorite;
    @BindView(R.id.detail_datetime)
    TextView mDateTime;
    @BindView(R.id.detail_centreauditorium)
    TextView mCentreAuditorium;
    @BindView(R.id.detail_blockcommittee)
    TextView mBlockCommittee;
    @BindView(R.id.detail_title)
    TextView mTitle;
    @BindView(R.id.detail_authors)
    TextView mAuthors;
    @BindView(R.id.detail_institutions)
    TextView mInstitutions;
    @BindView(R.id.detail_summary)
    TextView mSummary;
    @BindView(R.id.detail_notes)
    TextView mNotes;
    @BindView(R.id.conference_action_icon)
    ImageView mActionIcon;
    @BindView(R.id.conference_action_text)
    TextView mActionText;
    @BindView(R.id.detail_role_label)
    TextView mRoleLabel;
    @BindView(R.id.detail_institution_label)
    TextView mInstitutionLabel;
    @BindView(R.id.detail_summary_label)
    TextView mSummaryLabel;


    /**
     * The id is read back in onCreate with getIntExtra under the same key, with -1 when absent.
     */
    public static void start(Context context, Integer conferenceId) {
        Intent intent = new Intent(context, ConferenceDetailActivity.class);
        intent.putExtra("CONFERENCE_ID", conferenceId);
        context.startActivity(intent);
    }

    /**
     * Set once in onCreate; every handler below reads it and expects it to be set.
     */
    Conference conference;

    /**
     * Opened in onCreate and closed in onDestroy; conference comes from this instance and is read
     * while it is open.
     */
    Realm realm;

    /**
     * An empty or null note shows the placeholder text in gray, otherwise the note in the dark
     * color; it runs at start-up and again after the notes dialog saves.
     */
    private void updateNotes() {
        String note = ConferenceStore.getNote(conference.getId());
        mNotes.setTextColor(ContextCompat.getColor(SchotApp.getAppContext(), TextUtils.isEmpty(note) ? R.color.chevron_gray : R.color.dark));
        mNotes.setText(TextUtils.isEmpty(note) ? getString(R.string.empty_notes) : note);
    }

    @Override
    public void onDialogDone(int dialogCode, String message) {
        // The codes match those passed to BaseDialog.newInstance by onOptionsItemSelected,
        // editNote and askQuestion; message is the text the user confirmed in that dialog. Any
        // other code does nothing.
        switch (dialogCode) {
            case 4369: // share
                // The share dialog's text is sent as a plain-text ACTION_SEND to whatever app the
                // user picks.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case 8738: // notes
                ConferenceStore.setNote(conference.getId(), message);
                updateNotes();
                break;
            case 13107: // question
                // ACTION_SENDTO with a bare mailto: limits the choice to email apps; the recipient
                // is built from the venue and the subject is the localized prefix plus the title.
                Intent questionIntent = new Intent(Intent.ACTION_SENDTO);
                questionIntent.setData(Uri.parse("mailto:"));
                questionIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{conference.getVenue() + "@gmail.com"});
                questionIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.questions_email_subject) + " " + conference.getTitle());
                questionIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Started only if some app can take it; otherwise the question is dropped without
                // notice.
                if (questionIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(questionIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it has the signature a layout onClick handler needs; the null last argument
     * means the dialog opens empty.
     */
    public void askQuestion(View view) {
        BaseDialog.newInstance(13107,
                getString(R.string.dialog_question_header),
                conference.getTitle(),
                getString(R.string.dialog_question_button),
                getString(R.string.dialog_question_hint),
                null).show(getSupportFragmentManager(), "DIALOG_13107");
    }

    /**
     * The codes are the same as in updateActionButton: PDF and video hand their URL to an external
     * viewer, the poll opens in BrowserActivity, and any other code does nothing.
     */
    public void doAction(View view) {
        switch (conference.getActionCode()) {
            case 5371: // PDF
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(conference.getPosterUrl())));
                break;
            case 35524: // poll
                BrowserActivity.start(this, conference.getTitle(), conference.getSurveyUrl());
                break;
            case 33578: // video
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(conference.getVideoUrl())));
                break;
            default:
                break;
        }
    }

    public void editNote(View view) {
        // The dialog is prefilled with the saved note, so editing starts from the current text.
        BaseDialog.newInstance(8738,
                getString(R.string.dialog_notes_header),
                conference.getTitle(),
                getString(R.string.dialog_notes_button),
                getString(R.string.dialog_notes_hint),
                ConferenceStore.getNote(conference.getId())).show(getSupportFragmentManager(), "DIALOG_8738");
    }

    /**
     * When there are speakers, the category name is mapped to a category and then to the label
     * text; for example "Video" gives CATEGORY_VIDEO and so "Autores", while an unlisted name
     * gives CATEGORY_OTHER and "Conferencistas".
     */
    public void updateRoleLabel() {
        if (conference.getSpeakers().isEmpty()) {
            mRoleLabel.setVisibility(View.GONE);
        } else {
            mRoleLabel.setVisibility(View.VISIBLE);
            final int CATEGORY_OTHER = -1;
            final int CATEGORY_PLENARY = 0;
            final int CATEGORY_VIDEO = 1;
            final int CATEGORY_POSTER = 2;
            final int CATEGORY_FREE_BREAKFAST = 3;
            final int CATEGORY_ENTRY_BREAKFAST = 4;
            final int CATEGORY_WORKSHOP = 5;

            int category;
            String categoryText = conference.getCategoryName();
            // A string switch compares with equals, so case and accents must match exactly.
            switch (categoryText) {
                case "Workshop":
                    category = CATEGORY_WORKSHOP;
                    break;
                case "Discusi\u00f3n":
                    category = CATEGORY_FREE_BREAKFAST;
                    break;
                case "Trabajo de Ingreso":
                    category = CATEGORY_ENTRY_BREAKFAST;
                    break;
                case "Video":
                    category = CATEGORY_VIDEO;
                    break;
                case "e-Poster":
                    category = CATEGORY_POSTER;
                    break;
                case "Tema Libre":
                    category = CATEGORY_PLENARY;
                    break;
                default:
                    category = CATEGORY_OTHER;
                    break;
            }

            switch (category) {
                case CATEGORY_WORKSHOP:
                    mRoleLabel.setText("Faculty");
                    break;
                case CATEGORY_FREE_BREAKFAST:
                case CATEGORY_ENTRY_BREAKFAST:
                    mRoleLabel.setText("Participantes");
                    break;
                case CATEGORY_VIDEO:
                case CATEGORY_POSTER:
                case CATEGORY_PLENARY:
                    mRoleLabel.setText("Autores");
                    break;
                default:
                    mRoleLabel.setText("Conferencistas");
                    break;
            }
        }

        // These labels are only ever hidden here, never shown again; the method is called once,
        // from onCreate.
        if (conference.getPosters().isEmpty()) {
            mInstitutionLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(conference.getSubtitle())) {
            mSummaryLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Poll, PDF and video codes each set their icon and text; for any other code the layout's
     * defaults stay but are dimmed to 40% opacity, matching doAction doing nothing for it.
     */
    public void updateActionButton() {
        switch (conference.getActionCode()) {
            case 35524: // poll
                mActionIcon.setImageResource(R.drawable.ic_vote_black_48dp);
                mActionText.setText(R.string.conference_poll);
                break;
            case 5371: // PDF
                mActionIcon.setImageResource(R.drawable.ic_notes_black_48dp);
                mActionText.setText(R.string.conference_pdf);
                break;
            case 33578: // video
                mActionIcon.setImageResource(R.drawable.ic_video);
                mActionText.setText(R.string.conference_video);
                break;
            default:
                mActionIcon.setAlpha(0.4f);
                mActionText.setAlpha(0.4f);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is written to the store at once.
        ConferenceStore.setFavorite(conference.getId(), isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        // With no id extra the query looks for -1; findFirst returns null when nothing matches,
        // and the lines below need a match.
        conference = realm.where(Conference.class).equalTo("id", getIntent().getIntExtra("CONFERENCE_ID", -1)).findFirst();

        setTitle(conference.getCategoryName());

        mDateTime.setText(conference.getScheduleText());
        mCentreAuditorium.setText(conference.getOrganizerAndHotel());
        mBlockCommittee.setText(conference.getRoomAndTopic());
        mTitle.setText(conference.getTitle());
        mAuthors.setText(conference.getSpeakerNames());
        mInstitutions.setText(conference.getPosterCodes());
        mSummary.setText(conference.getSubtitle());

        // The stored state is applied before the listener is attached, so setting it does not
        // write it back to the store.
        mFavorite.setChecked(ConferenceStore.isFavorite(conference.getId()));
        mFavorite.setOnCheckedChangeListener(this);

        // These run after the conference is loaded and the views bound, since they read both.
        updateRoleLabel();

        updateActionButton();

        updateNotes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After close the Realm-backed conference can no longer be read.
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_conference_detail, menu);
        // The inflated menu icons are tinted to the app's red.
        MenuTinter.tintMenuIcons(menu, ContextCompat.getColor(this, R.color.schot_red));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Share feature
        if (item.getItemId() == R.id.action_share) {
            // Prefilled with getShareText; the result returns to onDialogDone as code 4369.
            BaseDialog.newInstance(4369,
                    getString(R.string.dialog_share_header),
                    conference.getTitle(),
                    getString(R.string.dialog_share_button),
                    getString(R.string.dialog_share_hint),
                    conference.getShareText()).show(getSupportFragmentManager(), "DIALOG_4369");
            return true;
        }

        // Other items, such as Up, go to BaseActivity.
        return super.onOptionsItemSelected(item);
    }
}
