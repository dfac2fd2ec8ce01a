/*
 * Loads and shows interstitials through the ad objects held by the Unity activity. init sets the
 * AdMob unit id before the first AdMob load, then loads AdMob, the rewarded video and Facebook.
 * The public show walks the network names from Constants on the UI thread. Each private show
 * either starts an ad and returns true, or returns false so the chain moves on to the next name.
 */
package com.garridex.interstitialads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.garridex.setup.Constants;
import com.garridex.setup.NetworkId;
import com.garridex.truckdrivercargo2.UnityPlayerActivity;
import com.unity3d.ads.UnityAds;

public class ShowInterstitialAd {

    public static void init(Activity activity) {
        UnityPlayerActivity.admobInterstitial.setAdUnitId(NetworkId.admobInterstitialId);
        loadAdmob();
        loadRewardedVideoAd();
        UnityPlayerActivity.facebookAds.loadAd();
    }

    public static void loadAdmob() {
        UnityPlayerActivity.admobInterstitial.loadAd();
    }

    public static void loadRewardedVideoAd() {
        UnityPlayerActivity.mAd.loadAd(NetworkId.admobRewardedId);
    }

    public static void show(final Activity activity) {
        // Tries interstitial, then fallback1 to fallback3; the crash screen when none can show.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!show(activity, Constants.interstitial) && !show(activity, Constants.fallback1) &&
                        !show(activity, Constants.fallback2) && !show(activity, Constants.fallback3))
                    UnityPlayerActivity.showcrashscreen();
            }
        });
    }

    private static boolean show(Activity activity, String network) {
        // Names are matched exactly with equals, so an empty name, the Constants default, matches
        // no branch and gives false.
        if (network.equals("admob") && UnityPlayerActivity.admobInterstitial.isLoaded()) {
            // The listener is set again before each AdMob show, so closing the ad loads a new one
            // and isLoaded can be true at the next break.
            UnityPlayerActivity.admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAdmob();
                }
            });
            UnityPlayerActivity.admobInterstitial.show();
        } else if (network.equals("facebook") && UnityPlayerActivity.facebookAds.interstitialAd != null &&
                UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded()) {
            // Passing false means this dismiss does not close StartInterstitialActivity.
            UnityPlayerActivity.facebookAds.showAd(false);
        } else if (network.equals("unityads") && UnityAds.isReady("video")) {
            UnityAds.show(activity, "video");
        } else
            return false;    // adbuddiz, applovin and unknown names pass on
        return true;
    }
}
