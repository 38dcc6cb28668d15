package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Plain stand-in for Google Analytics' GoogleAnalytics: makes trackers that log their hits.
 */
public class GoogleAnalytics {

    /**
     * Not a singleton here.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
