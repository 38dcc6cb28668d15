/*
 * Supplies the animal fact strings as this category screen's facts() array.
 */
package myapps.panky.clickoofacts;

/**
 * The animal facts category.
 */
public class AnimalFacts extends CountriesLocations {

    @Override
    protected String[] facts() {
        return getResources().getStringArray(R.array.myArrayAnimal);
    }
}
