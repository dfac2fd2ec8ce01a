/*
 * Mutable static settings with empty or zero defaults. Server fills them by reflection over these
 * public fields: int fields are read with getInt and all others with getString, so a field's
 * declared type decides how its key is read. A key missing from the answer leaves the default in
 * place.
 */
package com.garridex.setup;

/** Game settings; Server sets each from the ad server's key of the same name. */
public class Constants {

    /**
     * Two offer slots, suffixes 1 and 2, each with an icon, title, description, coin count, button
     * text and link.
     */
    public static String icon1 = "";
    public static String title1 = "";
    public static String description1 = "";
    public static int coins1 = 0;
    public static String button1 = "";
    public static String url1 = "";
    public static String icon2 = "";
    public static String title2 = "";
    public static String description2 = "";
    public static int coins2 = 0;
    public static String button2 = "";
    public static String url2 = "";
    public static int freecoinsvideo = 0;
    /**
     * Int settings: a JSON value that getInt can't read throws inside Server's loop, so the fields
     * not yet set keep their defaults and StartAd.init is skipped.
     */
    public static int showprecrashscreen = 0;
    /**
     * Network names that ShowInterstitialAd.show tries in this order; only admob, facebook and
     * unityads can show there.
     */
    public static String interstitial = "";
    public static String fallback1 = "";
    public static String fallback2 = "";
    public static String fallback3 = "";
    public static int socialicons_menu = 0;
    public static String icon_link = "";
    public static int pregame_interstitial_show = 0;
    public static int freecoinsgarage = 0;
    public static String more_link = "";
    public static String web_link = "";
    public static int show_interstitial = 0;
    public static int levelsclosed_ad = 0;
    public static int showcrashicon = 0;
    public static String crashicon_url = "";
    public static String videoNetwork = "";
    public static String yt_link = "";
    public static String fb_link = "";
    public static String tw_link = "";
    public static String insta_link = "";
}
