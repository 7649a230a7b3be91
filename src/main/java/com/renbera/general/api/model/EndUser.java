/*
 * Holds one user's profile for JSON exchange through Gson and for display in data-bound forms.
 * Gson maps fields to the snake_case keys named in @SerializedName, and the class-level
 * @JsonAdapter hands reading to EndUserDeserializer. The @Bindable getters near the end turn the
 * name, phone and email fields into View visibility constants and resource ids, so a layout can
 * show error text and borders straight from the model. profileIsComplete applies the same checks
 * to gate submission. Setters only assign and call no notifyPropertyChanged, so a binding
 * refreshes only when something else signals the change.
 */
package com.renbera.general.api.model;

import android.graphics.Bitmap;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renbera.general.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Gson converts EndUser through EndUserDeserializer instead of reading the field annotations
 * directly.
 */
@JsonAdapter(EndUserDeserializer.class)
public class EndUser extends BaseObservable {

    @SerializedName("app_id")
    @Expose(deserialize = false)
    private String appId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("phone")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("id")
    @Expose
    private String endUserId;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("street_one")
    @Expose
    private String streetAddress;
    /**
     * The JSON carries only flags saying whether photos exist; the profile photo's address is kept
     * in profilePhotoUrl, which has no JSON key.
     */
    @SerializedName("profile_photo")
    @Expose
    private boolean hasProfilePhoto;
    @SerializedName("cover_photo")
    @Expose
    private boolean hasCoverPhoto;
    @SerializedName("identifier")
    @Expose
    private String deviceId;
    /**
     * The token can be read from a response but is marked not to be sent (serialize = false).
     */
    @SerializedName("firebase_token")
    @Expose(serialize = false)
    private String firebaseToken;
    /**
     * Boxed so the setter can store null; it starts at false, so a new user reads as unverified
     * until set otherwise.
     */
    @SerializedName("phone_verified")
    @Expose
    private Boolean phoneVerified = false;
    @SerializedName("has_passcode")
    @Expose
    private boolean hasPasscode;
    @SerializedName("birthdate")
    @Expose
    private String birthDate;
    @SerializedName("headline")
    @Expose
    private String bio;

    private String profilePhotoUrl;
    private String fireBaseUser;

    private Bitmap selectedProfilePhoto;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    @Bindable
    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Bindable
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isHasProfilePhoto() {
        return hasProfilePhoto;
    }

