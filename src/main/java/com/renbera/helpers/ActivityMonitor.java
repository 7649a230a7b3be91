/*
 * Posts one JSON record of a user action to the activity log endpoint on a background thread. The
 * constructor fills the record from its arguments and the activity's package name. doInBackground
 * writes the record as the request body and returns the HTTP status, or -1 if anything throws. If
 * building the record fails, the error is logged and the partial record is still what
 * doInBackground sends.
 */
package com.renbera.helpers;

import android.app.Activity;
import android.os.AsyncTask;

import com.renbera.general.BuildConfig;
import com.renbera.general.LogUtils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one user action (such as a tile tap) to the platform's activity log.
 */
public class ActivityMonitor extends AsyncTask<Void, Void, Integer> {
    /**
     * Filled once in the constructor and only read after that, on the background thread.
     */
    private final JSONObject entry = new JSONObject();

    public ActivityMonitor(Activity activity, String appId, String apiKey, String environment, String moduleId,
                           String itemId, String action, String details) {
        try {
            entry.put("app_id", appId).put("api_key", apiKey).put("environment", environment).put("module_id", moduleId)
                    .put("item_id", itemId).put("action", action).put("details", details)
                    .put("package_name", activity.getPackageName());
        } catch (Exception e) {
            LogUtils.logException(e, this);
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.A3_BASE_URL + "api/v1/activity/log").openConnection();
            // Connecting and reading each time out after 10000 ms, which is 10 seconds; a timeout
            // throws, and the catch below turns it into -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // try-with-resources closes the stream, which finishes the request body before the
            // status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(entry.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the exchange and returns the status, for example 200, and
            // that status becomes the task's result.
            return connection.getResponseCode();
        } catch (Exception e) {
            LogUtils.logException(e, this);
            return -1;
        }
    }
}
