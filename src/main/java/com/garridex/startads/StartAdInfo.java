/*
 * Holds start-ad settings as mutable static fields shared across the app. StartAd.init overwrites
 * most of them from JSON, and StartInterstitialActivity reads the network names in the order
 * fallback, fallback1, fallback2, fallback3.
 */
package com.garridex.startads;

import android.graphics.Bitmap;

public class StartAdInfo {

    public static Bitmap image = null;
    public static String url = "";
    public static String package_name = "";
    public static int fallback_show = 0;
    public static String fallback = "admob";
    public static String fallback1 = "facebook";
    public static String fallback2 = "adbuddiz";
    public static String fallback3 = "";
    public static int start_ad_autoshow = 0;
    public static boolean start_ad_shown_manually = false;
    public static boolean levels_ad_shown = false;
}
