/*
 * Makes facts() return the NASA fact array from the app's resources.
 */
package myapps.panky.clickoofacts;

/**
 * The NASA facts category.
 */
public class NASAFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayNASA);
    }
}
