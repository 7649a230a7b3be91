package com.renbera.helpers.sharedpreferences;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, and the identifier of this device.
 */
public interface SharedPrefsHelper {
    SharedPreferences getSharedPrefs();

    /**
     * The same value on every call once it has been made.
     */
    String getDeviceIdentifier();

    /** A helper over another preferences file; this one is left as it is. */
    SharedPrefsHelper with(String name, int mode);

    String getStringValue(String key);

    boolean getBooleanValue(String key);

    void putBool(String key, boolean value);

    void remove(String key);
}
