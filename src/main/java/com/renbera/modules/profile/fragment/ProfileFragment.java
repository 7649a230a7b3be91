/*
 * Shows and edits the user's profile by observing ProfileViewModel LiveData (profile, progress
 * text, alerts, errors, save-button state, field errors, payments alert) and rendering it into the
 * data-bound layout. Each text field's watcher compares the typed text with a snapshot of the
 * profile taken when the profile last arrived, and writes the result into the view model's
 * enableSaveButton. That value both enables the save button and decides whether the back-press
 * callback asks about unsaved changes. Saving copies every field's text into the shared profile
 * object and hands it to the view model. Photos picked from the gallery or camera are decoded,
 * rotated, resized and stored on that same object, while isSaving keeps onResume from reloading
 * the profile over them.
 */
package com.renbera.modules.profile.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.Observer;

import com.renbera.general.Log;
import com.renbera.general.LogUtils;
import com.renbera.general.R;
import com.renbera.general.api.model.EndUser;
import com.renbera.general.base.BaseFragment;
import com.renbera.general.databinding.ProfileFragmentBinding;
import com.renbera.helpers.GlideApp;
import com.renbera.helpers.ImageUtil;
import com.renbera.modules.profile.TagsActivity;
import com.renbera.modules.profile.viewmodel.ProfileViewModel;
import com.renbera.tasks.EndUserProfileUpdater;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Profile page.
 */
public class ProfileFragment extends BaseFragment<ProfileViewModel, ProfileFragmentBinding> {

    /**
     * Used as the log tag when a stored birthdate fails to parse in onBirthdateClick.
     */
    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * The bio watcher subtracts the typed length from this to get the remaining count. For
     * example, a 150-character bio shows -10 and gets the error border; the field itself is not
     * truncated here.
     */
    public static final int MAX_BIO_CHARS = 140;

    /**
     * Camera request code.
     */
    private static final int CAMERA_REQUEST = 1888;

    /**
     * Gallery (photo library) request code.
     */
    private static final int GALLERY_REQUEST = 1887;

    /**
     * Passed as the option argument with each choice made in the picture dialog.
     */
    private static final int PROFILE_PHOTO = 2; // Select profile picture dialog option

    /**
     * Holds the file Uri of the temp image made by createImageFile; the camera branch of
     * onActivityResult decodes and rotates the captured photo from this Uri.
     */
    private Uri photoUri;

    /**
     * Set true once a picked photo has been loaded and false by removePicture.
     */
    private boolean hasProfilePhoto;
    /**
     * The resized bitmap the user picked but has not saved yet. It is cleared each time the
     * profile observer runs and by removePicture. While non-null, initializePhotos and the Glide
     * failure listener show it instead of the placeholder.
     */
    Bitmap selectedProfilePhoto;
    /**
     * Set on save and at the end of every onActivityResult. While true, onResume skips
     * getViewModel().init(), so returning from a picker or a save does not reload the profile over
     * the fragment's pending state.
     */
    private boolean isSaving;
    /**
     * Working profile: replaced by each value the observer receives, written to by the save button
     * and the photo handlers, and passed to onSaveClick and onDeleteClick.
     */
    EndUser profile = new EndUser();
    /**
     * Baseline for change detection, replaced by a copy() of the view model's profile at the end
     * of every observer run, so edits written into profile afterwards do not move the baseline.
     */
    private EndUser originalProfile = new EndUser();
    /**
     * The most recent progress dialog. Each showProgressDialog call replaces the reference, and
     * dismissDialogIfVisible closes only the dialog referenced here.
     */
    private ProgressDialog dialog;
    /**
     * Back-press handler created in onAttach. While enabled it intercepts back to offer the
     * unsaved-changes dialog.
     */
    private OnBackPressedCallback callback;

    /**
     * Written by each text watcher with the result for the field just edited, set true when the
     * photo button is tapped, and cleared after a save click.
     */
    private boolean fieldHasChanged;

