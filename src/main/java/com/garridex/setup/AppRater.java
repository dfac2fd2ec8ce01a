/*
 * Counts launches in the private "apprater" preferences and stores the date of the first launch.
 * On each qualifying launch it shows a three-button dialog, and keeps doing so until dontshowagain
 * is stored. Once that flag is set, the method returns before counting, so the count stops
 * growing.
 */
package com.garridex.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Asks for a rating once the app has been launched often enough over enough days; "Rate" and
 * "No, thanks" end the asking, "Later" asks again at the next launch.
 */
public class AppRater {

    private final static int DAYS_UNTIL_PROMPT = 2;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false))
            return;
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // The default applies only when no date is saved, so the first launch records the current
        // time, and the next line writes it back with the new count.
        long date_firstlaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
        prefs.edit().putLong("launch_count", launch_count).putLong("date_firstlaunch", date_firstlaunch).apply();
        // Example: the first launch is at T and the fifth at T plus one day. The count of 5
        // passes, but T+1d is before T+2d, so there is no prompt. A launch after T+2d prompts.
        if (launch_count < LAUNCHES_UNTIL_PROMPT ||
                System.currentTimeMillis() < date_firstlaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS)
            return;

        // Used by both Rate and No, thanks, so either one stores dontshowagain. Only
        // BUTTON_POSITIVE also opens the market page for this package.
        final DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean("dontshowagain", true).apply();
                if (which == DialogInterface.BUTTON_POSITIVE)
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
            }
        };
        new AlertDialog.Builder(context)
                .setTitle("Rate this game")
                .setMessage("Enjoying the game? Please take a moment to rate it.")
                .setPositiveButton("Rate", never)
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", never)
                .show();
    }
}
