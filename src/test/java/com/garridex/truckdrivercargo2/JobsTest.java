package com.garridex.truckdrivercargo2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

/** One test a job, each run the way the game and Android run it. */
public class JobsTest extends AppTest {

    @Test
    public void launchAndStartSendTheServedGiftData() throws Exception {
        launchAndStart();
        assertTrue(shadowOf(activity).getContentView() instanceof UnityPlayer);
        assertTrue(UnityPlayerActivity.admobInterstitial.isLoaded() && UnityPlayerActivity.mAd.isLoaded());
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(messages().contains("Gift.SetData(https://example.com/gift/icon1.png<->Cargo Truck<->"
                + "Haul heavy cargo over the hills<->500<->Install<->https://example.com/gift/cargo-truck<->"
                + "https://example.com/gift/icon2.png<->Watch a video<->Watch a short video for coins<->250<->"
                + "Watch<->unityads)"));
    }
}
