/*
 * Pairs a fact with its row id; a Favorite built from the text alone keeps id 0, since the table
 * picks the real id.
 */
package myapps.panky.clickoofacts;

/**
 * A saved fact and its database id.
 */
public class Favorite {

    private int id;
    private String fact;

    public Favorite(String fact) {
        this.fact = fact;
    }

    public Favorite(int id, String fact) {
        this.id = id;
        this.fact = fact;
    }

    public int getID() {
        return id;
    }

    public String getFact() {
        return fact;
    }
}
