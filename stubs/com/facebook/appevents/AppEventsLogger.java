package com.facebook.appevents;

import android.app.Application;

/** Stand-in for Facebook's app events: it reports nothing. */
public class AppEventsLogger {

    public static void activateApp(Application application) { }

    public static void deactivateApp(Application application) { }
}
