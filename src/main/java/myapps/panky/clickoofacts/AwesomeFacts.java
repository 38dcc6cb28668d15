/*
 * Overrides facts() so the inherited screen uses the awesome fact array.
 */
package myapps.panky.clickoofacts;

/**
 * The awesome facts category.
 */
public class AwesomeFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayAwesome);
    }
}
