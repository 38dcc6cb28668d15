/*
 * A fact category screen that reuses the drawer activity and adds a card showing one random
 * countries and locations fact at a time. Tapping next picks a fact from facts() at random, fades
 * it in and calls checkButtons so the copy, share and favorite buttons appear. Copy puts the text
 * on the clipboard, share sends it with a footer, and fav refreshes the favorite count before
 * checkFavorites. The shown text is saved and restored across recreation, and back finishes this
 * screen and opens ImFeelingLucky.
 */
package myapps.panky.clickoofacts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Extends the drawer activity, so it inherits the drawer, the ads and the shared view fields, and
 * it must call super.onCreate before it uses drawer.
 */
public class CountriesLocations extends Clickoo {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_countries_locations, null, false);
        // Index 0 places the category layout as the drawer's first child, so it sits under the
        // navigation panel, which stays on top.
        drawer.addView(contentView, 0);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/opensanssemibold.ttf");

        // Assigning the inherited field also turns on the pause, resume and destroy handling of
        // the banner in the base class.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("03157df3401d9b31")
                .build();
        mAdView.loadAd(adRequest);

        db = new DatabaseHandler(this);
        //Google Analytics Start
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // Calls this class's own private method, which reports the activity title; the base class
        // has already sent its fixed screen name during super.onCreate, so two screen views are
        // sent.
        sendScreenImageName();
        mTracker.enableAdvertisingIdCollection(true);
        // Google Analytics End

        b = (ImageButton) findViewById(R.id.nextfact);
        copy = (ImageButton) findViewById(R.id.copy);
        share = (ImageButton) findViewById(R.id.share);
        fav = (ImageButton) findViewById(R.id.fav);
        gotofav = (ImageButton) findViewById(R.id.gotofav);
        t = (TextView) findViewById(R.id.textView);

        // Starts on the placeholder, so checkButtons hides the action buttons until the first fact
        // is shown.
        tagline = getResources().getString(R.string.tagline);
        t.setText(tagline);
        t.setTypeface(typeFace);
        t.setTextColor(Color.parseColor("#FFFFFF"));
        checkButtons();

        // Loaded once and reused on every tap; startAnimation restarts it on each new fact.
        final Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        fadeAnimation.reset();
        // Next fact button shows a random fact from the category
        b.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {


                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Next Fact")
                        .build());

                // nextInt(length) gives an index from 0 to length-1, e.g. 0..49 for a 50-item
                // array; an empty array makes nextInt throw IllegalArgumentException.
                String[] myString = facts();
                // random number
                String q = myString[rgenerator.nextInt(myString.length)];
                t.setText(q);

                t.startAnimation(fadeAnimation);
                // Must follow setText, since the decision depends on the new text no longer
                // matching the tagline.
                checkButtons();

            }


        });



        //Copy Button
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Copy")
                        .build());
                String text = t.getText().toString();
                // Copies whatever is on screen at click time; the button is only visible once a
                // fact has replaced the placeholder.
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);

                Toast toast = Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });

        //Share Button
        share.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Share")
                        .build());

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Wraps the fact in quotes and adds a two-line footer that names the app and its
                // store page.
                String body = "\"" + t.getText() +  "\"" + "\n\n" + "Shared via " +  "\"Super Amazing Facts App\""  + " \n https://play.google.com/store/apps/details?id=com.example.facts";
                shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share with..."));

            }
        });

        fav.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Add to Favorites")
                        .build());
                // Refreshes count from the database right before the limit check, so favorites
                // deleted on another screen are taken into account.
                count = db.getFavoritesCount();

                checkFavorites();

            }
        });

        gotofav.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Go to Favorites")
                        .build());
                Intent i = new Intent(CountriesLocations.this, Favorites.class);
                startActivity(i);

            }
        });

    }

    /**
     * Stores the displayed fact under "savedText" so that recreation, such as a rotation, shows
     * the same fact instead of the placeholder.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("TAG, onSavedInstanceState");
        t = (TextView)findViewById(R.id.textView);
        CharSequence userText = t.getText();
        outState.putCharSequence("savedText", userText );
    }

    /**
     * Runs after onCreate has reset the text to the tagline, so it puts back the saved fact and
     * calls checkButtons again to match the buttons to it.
     */
    protected void onRestoreInstanceState(Bundle savedState) {
        System.out.println("TAG, onRestoreInstanceState");
        t =  (TextView) findViewById(R.id.textView);
        CharSequence userText = savedState.getCharSequence("savedText");
        t.setText(userText);
        checkButtons();
    }

    /**
     * The base handling closes an open drawer or else finishes; after it, this screen always
     * finishes and starts ImFeelingLucky.
     */
    public void onBackPressed() {
        super.onBackPressed();

        this.finish();
        Intent newIntent = new Intent(this, ImFeelingLucky.class);
        startActivity(newIntent);
    }

    /**
     * The facts this screen shows. Each category overrides it with its own array.
     */
    protected String[] facts() {
        // Source of the facts that the next button picks from at random.
        return getResources().getStringArray(R.array.myArrayCountriesLocation);
    }

    private void sendScreenImageName() {
        mTracker.setScreenName(getTitle().toString());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
