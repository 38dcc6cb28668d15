/*
 * Overrides facts() so the inherited screen uses the science fact array.
 */
package myapps.panky.clickoofacts;

/**
 * The science facts category.
 */
public class ScienceFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayScience);
    }
}
