/*
 * Static ids for each ad network and for analytics, plus the settings URL that Server reads. The
 * fields are not final, so AppTest points serverUrl at its own local server before launching.
 */
package com.garridex.setup;

/** Ad network ids, and the ad server: stubs/adserver served on this machine. */
public class NetworkId {

    public static String serverUrl = "http://127.0.0.1:8000/settings.json";
    public static String admobAppId = "ca-app-pub-0000000000000000~0000000000";
    public static String admobInterstitialId = "ca-app-pub-0000000000000000/0000000001";
    public static String admobRewardedId = "ca-app-pub-0000000000000000/0000000002";
    public static String unityads_gameid = "0000000";
    public static String facebookPlacementId = "0000000000000000_0000000000000000";
    public static String adbuddizPublisherKey = "00000000-0000-0000-0000-000000000000";
    public static String analyticsTrackingId = "UA-00000000-1";
}
