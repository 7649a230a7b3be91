package com.renbera.helpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the URI of a feature's url field, which holds either a plain URI or a JSON object with a "url".
 */
public class JsonUrlParser {
    public static String uriFromJsonString(String value) {
        if (value == null) {
            // Null input, unreadable JSON and an object without "url" all give an empty string.
            return "";
        }
        String trimmed = value.trim();
        // Only a value starting with "{" after trimming is read as JSON; any other value is
        // returned trimmed.
        if (trimmed.startsWith("{")) {
            try {
                return new JSONObject(trimmed).optString("url", "");
            } catch (JSONException e) {
                return "";
            }
        }
        return trimmed;
    }
}
