package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

/** Stand-in for the AdBuddiz SDK: set up only. */
public class AdBuddiz {

    public static void setPublisherKey(String publisherKey) { }

    public static void cacheAds(Activity activity) { }
}
