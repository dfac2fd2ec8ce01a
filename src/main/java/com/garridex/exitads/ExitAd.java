package com.garridex.exitads;

import com.garridex.startads.StartAd;

public class ExitAd {

    public static boolean shown = false;
    /** Set once the server settings have reached StartAd. */
    public static boolean ready = false;

    public static void show() {
        shown = true;
        StartAd.showStartInterstitialManual();
    }
}
