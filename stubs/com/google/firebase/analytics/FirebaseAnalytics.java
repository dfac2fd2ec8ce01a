package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics: it reports nothing. */
public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
