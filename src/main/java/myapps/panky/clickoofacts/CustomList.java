/*
 * Adapter that builds one row per stored favorite fact, each row holding copy, share and delete
 * buttons. getView inflates the row, shows the fact at that position and attaches click handlers
 * that read the fact from the shared list when clicked. Delete removes the item from the list and
 * the database, refreshes the list, and rewrites the favorite count label in the hosting activity.
 * Each getView call also sends a screen view through the application's tracker.
 */
package myapps.panky.clickoofacts;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<Favorite>{
    public Tracker mTracker;
    public ClipboardManager myClipboard;
    public ClipData myClip;
    DatabaseHandler db;
    /**
     * The hosting activity is kept for inflating rows, starting the share chooser and finding the
     * count label in its layout.
     */
    private final Activity context;
    /**
     * The same list handed to the superclass, so removing from it in the delete handler also
     * changes what the adapter shows.
     */
    private final ArrayList<Favorite> web;


    public CustomList(Activity context,
                      ArrayList<Favorite> web) {
        super(context, R.layout.list_single, web);
        this.context = context;
        this.web = web;

    }

    /**
     * Inflates a new row on every call instead of reusing the view passed in, and sends a screen
     * view each time, so scrolling sends one hit per row shown.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        AnalyticsApplication application = (AnalyticsApplication) context.getApplication();
        mTracker = application.getDefaultTracker();
        sendScreenImageName();
        mTracker.enableAdvertisingIdCollection(true);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView= inflater.inflate(R.layout.list_single, null, true);
        Typeface typeFace1 = Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular.ttf");
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        ImageButton copy_list = (ImageButton) rowView.findViewById(R.id.copy_list);
        ImageButton share_list = (ImageButton) rowView.findViewById(R.id.share_list);
        ImageButton delete_list = (ImageButton) rowView.findViewById(R.id.delete_list);

        txtTitle.setTypeface(typeFace1);
        // The fact text comes from the list entry at this row's position, captured as final for
        // the click handlers below.
        txtTitle.setText(web.get(position).getFact());



        //Copy Button
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        copy_list.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("fav_Copy")
                        .build());

                // Reads the fact from the list when clicked, not when bound, so it copies what is
                // at that position now.
                String text = web.get(position).getFact();
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);

                Toast toast = Toast.makeText(context.getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        });

        share_list.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("fav_Share")
                        .build());

                String body = web.get(position).getFact();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Uses the same quoted format and footer as sharing from a category screen.
                body = "\"" +  body  + "\"" + "\n\n" + "Shared via " +  "\"Super Amazing Facts App\""  + " \n https://play.google.com/store/apps/details?id=com.example.facts";
                shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                shareIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(shareIntent, "Share with..."));
            }


        });


        delete_list.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                //Google Analytics Start
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("fav_delete")
                        .build());


                // The removed entry is passed to deleteFavorite, so the list and the database lose
                // the same item, and notifyDataSetChanged then redraws the rows.
                db = new DatabaseHandler(getContext());
                db.deleteFavorite(web.remove(position));


                notifyDataSetChanged();

                Toast toast = Toast.makeText(context.getApplicationContext(), "Deleted", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // Requires the hosting activity's layout to contain favorite_count; the label is
                // rebuilt from the database, e.g. deleting one of 5 favorites shows the label
                // text, " : " and 4.
                TextView favorite_count = (TextView)context.findViewById(R.id.favorite_count);
                int count = db.getFavoritesCount();
                String label= context.getResources().getString(R.string.countText);
                String value= String.valueOf(count);
                StringBuilder message= new StringBuilder();
                message.append(label);
                message.append(" : ");
                message.append(value);
                favorite_count.setText(message);




            }

        });

        return rowView;
    }

    private void sendScreenImageName() {
        mTracker.setScreenName("Favorites Facts");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
