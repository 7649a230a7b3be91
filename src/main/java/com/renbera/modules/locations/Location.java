package com.renbera.modules.locations;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One location of the locations feature. It is read from a "result.items" entry whose keys are the
 * property names (title, phone, email, emailSubject, displayAddress, formattedAddress,
 * locationHours, locationDescription, images), and passed between screens as a Serializable extra.
 */
public class Location implements Serializable {

    /**
     * Kept fixed, so extras written earlier still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String phone;
    private String email;
    private String emailSubject;
    private String displayAddress;
    private String formattedAddress;
    private String locationHours;
    private String locationDescription;
    /**
     * Declared as ArrayList, which is Serializable, rather than as List.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Missing keys and JSON nulls leave the field null. "images" holds url strings or objects with a
     * "url"; the map query falls back to the display address when no formatted address is given.
     */
    public void populateFromRaw(JSONObject raw) {
        title = optString(raw, "title");
        phone = optString(raw, "phone");
        email = optString(raw, "email");
        emailSubject = optString(raw, "emailSubject");
        displayAddress = optString(raw, "displayAddress");
        formattedAddress = optString(raw, "formattedAddress");
        // For example, "1 Main St\nTown" gives the map query "1 Main St, Town".
        if (formattedAddress == null && displayAddress != null) {
            formattedAddress = displayAddress.replace("\n", ", ");
        }
        locationHours = optString(raw, "locationHours");
        locationDescription = optString(raw, "locationDescription");

        // Replaced on each call, so images from an earlier raw object do not remain.
        images = new ArrayList<>();
        JSONArray imageArray = raw.optJSONArray("images");
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length(); i++) {
                JSONObject imageObject = imageArray.optJSONObject(i);
                // An object entry gives its "url", a plain entry its string form, and a JSON null
                // nothing; empty urls are skipped.
                String url = imageObject != null ? optString(imageObject, "url") : (imageArray.isNull(i) ? null : imageArray.optString(i, null));
                if (url != null && !url.isEmpty()) {
                    images.add(url);
                }
            }
        }
    }

    private static String optString(JSONObject json, String key) {
        // optString alone would return the text "null" for a JSON null, so nulls are checked
        // first.
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public List<String> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getLocationHours() {
        return locationHours;
    }

    public String getLocationDescription() {
        return locationDescription;
    }
}
