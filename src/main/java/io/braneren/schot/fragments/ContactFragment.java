/*
 * Contact screen with two tap targets, both attached in onCreateView right after the views are
 * bound. The logo opens a fixed web page through an ACTION_VIEW intent that the system resolves to
 * another app. The survey button opens a fixed survey page inside BrowserActivity.
 */
package io.braneren.schot.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.SchotApp;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.activities.BrowserActivity;

public class ContactFragment extends TitledFragment {

    @BindView(R.id.contact_schot_logo)
    ImageView mLogo;
    @BindView(R.id.contact_schot_survey)
    Button mButton;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact, container, false);
        setUnbinder(ButterKnife.bind(this, v));

        mLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit intent, so the page opens outside this app.
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.congress.example") );

                startActivity(browse);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen title comes from the survey_button string, looked up through the
                // application context.
                BrowserActivity.start(getContext(),
                        SchotApp.getAppContext().getString(R.string.survey_button),
                        "https://surveyanyplace.com/s/congressencuesta");

            }
        });


        return v;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_contact);
    }

}
