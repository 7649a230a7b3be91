package com.renbera.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.renbera.general.BuildConfig;
import com.renbera.general.api.model.EndUser;
import com.renbera.modules.appsearch.AppObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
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
 * Creates, updates or deletes the end user's profile on the platform, or has it text a phone
 * verification link; a new profile photo is uploaded after a create or update, and a saved profile
 * whose phone is not verified is texted the link. The outcome goes to the listener on the main thread.
 */
public class EndUserProfileUpdater extends AsyncTask<Void, Void, Object> {

    /**
     * Delete and ConfirmDelete differ only in the confirm=true query. VerificationText only asks
     * for the text.
     */
    public enum TaskType {
        Create, Update, Delete, ConfirmDelete, VerificationText
    }

    /**
     * Receives the outcome of an {@link EndUserProfileUpdater}.
     */
    public interface EndUserProfileUpdaterHandler {
        void profileUpdaterDidCreateProfile(EndUserProfileUpdater updater, EndUser result);

        void profileUpdaterDidUpdateProfile(EndUserProfileUpdater updater, EndUser result);

        void profileUpdaterDidDeleteProfile(EndUserProfileUpdater updater, EndUser result);

        void profileUpdaterDidSendTextVerification(EndUserProfileUpdater updater, boolean textSent);

        void profileUpdaterDidFailWithReason(EndUserProfileUpdater updater, Exception reason);
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType JPEG = MediaType.get("image/jpeg");

    private final TaskType taskType;
    private final AppObject app;
    private final EndUser profile;
    /**
     * Optional. Without a listener the outcome is dropped in onPostExecute.
     */
    private EndUserProfileUpdaterHandler listener;
    private Bitmap newProfilePhoto;
    /**
     * null means no text was attempted. It is written in doInBackground and read in onPostExecute,
     * which AsyncTask orders one after the other.
     */
    private Boolean textSent;

    public EndUserProfileUpdater(TaskType taskType, AppObject app, EndUser profile) {
        this.taskType = taskType;
        this.app = app;
        this.profile = profile;
    }

    public void setListener(EndUserProfileUpdaterHandler listener) {
        this.listener = listener;
    }

    public void setNewProfilePhoto(Bitmap newProfilePhoto) {
        this.newProfilePhoto = newProfilePhoto;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    /**
     * @return the resulting EndUser, a Boolean for a verification text, or the Exception that
     * stopped the task
     */
    @Override
    protected Object doInBackground(Void... voids) {
        try {
            // Thrown inside the try, so it reaches the listener as a failure instead of crashing
            // the worker thread.
            if (taskType == null || app == null) {
                throw new IllegalStateException("No task or app to update the profile for");
            }
            OkHttpClient client = new OkHttpClient();
            switch (taskType) {
                case Create: {
                    // A POST to api/user without an id. readEndUser fails when the reply carries
                    // no id.
                    EndUser created = readEndUser(client, new Request.Builder()
                            .url(userUrl(null).build())
                            .post(RequestBody.create(JSON, profileJson())).build());
                    // After the save, because the upload needs the saved id. If the upload throws,
                    // the listener gets only the failure, although the profile was already saved.
                    uploadPhoto(client, created);
                    textSent = sendVerificationText(client, created);
                    return created;
                }
                case Update: {
                    // The profile must carry its end user id. Without one, userUrl leaves the id
                    // segment out.
                    EndUser updated = readEndUser(client, new Request.Builder()
                            .url(userUrl(profile.getEndUserId()).build())
                            .put(RequestBody.create(JSON, profileJson())).build());
                    uploadPhoto(client, updated);
                    textSent = sendVerificationText(client, updated);
                    return updated;
                }
                case Delete:
                case ConfirmDelete: {
                    // identifier carries the device id of the profile being deleted.
                    HttpUrl.Builder url = userUrl(profile.getEndUserId())
                            .addQueryParameter("identifier", profile.getDeviceId());
                    // A plain delete is refused while recurring gifts remain; the confirmed one
                    // goes ahead anyway.
                    if (taskType == TaskType.ConfirmDelete) {
                        url.addQueryParameter("confirm", "true");
                    }
                    // The reply body is not read. Success returns the profile that was passed in.
                    execute(client, new Request.Builder().url(url.build()).delete().build());
                    return profile;
                }
                case VerificationText:
                    // A verified phone gives true with no request. Otherwise the result is whether
                    // the platform accepted the request. textSent stays null, so this is reported
                    // once.
                    return Boolean.TRUE.equals(profile.isPhoneVerified()) || sendVerificationText(client, profile);
                default:
                    throw new IllegalStateException("Unknown task " + taskType);
            }
        } catch (Exception e) {
            // Every failure, runtime ones included, is returned so that onPostExecute reports it
            // on the main thread.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (listener == null) return;
        // Exceptions are tested first, then Boolean. Every other result is an EndUser, matched to
        // its callback by task type.
        if (result instanceof Exception) {
            listener.profileUpdaterDidFailWithReason(this, (Exception) result);
        } else if (result instanceof Boolean) {
            listener.profileUpdaterDidSendTextVerification(this, (Boolean) result);
        } else if (taskType == TaskType.Create) {
            listener.profileUpdaterDidCreateProfile(this, (EndUser) result);
        } else if (taskType == TaskType.Update) {
            listener.profileUpdaterDidUpdateProfile(this, (EndUser) result);
        } else {
            listener.profileUpdaterDidDeleteProfile(this, (EndUser) result);
        }
        // For Create and Update, the text outcome follows as a second callback after the profile
        // callback.
        if (textSent != null) {
            listener.profileUpdaterDidSendTextVerification(this, textSent);
        }
    }

    /** Has the platform text the profile's phone a verification link, unless it is verified. */
    private Boolean sendVerificationText(OkHttpClient client, EndUser saved) throws IOException {
        // Only an explicit TRUE counts as verified. A null verification state still gets the text.
        if (Boolean.TRUE.equals(saved.isPhoneVerified())) return null;
        HttpUrl url = userUrl(saved.getEndUserId()).addPathSegment("verify-phone").build();
        try (Response response = client.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(JSON, "{}")).build()).execute()) {
            // Only the status matters. The reply body is ignored.
            return response.isSuccessful();
        }
    }

