/*
 * Keeps one Facebook interstitial ready. loadAd builds a new ad on the Unity activity's context
 * with this object as its listener, and onAdLoaded stores the filled ad. A dismiss clears it,
 * closes the start-interstitial screen only when the last show asked for that, and loads the next
 * ad.
 */
package com.garridex.interstitialads;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garridex.setup.NetworkId;
import com.garridex.startads.StartInterstitialActivity;
import com.garridex.truckdrivercargo2.UnityPlayerActivity;

public class FacebookAdsAdapter implements InterstitialAdListener {

    /** Null until a load has filled. */
    public InterstitialAd interstitialAd;
    private boolean startInterstitial = false;

    public void loadAd() {
        InterstitialAd ad = new InterstitialAd(UnityPlayerActivity.context, NetworkId.facebookPlacementId);
        ad.setAdListener(this);
        ad.loadAd();
    }

    /** startInterstitial: shown from StartInterstitialActivity, whose screen the dismiss closes. */
    public void showAd(boolean startInterstitial) {
        // The flag keeps its value until the next showAd call, and the dismiss callback reads it.
        this.startInterstitial = startInterstitial;
        // ShowInterstitialAd checks that the ad is non-null and loaded before it calls this.
        interstitialAd.show();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        interstitialAd = ad;
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        interstitialAd = null;
        if (startInterstitial)
            StartInterstitialActivity.closeInterstitial();
        loadAd();
    }
}
