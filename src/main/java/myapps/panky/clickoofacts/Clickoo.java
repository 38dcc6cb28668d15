/*
 * Shows the main screen of a facts app: a navigation drawer that opens one screen per fact
 * category, plus the state and helpers that the category screens inherit when they extend this
 * activity. onCreate wires the drawer, the analytics tracker and three interstitial ads, and
 * requests the first load of each ad. Three drawer entries show their loaded ad first and open
 * their screen only when the ad is closed; when no ad is loaded they open the screen at once.
 * Subclasses assign the views, db, tagline and mAdView that checkButtons, checkFavorites and the
 * ad lifecycle methods rely on.
 */
package myapps.panky.clickoofacts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

/**
 * Base activity for the fact screens: a subclass calls super.onCreate first, which builds the
 * drawer, and then adds its own content and fills the shared fields below.
 */
public class Clickoo extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field so that subclasses can insert their content view into the same drawer that
     * onCreate set up.
     */
    protected DrawerLayout drawer;
    // Random number generator to get a random index value
    public static final Random rgenerator = new Random();
    /**
     * None of these views are assigned here; a subclass must look them up before checkButtons or
     * checkFavorites runs, or those methods fail on null.
     */
    public ImageButton b, copy, share,  fav, gotofav;
    public TextView t;
    /**
     * Placeholder text shown before any fact is picked; checkButtons compares the displayed text
     * with it to decide whether the action buttons appear.
     */
    public String tagline;
    public ClipboardManager myClipboard;
    public ClipData myClip;
    public AdView mAdView;
    /**
     * Number of stored favorites, which the caller must refresh from db just before calling
     * checkFavorites.
     */
    public int count;
    public DatabaseHandler db;
    public Tracker mTracker;
    /**
     * One interstitial per category that shows an ad (world war, awesome, animal); each listener
     * opens its own category screen.
     */
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;
    InterstitialAd mInterstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clickoo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //add DrawerListener and mark which drawerlayout will be used with this listener.*

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState then sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //work on Navigation view and add NavigationSelectedListener

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of one tint.
        navigationView.setItemIconTintList(null); // for not mask the icon.


        //Google Analytics Start
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The tracker comes from the application object, so every screen reports through the same
        // tracker.
        mTracker = application.getDefaultTracker();
        sendScreenImageName();
        mTracker.enableAdvertisingIdCollection(true);
        // Google Analytics End

        //Initialize the objects of InterstitialAd for each category
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_worldwar));

        //Initialize the objects of InterstitialAd for each category
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_ad_unit_id_awesome));

        //Initialize the objects of InterstitialAd for each category
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_ad_unit_id_animal));


        //for each category, Set the AdListener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginActivityWorldWar();
            }
        });
        //for each category, Set the AdListener
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginActivityAwesome();
            }
        });
        //for each category, Set the AdListener
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                beginActivityAnimal();
            }
        });
        // First load of all three ads; until a load finishes, isLoaded returns false and the
        // drawer opens the category directly.
        requestNewInterstitial();


    }

    @Override
    public void onBackPressed(){
        // Looks the drawer up again rather than using the field, so the back key closes an open
        // drawer before leaving the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // * add OnNavigationItemSelected and select the different menu item
    @SuppressWarnings("StatementWithEmptyBody")

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch first sends an event under the "Navigation Drawer" category, with an action
        // named after the item, and then opens its target.
        if (id == R.id.imfeelinglucky) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Lucky")
                    .build());
            Intent i = new Intent(this, ImFeelingLucky.class);
            startActivity(i);
        } else if (id == R.id.animals) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Animals")
                    .build());
            // Fallback when the ad has not finished loading or failed: the screen opens with no
            // ad, so the tap is never lost.
            if(mInterstitialAd2.isLoaded()) {
                mInterstitialAd2.show();
            } else {
                beginActivityAnimal();
            }
        } else if (id == R.id.awesome) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Awesome")
                    .build());
            if(mInterstitialAd1.isLoaded()) {
                mInterstitialAd1.show();
            } else {
                beginActivityAwesome();
            }
        } else if (id == R.id.body) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Body")
                    .build());
            Intent i = new Intent(this, BodyFacts.class);
            startActivity(i);
        } else if (id == R.id.countrieslocations) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_CountriesLocations")
                    .build());
            Intent i = new Intent(this, CountriesLocations.class);
            startActivity(i);
        } else if (id == R.id.earth) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Earth")
                    .build());
            Intent i = new Intent(this, EarthFacts.class);
            startActivity(i);
        } else if (id == R.id.food) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Food")
                    .build());
            Intent i = new Intent(this, FoodFacts.class);
            startActivity(i);
        } else if (id == R.id.hollywood) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Hollywood")
                    .build());
            Intent i = new Intent(this, HollywoodFacts.class);
            startActivity(i);
        } else if (id == R.id.history) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_History")
                    .build());
            Intent i = new Intent(this, HistoryFacts.class);
            startActivity(i);
        } else if (id == R.id.nasa) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_NASA")
                    .build());
            Intent i = new Intent(this, NASAFacts.class);
            startActivity(i);
        } else if (id == R.id.science) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Science")
                    .build());
            Intent i = new Intent(this, ScienceFacts.class);
            startActivity(i);
        } else if (id == R.id.societypeople) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_SocietyPeople")
                    .build());
            Intent i = new Intent(this, SocietyPeople.class);
            startActivity(i);
        } else if (id == R.id.universe) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Universe")
                    .build());
            Intent i = new Intent(this, UniverseFacts.class);
            startActivity(i);
        } else if (id == R.id.usa) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_USA")
                    .build());
            Intent i = new Intent(this, USAFacts.class);
            startActivity(i);
        } else if (id == R.id.worldwar) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_WorldWar")
                    .build());
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                beginActivityWorldWar();
            }
        }
            else if (id == R.id.nav_share) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Share")
                    .build());

            // Sends a fixed promotional text through the system chooser, so the user picks which
            // app shares it.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Read 1000s of super amazing facts. Enjoy and Amaze yourself. https://play.google.com/store/apps/details?id=com.example.facts";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Read Amazing Facts");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } else if (id == R.id.premium) {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Navigation Drawer")
                        .setAction("N_PremiumVersion")
                        .build());
                // The market scheme needs a store app; if startActivity throws because nothing
                // handles it, the catch opens the same store page as a web link instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.example.facts.premium"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.facts.premium"));
                    startActivity(intent);
                }
        } else if (id == R.id.quotes) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_SuperAmazingQuotes")
                    .build());
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.quotes"));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quotes"));
                startActivity(intent);
            }
        } else if (id == R.id.my_favorite) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Favorites")
                    .build());
            Intent i = new Intent(this, Favorites.class);
            startActivity(i);
        } else if (id == R.id.help) {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("N_Help")
                    .build());
            Intent i = new Intent(this, Help.class);
            startActivity(i);
        }

        // Every branch, including one with no matching id, ends here: the drawer closes and
        // returning true marks the item as selected.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a single request and loads it into all three ads, so closing any one ad also reloads
     * the other two.
     */
    private void requestNewInterstitial() {

        // One request is built and reused for each load.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("03157df3401d9b31")
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd1.loadAd(adRequest);
        mInterstitialAd2.loadAd(adRequest);

    }
    private void beginActivityWorldWar() {
        Intent i = new Intent(this, WorldWarFacts.class);
        startActivity(i);
    }

    private void beginActivityAwesome() {
        Intent i = new Intent(this, AwesomeFacts.class);
        startActivity(i);
    }

    private void beginActivityAnimal() {
        Intent i = new Intent(this, AnimalFacts.class);
        startActivity(i);
    }


    /**
     * Reports a screen view under a fixed name; being private, it is not replaced by a subclass
     * method of the same name, so each subclass's super.onCreate still sends this name.
     */
    private void sendScreenImageName() {
        mTracker.setScreenName("Navigation Drawer");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.clickoo, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.premium) {

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Navigation Drawer")
                    .setAction("Top_Menu_PremiumVersion")
                    .build());
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id="+ "com.example.facts.premium"));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.facts.premium"));
                startActivity(intent);
            }
            // Returning true marks the click as consumed so that the superclass does not handle it
            // again.
            return true;
        }

        // Any other item, such as Home/Up, goes to the default handling.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        // mAdView is set only by subclasses that have a banner, so the base screen skips the ad
        // lifecycle calls when it is null.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Hides copy, share and the two favorite buttons while the placeholder is showing and shows
     * them for a real fact; e.g. just after start t holds the tagline, so all four are INVISIBLE,
     * and after one tap on next fact they turn VISIBLE.
     */
    public void checkButtons() {

        if ((t.getText().toString()).equals(tagline)) {
            copy.setVisibility(View.INVISIBLE);

            share.setVisibility(View.INVISIBLE);

            fav.setVisibility(View.INVISIBLE);

            gotofav.setVisibility(View.INVISIBLE);
        } else {
            copy.setVisibility(View.VISIBLE);

            share.setVisibility(View.VISIBLE);

            fav.setVisibility(View.VISIBLE);

            gotofav.setVisibility(View.VISIBLE);
        }
    }

    public void checkFavorites() {

        // Allows at most 100 favorites: count 99 adds the current text (making 100), while count
        // 100 shows the limit message and stores nothing.
        if(count <= 99) {
            db.addFavorite(new Favorite(t.getText().toString()));
            Toast toast = Toast.makeText(getApplicationContext(), "Added to Favorites", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else {
            Toast toast = Toast.makeText(getApplicationContext(), "You have reached maximum number of Favorites. Please delete few of your favorites.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
