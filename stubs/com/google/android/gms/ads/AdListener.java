package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads' AdListener.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