    public ProfileFragment() {
        super(true);
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected Class<? extends ProfileViewModel> getViewModelType() {
        return ProfileViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered here with the fragment itself as lifecycle owner, so they are
        // added once per fragment instance rather than once per view. LiveData delivers only while
        // the owner is started, which is after onCreateView has created the binding they write
        // into.
        initializeObservers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout and sets binding; every listener below depends on
        // binding already existing.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each watcher below compares the whole current text with the matching field of
        // originalProfile on every change. For example, with an original first name of "Ann",
        // typing "Anna" enables save, and deleting back to "Ann" disables it again.
        binding.firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getFirstName());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.lastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getLastName());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.birthdateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This also fires when the selectedBirthDate observer writes a picked date into
                // the field, so choosing a date runs the same comparison.
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getBirthDate());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Extends the platform phone-number formatter so the number is formatted while typing;
        // only onTextChanged is overridden, to add the change comparison.
        binding.phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getPhoneNumber());
            }
        });

        binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getEmail());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.bio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getBio());
                // Remaining characters are derived from the full text on each change. For example,
                // 140 - 130 = 10 remaining turns the counter red, and 140 - 150 = -10 also adds
                // the error border.
                int remainingBioCharacters = MAX_BIO_CHARS - charSequence.length();
                binding.bioCharacterCount.setText(String.valueOf(remainingBioCharacters));
                //if bio has 15 or less characters left, turn remaining character count text red
                //otherwise, turn it back to green
                if (remainingBioCharacters <= 15) {
                    binding.bioCharacterCount.setTextColor(ContextCompat.getColor(getContext(), R.color.profile_field_error));
                } else {
                    binding.bioCharacterCount.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.profile_green_default));
                }
                //if bio has negative characters, highlight border in red
                //otherwise restore the normal background
                if (remainingBioCharacters < 0) {
                    binding.bioLayout.setBackgroundResource(R.drawable.error_border);
                } else {
                    binding.bioLayout.setBackgroundResource(R.drawable.profile_round_bottom);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.street.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getStreetAddress());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.zipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSaveButtonByFieldsChanged(charSequence, originalProfile.getPostalCode());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Runs after the watchers so the photo button and the other click listeners are bound on
        // each new view. initializePhotos reuses a still-unsaved selected bitmap when the view is
        // recreated.
        initializeEventListeners();
        initializePhotos();
        // onAttach already registered the callback, and onDestroyView removes it. Removing it here
        // before re-adding keeps a single registration per created view, and adding it again puts
        // it ahead of earlier-added dispatcher callbacks.
        callback.remove();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a save or a picker result is pending, so init does not overwrite the
        // working profile or the selected photo.
        if (!isSaving) {
            getViewModel().init();
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // When the save button is enabled, back opens the unsaved-changes dialog. Otherwise the
        // callback disables itself before re-dispatching back; without that step, onBackPressed
        // would land in this same callback again instead of reaching the activity's default
        // handling.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewModel.enableSaveButton.getValue()) {
                    showUnsavedChangesDialog();
                } else {
                    setEnabled(false);
                    getActivity().onBackPressed();
                }

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the back handler once the view is gone; onCreateView registers it again for
        // the next view.
        callback.remove();
    }

    private void initializeObservers() {
        getViewModel().profile.observe(this, new Observer<EndUser>() {
            @Override
            public void onChanged(EndUser profile) {

                // A null value leaves the current profile and UI untouched.
                if (profile == null) return;

                // The delivered object becomes the working profile that the save and delete
                // actions later send back to the view model.
                ProfileFragment.this.profile = profile;
                binding.setProfile(profile);

                // A remote photo is loaded only when the flag is set and the URL part is
                // non-empty. Otherwise a tinted placeholder is shown: accent colour for a
                // logged-in user, grey when there is no end user id.
                if (profile.isHasProfilePhoto() && StringUtils.isNotEmpty(profile.getProfilePhotoUrl())) {
                    String urlStr = "https://images-host.example/api/image/" + profile.getProfilePhotoUrl();
                    // Both listener methods return false so Glide still runs its normal handling
                    // of the ImageView target after these callbacks.
                    GlideApp.with(getContext())
                            .load(urlStr)
                            .apply(new RequestOptions().transform(new FitCenter()))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On a failed load, a photo the user picked but has not saved
                                    // takes precedence over the placeholder.
                                    if (selectedProfilePhoto == null) {
                                        setProfilePlaceholder(Color.parseColor(appSetupManager.getDarkAccentColor()));
                                    } else {
                                        unsetProfilePlaceholder(selectedProfilePhoto);
                                    }

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                    binding.profilePicture.setImageDrawable(resource);
                                    binding.profileIconPlaceholder.setVisibility(View.GONE);

                                    return false;
                                }
                            })
                            .into(binding.profilePicture);

                } else { //if profile doesn't have a profile image
                    if (StringUtils.isNotEmpty(ProfileFragment.this.profile.getEndUserId())) { //if the user is logged in, set default image bg to accent color
                        setProfilePlaceholder(Color.parseColor(appSetupManager.getDarkAccentColor()));
                    } else { //user is not logged in, set default image bg to gray
                        setProfilePlaceholder(ContextCompat.getColor(getContext(), R.color.factspay_grey_dark));
                    }
                }
                // A newly delivered profile replaces any pending photo selection as the source
                // that initializePhotos and the load-failure listener fall back to.
                selectedProfilePhoto = null;

                //if user is not signed in, hide About Me fields/sections/titles
                if (StringUtils.isEmpty(ProfileFragment.this.profile.getEndUserId())) {
                    binding.aboutMeLayout.setVisibility(View.GONE);
                    binding.interestsLayout.setVisibility(View.GONE);
                    binding.bioLayout.setVisibility(View.GONE);

                    binding.blankHeaderLayout.setVisibility(View.GONE);
                    binding.deleteButtonLayout.setVisibility(View.GONE);
                    binding.myGivingTitle.setVisibility(View.GONE);
                    binding.resetPasscodeLayout.setVisibility(View.GONE);
                    binding.phoneHelpIcon.setVisibility(View.GONE);
                } else {
                    //show About Me fields/sections/titles if user is logged in
                    binding.aboutMeLayout.setVisibility(View.VISIBLE);
                    binding.interestsLayout.setVisibility(View.VISIBLE);
                    binding.bioLayout.setVisibility(View.VISIBLE);

                    binding.blankHeaderLayout.setVisibility(View.VISIBLE);

                    binding.deleteButtonLayout.setVisibility(View.VISIBLE);
                    // For signed-in users these three visibilities come from the profile's own
                    // getters rather than being fixed to VISIBLE.
                    binding.myGivingTitle.setVisibility(profile.getResetPasscodeVisibility());
                    binding.resetPasscodeLayout.setVisibility(profile.getResetPasscodeVisibility());
                    binding.phoneHelpIcon.setVisibility(profile.getHelpIconVisibility());
                }

                // Taken last, from the view model's current value. The watchers compare against
                // this copy, so they stay independent of later setter calls on profile.
                originalProfile = getViewModel().profile.getValue().copy();

            }
        });

        // A non-empty text shows a progress dialog, and null dismisses the current one. An empty
        // string does neither.
        getViewModel().progressDialogText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dialogText) {
                if (StringUtils.isNotEmpty(dialogText)) {
                    showProgressDialog("", dialogText);
                } else if (dialogText == null) {
                    dismissDialogIfVisible();
                }
            }
        });

        // A date chosen in the picker goes through the view model's onDateSet and returns here as
        // text; setting it triggers the birthdate watcher.
        getViewModel().selectedBirthDate.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String birthDate) {
                binding.birthdateText.setText(birthDate);

            }
        });

        getViewModel().alertMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showAlertDialog(s);
            }
        });

        // Error dialogs re-enable the save button when dismissed with OK (see showErrorDialog), so
        // a rejected save can be retried.
        getViewModel().errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showErrorDialog(message);
            }
        });

        // The single source of the button's enabled state; the back-press callback reads the same
        // LiveData.
        getViewModel().enableSaveButton.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enableSaveButton) {
                binding.profileSaveButton.setEnabled(enableSaveButton);
            }
        });

        getViewModel().displayErrorFields.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean displayErrorFields) {
                // When true, each field's background and error label come from the profile's
                // getters. When false, all of them are reset to the default backgrounds and hidden
                // labels.
                if (displayErrorFields) {
                    // Keep background of other fields at last selection value
                    binding.firstNameLayout.setBackgroundResource(profile.getFirstNameBackground());
                    binding.lastNameLayout.setBackgroundResource(profile.getLastNameBackground());
                    binding.phoneLayout.setBackgroundResource(profile.getPhoneBackground());
                    binding.emailLayout.setBackgroundResource(profile.getEmailBackground());

                    binding.firstNameRequired.setVisibility(profile.getFirstNameErrorVisibility());
                    binding.lastNameRequired.setVisibility(profile.getLastNameErrorVisibility());
                    binding.phoneRequired.setVisibility(profile.getPhoneRequiredErrorVisibility());
                    binding.phoneInvalid.setVisibility(profile.getPhoneInvalidErrorVisibility());
                    binding.emailInvalid.setVisibility(profile.getEmailErrorVisibility());

                    // Email address invalid, display single alert dialog
                    if (StringUtils.isNotEmpty(binding.email.getText()) &&
                            !Patterns.EMAIL_ADDRESS.matcher(binding.email.getText()).matches()) {
                        showErrorDialog("Email address is invalid. "
                                + " Please enter a properly formatted email.");
                    }
                } else {
                    // Keep background of other fields at normal value
                    binding.firstNameLayout.setBackgroundResource(R.drawable.profile_round_top);
                    binding.lastNameLayout.setBackgroundResource(R.color.white_background);
                    binding.phoneLayout.setBackgroundResource(R.color.white_background);
                    binding.emailLayout.setBackgroundResource(R.drawable.profile_round_bottom);

                    binding.firstNameRequired.setVisibility(View.GONE);
                    binding.lastNameRequired.setVisibility(View.GONE);
                    binding.phoneRequired.setVisibility(View.GONE);
                    binding.phoneInvalid.setVisibility(View.GONE);
                    binding.emailInvalid.setVisibility(View.GONE);
                }
            }
        });

        // Shown only when the flag is true. The negative button opens the giving URL when the
        // setup provides a non-empty one and otherwise just closes. The positive button proceeds
        // with a ConfirmDelete request.
        getViewModel().showPaymentsAlert.observe(this, showAlert -> {
            if (showAlert) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getContext().getString(R.string.profile_delete_active_payments_alert_message));
                builder.setNegativeButton(getContext().getString(R.string.profile_delete_active_payments_alert_negative), (dialogInterface, whichButton) -> {
                    String myGivingUrl = appSetupManager.getMyGivingUrl();

                    if (!myGivingUrl.isEmpty()) {
                        startURLIntent(myGivingUrl);
                    } else {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton(getContext().getString(R.string.profile_delete_active_payments_alert_positive), (dialogInterface, whichButton) -> {
                    dialogInterface.dismiss();
                    // Setting the flag back to false means a later redelivery of the LiveData,
                    // such as on resume, does not reopen the alert.
                    getViewModel().showPaymentsAlert.setValue(false);
                    showProgressDialog("", getContext().getString(R.string.profile_delete_active_payments_progress_dialog));
                    getViewModel().onDeleteClick(profile, EndUserProfileUpdater.TaskType.ConfirmDelete);
                });
                builder.create().show();
            }
        });

    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it.
     */
    final void startURLIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void initializeEventListeners() {
        binding.profileSaveButton.setOnClickListener(view -> {
            // All eight field texts are copied into profile before the save request, overriding
            // whatever the binding had. The photo state is already on profile from
            // onActivityResult or removePicture.
            profile.setBirthDate(binding.birthdateText.getText().toString());
            profile.setFirstName(binding.firstName.getText().toString());
            profile.setLastName(binding.lastName.getText().toString());
            profile.setEmail(binding.email.getText().toString());
            profile.setBio(binding.bio.getText().toString());
            profile.setPhoneNumber(binding.phone.getText().toString());
            profile.setStreetAddress(binding.street.getText().toString());
            profile.setPostalCode(binding.zipCode.getText().toString());
            getViewModel().onSaveClick(profile);
            // Set after requesting the save so the following onResume does not call init and
            // reload the profile mid-save.
            isSaving = true;
            fieldHasChanged = false;
        });

        // The first delete request uses the Delete task type. The ConfirmDelete request is issued
        // only from the payments alert's positive button.
        binding.deleteButtonLayout.setOnClickListener(view -> {
            showProgressDialog("", "Deleting Profile...");
            getViewModel().onDeleteClick(profile, EndUserProfileUpdater.TaskType.Delete);
        });

        // The message goes through the alertMessage LiveData, so it is shown by the same observer
        // as the view model's own alerts.
        binding.phoneHelpIcon.setOnClickListener(view -> {
            // Phone not verified. Make sure you have entered a valid number. Button text - OK
            getViewModel().alertMessage.setValue("Looks like your phone number is not verified." +
                    " Make sure you have entered the correct mobile number.");
        });

        binding.interestsLayout.setOnClickListener(view -> {
            navigateToInterestsScreen();
        });

        // Show tags from interests link
        binding.interestsInlineButton.setOnClickListener(view -> {
            navigateToInterestsScreen();
        });

        // Click birthdate field to show date picker dialog
        binding.birthdateText.setOnClickListener(view -> {
            onBirthdateClick();
        });


        binding.resetPasscodeLayout.setOnClickListener(view -> {
            showProgressDialog("", "Submitting...");
            getViewModel().onResetPasscodeClick();
        });
    }

    /**
     * Uses String.equals against the original value, so a null original counts as changed even for
     * an empty field: "".equals(null) is false, which enables save. Only the field that just
     * changed is compared, and its result alone sets the button.
     */
    private void enableSaveButtonByFieldsChanged(CharSequence charSequence, String originalField) {
        fieldHasChanged = !charSequence.toString().equals(originalField);
        getViewModel().enableSaveButton.setValue(fieldHasChanged);
    }

    private void navigateToInterestsScreen() {
        Intent myIntent = new Intent(getContext(), TagsActivity.class);
        // The TagsActivity receives the current end user id under this extra key.
        myIntent.putExtra("com.renbera.modules.profile.tags.endUserId", profile.getEndUserId());
        startActivity(myIntent);
    }

    final void showProgressDialog(String title, String text) {
        // Indeterminate (true) and not cancelable (false), so the dialog stays up until
        // dismissDialogIfVisible closes it.
        dialog = ProgressDialog.show(getContext(), title, text, true, false);
    }

    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "OK",
                (dialog, id) -> {
                    dialog.cancel();
                });
        builder.create().show();
    }

    //show dialog asking for if they want to discard changes or save
    private void showUnsavedChangesDialog() {

        // The positive button is labelled Discard and the negative button Save. Both disable the
        // callback before re-dispatching back so the activity performs its default back action.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.UnsavedChangesDialogStyle);

        // Set up the title and message fragment of the dialog
        builder.setTitle("Unsaved Changes");
        builder.setMessage("Do you want to save the changes to your profile?");

        builder.setCancelable(true);
        builder.setPositiveButton(
                "Discard",
                (dialog, id) -> {
                    callback.setEnabled(false);
                    getActivity().onBackPressed();
                });
        builder.setNegativeButton(
                "Save",
                (dialog, id) -> {
                    // The save is requested first and the screen is then left immediately, without
                    // waiting for the result.
                    getViewModel().onSaveClick(profile);
                    callback.setEnabled(false);
                    getActivity().onBackPressed();
                });

        AlertDialog alert = builder.create();

        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Button colours and caps are set in onShow because getButton returns the buttons
                // only after the dialog has been shown.
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.profile_field_error));
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.profile_save_dialog_button_blue));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
            }
        });

        // Show the AlertDialog
        alert.show();

    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "OK",
                (dialog, id) -> {
                    dialog.cancel();
                    // Re-enables saving after an error so the user can correct the fields and try
                    // again.
                    getViewModel().enableSaveButton.setValue(true);
                });
        builder.create().show();
    }

    private void dismissDialogIfVisible() {
        // Guards three cases: no progress dialog shown yet, the dialog already closed, or the
        // activity finishing, when dismissing would target a dead window.
        if (dialog != null && dialog.isShowing() && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    //show date picker dialog
    private void onBirthdateClick() {
        Calendar cal = Calendar.getInstance();
        // With no stored birthdate the picker opens on 1 January 1990 (Calendar month 0 is
        // January). The argument order month, day, year matches showDatePickerDialog.
        if (StringUtils.isEmpty(getViewModel().profile.getValue().getBirthDate())) { //if user hasn't entered a birthdate
            /*Sets default date to Jan 1, 1990*/
            Date date = new GregorianCalendar(1990, 0, 1).getTime();
            cal.setTime(date);
            showDatePickerDialog(cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.YEAR), new Date());
        } else {
            //use their birthdate that was saved as default birthdate value
            try {
                // Parses with the locale's short date format, widening any run of y to yyyy. For
                // example, the US pattern M/d/yy becomes M/d/yyyy, so "3/14/1985" parses to 14
                // March 1985.
                SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                df.applyPattern(df.toPattern().replaceAll("y+", "yyyy"));
                cal.setTime(df.parse(getViewModel().profile.getValue().getBirthDate()));
            } catch (ParseException pe) {
                Log.e(TAG, "ERROR: Parse exception setting birthdate");
                LogUtils.logExceptionToLocalAndInsightOps(pe, "com.renbera.modules.profile");
                // An unparseable stored date is logged and the picker opens on today instead.
                cal.setTime(new Date());
            }

            showDatePickerDialog(cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.YEAR), new Date());

        }
    }

    //show datepicker - the latest selectable date is dateMax
    private void showDatePickerDialog(int month, int day, int year, Date dateMax) {
        // The picker's month is 0-based and is forwarded unchanged to the view model's onDateSet,
        // whose result comes back through selectedBirthDate.
        SupportedDatePickerDialog picker = new SupportedDatePickerDialog(getContext(), R.style.SpinnerDatePickerDialogTheme, (datePicker, yearNew, month1, dayOfMonth) -> {
            getViewModel().onDateSet(yearNew, month1, dayOfMonth);
        }, year, month, day);
        picker.updateDate(year, month, day);
        // Capping at the given date, today in both callers, keeps future birthdates from being
        // selectable.
        picker.getDatePicker().setMaxDate(dateMax.getTime());
        picker.show();
    }

    private void initializePhotos() {
        // Precedence: a pending unsaved selection first, then the stored photo URL, otherwise the
        // layout's default image is left in place.
        if (selectedProfilePhoto != null) {  //check for if there is a profile photo that the user selected, and not yet saved
            unsetProfilePlaceholder(selectedProfilePhoto);
        } else if (profile != null && profile.getProfilePhotoUrl() != null && !profile.getProfilePhotoUrl().equalsIgnoreCase("")) {
            String urlStr = "https://images-host.example/api/image/" + profile.getProfilePhotoUrl();
            GlideApp.with(getContext())
                    .load(urlStr)
                    .into(binding.profilePicture);
            binding.profileIconPlaceholder.setVisibility(View.GONE);
        }

        binding.addProfilePicture.setOnClickListener(v -> {
            // Opening the photo menu marks the form as changed and enables save, even if the user
            // then cancels.
            fieldHasChanged = true;
            getViewModel().enableSaveButton.setValue(fieldHasChanged);

            hideKeyboard();
            // The item order maps onto the switch in handlePictureOptions: 0 gallery, 1 camera, 2
            // remove, 3 cancel.
            final CharSequence[] items = {
                    "Select from gallery",
                    "Take picture",
                    "Remove picture",
                    "Cancel"
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Add a profile picture")
                    .setItems(items, (dialog, item) -> handlePictureOptions(dialog, item, PROFILE_PHOTO));

            builder.create();
            builder.show();
        });
    }

    private void handlePictureOptions(DialogInterface dialog, int item, int option) {
        hideKeyboard();
        switch (item) {
            case 0: {
                // Opens a picker over external media images; the result arrives in
                // onActivityResult under GALLERY_REQUEST.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, GALLERY_REQUEST);
                break;
            }
            case 1: {
                openCameraIntent();
                break;
            }
            // Removing clears a stored photo when the profile has a photo URL, and only then.
            case 2: {
                if (StringUtils.isNotEmpty(profile.getProfilePhotoUrl())) {
                    removePicture();
                }
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }

        }
    }

    // Camera photo intent
    private void openCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // On failure photoFile stays null and the camera is not started.
                LogUtils.logExceptionToLocalAndInsightOps(ex, "com.renbera.modules.profile");
            }

            if (photoFile != null) {
                // A FileProvider content Uri is passed as EXTRA_OUTPUT so the camera app writes
                // the full image into the temp file. The authority must match a provider declared
                // in the app manifest.
                Uri photoUri = FileProvider.getUriForFile(
                        getContext(),
                        "com.renbera.chapelpointe_819.provider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The prefix follows the IMG_<yyyyMMdd_HHmmss>_ pattern; createTempFile appends a unique
        // number and ".jpg". If getExternalFilesDir returns null, createTempFile falls back to the
        // default temp directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "IMG_" + timeStamp + "_";
        File storageDirectory = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(fileName, ".jpg", storageDirectory);

        // Stores the plain file Uri that the camera branch of onActivityResult reads back.
        photoUri = Uri.fromFile(file);

        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the two photo requests are processed. Cancelled or other
        // results skip straight to setting isSaving.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == GALLERY_REQUEST || requestCode == CAMERA_REQUEST)) {
            // Clears any previous selection and shows the placeholder first. If decoding then
            // fails, the placeholder stays and profile keeps hasProfilePhoto false.
            removePicture();
            try {
                Bitmap selBitmap;
                if (requestCode == GALLERY_REQUEST) {
                    Uri imageUri = data.getData();
                    // The first stream is consumed by decoding, so a second stream is opened to
                    // read the EXIF orientation.
                    selBitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(imageUri));
                    try {
                        InputStream in = getContext().getContentResolver().openInputStream(imageUri);
                        ExifInterface exif = new ExifInterface(in);

                        // Only the 90, 180 and 270 degree rotations are applied. Normal, flipped
                        // and transposed orientations leave the bitmap as decoded.
                        int orientationOfImage = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        switch (orientationOfImage) {
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                selBitmap = ImageUtil.rotateImage(selBitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                selBitmap = ImageUtil.rotateImage(selBitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                selBitmap = ImageUtil.rotateImage(selBitmap, 270);
                                break;
                            default:
                                break;
                        }
                    } catch (IOException e) {
                        // An EXIF read failure is logged and the decoded bitmap is kept unrotated.
                        LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.modules.profile");
                    }
                } else {
                    // The camera wrote the full image to the temp file, so it is read from
                    // photoUri and rotated as ImageUtil decides from that Uri.
                    selBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
                    selBitmap = ImageUtil.rotateImageIfRequired(selBitmap, photoUri);
                }

                // The resized bitmap is stored both here and on profile, so the next save sends it
                // with the profile.
                selectedProfilePhoto = ImageUtil.getResizedBitmap(selBitmap, 800);
                unsetProfilePlaceholder(selectedProfilePhoto);
                hasProfilePhoto = true;
                profile.setHasProfilePhoto(true);
                profile.setSelectedProfilePhoto(selectedProfilePhoto);
            } catch (Exception e) {
                LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.modules.profile");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                builder.setMessage("The selected photo couldn't be loaded. Please choose another.");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "OK",
                        (dialog, id) -> dialog.cancel());
                builder.create().show();
            }
        }
        // onActivityResult runs before the fragment resumes, so setting this here stops onResume
        // from reloading the profile and discarding the selection, including after a cancelled
        // pick.
        isSaving = true;
    }

    private void removePicture() {
        // Clears only the local selection and the flag on profile, and shows the tinted
        // placeholder; the stored photo URL on profile is left as it is.
        hasProfilePhoto = false;
        selectedProfilePhoto = null;
        setProfilePlaceholder(Color.parseColor(appSetupManager.getDarkAccentColor()));
        profile.setHasProfilePhoto(false);
    }

    private void hideKeyboard() {
        // Does nothing when no view has focus. Otherwise it hides the soft keyboard for the
        // focused view's window and clears that focus.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            getActivity().getCurrentFocus().clearFocus();
        }
    }

    /**
     * Shows the placeholder drawable tinted with the given colour and makes the icon overlay
     * visible over it.
     */
    final void setProfilePlaceholder(int accentColor) {
        binding.profilePicture.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.profile_placeholder));
        DrawableCompat.setTint(DrawableCompat.wrap(binding.profilePicture.getDrawable()), accentColor);
        binding.profileIconPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given bitmap directly and hides the placeholder icon overlay.
     */
    final void unsetProfilePlaceholder(Bitmap selBitmap) {
        binding.profilePicture.setImageBitmap(selBitmap);
        binding.profileIconPlaceholder.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        // Layout the base class inflates for this fragment's binding.
        return R.layout.profile_fragment;
    }

    @Override
    protected void setViewModelType(Class<? extends ProfileViewModel> viewModelType) {

    }
}
