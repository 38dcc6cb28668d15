/*
 * Makes facts() return the food fact array from the app's resources.
 */
package myapps.panky.clickoofacts;

/**
 * The food facts category.
 */
public class FoodFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayFood);
    }
}
