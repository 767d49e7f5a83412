/*
 * Looks up each of the detail screen's views by id and assigns it to the matching activity field,
 * and clears every one of those fields on unbind. The lookups fail at bind time when a view is
 * missing from the layout or has a different type.
 */
package io.braneren.schot.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.braneren.schot.R;

public class ConferenceDetailActivity_ViewBinding<T extends ConferenceDetailActivity> implements Unbinder {
  protected T target;

  public ConferenceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view shows which field failed.
    target.mFavorite = Utils.findRequiredViewAsType(source, R.id.detail_favorite, "field 'mFavorite'", CheckBox.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.detail_datetime, "field 'mDateTime'", TextView.class);
    target.mCentreAuditorium = Utils.findRequiredViewAsType(source, R.id.detail_centreauditorium, "field 'mCentreAuditorium'", TextView.class);
    target.mBlockCommittee = Utils.findRequiredViewAsType(source, R.id.detail_blockcommittee, "field 'mBlockCommittee'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'mTitle'", TextView.class);
    target.mAuthors = Utils.findRequiredViewAsType(source, R.id.detail_authors, "field 'mAuthors'", TextView.class);
    target.mInstitutions = Utils.findRequiredViewAsType(source, R.id.detail_institutions, "field 'mInstitutions'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'mSummary'", TextView.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.detail_notes, "field 'mNotes'", TextView.class);
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.conference_action_icon, "field 'mActionIcon'", ImageView.class);
    target.mActionText = Utils.findRequiredViewAsType(source, R.id.conference_action_text, "field 'mActionText'", TextView.class);
    target.mRoleLabel = Utils.findRequiredViewAsType(source, R.id.detail_role_label, "field 'mRoleLabel'", TextView.class);
    target.mInstitutionLabel = Utils.findRequiredViewAsType(source, R.id.detail_institution_label, "field 'mInstitutionLabel'", TextView.class);
    target.mSummaryLabel = Utils.findRequiredViewAsType(source, R.id.detail_summary_label, "field 'mSummaryLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views and makes any later use of them fail.
    target.mFavorite = null;
    target.mDateTime = null;
    target.mCentreAuditorium = null;
    target.mBlockCommittee = null;
    target.mTitle = null;
    target.mAuthors = null;
    target.mInstitutions = null;
    target.mSummary = null;
    target.mNotes = null;
    target.mActionIcon = null;
    target.mActionText = null;
    target.mRoleLabel = null;
    target.mInstitutionLabel = null;
    target.mSummaryLabel = null;

    this.target = null;
  }
}
