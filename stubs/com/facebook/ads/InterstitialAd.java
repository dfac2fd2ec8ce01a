package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook's interstitial: a load fills at once; show plays through to
 * the dismiss; each show is logged under "Ads".
 */
public class InterstitialAd {

    private boolean loaded = false;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "facebook interstitial");
        listener.onInterstitialDismissed(this);
    }
}
