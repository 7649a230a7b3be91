/*
 * Gives typed access to every view in the profile_fragment layout, plus an observable EndUser
 * profile for its binding expressions. Each static inflate or bind factory resolves to the data
 * binding library's inflateInternal or bind with R.layout.profile_fragment and a binding
 * component, which is DataBindingUtil.getDefaultComponent() when the caller passes none. The
 * library's concrete subclass supplies the views through the protected constructor and implements
 * setProfile. Callers obtain an instance from a factory before calling setProfile; getProfile
 * returns null until a profile has been stored in mProfile.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;
import com.renbera.general.api.model.EndUser;
import com.renbera.helpers.IconButton;
import com.renbera.helpers.IconTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Abstract because setProfile has no body here, so instances come only from the inflate and bind
 * factories below, never from direct construction by callers.
 */
@SuppressWarnings("unchecked")
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, assigned exactly once in the constructor, so
   * callers can read them right after inflation without null checks.
   */
  @NonNull
  public final RelativeLayout aboutMeLayout;

  @NonNull
  public final TextView aboutMeTitle;

  @NonNull
  public final IconButton addProfilePicture;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final EditText bio;

  @NonNull
  public final TextView bioCharacterCount;

  @NonNull
  public final TextView bioInputLabel;

  @NonNull
  public final RelativeLayout bioLayout;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final TextView birthdateText;

  @NonNull
  public final IconTextView birthdayIcon;

  @NonNull
  public final View birthdayInputDivider;

  @NonNull
  public final RelativeLayout blankHeaderLayout;

  @NonNull
  public final RelativeLayout deleteButtonLayout;

  @NonNull
  public final Button deleteProfileButton;

  @NonNull
  public final TextView editHeaderTitle;

  @NonNull
  public final ImageView editTableInputHelp;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailInputLabel;

  @NonNull
  public final TextView emailInvalid;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final View firstNameInputDivider;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final RelativeLayout firstNameLayout;

  @NonNull
  public final TextView firstNameRequired;

  @NonNull
  public final Button interestsInlineButton;

  @NonNull
  public final View interestsInputDivider;

  @NonNull
  public final RelativeLayout interestsLayout;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final View lastNameInputDivider;

  @NonNull
  public final TextView lastNameInputLabel;

  @NonNull
  public final RelativeLayout lastNameLayout;

  @NonNull
  public final TextView lastNameRequired;

  @NonNull
  public final View mobileInputDivider;

  /**
   * Bindable marks this as the property that layout expressions observe; it is protected so the
   * subclass's setProfile can write it, and as an object field it starts as null.
   */
  @Bindable
  protected EndUser mProfile;

  @NonNull
  public final TextView myGivingTitle;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout personalInfoHeaderLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final IconTextView phoneHelpIcon;

  @NonNull
  public final TextView phoneInputLabel;

  @NonNull
  public final TextView phoneInvalid;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneRequired;

  @NonNull
  public final ImageView profileIconPlaceholder;

  @NonNull
  public final CircularImageView profilePicture;

  @NonNull
  public final Button profileSaveButton;

  @NonNull
  public final RelativeLayout progressSpinner;

  @NonNull
  public final Button resetPasscodeButton;

  @NonNull
  public final RelativeLayout resetPasscodeLayout;

  @NonNull
  public final EditText street;

  @NonNull
  public final View streetInputDivider;

  @NonNull
  public final TextView streetInputLabel;

  @NonNull
  public final RelativeLayout streetLayout;

  @NonNull
  public final EditText zipCode;

  @NonNull
  public final RelativeLayout zipCodeLayout;

  @NonNull
  public final TextView zipInputLabel;

  /**
   * The view arguments arrive in the same alphabetical order as the fields and are assigned one to
   * one. _root is the inflated layout root and _localFieldCount is handed to ViewDataBinding with
   * the binding component.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutMeLayout, TextView aboutMeTitle, IconButton addProfilePicture,
      TextView addressTitle, EditText bio, TextView bioCharacterCount, TextView bioInputLabel,
      RelativeLayout bioLayout, TextView birthdateLabel, TextView birthdateText,
      IconTextView birthdayIcon, View birthdayInputDivider, RelativeLayout blankHeaderLayout,
      RelativeLayout deleteButtonLayout, Button deleteProfileButton, TextView editHeaderTitle,
      ImageView editTableInputHelp, EditText email, TextView emailInputLabel, TextView emailInvalid,
      RelativeLayout emailLayout, EditText firstName, View firstNameInputDivider,
      TextView firstNameLabel, RelativeLayout firstNameLayout, TextView firstNameRequired,
      Button interestsInlineButton, View interestsInputDivider, RelativeLayout interestsLayout,
      EditText lastName, View lastNameInputDivider, TextView lastNameInputLabel,
      RelativeLayout lastNameLayout, TextView lastNameRequired, View mobileInputDivider,
      TextView myGivingTitle, RelativeLayout parentLayout, RelativeLayout personalInfoHeaderLayout,
      EditText phone, IconTextView phoneHelpIcon, TextView phoneInputLabel, TextView phoneInvalid,
      RelativeLayout phoneLayout, TextView phoneRequired, ImageView profileIconPlaceholder,
      CircularImageView profilePicture, Button profileSaveButton, RelativeLayout progressSpinner,
      Button resetPasscodeButton, RelativeLayout resetPasscodeLayout, EditText street,
      View streetInputDivider, TextView streetInputLabel, RelativeLayout streetLayout,
      EditText zipCode, RelativeLayout zipCodeLayout, TextView zipInputLabel) {
    // The superclass must be initialised first, as Java requires, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeLayout = aboutMeLayout;
    this.aboutMeTitle = aboutMeTitle;
    this.addProfilePicture = addProfilePicture;
    this.addressTitle = addressTitle;
    this.bio = bio;
    this.bioCharacterCount = bioCharacterCount;
    this.bioInputLabel = bioInputLabel;
    this.bioLayout = bioLayout;
    this.birthdateLabel = birthdateLabel;
    this.birthdateText = birthdateText;
    this.birthdayIcon = birthdayIcon;
    this.birthdayInputDivider = birthdayInputDivider;
    this.blankHeaderLayout = blankHeaderLayout;
    this.deleteButtonLayout = deleteButtonLayout;
    this.deleteProfileButton = deleteProfileButton;
    this.editHeaderTitle = editHeaderTitle;
    this.editTableInputHelp = editTableInputHelp;
    this.email = email;
    this.emailInputLabel = emailInputLabel;
    this.emailInvalid = emailInvalid;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameInputDivider = firstNameInputDivider;
    this.firstNameLabel = firstNameLabel;
    this.firstNameLayout = firstNameLayout;
    this.firstNameRequired = firstNameRequired;
    this.interestsInlineButton = interestsInlineButton;
    this.interestsInputDivider = interestsInputDivider;
    this.interestsLayout = interestsLayout;
    this.lastName = lastName;
    this.lastNameInputDivider = lastNameInputDivider;
    this.lastNameInputLabel = lastNameInputLabel;
    this.lastNameLayout = lastNameLayout;
    this.lastNameRequired = lastNameRequired;
    this.mobileInputDivider = mobileInputDivider;
    this.myGivingTitle = myGivingTitle;
    this.parentLayout = parentLayout;
    this.personalInfoHeaderLayout = personalInfoHeaderLayout;
    this.phone = phone;
    this.phoneHelpIcon = phoneHelpIcon;
    this.phoneInputLabel = phoneInputLabel;
    this.phoneInvalid = phoneInvalid;
    this.phoneLayout = phoneLayout;
    this.phoneRequired = phoneRequired;
    this.profileIconPlaceholder = profileIconPlaceholder;
    this.profilePicture = profilePicture;
    this.profileSaveButton = profileSaveButton;
    this.progressSpinner = progressSpinner;
    this.resetPasscodeButton = resetPasscodeButton;
    this.resetPasscodeLayout = resetPasscodeLayout;
    this.street = street;
    this.streetInputDivider = streetInputDivider;
    this.streetInputLabel = streetInputLabel;
    this.streetLayout = streetLayout;
    this.zipCode = zipCode;
    this.zipCodeLayout = zipCodeLayout;
    this.zipInputLabel = zipInputLabel;
  }

  /**
   * Only the concrete subclass defines what storing a profile does; passing null is allowed by the
   * annotation.
   */
  public abstract void setProfile(@Nullable EndUser profile);

  /**
   * Returns only what setProfile last stored, so it is null on a fresh binding.
   */
  @Nullable
  public EndUser getProfile() {
    return mProfile;
  }

  /**
   * Convenience form that fills in the default binding component; with attachToRoot false the
   * inflated view is still returned unattached, and root is used only for its layout parameters.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both entry points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component object instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so this binding can only ever inflate
    // profile_fragment, whatever parent is passed.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that add the root view to a container themselves.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater does not attach the view, and the
    // layout parameters declared on the layout's root element are not applied until the caller
    // adds it to a parent.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, such as a fragment view created elsewhere, instead of
   * inflating a new one.
   */
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base binding type, so the cast narrows it; the layout id
    // passed tells the library which layout the view is expected to come from.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
