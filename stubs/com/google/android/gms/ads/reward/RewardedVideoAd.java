/*
 * Unlike AdMob, a load here fills and calls back at once, and show passes a null reward item.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's rewarded video: a load fills at once; show (logged under
 * "Ads") rewards, then closes.
 */
public class RewardedVideoAd {

    private boolean loaded = false;
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener adListener) {
        listener = adListener;
    }

    public void loadAd(String adUnitId) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "admob rewarded video");
        listener.onRewarded(null);
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) { }

    public void resume(Context context) { }

    public void destroy(Context context) { }
}
