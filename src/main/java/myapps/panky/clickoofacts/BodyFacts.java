package myapps.panky.clickoofacts;

/**
 * The human body facts category.
 */
public class BodyFacts extends CountriesLocations {

    /**
     * Reads the array on each call, from the current locale's resources.
     */
    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayBody);
    }
}
