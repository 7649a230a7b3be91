/*
 * Runs the reset request on a background thread and reports on the main thread. doInBackground
 * returns null for a 2xx response. Otherwise it returns the server's message when
 * EndUserProfileUpdater.readErrorMessage finds one, or the generic message. onPostExecute maps
 * null to success and any text to failure.
 */
package com.renbera.modules.profile;

import android.os.AsyncTask;

import com.renbera.general.BuildConfig;
import com.renbera.general.LogUtils;
import com.renbera.tasks.EndUserProfileUpdater;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the platform to start a giving passcode reset for the end user; the platform emails the
 * user the link that completes it.
 */
public class EndUserPasscodeResetTask extends AsyncTask<Void, Void, String> {

    /**
     * Used when the server gives no readable message, or when the request cannot be built or sent.
     */
    private static final String GENERIC_ERROR = "We were unable to reset your giving passcode. Make sure you're connected to the internet and try again.";

    private final String endUserId;
    private final PasscodeResetListener listener;
    private final String appId;

    public EndUserPasscodeResetTask(String endUserId, PasscodeResetListener listener, String appId) {
        this.endUserId = endUserId;
        this.listener = listener;
        this.appId = appId;
    }

    /**
     * @return null on success, otherwise the message to show
     */
    @Override
    protected String doInBackground(Void... voids) {
        try {
            JSONObject body = new JSONObject();
            body.put("app_id", appId);
            // HttpUrl.get throws IllegalArgumentException on a malformed base url, which the catch
            // reports as the generic error. addPathSegment encodes the id as one segment.
            HttpUrl url = HttpUrl.get(BuildConfig.A3_BASE_URL).newBuilder()
                    .addPathSegments("api/user")
                    .addPathSegment(endUserId == null ? "" : endUserId)
                    .addPathSegments("passcode/reset")
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString()))
                    .build();
            // try-with-resources closes the response on every path, including the early success
            // return.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    return null;
                }
                // A missing body, or one with no readable message, falls back to GENERIC_ERROR.
                String message = response.body() != null ? EndUserProfileUpdater.readErrorMessage(response.body().string()) : null;
                return message != null ? message : GENERIC_ERROR;
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // Any of these failures is logged and reported to the listener the same way.
            LogUtils.logException(e, this);
            return GENERIC_ERROR;
        }
    }

    @Override
    protected void onPostExecute(String error) {
        if (error == null) {
            listener.onPasscodeResetSuccessful();
        } else {
            listener.onPasscodeResetFailed(error);
        }
    }
}
