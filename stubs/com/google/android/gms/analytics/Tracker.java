package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Plain stand-in for Google Analytics' Tracker: logs each hit with the current screen name instead
 * of sending it.
 */
public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Ignored here; the real tracker enables collection.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", trackingId + " " + screenName + " " + hit);
    }
}
