/*
 * Shows the help layout, added at index 0 of the inherited drawer so it is the first child,
 * beneath any later ones, and has no layout gravity.
 */
package myapps.panky.clickoofacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The help screen: how the buttons and the drawer work.
 */
public class Help extends Clickoo {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_help, null, false);
        drawer.addView(contentView, 0);
    }
}
