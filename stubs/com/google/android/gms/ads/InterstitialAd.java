package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial: a load fills at once; show plays through to onAdClosed;
 * each show is logged under "Ads".
 */
public class InterstitialAd {

    private boolean loaded = false;
    private AdListener listener;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "admob interstitial");
        if (listener != null)
            listener.onAdClosed();
    }
}
