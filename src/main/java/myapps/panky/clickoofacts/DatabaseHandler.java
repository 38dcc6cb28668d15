/*
 * Keeps saved facts in a SQLite table of an integer primary key and the fact text, opened through
 * the helper on first use. addFavorite inserts only the text, getAllFavorites reads every row back
 * in id order as Favorite objects, and deleteFavorite removes by id, so deleting one of two equal
 * texts leaves the other.
 */
package myapps.panky.clickoofacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The favorites table: one row per saved fact, keyed by id so that equal facts stay apart.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "favoritesManager";
    private static final String TABLE_FAVORITES = "favorites";
    private static final String KEY_ID = "id";
    private static final String KEY_FACT = "fact";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the row id, so an insert that gives no id gets one from
        // SQLite, e.g. 1, 2 and 3 for three inserts into an empty table.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_FACT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema, so there is nothing to upgrade.
    }

    public void addFavorite(Favorite favorite) {
        ContentValues values = new ContentValues();
        values.put(KEY_FACT, favorite.getFact());
        getWritableDatabase().insert(TABLE_FAVORITES, null, values);
    }

    public int getFavoritesCount() {
        // queryNumEntries returns a long, and the cast to int is exact for any count below about
        // 2.1 billion.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_FAVORITES);
    }

    public ArrayList<Favorite> getAllFavorites() {
        ArrayList<Favorite> favorites = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES, new String[]{KEY_ID, KEY_FACT},
                null, null, null, null, KEY_ID);
        // Columns 0 and 1 follow the projection above, id then fact; an empty table skips the loop
        // and returns an empty list.
        while (cursor.moveToNext()) {
            favorites.add(new Favorite(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return favorites;
    }

    public void deleteFavorite(Favorite favorite) {
        getWritableDatabase().delete(TABLE_FAVORITES, KEY_ID + " = ?",
                new String[]{String.valueOf(favorite.getID())});
    }
}