    public void setHasProfilePhoto(boolean hasProfilePhoto) {
        this.hasProfilePhoto = hasProfilePhoto;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getFireBaseUser() {
        return fireBaseUser;
    }

    public void setFireBaseUser(String fireBaseUser) {
        this.fireBaseUser = fireBaseUser;
    }

    /**
     * Can return null after setPhoneVerified(null), so unboxing the result directly can throw
     * NullPointerException.
     */
    public Boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isHasPasscode() {
        return hasPasscode;
    }

    public void setHasPasscode(boolean hasPasscode) {
        this.hasPasscode = hasPasscode;
    }

    @Bindable
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Bindable
    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Bitmap getSelectedProfilePhoto() {
        return selectedProfilePhoto;
    }

    public void setSelectedProfilePhoto(Bitmap selectedProfilePhoto) {
        this.selectedProfilePhoto = selectedProfilePhoto;
    }

    /**
     * Builds a detached EndUser by passing each getter's value to the matching setter, so later
     * edits to the copy's strings and flags leave this object unchanged; sharing the Strings is
     * harmless because they are immutable.
     */
    public EndUser copy() {
        EndUser copy = new EndUser();
        copy.setAppId(getAppId());
        copy.setFirstName(getFirstName());
        copy.setLastName(getLastName());
        copy.setPhoneNumber(getPhoneNumber());
        copy.setEmail(getEmail());
        copy.setEndUserId(getEndUserId());
        copy.setStreetAddress(getStreetAddress());
        copy.setPostalCode(getPostalCode());
        copy.setProfilePhotoUrl(getProfilePhotoUrl());
        copy.setDeviceId(getDeviceId());
        copy.setHasProfilePhoto(isHasProfilePhoto());
        copy.setFirebaseToken(getFirebaseToken());
        copy.setFireBaseUser(getFireBaseUser());
        copy.setPhoneVerified(isPhoneVerified());
        copy.setHasPasscode(isHasPasscode());
        copy.setBirthDate(getBirthDate());
        copy.setBio(getBio());
        // Only the reference is copied: both objects point at the same Bitmap, so recycling it
        // through one affects the other.
        copy.setSelectedProfilePhoto(getSelectedProfilePhoto());
        return copy;
    }

    @Bindable
    public int getHelpIconVisibility() {
        // Checks for null before unboxing; null and false both leave the help icon VISIBLE, and
        // only an explicit true hides it.
        if(phoneVerified != null && phoneVerified) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    @Bindable
    public int getResetPasscodeVisibility() {
        // The reset-passcode control appears only for users whose hasPasscode flag is set.
        return hasPasscode ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getFirstNameErrorVisibility() {
        // A name counts as entered when it is non-null and not empty; equalsIgnoreCase("") is just
        // an emptiness test, so a string of spaces passes. Example: null or "" gives VISIBLE, "  "
        // gives GONE.
        return firstName != null && !firstName.equalsIgnoreCase("") ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getFirstNameBackground() {
        // Returns a drawable id for the field's background: the plain rounded top when a first
        // name is present, the error-bordered one otherwise, matching getFirstNameErrorVisibility.
        return firstName != null && !firstName.equalsIgnoreCase("") ? R.drawable.profile_round_top : R.drawable.error_border_round_top;
    }

    @Bindable
    public int getLastNameErrorVisibility() {
        return lastName != null && !lastName.equalsIgnoreCase("") ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getLastNameBackground() {
        // Unlike the first-name pair, the valid case yields a colour resource id rather than a
        // drawable, so the layout receives a different resource type in each case.
        return lastName != null && !lastName.equalsIgnoreCase("") ? R.color.white_background : R.drawable.error_border;
    }

    @Bindable
    public int getPhoneBackground() {
        // The border needs the number both present and matching Patterns.PHONE, so an empty field
        // and a malformed one both get error_border.
        return phoneNumber != null && !phoneNumber.equalsIgnoreCase("") && Patterns.PHONE.matcher(phoneNumber).matches() ? R.color.white_background : R.drawable.error_border;
    }

    @Bindable
    public int getPhoneRequiredErrorVisibility() {
        // The two phone messages never show together: this one only for a missing number, the next
        // only for a present number that fails Patterns.PHONE. Example: null gives required
        // VISIBLE and invalid GONE.
        return phoneNumber != null && !phoneNumber.equalsIgnoreCase("") ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getPhoneInvalidErrorVisibility() {
        return phoneNumber != null && !phoneNumber.equalsIgnoreCase("") && !Patterns.PHONE.matcher(phoneNumber).matches() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getEmailErrorVisibility() {
        // Email is optional, so a null or empty address shows no error; only a non-empty address
        // that fails Patterns.EMAIL_ADDRESS makes the message VISIBLE.
        return email != null && !email.equalsIgnoreCase("") && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getEmailBackground() {
        // Uses the same condition as getEmailErrorVisibility, so the border and the message always
        // change together.
        return email != null && !email.equalsIgnoreCase("") && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? R.drawable.error_border_round_bottom : R.drawable.profile_round_bottom;
    }

    // Email is optional; it is only validated when one was entered.
    public boolean profileIsComplete() {

        // These mirror the background getters above, so a true result matches the state in which
        // no field shows an error border.
        Boolean firstNameIsValid = (firstName != null && !firstName.equalsIgnoreCase(""));
        Boolean lastNameIsValid = (lastName != null && !lastName.equalsIgnoreCase(""));
        Boolean phoneIsValid = (phoneNumber != null && !phoneNumber.equalsIgnoreCase("") && Patterns.PHONE.matcher(phoneNumber).matches());
        // The boxed Booleans are unboxed by &&; none can be null because each comes from a
        // primitive boolean expression.
        if(email == null || email.equalsIgnoreCase("")) {
            return firstNameIsValid && lastNameIsValid && phoneIsValid;
        } else {
            return firstNameIsValid && lastNameIsValid && phoneIsValid && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
