/*
 * Robolectric tests of the navigation drawer, driven through the NavigationView's list rows by
 * position. tapItem opens the drawer, taps a row, checks that the drawer closed and returns what
 * the tap started, which nextStarted reads as a class name or a link. The tests cover the toolbar
 * icon and the back key, the screen each row opens with and without loaded ads, the shared text
 * and the store links with and without an app for market links.
 */
package myapps.panky.clickoofacts;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Row positions follow the menu order: 0 is home, 1 to 14 the categories in
     * FactScreensTest.CATEGORIES order, 15 favorites, 16 help, 17 share, 18 premium and 19 quotes.
     */
    private static final int ANIMALS = 1, AWESOME = 2, WORLD_WAR = 14, FAVORITES = 15, SHARE = 17, PREMIUM = 18,
            QUOTES = 19;
    /**
     * Web store address up to the package id; the links checked below append facts, facts.premium
     * or quotes.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.example.";

    private static String tapItem(Clickoo screen, int position) {
        // Opening the drawer first lets the assertion below show that the item handler closed it.
        screen.drawer.openDrawer(GravityCompat.START);
        ((NavigationView) screen.findViewById(R.id.nav_view)).performItemClick(null, position, position);
        assertFalse(screen.drawer.isDrawerOpen(GravityCompat.START));
        return nextStarted(screen);
    }

    private static String nextStarted(Clickoo screen) {
        // getNextStartedActivity removes and returns the most recently started intent, or null
        // when none is left, in which case the next line throws a NullPointerException.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Explicit intents give the target class name; view intents such as the store links have
        // no component and give their URI instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void theToolbarIconOpensTheDrawerAndBackClosesIt() {
        for (Class<? extends Clickoo> screenClass : new Class[]{ImFeelingLucky.class, Favorites.class, Help.class}) {
            Clickoo screen = Robolectric.buildActivity(screenClass).setup().get();
            ArrayList<View> icon = new ArrayList<>();
            // The icon is found by its content description, which is navigation_drawer_open only
            // while the drawer is closed, so finding it also shows that the description was set.
            screen.findViewById(R.id.toolbar).findViewsWithText(icon, screen.getString(R.string.navigation_drawer_open),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            icon.get(0).performClick();
            assertTrue(screen.drawer.isDrawerOpen(GravityCompat.START));
            // Back with the drawer open only closes it, so isFinishing stays false, including on
            // home, whose own back handler finishes only when the drawer is closed.
            screen.onBackPressed();
            assertFalse(screen.drawer.isDrawerOpen(GravityCompat.START));
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void eachItemOpensItsScreenWithTheAdsLoaded() {
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        // All three interstitials have loaded by the end of setup; the next test undoes this by
        // swapping in new ones.
        for (InterstitialAd ad : new InterstitialAd[]{home.mInterstitialAd, home.mInterstitialAd1, home.mInterstitialAd2}) {
            assertTrue(ad.isLoaded());
        }
        // Row 0 reopens home itself; rows 1 to 14 map to CATEGORIES index 0 to 13, e.g. row 14
        // opens WorldWarFacts.
        assertEquals(ImFeelingLucky.class.getName(), tapItem(home, 0));
        for (int i = 0; i < FactScreensTest.CATEGORIES.size(); i++) {
            assertEquals(FactScreensTest.CATEGORIES.get(i).getName(), tapItem(home, i + 1));
        }
        assertEquals(Favorites.class.getName(), tapItem(home, FAVORITES));
        assertEquals(Help.class.getName(), tapItem(home, FAVORITES + 1));
    }

    @Test
    public void adCategoriesOpenDirectlyWhenNoAdIsLoaded() {
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        // A newly built InterstitialAd has not loaded, so isLoaded is false for all three.
        home.mInterstitialAd = new InterstitialAd(home);
        home.mInterstitialAd1 = new InterstitialAd(home);
        home.mInterstitialAd2 = new InterstitialAd(home);
        // Rows 1, 2 and 14 must still start their screens at once when no ad is ready.
        assertEquals(AnimalFacts.class.getName(), tapItem(home, ANIMALS));
        assertEquals(AwesomeFacts.class.getName(), tapItem(home, AWESOME));
        assertEquals(WorldWarFacts.class.getName(), tapItem(home, WORLD_WAR));
    }

    @Test
    public void shareTheAppAndTheStoreLinks() {
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        // Share is tapped without tapItem; its chooser is read through sharedText from the
        // application's queue.
        home.drawer.openDrawer(GravityCompat.START);
        ((NavigationView) home.findViewById(R.id.nav_view)).performItemClick(null, SHARE, SHARE);
        // The shared text must end with the https store address, package suffix facts.
        assertTrue(FactScreensTest.sharedText().endsWith("https://" + STORE + "facts"));

        assertEquals("market://details?id=com.example.facts.premium", tapItem(home, PREMIUM));
        assertEquals("market://details?id=com.example.quotes", tapItem(home, QUOTES));
        // clickMenuItem passes the options-menu premium item to the activity and returns true only
        // if the activity reports it handled; it must start the same premium link.
        assertTrue(shadowOf(home).clickMenuItem(R.id.premium));
        assertEquals("market://details?id=com.example.facts.premium", nextStarted(home));
    }

    @Test
    public void storeLinksFallBackToTheWebAddressWithoutAStore() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent nothing resolves, so the market links cannot start.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https forms are registered for a browser, so the assertions below expect the
        // web address after the market link fails to start.
        for (String link : new String[]{"facts.premium", "quotes"}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + STORE + link)), browser);
        }
        // Home is built after the registrations so that its starts are checked against them.
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        assertEquals("https://" + STORE + "facts.premium", tapItem(home, PREMIUM));
        assertEquals("https://" + STORE + "quotes", tapItem(home, QUOTES));
        shadowOf(home).clickMenuItem(R.id.premium);
        assertEquals("https://" + STORE + "facts.premium", nextStarted(home));
    }

    @Test
    public void helpShowsItsText() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        // Help added its content at index 0 of the drawer, so child 0 is the text view showing
        // help_text.
        assertEquals(help.getString(R.string.help_text), ((TextView) help.drawer.getChildAt(0)).getText().toString());
    }
}
