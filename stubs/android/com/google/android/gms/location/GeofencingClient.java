package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play services' GeofencingClient: keeps the geofences that are added, with the
 * intent that a transition sends. There is no location on this machine, so a geofence fires only
 * when {@link #enter} says the device has entered it.
 */
public class GeofencingClient {
    private static final Map<String, PendingIntent> REGISTERED = new LinkedHashMap<>();

    /**
     * Expiry, radius and initial trigger are ignored here; Location Services honours them.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            for (Geofence geofence : request.getGeofences()) REGISTERED.put(geofence.getRequestId(), pendingIntent);
        }
        return Tasks.forResult(null);
    }

    /** The ids of the geofences added so far. */
    public static List<String> registered() {
        synchronized (REGISTERED) {
            return new ArrayList<>(REGISTERED.keySet());
        }
    }

    /** The device enters the geofence: its intent is sent with the transition, as Location Services does. */
    public static void enter(Context context, String requestId) throws PendingIntent.CanceledException {
        PendingIntent intent;
        synchronized (REGISTERED) {
            intent = REGISTERED.get(requestId);
        }
        intent.send(context, 0, new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER));
    }
}
