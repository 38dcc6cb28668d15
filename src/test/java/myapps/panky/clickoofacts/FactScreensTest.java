/*
 * Robolectric tests of the fact screens and favorites: the launcher entry and home screen, the
 * next-fact button on each category and on the random home screen, copy and share, the favorites
 * limit, the favorites list and its per-row actions, back navigation, recreation and the tracked
 * screen name. Helpers build a screen with a fact shown, read the clipboard and the shared chooser
 * text, and fill the table before opening Favorites. DrawerTest also uses CATEGORIES to map drawer
 * rows to screens.
 */
package myapps.panky.clickoofacts;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FactScreensTest {

    /** The categories in the drawer's order, and their facts. */
    static final List<Class<? extends CountriesLocations>> CATEGORIES = Arrays.asList(AnimalFacts.class, AwesomeFacts.class, BodyFacts.class,
            CountriesLocations.class, EarthFacts.class, FoodFacts.class, HollywoodFacts.class, HistoryFacts.class,
            NASAFacts.class, ScienceFacts.class, SocietyPeople.class, UniverseFacts.class, USAFacts.class,
            WorldWarFacts.class);
    /**
     * Parallel to CATEGORIES: FACTS[i] is the array whose strings CATEGORIES.get(i) must show,
     * e.g. index 3 pairs CountriesLocations with myArrayCountriesLocation.
     */
    private static final int[] FACTS = {R.array.myArrayAnimal, R.array.myArrayAwesome, R.array.myArrayBody,
            R.array.myArrayCountriesLocation, R.array.myArrayEarth, R.array.myArrayFood, R.array.myArrayHollywood,
            R.array.myArrayHistory, R.array.myArrayNASA, R.array.myArrayScience, R.array.myArraySocietyPeople,
            R.array.myArrayUniverse, R.array.myArrayUSA, R.array.myArrayWorldWar};

    private static List<String> facts(int arrayId) {
        return Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId));
    }

    private static void assertActionButtons(CountriesLocations screen, int visibility) {
        // One visibility is expected for all four buttons: hidden before the first fact, visible
        // after it.
        for (View button : new View[]{screen.copy, screen.share, screen.fav, screen.gotofav}) {
            assertEquals(visibility, button.getVisibility());
        }
    }

    private static AnimalFacts showFact() {
        // setup runs create, start and resume, so the tap reaches a live screen and leaves a fact
        // shown with the buttons visible.
        AnimalFacts screen = Robolectric.buildActivity(AnimalFacts.class).setup().get();
        screen.b.performClick();
        return screen;
    }

    private static String clipboardText() {
        Context app = RuntimeEnvironment.getApplication();
        // Takes item 0 of the primary clip; with nothing copied getPrimaryClip gives null and this
        // throws.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    static String sharedText() {
        // Removes the latest start from the application's queue, which must be a chooser; the
        // shared text is in the intent held in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static Favorites openFavorites(String... facts) {
        // Rows go in before Favorites is built because its onCreate reads the table only once; the
        // counts in these tests assume each test starts with an empty table.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (String fact : facts) {
            db.addFavorite(new Favorite(fact));
        }
        return Robolectric.buildActivity(Favorites.class).setup().get();
    }

    private static List<String> factsOf(List<Favorite> favorites) {
        List<String> facts = new ArrayList<>();
        for (Favorite favorite : favorites) {
            facts.add(favorite.getFact());
        }
        return facts;
    }

    @Test
    public void launcherOpensHomeWithTheTaglineAndTheActionButtonsHidden() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent against the manifest shows which activity a launcher
        // starts.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(ImFeelingLucky.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);

        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        assertEquals("I'm Feeling Lucky", home.getActionBar().getTitle());
        assertFalse(home.drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(app.getString(R.string.tagline), home.t.getText().toString());
        assertEquals(View.VISIBLE, home.b.getVisibility());
        // INVISIBLE rather than GONE is expected, so the buttons keep their layout space before
        // the first fact.
        assertActionButtons(home, View.INVISIBLE);
    }

    @Test
    public void nextFactShowsOneOfTheScreensOwnFactsAndTheButtons() {
        for (int i = 0; i < FACTS.length; i++) {
            CountriesLocations screen = Robolectric.buildActivity(CATEGORIES.get(i)).setup().get();
            screen.b.performClick();
            // The class name is the failure message, naming the category that showed a fact
            // outside its array.
            assertTrue(CATEGORIES.get(i).getName(), facts(FACTS[i]).contains(screen.t.getText().toString()));
            // A non-null animation shows that one was set on the fact text when it changed.
            assertNotNull(screen.t.getAnimation());
            assertActionButtons(screen, View.VISIBLE);
        }
        // The home screen picks its category at random.
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class).setup().get();
        Set<Integer> picked = new HashSet<>();
        // If each tap picks one of the 14 arrays evenly, all sixty landing on one array has chance
        // 14 × (1/14)^60 = (1/14)^59, so more than one array is expected.
        for (int tap = 0; tap < 60; tap++) {
            home.b.performClick();
            // A fact found in several arrays adds each of them, which can only raise the count.
            for (int arrayId : FACTS) {
                if (facts(arrayId).contains(home.t.getText().toString())) {
                    picked.add(arrayId);
                }
            }
        }
        assertTrue(picked.size() > 1);
    }

    @Test
    public void copyAndShareTakeTheShownFact() {
        AnimalFacts screen = showFact();
        screen.copy.performClick();
        assertEquals(screen.t.getText().toString(), clipboardText());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        screen.share.performClick();
        // Expected share format: the fact in double quotes, a blank line, then the Shared via
        // credit.
        assertTrue(sharedText().startsWith("\"" + screen.t.getText() + "\"\n\nShared via \"Super Amazing Facts App\""));
    }

    @Test
    public void favoriteStoresTheFactUpToAHundred() {
        AnimalFacts screen = showFact();
        screen.fav.performClick();
        DatabaseHandler db = new DatabaseHandler(screen);
        assertEquals(Arrays.asList(screen.t.getText().toString()), factsOf(db.getAllFavorites()));
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        // Trace: the first tap stored 1 row, i = 1 to 98 adds 98 for 99, the next tap makes 100,
        // and the last tap is refused with the maximum toast, leaving 100.
        for (int i = 1; i < 99; i++) {
            db.addFavorite(new Favorite("fact " + i));
        }
        screen.fav.performClick();
        screen.fav.performClick();
        assertEquals(100, db.getFavoritesCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have reached maximum number of Favorites"));
    }

    @Test
    public void aSavedFactIsListedInFavoritesWithTheCount() {
        AnimalFacts screen = showFact();
        screen.fav.performClick();
        screen.gotofav.performClick();
        // Go to favorites must start Favorites; Robolectric does not launch it, so the screen is
        // then built from that intent.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Favorites.class.getName(), intent.getComponent().getClassName());
        Favorites favorites = Robolectric.buildActivity(Favorites.class, intent).setup().get();
        View row = ((ListView) favorites.findViewById(R.id.list)).getChildAt(0);
        assertEquals(screen.t.getText().toString(), ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertEquals("Total Favorites : 1", ((TextView) favorites.findViewById(R.id.favorite_count)).getText().toString());
    }

    @Test
    public void aFavoritesRowCopiesSharesAndDeletesItsOwnFact() {
        // In an empty table ids 1, 2 and 3 go to same, other and same, so the two equal texts
        // differ only by id.
        Favorites favorites = openFavorites("same", "other", "same");
        ListView list = (ListView) favorites.findViewById(R.id.list);
        list.getChildAt(1).findViewById(R.id.copy_list).performClick();
        assertEquals("other", clipboardText());
        list.getChildAt(1).findViewById(R.id.share_list).performClick();
        assertTrue(sharedText().startsWith("\"other\"\n\nShared via"));

        // Deleting row 0 must remove only id 1: the adapter drops to 2 rows starting with other,
        // the table keeps other and the second same in id order, and the count line reads 2.
        list.getChildAt(0).findViewById(R.id.delete_list).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("other", ((Favorite) list.getAdapter().getItem(0)).getFact());
        assertEquals(Arrays.asList("other", "same"), factsOf(new DatabaseHandler(favorites).getAllFavorites()));
        assertEquals("Total Favorites : 2", ((TextView) favorites.findViewById(R.id.favorite_count)).getText().toString());
    }

    @Test
    public void backOnACategoryOpensHomeAndBackOnHomeLeaves() {
        AnimalFacts screen = showFact();
        screen.onBackPressed();
        // Back on a category finishes it and starts home in its place.
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImFeelingLucky.class.getName(), intent.getComponent().getClassName());

        // Building home from that intent shows that back on home finishes it and starts nothing.
        ImFeelingLucky home = Robolectric.buildActivity(ImFeelingLucky.class, intent).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void recreationKeepsTheFactAndTheButtons() {
        ActivityController<AnimalFacts> controller = Robolectric.buildActivity(AnimalFacts.class).setup();
        controller.get().b.performClick();
        String fact = controller.get().t.getText().toString();
        // recreate destroys the activity and builds a new one from its saved state; the new
        // instance must show the same fact with the buttons visible.
        controller.recreate();
        assertEquals(fact, controller.get().t.getText().toString());
        assertActionButtons(controller.get(), View.VISIBLE);
    }

    @Test
    public void aCategoryReportsItsOwnScreenNameThroughItsLife() {
        // Runs the screen through its whole life, resuming twice, before the log is read.
        Robolectric.buildActivity(AnimalFacts.class).setup().pause().resume().pause().stop().destroy();
        boolean named = false;
        // Each message logged under the Tracker tag is checked; at least one must end with a
        // space, Animals, a space and {}.
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Tracker")) {
            named |= hit.msg.endsWith(" Animals {}");
        }
        assertTrue(named);
    }
}
