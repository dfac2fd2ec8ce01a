/*
 * Gives AdBuddiz the publisher key from NetworkId, then starts it caching ads for the given
 * activity.
 */
package com.garridex.interstitialads;

import android.app.Activity;

import com.garridex.setup.NetworkId;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class AdbuddizAdapter {

    public static void init(Activity activity) {
        AdBuddiz.setPublisherKey(NetworkId.adbuddizPublisherKey);
        AdBuddiz.cacheAds(activity);
    }
}
