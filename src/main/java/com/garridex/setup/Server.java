package com.garridex.setup;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.garridex.exitads.ExitAd;
import com.garridex.startads.StartAd;
import com.garridex.truckdrivercargo2.UnityPlayerActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the settings JSON from the ad server into Constants and StartAd. No answer or bad JSON
 * leaves the defaults.
 */
public class Server extends AsyncTask<String, Void, String> {

    private Activity activity;

    // The context and the two icon position strings have no reader.
    public Server(Context context, Activity activity, String vertical, String horizontal) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        try (InputStream in = new URL(NetworkId.serverUrl).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Each Constants field takes the key of its own name, when present.
            for (Field field : Constants.class.getFields()) {
                if (!json.has(field.getName()))
                    continue;
                if (field.getType() == int.class)
                    field.setInt(null, json.getInt(field.getName()));
                else
                    field.set(null, json.getString(field.getName()));
            }
            StartAd.init(activity, json);
            ExitAd.ready = true;
            UnityPlayerActivity.initUnityAds();
            UnityPlayerActivity.SendGiftData();
        } catch (Exception e) { }
    }
}
