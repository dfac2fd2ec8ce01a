/*
 * An Application subclass that builds one Google Analytics tracker from NetworkId's tracking id
 * and returns that same tracker on later calls; the method is synchronized, so two first calls at
 * once still build only one.
 */
package com.garridex.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.garridex.setup.NetworkId;

public class Analytics extends Application {

    public enum TrackerName { APP_TRACKER }

    private Tracker tracker;

    /** Makes the tracker on first use and keeps it. */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(NetworkId.analyticsTrackingId);
        return tracker;
    }
}
