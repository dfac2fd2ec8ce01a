/*
 * Hosts the Unity game view, sets up the ad and analytics SDKs, and forwards lifecycle, input and
 * memory events to the UnityPlayer. The static methods in the game section answer through
 * UnitySendMessage to named game objects, or they open links, interstitials and rewarded videos.
 * Static fields share the activity, context and ad objects with the interstitial and start-ad
 * classes, so onCreate must run before any of those is used. The freecoins flag ties one
 * free-coins request to the reward callbacks of both video networks.
 */
package com.garridex.truckdrivercargo2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garridex.analytics.Analytics;
import com.garridex.exitads.ExitAd;
import com.garridex.interstitialads.AdbuddizAdapter;
import com.garridex.interstitialads.FacebookAdsAdapter;
import com.garridex.interstitialads.ShowInterstitialAd;
import com.garridex.setup.AppRater;
import com.garridex.setup.Constants;
import com.garridex.setup.NetworkId;
import com.garridex.setup.Server;
import com.garridex.startads.StartAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements RewardedVideoAdListener {

    /**
     * Points at the same instance as activity; both are set in onCreate and used by the static
     * methods for Intents and UI-thread posts.
     */
    public static Context context;
    public static Activity activity;
    /**
     * Created in onCreate but not loaded here; StartInterstitialActivity checks isLoaded before
     * showing it.
     */
    public static InterstitialAd admobInterstitial;
    protected UnityPlayer mUnityPlayer;
    /**
     * Makes start run the server fetch and the app rater only on its first call in the process.
     */
    public static boolean started = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set when the user asks for a free-coins video. The first reward or finish callback clears
     * it, so only one award follows each request.
     */
    private static boolean freecoins = false;
    public static RewardedVideoAd mAd;
    public static FacebookAdsAdapter facebookAds;
    private static UnityAdsListener unityAdsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which runs at the end of this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        context = this;
        ((Analytics) getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        MobileAds.initialize(this, NetworkId.admobAppId);
        admobInterstitial = new InterstitialAd(this);
        AdbuddizAdapter.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        facebookAds = new FacebookAdsAdapter();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Created here so that initUnityAds, which runs later, can pass it to UnityAds.initialize.
        unityAdsListener = new UnityAdsListener();
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // Sends reward, load and close events from AdMob rewarded video to the callbacks at the
        // end of this class.
        mAd.setRewardedVideoAdListener(this);
        ShowInterstitialAd.init(activity);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // keep the latest intent available through getIntent()
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        mAd.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        mAd.pause(this);
        AppEventsLogger.deactivateApp(this.getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        mAd.resume(this);
        AppEventsLogger.activateApp(this.getApplication());
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
        catch (Exception e) { }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        }
        catch (Exception e) { }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed to Unity; other trim levels are ignored here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected here. Other key events take normal dispatch and
        // reach the onKeyDown and onKeyUp overrides, which inject them as well.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    //  ----------------------------- Methods for UNITY
    private static void start() {
        // The first call posts the server update and app rater to the UI thread. Later calls
        // resend the gift data instead. Social icons are offered in both cases.
        if (!started) {
            started = true;
             // Launch Ad server processor
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Server updater = new Server(context, activity, "top", "right");
                        updater.execute("");
                        // Launch App Rater
                        AppRater.app_launched(context);
                    }
                });
        }
        else
            SendGiftData();

        showsocialicons();
    }

    public static void SendGiftData() {
        // Joins twelve fields with "<->" in a fixed order: icon, title, description, coins, button
        // and url for item 1, then the same for item 2. An empty value still keeps its separators,
        // so every field stays in its position.
        String giftdata = Constants.icon1 + "<->" + Constants.title1 + "<->" + Constants.description1 + "<->" + Constants.coins1 + "<->"
                + Constants.button1 + "<->" + Constants.url1 + "<->" + Constants.icon2 + "<->" + Constants.title2 + "<->" + Constants.description2 + "<->" + Constants.coins2 + "<->"
                + Constants.button2 + "<->" + Constants.url2;

        UnityPlayer.UnitySendMessage("Gift", "SetData", giftdata);
    }

    public static void initUnityAds() {
        // Unity Ads is initialised only when some feature or some interstitial slot names it.
        if (Constants.freecoinsvideo == 1 || Constants.showprecrashscreen == 1 ||
                Constants.interstitial.equals("unityads") || Constants.fallback1.equals("unityads") ||
                Constants.fallback2.equals("unityads") || Constants.fallback3.equals("unityads"))
            UnityAds.initialize(activity, NetworkId.unityads_gameid, unityAdsListener);
    }

    public static void showsocialicons() {
        if (Constants.socialicons_menu == 1)
            UnityPlayer.UnitySendMessage("SocialClick", "ShowSocialIcons", "nuffin");
    }

    private static void iconclick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.icon_link));
        context.startActivity(intent);
    }

    private static void garageopened() {
        // pregame_interstitial_show selects the moment: 0 shows the start interstitial when the
        // garage opens, and 1 shows it when the garage closes (see garageclosed).
        if (Constants.pregame_interstitial_show == 0)
             StartAd.showStartInterstitialManual();

        if (Constants.freecoinsgarage == 1)
            UnityPlayer.UnitySendMessage("SocialReward", "ShowGetFreeCoins", "nuffin");
    }

    private static void moregames() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.more_link));
        context.startActivity(intent);
    }

    private static void webclick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Appends the package name as the app query parameter. If building that URI throws,
            // the bare web link is used instead.
            intent.setData(Uri.parse(Constants.web_link + "?app=" + context.getPackageName()));
        } catch (Exception e) {
            intent.setData(Uri.parse(Constants.web_link));
        }
        context.startActivity(intent);
    }

    private static void gamebreak() {
        // Only a value of 1 shows an interstitial; any other value shows the crash screen.
        if (Constants.show_interstitial == 1)
            ShowInterstitialAd.show(activity);
        else
            showcrashscreen();
    }

    private static void exit() {
        // The first exit while the exit ad is ready shows that ad. After it has been shown, or
        // while it is not ready, the activity finishes and the process ends.
        if (!ExitAd.shown && ExitAd.ready) {
            ExitAd.show();
        } else {
            activity.finish();
            System.exit(0);
        }
    }

    public static void precrashscreen() {
        // The pre-crash choice appears only when it is enabled and a Unity rewarded video is
        // ready. Otherwise the plain crash screen is sent.
        if (Constants.showprecrashscreen == 1 && UnityAds.isReady("rewardedVideo")) {
            // Show prekill screen
            UnityPlayer.UnitySendMessage("NavigationGame", "ShowPreCrash", "nuffin");
        }
        else  // show crash screen
            UnityPlayer.UnitySendMessage("NavigationGame", "ShowCrashScreen", "nuffin");

    }

    public static void continuegameplay() {
        // Does nothing when no rewarded video is ready.
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(activity, "rewardedVideo");
        }
    }

    public static void showcrashscreen() {
        UnityPlayer.UnitySendMessage("NavigationGame", "ShowCrashScreen", "nuffin");
    }

    private static void garageclosed() {
        if (Constants.pregame_interstitial_show == 1) {
            StartAd.showStartInterstitialManual();
        }
    }

    private static void levelsclosed() {
        if (Constants.levelsclosed_ad == 1) {
            // Passing true makes only the first close of the levels screen show the ad.
            StartAd.showStartInterstitialManual(true);
        }
    }

    public static void showcrashicon() {
        // Exactly 1 shows the crash icon; any other value hides it.
        if (Constants.showcrashicon==1) {
            UnityPlayer.UnitySendMessage("HouseIconCrash", "ShowCrashIcon", "nuffin");
        }
        else
            UnityPlayer.UnitySendMessage("HouseIconCrash", "HideIcon", "nuffin");
    }

    public static void iconclickcrash()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.crashicon_url));
        context.startActivity(intent);
    }

    public static void freecoinsvideo() {
        // Runs from the load callbacks of both networks, so the icon appears once either network
        // has a video and the feature is enabled.
        if (Constants.freecoinsvideo == 1)
            if (UnityAds.isReady("rewardedVideo") || UnityPlayerActivity.mAd.isLoaded()) {
                UnityPlayer.UnitySendMessage("FreeCoinsVideo", "ShowIcon", "nuffin");
            }
    }

    public static void freecoinsvideoview()
    {
        // Set before the video is shown, so the reward callbacks know the coins were requested.
        freecoins = true;

        // A value of "unity" or empty tries Unity first and then AdMob, and "admob" reverses that
        // order. Any other value shows nothing.
        if (Constants.videoNetwork.equals("unity") || Constants.videoNetwork.equals(""))
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(activity, "rewardedVideo");
                    } else if (UnityPlayerActivity.mAd.isLoaded()) {
                        UnityPlayerActivity.mAd.show();
                    }
                }
            });
        else if (Constants.videoNetwork.equals("admob"))
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (UnityPlayerActivity.mAd.isLoaded()) {
                        UnityPlayerActivity.mAd.show();
                    } else if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(activity, "rewardedVideo");
                    }
                }
            });
    }

    private static void opensocial(String link) {
        // An unrecognised name opens nothing.
        if (link.equals("youtube")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.yt_link));
            context.startActivity(intent);
        } else if (link.equals("facebook")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.fb_link));
            context.startActivity(intent);
        } else if (link.equals("twitter")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.tw_link));
            context.startActivity(intent);
        } else if (link.equals("instagram")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.insta_link));
            context.startActivity(intent);
        }
    }

    private static void item1click() {
        // A url of "unityads" opens nothing here; item2click applies the same rule to url2.
        if (!Constants.url1.equals("unityads")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.url1));
            context.startActivity(intent);
        }
    }

    private static void item2click() {
        if (!Constants.url2.equals("unityads")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.url2));
            context.startActivity(intent);
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Coins are awarded only when freecoinsvideoview set the flag, and clearing it limits each
        // request to one award.
        if (freecoins) {
            freecoins = false;
            UnityPlayer.UnitySendMessage("FreeCoinsVideo", "AwardCoins", "nuffin");
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next rewarded video once the current one is closed.
        ShowInterstitialAd.loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) { }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Rechecks the free-coins icon now that an AdMob video is available.
        freecoinsvideo();
    }

    @Override
    public void onRewardedVideoAdOpened() { }

    @Override
    public void onRewardedVideoStarted() { }

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {
            // Runs for any placement that becomes ready, not only rewardedVideo.
            UnityPlayerActivity.freecoinsvideo();
        }

        @Override
        public void onUnityAdsStart(String s) { }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Only a pending free-coins request is answered: a completed video awards coins, while
            // a skipped or errored finish sends ErrorCoins.
            if (freecoins) {
                freecoins = false;
                if (finishState == UnityAds.FinishState.COMPLETED)
                    UnityPlayer.UnitySendMessage("FreeCoinsVideo", "AwardCoins", "nuffin");
                else
                    UnityPlayer.UnitySendMessage("FreeCoinsVideo", "ErrorCoins", "nuffin");
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // Sends ErrorCoins whether or not a free-coins request is pending, and leaves the
            // freecoins flag unchanged.
            UnityPlayer.UnitySendMessage("FreeCoinsVideo", "ErrorCoins", "nuffin");
        }
    }
}
