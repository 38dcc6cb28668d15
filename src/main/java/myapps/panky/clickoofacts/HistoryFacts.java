/*
 * Overrides facts() to give the inherited screen the history fact strings.
 */
package myapps.panky.clickoofacts;

/**
 * The history facts category.
 */
public class HistoryFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayHistory);
    }
}
