package myapps.panky.clickoofacts;

/**
 * The World War facts category.
 */
public class WorldWarFacts extends CountriesLocations {

    /**
     * Reads the array on each call, from the current locale's resources.
     */
    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayWorldWar);
    }
}
