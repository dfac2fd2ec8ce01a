/*
 * Copies start-ad settings from a JSON object into the static fields of StartAdInfo, then opens
 * StartInterstitialActivity or StartAdActivity from the Activity that init stores. init must run
 * before any opener, because every opener builds its Intent from that stored Activity.
 */
package com.garridex.startads;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class StartAd {


    private static Activity activity;

    public static void init(Activity act, JSONObject jobj) {

        activity = act;

        try {
            // Each fallback key is read in its own try, so a missing key keeps the StartAdInfo
            // default and does not stop the later reads.
            StartAdInfo.fallback1 = jobj.getString("start_ad_fallback1");
        } catch (Exception e) { }

        try {
            StartAdInfo.fallback2 = jobj.getString("start_ad_fallback2");
        } catch (Exception e) { }

        try {
            // The values arrive as strings and are parsed here. A missing key or a failed parse
            // skips the rest of this block, including the show call, and leaves the fields already
            // assigned in place.
            StartAdInfo.start_ad_autoshow = Integer.parseInt(jobj.getString("start_ad_auto_show"));
            StartAdInfo.url = jobj.getString("start_ad_url");
            String link = jobj.getString("start_ad_image");
            StartAdInfo.package_name = jobj.getString("start_ad_package");
            StartAdInfo.fallback = jobj.getString("start_ad");
            StartAdInfo.fallback_show = Integer.parseInt(jobj.getString("start_ad_show"));
            if (!link.equals(""))
                new DownloadImage(activity, true).execute(link);
            if (!StartAdInfo.url.equals(""))
                new DownloadImage(activity).execute(link);
            else {
                // With an empty start_ad_url the interstitial is offered at once, subject to the
                // two flags checked in showStartInterstitial.
                showStartInterstitial();    // Show interstitial
            }

        } catch (Exception e) {
        }

    }

    public static void showStartInterstitial() {

        // Both flags must equal exactly 1. For example, start_ad_show "1" with start_ad_auto_show
        // "0" shows nothing.
        if (StartAdInfo.fallback_show == 1 && StartAdInfo.start_ad_autoshow == 1) {
            openInterstitialActivity();
        }
    }

    public static void showStartInterstitialManual() {
        openInterstitialActivity();
    }

    public static void showStartInterstitialManual(boolean levelscene) {
        // The interstitial opens only on the first call with true, because the flag is set before
        // opening and this class never clears it.
        if (levelscene && !StartAdInfo.levels_ad_shown) {
            StartAdInfo.levels_ad_shown = true;
            openInterstitialActivity();
        }
    }

    public static void openHouseActivity() {
        // The house activity opens only when DownloadImage.isInstalled returns false.
        if (!DownloadImage.isInstalled(activity)) {
            Intent myIntent = new Intent(activity, StartAdActivity.class);
            activity.startActivity(myIntent);
        }
    }
    public static void openInterstitialActivity() {
        Intent myIntent = new Intent(activity, StartInterstitialActivity.class);
        activity.startActivity(myIntent);
    }
}
