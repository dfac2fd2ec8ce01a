/*
 * Shows one interstitial by walking a chain of ad networks named in StartAdInfo. onCreate tries
 * the primary network, and each show method that finds no ready ad calls Mediate, which moves on
 * to fallback1, fallback2 and then fallback3 before finishing. An unrecognised network name
 * finishes the activity at once. The static activity field lets other code close this screen
 * through closeInterstitial.
 */
package com.garridex.startads;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.garridex.interstitialads.ShowInterstitialAd;
import com.garridex.truckdrivercargo2.UnityPlayerActivity;
import com.unity3d.ads.UnityAds;

public class StartInterstitialActivity extends Activity {

    /**
     * Counts the networks that have failed so far. Each Mediate call increments it, so the fourth
     * failure finishes the activity.
     */
    private int counter = 0;
    public static Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any ad is shown, so closeInterstitial can finish this instance while its
        // ad is open.
        activity = this;

        if (StartAdInfo.fallback.equals("admob"))
            showAdmob();
        else if (StartAdInfo.fallback.equals("adbuddiz"))
            showAdbuddiz();
        else if (StartAdInfo.fallback.equals("facebook"))
            showFacebook();
        else if (StartAdInfo.fallback.equals("applovin"))
            showApplovin();
        else if (StartAdInfo.fallback.equals("unityads"))
            showUnityAds();
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void Mediate() {
        // current network failed, try the next fallback network
        counter++;
        // Worked example with the defaults (admob, facebook, adbuddiz, ""). AdMob not loaded sets
        // counter to 1 and tries facebook. Facebook not loaded sets it to 2 and tries adbuddiz,
        // which calls Mediate straight away. At 3 the empty name matches nothing and the activity
        // finishes.
        if (counter == 1) {
            if (StartAdInfo.fallback1.equals("adbuddiz"))
                showAdbuddiz();
            else if (StartAdInfo.fallback1.equals("admob"))
                showAdmob();
            else if (StartAdInfo.fallback1.equals("facebook"))
                showFacebook();
            else if (StartAdInfo.fallback1.equals("applovin"))
                showApplovin();
            else if (StartAdInfo.fallback1.equals("unityads"))
                showUnityAds();
            else
                finish();
        } else if (counter == 2) {
            if (StartAdInfo.fallback2.equals("adbuddiz"))
                showAdbuddiz();
            else if (StartAdInfo.fallback2.equals("admob"))
                showAdmob();
            else if (StartAdInfo.fallback2.equals("facebook"))
                showFacebook();
            else if (StartAdInfo.fallback2.equals("applovin"))
                showApplovin();
            else if (StartAdInfo.fallback2.equals("unityads"))
                showUnityAds();
            else
                finish();
        } else if (counter == 3) {
            if (StartAdInfo.fallback3.equals("adbuddiz"))
                showAdbuddiz();
            else if (StartAdInfo.fallback3.equals("admob"))
                showAdmob();
            else if (StartAdInfo.fallback3.equals("facebook"))
                showFacebook();
            else if (StartAdInfo.fallback3.equals("applovin"))
                showApplovin();
            else if (StartAdInfo.fallback3.equals("unityads"))
                showUnityAds();
            else
                finish();
        } else
            finish();
    }

    private void showAdmob() {
        if (UnityPlayerActivity.admobInterstitial.isLoaded()) {
            // On close, the listener starts loading another AdMob interstitial for later use and
            // then finishes this activity.
            UnityPlayerActivity.admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ShowInterstitialAd.loadAdmob();
                    finish();
                }
            });
            UnityPlayerActivity.admobInterstitial.show();
        } else {
            Mediate();
        }
    }

    private void showAdbuddiz() {
        // This network is never shown here; it always passes straight to the next fallback.
        Mediate();
    }

    private void showFacebook() {
        if (UnityPlayerActivity.facebookAds.interstitialAd != null &&
                UnityPlayerActivity.facebookAds.interstitialAd.isAdLoaded()) {
            // No code in this class finishes the activity after a Facebook ad; closeInterstitial
            // is the static route for that.
            UnityPlayerActivity.facebookAds.showAd(true);
        }
        else Mediate();
    }

    private void showApplovin() {
        // Like adbuddiz, this network is always skipped to the next fallback.
        Mediate();
    }

    private void showUnityAds() {
        if (UnityAds.isReady("video")) {
            // The Unity video is shown on UnityPlayerActivity's activity, not on this one.
            UnityAds.show(UnityPlayerActivity.activity, "video");
        } else
            Mediate();
    }

    public static void closeInterstitial() {
        try {
            // If no instance has been created yet, activity is null, and the catch turns the call
            // into a no-op.
            activity.finish();
        } catch (Exception e) { }
    }
}
