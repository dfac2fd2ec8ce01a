/*
 * Each test changes one input (a served setting, the stored preferences, the installed packages or
 * a private field) and then checks which default, fallback or limit the code takes.
 */
package com.garridex.truckdrivercargo2;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import com.garridex.setup.AppRater;
import com.garridex.setup.Constants;
import com.garridex.setup.NetworkId;
import com.garridex.startads.StartAdInfo;
import com.garridex.startads.StartInterstitialActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The defaults, fallbacks and limits that the game's calls rest on. */
public class RulesTest extends AppTest {

    @Test
    public void startAdSettingsKeepDefaultsAndStopAtABadNumber() throws Exception {
        StartAdInfo.fallback1 = "applovin";
        StartAdInfo.fallback_show = 1;
        // JSONObject.put with a null value removes the key, so start_ad_fallback1 is absent and
        // the preset applovin stays. start_ad_show is set to a value that is not a number.
        launch("start_ad_fallback1", null, "start_ad_url", "", "start_ad_show", "often");
        call("start");
        assertEquals("applovin", StartAdInfo.fallback1);
        // fallback2 still takes its served value, while no activity starts.
        assertEquals("facebook", StartAdInfo.fallback2);
        assertEquals(asList(), started());
    }

    @Test
    public void installedHouseAdPackageGivesWayToTheStartInterstitial() throws Exception {
        PackageInfo houseAdGame = new PackageInfo();
        houseAdGame.packageName = "com.example.houseadgame";
        // With the package installed, DownloadImage.isInstalled is true, so start opens the
        // interstitial instead of the house ad.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(houseAdGame);
        launch();
        call("start");
        assertEquals(asList(StartInterstitialActivity.class.getName()), started());
    }

    @Test
    public void startInterstitialFinishesWhenNoNetworkCanShow() throws Exception {
        // The start-ad chain applovin, adbuddiz, applovin holds no network that can show, so the
        // screen finishes during creation.
        launchAndStart("start_ad", "applovin", "start_ad_fallback1", "adbuddiz", "start_ad_fallback2", "applovin");
        assertTrue(Robolectric.buildActivity(StartInterstitialActivity.class).setup().get().isFinishing());
    }

    @Test
    public void gamebreakShowsTheCrashScreenWhenNoNetworkCanShow() throws Exception {
        // AdBuddiz, AppLovin and empty names all make the private show return false, so the crash
        // screen message is the only one sent.
        launchAndStart("interstitial", "adbuddiz", "fallback1", "applovin", "fallback2", "", "fallback3", "");
        call("gamebreak");
        assertEquals(asList("NavigationGame.ShowCrashScreen(nuffin)"), logs("Unity"));
    }

    @Test
    public void skippedFreeCoinsVideoSendsErrorCoins() throws Exception {
        launchAndStart();
        Field freecoins = UnityPlayerActivity.class.getDeclaredField("freecoins");
        Field listener = UnityPlayerActivity.class.getDeclaredField("unityAdsListener");
        freecoins.setAccessible(true);
        listener.setAccessible(true);
        // Sets the private free-coins flag and drives the Unity Ads listener directly with a
        // SKIPPED finish, which the game receives as ErrorCoins.
        freecoins.set(null, true);
        ((IUnityAdsListener) listener.get(null)).onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals(asList("FreeCoinsVideo.ErrorCoins(nuffin)"), logs("Unity"));
    }

    @Test
    public void noAnswerOrBadJsonKeepsTheDefaults() throws Exception {
        Constants.title1 = "";
        launch();
        // With the server stopped the fetch fails and Server gets null; the JSONObject constructor
        // then throws and the defaults stay.
        server.stop(0);
        call("start");
        UnityPlayerActivity.started = false;
        // Points the settings URL at the served PNG, so an answer arrives but it is not JSON.
        NetworkId.serverUrl = NetworkId.serverUrl.replace("settings.json", "start_ad.png");
        call("start");
        assertEquals("", Constants.title1);
        assertFalse(logs("Unity").toString().contains("Gift"));
    }

    @Test
    public void ratingPromptComesAtItsThresholdAndNotAfterNoThanks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A first launch 1 ms after the epoch means two days have passed, so only the launch count
        // can hold the prompt back.
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("date_firstlaunch", 1).commit();
        launch();
        for (int launches = 1; launches < 5; launches++)
            AppRater.app_launched(activity);
        // Four calls leave no dialog; the fifth call reaches five and prompts.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppRater.app_launched(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        AppRater.app_launched(activity);
        // No, thanks stored dontshowagain, so after the reset the next call returns before
        // counting and shows nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
