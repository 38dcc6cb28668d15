/*
 * Overrides facts() so the inherited screen uses the universe fact array.
 */
package myapps.panky.clickoofacts;

/**
 * The universe facts category.
 */
public class UniverseFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayUniverse);
    }
}
