/*
 * Builds the favorites screen once, in onCreate: it reads every saved row, shows their number on
 * the count line and gives them to a CustomList adapter.
 */
package myapps.panky.clickoofacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The favorites screen: every saved fact in a row, under the count line.
 */
public class Favorites extends Clickoo {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, the view gets the drawer's default layout params when added,
        // so it has no layout gravity and is laid out as content, not as a drawer.
        View contentView = inflater.inflate(R.layout.activity_favorites, null, false);
        drawer.addView(contentView, 0);

        db = new DatabaseHandler(this);
        ArrayList<Favorite> favorites = db.getAllFavorites();
        TextView favorite_count = (TextView) findViewById(R.id.favorite_count);
        favorite_count.setText(getResources().getString(R.string.countText) + " : " + favorites.size());
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new CustomList(this, favorites));
    }
}
