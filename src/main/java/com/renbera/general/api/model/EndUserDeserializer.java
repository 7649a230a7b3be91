/*
 * Fills a new EndUser field by field. Each value is converted to the field's generic type with a
 * separate plain Gson instance. Fields without both annotations, and keys that are missing or JSON
 * null, keep whatever EndUser's constructor gave them.
 */
package com.renbera.general.api.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Reads an EndUser from the keys of its {@link SerializedName} fields, leaving out those that
 * {@link Expose} keeps from deserializing, and the id of its profile photo on the image host from
 * "profile_photo_url".
 */
public class EndUserDeserializer implements JsonDeserializer<EndUser> {

    /**
     * This plain Gson has no custom deserializer registered, so values convert by default rules
     * and this method is never re-entered from here.
     */
    private static final Gson GSON = new Gson();

    @Override
    public EndUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        EndUser user = new EndUser();
        // getDeclaredFields covers only the fields declared on EndUser itself, not inherited ones.
        for (Field field : EndUser.class.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            Expose expose = field.getAnnotation(Expose.class);
            if (name == null || expose == null || !expose.deserialize()) continue;
            JsonElement value = object.get(name.value());
            // A missing key and a JSON null are treated alike: the field isn't written at all,
            // rather than being set to null.
            if (value == null || value.isJsonNull()) continue;
            // Private fields need this before field.set can write them.
            field.setAccessible(true);
            try {
                field.set(user, GSON.fromJson(value, field.getGenericType()));
            } catch (IllegalAccessException e) {
                throw new JsonParseException(e);
            }
        }
        // setProfilePhotoUrl runs after the field loop, so it has the last word over anything the
        // loop set.
        JsonElement photo = object.get("profile_photo_url");
        if (photo != null && !photo.isJsonNull()) user.setProfilePhotoUrl(photo.getAsString());
        return user;
    }
}