    /** {A3}api/user[/{id}]?app_id=&api_key= */
    private HttpUrl.Builder userUrl(String endUserId) {
        // HttpUrl.get throws IllegalArgumentException for an invalid base URL. Every request
        // carries app_id and api_key.
        HttpUrl.Builder url = HttpUrl.get(BuildConfig.A3_BASE_URL).newBuilder().addPathSegments("api/user");
        if (endUserId != null) {
            url.addPathSegment(endUserId);
        }
        return url.addQueryParameter("app_id", app.getAppId()).addQueryParameter("api_key", app.getApiKey());
    }

    private String profileJson() {
        // Only fields marked @Expose are sent.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(profile);
    }

    private EndUser readEndUser(OkHttpClient client, Request request) throws IOException {
        // An empty or id-less reply counts as a failure, so callers never get an EndUser without
        // an id.
        EndUser result = new Gson().fromJson(execute(client, request), EndUser.class);
        if (result == null || result.getEndUserId() == null) {
            throw new IOException("The server returned no profile");
        }
        // The server does not echo the device, and the caller reloads the profile by it.
        if (result.getDeviceId() == null) {
            result.setDeviceId(profile.getDeviceId());
        }
        return result;
    }

    /** Uploads the picked photo, as JPEG, for the saved profile. */
    private void uploadPhoto(OkHttpClient client, EndUser saved) throws IOException {
        if (newProfilePhoto == null) return;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 85 on JPEG's 0–100 scale.
        newProfilePhoto.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        execute(client, new Request.Builder()
                .url(userUrl(saved.getEndUserId()).addPathSegment("photo").build())
                .post(RequestBody.create(JPEG, jpeg.toByteArray())).build());
        // Set only after the upload succeeded. A failed upload throws before this line.
        saved.setHasProfilePhoto(true);
    }

    /**
     * Runs the request and returns its body; an unsuccessful response throws with the server's
     * reason as the message.
     */
    private static String execute(OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            // The body is read before the status check, so an error reply's reason can become the
            // exception message.
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                String reason = readErrorMessage(body);
                // With no readable reason, the message is the status, e.g. "HTTP 500".
                throw new IOException(reason != null ? reason : "HTTP " + response.code());
            }
            return body;
        }
    }

    /**
     * The "message" or "error" text of a platform error body, or null if it has none.
     */
    public static String readErrorMessage(String body) {
        try {
            // A body that is not JSON, such as an HTML page or an empty string, gives null.
            // "message" wins over "error" when both are present.
            JSONObject json = new JSONObject(body);
            String message = json.optString("message", null);
            return message != null ? message : json.optString("error", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
