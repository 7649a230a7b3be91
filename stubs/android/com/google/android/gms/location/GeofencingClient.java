package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GeofencingClient: keeps the geofences that are added, with the
 * intent that a transition would send. There is no location on this machine, so none fires.
 */
public class GeofencingClient {
    static final List<Geofence> REGISTERED = new ArrayList<>();

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            REGISTERED.addAll(request.getGeofences());
        }
        return Tasks.forResult(null);
    }
}
