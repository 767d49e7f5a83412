/*
 * Hosts the app's screens in content_main and lets two side drawers, one at each edge, switch
 * between them. Both navigation views send their choices to onNavigationItemSelected, which builds
 * the matching fragment and passes it to showFragment. showFragment also remembers whether that
 * fragment wants back presses or permission results, so onBackPressed and
 * onRequestPermissionsResult can forward to it. onCreate must bind the views before it wires the
 * drawer toggle and listeners. It then shows the news screen with no back-stack entry and calls
 * ConferenceImporter.launchLoaderIfEmpty.
 */
package io.braneren.schot.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.base.TitledFragment;
import io.braneren.schot.callbacks.BackPressHandler;
import io.braneren.schot.callbacks.PermissionResultListener;
import io.braneren.schot.fragments.BlueprintsFragment;
import io.braneren.schot.fragments.ContactFragment;
import io.braneren.schot.fragments.FilterFragment;
import io.braneren.schot.fragments.LocationFragment;
import io.braneren.schot.fragments.NewsFragment;
import io.braneren.schot.fragments.ScheduleFragment;
import io.braneren.schot.fragments.SocialFragment;
import io.braneren.schot.fragments.SpeakersFragment;
import io.braneren.schot.fragments.SponsorsFragment;
import io.braneren.schot.utils.ConferenceImporter;
import io.braneren.schot.utils.MenuTinter;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.drawer_layout) DrawerLayout mDrawer;
    @BindView(R.id.nav_main) NavigationView mMainNavigationView;
    @BindView(R.id.nav_secondary) NavigationView mSecondaryNavigationView;

    /**
     * These track only the fragment most recently passed to showFragment, and each is null when
     * that fragment lacks the interface.
     */
    BackPressHandler backPressHandler;
    PermissionResultListener permissionListener;

    public void showFragment(TitledFragment fragment) {
        showFragment(fragment, true);
    }

    /**
     * onCreate passes false for the first screen, while every menu choice goes through the
     * one-argument form, which passes true. The branches differ only by the addToBackStack("x") call.
     */
    public void showFragment(TitledFragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().addToBackStack("x").replace(R.id.content_main, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();
        }

        // Both fields are reset on every call, so a handler from an earlier screen never outlives
        // the switch.
        backPressHandler = (fragment instanceof BackPressHandler) ? (BackPressHandler) fragment : null;
        permissionListener = (fragment instanceof PermissionResultListener) ? (PermissionResultListener) fragment : null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // An id with no case shows nothing new, but the drawer below is still closed. nav_filter
        // and nav_personal_filter lead to the same FilterFragment screen.
        switch (id) {
            case R.id.nav_news:
                showFragment(NewsFragment.newInstance());
                break;
            case R.id.nav_schedule:
                showFragment(ScheduleFragment.newRegularInstance());
                break;
            case R.id.nav_filter:
                showFragment(FilterFragment.newInstance());
                break;
            case R.id.nav_video:
                // This entry and the three personal entries use the general ScheduleFragment
                // factory and differ only in the arguments they pass.
                showFragment(ScheduleFragment.newInstance("SCHEDULE_REGULAR",
                        false, new String[]{"Video", "e-Poster"}, null));
                break;
            case R.id.nav_speakers:
                showFragment(SpeakersFragment.newInstance());
                break;
            case R.id.nav_sponsors:
                showFragment(SponsorsFragment.newInstance());
                break;
            case R.id.nav_location:
                showFragment(LocationFragment.newInstance());
                break;
            case R.id.nav_blueprints:
                showFragment(BlueprintsFragment.newInstance());
                break;
            case R.id.nav_contact:
                showFragment(ContactFragment.newInstance());
                break;
            case R.id.nav_social:
                showFragment(SocialFragment.newInstance());
                break;
            case R.id.nav_personal_schedule:
                showFragment(ScheduleFragment.newInstance("SCHEDULE_REGULAR",
                        true, null, null));
                break;
            case R.id.nav_personal_notes:
                showFragment(ScheduleFragment.newInstance("SCHEDULE_NOTES",
                        false, null, null));
                break;
            case R.id.nav_personal_now:
                showFragment(ScheduleFragment.newInstance("SCHEDULE_NOW",
                        true, null, null));
                break;
            case R.id.nav_personal_filter:
                showFragment(FilterFragment.newInstance());
                break;
        }

        // Only the drawer that is open is closed. The other navigation view has its check moved to
        // nav_none, so the two views never both show a selected entry.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
            mSecondaryNavigationView.setCheckedItem(R.id.nav_none);
        } else if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END);
            mMainNavigationView.setCheckedItem(R.id.nav_none);
        }
        // Returning true lets the navigation view show the chosen item as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Open drawers take the back press first. Only with both drawers closed does the current
        // fragment get a say, and default handling runs when there is no handler or when
        // isBackHandled() returns false.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END);
        } else if (backPressHandler == null) {
            super.onBackPressed();
        } else if (!backPressHandler.isBackHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This must run after setContentView and before mDrawer is used below, or the bound fields
        // would still be null.
        ButterKnife.bind(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mMainNavigationView.setNavigationItemSelectedListener(this);
        mSecondaryNavigationView.setNavigationItemSelectedListener(this);

        // This pre-selects the news entry to match the first screen shown on the next line.
        mMainNavigationView.setCheckedItem(R.id.nav_news);

        // With no back-stack entry, back on the first screen goes to default handling instead of
        // popping to an empty container.
        showFragment(NewsFragment.newInstance(), false);

        ConferenceImporter.launchLoaderIfEmpty(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu icons are tinted with schot_red after inflation.
        MenuTinter.tintMenuIcons(menu, ContextCompat.getColor(this, R.color.schot_red));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Handle action bar item clicks here.
        int id = item.getItemId();

        // action_menu opens the end drawer when it is closed and closes it otherwise. Every other
        // id goes to the superclass.
        if (id == R.id.action_menu) {
            if (!mDrawer.isDrawerOpen(Gravity.END)) {
                mDrawer.openDrawer(Gravity.END);
            } else {
                mDrawer.closeDrawer(Gravity.END);
            }

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the current fragment does not implement PermissionResultListener, the result is
        // dropped.
        if (permissionListener != null) {
            permissionListener.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
