/*
 * Checks each page through Robolectric shadows. Web pages are checked for the loaded URL, refresh,
 * links kept inside the page and back walking the page history. Sponsors are checked for tier
 * headers, logos and site links, and blueprints for the hotel and floor buttons swapping plans.
 * Contact is checked for its site and survey intents, and the in-app browser is built and walked
 * on its own.
 */
package io.braneren.schot;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import io.braneren.schot.activities.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pages that need no sessions: News, Social, Sponsors, Blueprints, Contact and the in-app browser. */
public class PagesTest extends AppTest {
    /**
     * Shadow of the page's WebView, which counts reloads and go-back calls and remembers the last
     * loaded URL.
     */
    private ShadowWebView web(Fragment page) {
        return shadowOf((WebView) page.getView().findViewById(R.id.webview));
    }

    /**
     * Refresh reloads; a followed link stays in the page and back walks back to it. The shadow
     * WebView keeps no history of its own, so the test records each page as a WebView would.
     */
    private void checkWebPage(Fragment page, String url) {
        ShadowWebView web = web(page);
        assertEquals(url, web.getLastLoadedUrl());
        // The first URL is pushed into the shadow's history by hand, so a back step can be counted
        // later.
        web.pushEntryToHistory(url);
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        // The refresh menu item must call reload on this WebView exactly once.
        assertEquals(1, web.getReloadInvocations());
        WebView view = (WebView) page.getView().findViewById(R.id.webview);
        // The page's own client is handed a link, and the link must end up loaded in this same
        // WebView.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://www.congress.example/otra/");
        assertEquals("http://www.congress.example/otra/", web.getLastLoadedUrl());
        web.pushEntryToHistory("http://www.congress.example/otra/");
        // With two history entries, back steps the WebView back and the activity keeps running.
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newsReloadsAndWalksItsHistoryBeforeLeaving() throws Exception {
        start();
        checkWebPage(page(), "http://www.congress.example/actualizaciones-congreso-2016/");
        // The news page is the first page, so once its history holds a single entry the next back
        // finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void socialReloadsAndWalksItsHistory() throws Exception {
        start();
        checkWebPage(open(R.id.nav_social), "http://www.society.example/programa-social-congreso-2016/");
        // Social was opened from the news page, so back here returns to Noticias instead of
        // finishing.
        main.onBackPressed();
        idle();
        assertEquals("Noticias", main.getTitle().toString());
    }

    @Test
    public void sponsorsShowFourTiersAndOpenTheirSites() throws Exception {
        start();
        RecyclerView list = open(R.id.nav_sponsors).getView().findViewById(R.id.recyclerview);
        // 43 rows: the four tier headers at 0, 5, 12 and 40 plus 4, 6, 27 and 2 sponsor rows after
        // them (4 + 6 + 27 + 2 + 4 = 43).
        assertEquals(43, list.getAdapter().getItemCount());
        String[] tiers = {"Platinum", "Gold", "Silver", "Bronze"};
        int[] at = {0, 5, 12, 40};
        for (int i = 0; i < tiers.length; i++) {
            View header = row(list, at[i]);
            assertEquals(tiers[i], text(header, R.id.cell_sponsor_name));
            // Header rows carry no logo drawable.
            assertNull(((ImageView) header.findViewById(R.id.cell_sponsor_logo)).getDrawable());
        }
        // Row 2 is a sponsor with a logo resource and a site, so a click sends ACTION_VIEW with
        // the site's address.
        View promedon = row(list, 2);
        assertEquals("Promedon", text(promedon, R.id.cell_sponsor_name));
        assertEquals(R.drawable.promedon, shadowOf(((ImageView) promedon.findViewById(R.id.cell_sponsor_logo)).getDrawable()).getCreatedFromResId());
        promedon.performClick();
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.promedon.com/cl", site.getDataString());

        // Row 22 is a sponsor without a site, so a click starts nothing.
        View chilemed = row(list, 22);
        assertEquals("Chilemed", text(chilemed, R.id.cell_sponsor_name));
        chilemed.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void blueprintHotelsSwapTheFloorButtonsAndEachFloorShowsItsPlan() throws Exception {
        start();
        View view = open(R.id.nav_blueprints).getView();
        RadioGroup enjoyFloors = view.findViewById(R.id.blueprints_radiogroup_floor_enjoy);
        RadioGroup sheratonFloors = view.findViewById(R.id.blueprints_radiogroup_floor_sheraton);
        ImageView plan = view.findViewById(R.id.imageView);
        // The page opens on the first hotel, with its floor group shown, the other hidden and its
        // default plan loaded.
        assertEquals(View.VISIBLE, enjoyFloors.getVisibility());
        assertEquals(View.GONE, sheratonFloors.getVisibility());
        assertEquals(R.drawable.img_blueprint_enjoy_piso2, shadowOf(plan.getDrawable()).getCreatedFromResId());

        view.findViewById(R.id.blueprints_radiobutton_enjoy_floor1).performClick();
        assertEquals(R.drawable.img_blueprint_enjoy_piso3, shadowOf(plan.getDrawable()).getCreatedFromResId());

        // Switching hotel swaps which floor group is visible and shows that hotel's default plan
        // without any floor click.
        view.findViewById(R.id.blueprints_radiobutton_sheraton).performClick();
        assertEquals(View.GONE, enjoyFloors.getVisibility());
        assertEquals(View.VISIBLE, sheratonFloors.getVisibility());
        assertEquals(R.drawable.img_blueprint_sheraton_subt1, shadowOf(plan.getDrawable()).getCreatedFromResId());
        view.findViewById(R.id.blueprints_radiobutton_sheraton_floor1).performClick();
        assertEquals(R.drawable.img_blueprint_sheraton_lobby, shadowOf(plan.getDrawable()).getCreatedFromResId());
        view.findViewById(R.id.blueprints_radiobutton_sheraton_floor2).performClick();
        assertEquals(R.drawable.img_blueprint_sheraton_piso2, shadowOf(plan.getDrawable()).getCreatedFromResId());

        // Going back to the first hotel shows its default plan again, not the floor last picked
        // there.
        view.findViewById(R.id.blueprints_radiobutton_enjoy).performClick();
        assertEquals(R.drawable.img_blueprint_enjoy_piso2, shadowOf(plan.getDrawable()).getCreatedFromResId());

        // Back from another page, the page's new view is zoomable too.
        open(R.id.nav_contact);
        main.onBackPressed();
        idle();
        // The image view is looked up again through page(), since back rebuilt the page's view.
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) page().getView().findViewById(R.id.imageView)).getScaleType());
    }

    @Test
    public void contactLogoOpensTheSiteAndSurveyOpensTheInAppBrowser() throws Exception {
        start();
        View view = open(R.id.nav_contact).getView();
        // The logo sends ACTION_VIEW for the organisation's site, while the survey opens
        // BrowserActivity with title and URL extras.
        view.findViewById(R.id.contact_schot_logo).performClick();
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.congress.example", site.getDataString());

        view.findViewById(R.id.contact_schot_survey).performClick();
        Intent survey = nextStarted();
        assertEquals(BrowserActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("Encuesta del congreso", survey.getStringExtra("EXTRA_TITLE"));
        assertEquals("https://surveyanyplace.com/s/congressencuesta", survey.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void browserShowsItsTitleAndPageAndWalksBackThroughItsHistory() {
        // BrowserActivity is built straight from an intent that carries the two extras it reads.
        Intent intent = new Intent().putExtra("EXTRA_TITLE", "Encuesta").putExtra("EXTRA_URL", "https://survey.example/s/1");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("Encuesta", browser.getTitle().toString());
        WebView view = browser.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(view);
        assertEquals("https://survey.example/s/1", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://survey.example/s/1");
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://survey.example/s/2");
        assertEquals("https://survey.example/s/2", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://survey.example/s/2");
        // The first back steps the WebView back; with no earlier entry left, the next back
        // finishes the browser.
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
