/*
 * Makes facts() return the USA fact array from the app's resources.
 */
package myapps.panky.clickoofacts;

/**
 * The USA facts category.
 */
public class USAFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayUSA);
    }
}
