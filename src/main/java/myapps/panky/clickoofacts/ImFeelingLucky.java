package myapps.panky.clickoofacts;

import android.support.v4.view.GravityCompat;

/**
 * The home screen: each next fact comes from a category picked at random.
 */
public class ImFeelingLucky extends CountriesLocations {

    /**
     * The same fourteen arrays as the category screens, in the drawer's order.
     */
    private static final int[] CATEGORIES = {R.array.myArrayAnimal, R.array.myArrayAwesome,
            R.array.myArrayBody, R.array.myArrayCountriesLocation, R.array.myArrayEarth,
            R.array.myArrayFood, R.array.myArrayHollywood, R.array.myArrayHistory, R.array.myArrayNASA,
            R.array.myArrayScience, R.array.myArraySocietyPeople, R.array.myArrayUniverse,
            R.array.myArrayUSA, R.array.myArrayWorldWar};

    @Override
    protected String[] facts() {
        // Picks a category on every call, so consecutive facts can come from different arrays.
        return getResources().getStringArray(CATEGORIES[rgenerator.nextInt(CATEGORIES.length)]);
    }

    @Override
    public void onBackPressed() {
        // The home screen leaves the app instead of opening itself again.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }
}
