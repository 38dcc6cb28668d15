/*
 * Overrides facts() so the inherited screen uses the Hollywood fact array.
 */
package myapps.panky.clickoofacts;

/**
 * The Hollywood facts category.
 */
public class HollywoodFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayHollywood);
    }
}
