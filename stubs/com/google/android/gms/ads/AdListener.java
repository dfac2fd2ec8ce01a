package com.google.android.gms.ads;

/** Stand-in for AdMob's interstitial listener. */
public abstract class AdListener {

    public void onAdClosed() { }
}
