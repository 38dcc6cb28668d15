/*
 * Makes facts() return the Earth fact array, read from resources each call.
 */
package myapps.panky.clickoofacts;

/**
 * The Earth facts category.
 */
public class EarthFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayEarth);
    }
}
