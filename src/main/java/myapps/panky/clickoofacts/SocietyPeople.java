package myapps.panky.clickoofacts;

/**
 * The society and people facts category.
 */
public class SocietyPeople extends CountriesLocations {

    /**
     * Reads the array on each call, from the current locale's resources.
     */
    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArraySocietyPeople);
    }
}
