/*
 * The fetch runs off the main thread and the decision runs back on it. A bad URL and an
 * undecodable stream both give a null bitmap, which leaves any earlier StartAdInfo.image in place.
 */
package com.garridex.startads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the house ad's image into StartAdInfo.image; unless storeOnly, then opens the house ad,
 * or the start interstitial when the image failed or the package is installed.
 */
public class DownloadImage extends AsyncTask<String, Void, Bitmap> {

    private Activity activity;
    private boolean storeOnly;

    public DownloadImage(Activity activity, boolean storeOnly) {
        this.activity = activity;
        this.storeOnly = storeOnly;
    }

    public DownloadImage(Activity activity) {
        this(activity, false);
    }

    @Override
    protected Bitmap doInBackground(String... links) {
        try (InputStream in = new URL(links[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null)
            StartAdInfo.image = bitmap;
        if (storeOnly)
            return;
        // The order here matters: a missing image or an installed house-ad package goes to the
        // interstitial before autoshow is checked. With an image, the package not installed and
        // start_ad_autoshow other than 1, nothing opens.
        if (bitmap == null || isInstalled(activity))
            StartAd.showStartInterstitial();
        else if (StartAdInfo.start_ad_autoshow == 1)
            StartAd.openHouseActivity();
    }

    public static boolean isInstalled(Activity activity) {
        try {
            // Flag 0 only asks whether the package exists; the NameNotFoundException is what
            // signals that it is not installed.
            activity.getPackageManager().getPackageInfo(StartAdInfo.package_name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
