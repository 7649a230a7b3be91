/*
 * Wraps one SharedPreferences file, by default the app's default preferences; with() builds
 * another helper over a named file that keeps the same Context.
 */
package com.renbera.helpers.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * SharedPrefsHelper over the default preferences; the device identifier is made once and kept.
 */
public class SharedPrefsHelperImpl implements SharedPrefsHelper {
    private static final String DEVICE_IDENTIFIER = "device_identifier";

    private final Context context;
    private final SharedPreferences sharedPrefs;

    public SharedPrefsHelperImpl(Context context) {
        this(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    private SharedPrefsHelperImpl(Context context, SharedPreferences sharedPrefs) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    @Override
    public String getDeviceIdentifier() {
        // Reads the default preferences, not sharedPrefs, so a helper from with() returns the same
        // identifier as the helper it came from.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString(DEVICE_IDENTIFIER, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes to disk in the background but updates memory at once, so the next
            // call already finds this id.
            prefs.edit().putString(DEVICE_IDENTIFIER, id).apply();
        }
        return id;
    }

    @Override
    public SharedPrefsHelper with(String name, int mode) {
        return new SharedPrefsHelperImpl(context, context.getSharedPreferences(name, mode));
    }

    @Override
    public String getStringValue(String key) {
        // A missing key gives null here and false in getBooleanValue.
        return sharedPrefs.getString(key, null);
    }

    @Override
    public boolean getBooleanValue(String key) {
        return sharedPrefs.getBoolean(key, false);
    }

    @Override
    public void putBool(String key, boolean value) {
        // Also written with apply(), so reads right after this see the value before it reaches
        // disk.
        sharedPrefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void remove(String key) {
        sharedPrefs.edit().remove(key).apply();
    }
}
