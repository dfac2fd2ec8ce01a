/*
 * Each test launches the activity against the local ad server through AppTest and makes the game's
 * calls by name. It then checks three outputs: messages logged under "Unity", ad shows logged
 * under "Ads", and activities started, as reported by started().
 */
package com.garridex.truckdrivercargo2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.garridex.exitads.ExitAd;
import com.garridex.startads.StartAdActivity;
import com.garridex.startads.StartInterstitialActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What the game and its player can set off, each run the way the game and Android run it. */
public class JobsTest extends AppTest {

    /**
     * The class name that started() reports whenever the start interstitial screen opens.
     */
    private static final String INTERSTITIAL = StartInterstitialActivity.class.getName();

    @Test
    public void launchAndStartSendTheServedGiftData() throws Exception {
        launch();
        call("start");
        assertTrue(shadowOf(activity).getContentView() instanceof UnityPlayer);
        // Both AdMob objects report loaded because the AdMob classes here fill as soon as load is
        // called.
        assertTrue(UnityPlayerActivity.admobInterstitial.isLoaded() && UnityPlayerActivity.mAd.isLoaded());
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // The served offer fields joined by <-> into a single Gift.SetData call.
        String gift = "Gift.SetData(https://example.com/gift/icon1.png<->Watch a video<->Watch a short video for coins<->"
                + "250<->Watch<->unityads<->https://example.com/gift/icon2.png<->Cargo Truck<->"
                + "Haul heavy cargo over the hills<->500<->Install<->https://example.com/gift/cargo-truck)";
        assertTrue(logs("Unity").contains(gift));
        // The start call counted one launch in AppRater's preferences.
        assertEquals(1, activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
        ShadowLog.clear();
        call("start");
        // After the log is cleared, a second start sends exactly the gift data and the social
        // icons call.
        assertEquals(asList(gift, "SocialClick.ShowSocialIcons(nuffin)"), logs("Unity"));
    }

    @Test
    public void startAdShowsTheHouseAdWhoseTapOpensItsUrl() throws Exception {
        launch();
        call("start");
        // With the served image and its package not installed, start opens the house ad.
        assertEquals(asList(StartAdActivity.class.getName()), started());
        StartAdActivity houseAd = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        shadowOf(houseAd).getContentView().performClick();
        // The earlier started() call drained the list, so only the page opened by the tap remains.
        assertEquals(asList("https://example.com/house-ad"), started());
        assertTrue(houseAd.isFinishing());
    }

    @Test
    public void garageAndLevelsOnceShowTheStartInterstitialAndFreeCoinsOffer() throws Exception {
        launchAndStart();
        call("garageopened");
        assertTrue(logs("Unity").contains("SocialReward.ShowGetFreeCoins(nuffin)"));
        // Opening the garage sends the free coins offer without starting any activity.
        assertEquals(asList(), started());
        call("garageclosed");
        call("levelsclosed");
        call("levelsclosed");
        // Each levelsclosed call starts the start interstitial, so the two calls give two entries.
        assertEquals(asList(INTERSTITIAL, INTERSTITIAL), started());
    }

    @Test
    public void gamebreakShowsTheInterstitial() throws Exception {
        launchAndStart();
        call("gamebreak");
        // The served interstitial network is admob and it is loaded, so it shows and the crash
        // screen message is not sent.
        assertEquals(asList("admob interstitial"), logs("Ads"));
        assertFalse(logs("Unity").contains("NavigationGame.ShowCrashScreen(nuffin)"));
    }

    @Test
    public void crashCallsReachTheGameAndTheCrashIcon() throws Exception {
        launchAndStart();
        call("precrashscreen");
        call("continuegameplay");
        call("showcrashicon");
        call("iconclickcrash");
        assertTrue(logs("Unity").containsAll(asList("NavigationGame.ShowPreCrash(nuffin)", "HouseIconCrash.ShowCrashIcon(nuffin)")));
        // Of these four calls, exactly one ad shows, a Unity Ads rewarded video; the icon click
        // opens the crash icon's URL.
        assertEquals(asList("unityads rewardedVideo"), logs("Ads"));
        assertEquals(asList("https://example.com/crash-icon"), started());
    }

    @Test
    public void freeCoinsVideoAwardsCoinsOnce() throws Exception {
        launchAndStart();
        call("freecoinsvideo");
        call("freecoinsvideoview");
        call("continuegameplay");
        // The log holds exactly these two messages, so continuegameplay adds no second award.
        assertEquals(asList("FreeCoinsVideo.ShowIcon(nuffin)", "FreeCoinsVideo.AwardCoins(nuffin)"), logs("Unity"));
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        launchAndStart();
        for (String name : asList("iconclick", "moregames", "webclick", "item1click", "item2click"))
            call(name);
        for (String social : asList("youtube", "facebook", "twitter", "instagram"))
            call("opensocial", social);
        // Nine calls start eight pages, so one of them opens none. The web link carries the app's
        // package as a query parameter.
        assertEquals(asList("https://example.com/icon", "https://example.com/more-games",
                "https://example.com/web?app=com.garridex.truckdrivercargo2", "https://example.com/gift/cargo-truck",
                "https://example.com/youtube", "https://example.com/facebook", "https://example.com/twitter",
                "https://example.com/instagram"), started());
    }

    @Test
    public void exitShowsTheExitAdOnce() throws Exception {
        launchAndStart();
        call("exit");
        assertTrue(ExitAd.shown);
        // exit sets ExitAd.shown and, through StartAd's manual show, starts the start interstitial
        // screen.
        assertEquals(asList(INTERSTITIAL), started());
    }

    @Test
    public void ratingPromptRateOpensTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds four earlier launches and a first-launch time 1 ms after the epoch, so the start
        // below makes the fifth launch, long past two days, and the prompt appears.
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("launch_count", 4).putLong("date_firstlaunch", 1).commit();
        launchAndStart();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Rate both opens the market page and stores dontshowagain.
        assertEquals(asList("market://details?id=com.garridex.truckdrivercargo2"), started());
        assertTrue(app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    }
}
