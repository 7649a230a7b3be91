/*
 * Two-way binds one EndUser's eight text properties to the profile form's EditText and TextView
 * widgets, and holds typed references to every other ID'd view in that form. setProfile and
 * property-change callbacks set bits in a shared dirty mask. executeBindings takes that mask,
 * reads only the getters whose bits are set, and pushes the values into the widgets. The inverse
 * listeners go the other way, writing edited text back through the matching setter. The full
 * invalidation bit (0x200) is set on construction, forcing the first pass to read every field and
 * attach the text watchers.
 */
package com.renbera.general.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renbera.general.R;
import com.renbera.general.api.model.EndUser;

/**
 * Subclass that implements the binding; all view fields it fills are declared on
 * ProfileFragmentBinding, and its only extra state is the root view, the eight listeners and the
 * dirty mask.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each ID'd view that has no binding expression to its slot in the bindings array,
        // slots 9 to 57. Slot 0 (the root) and slots 1 to 8 (the bound text widgets) are found by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_picture, 9);
        sViewsWithIds.put(R.id.profile_icon_placeholder, 10);
        sViewsWithIds.put(R.id.add_profile_picture, 11);
        sViewsWithIds.put(R.id.profile_save_button, 12);
        sViewsWithIds.put(R.id.personal_info_header_layout, 13);
        sViewsWithIds.put(R.id.edit_header_title, 14);
        sViewsWithIds.put(R.id.first_name_layout, 15);
        sViewsWithIds.put(R.id.first_name_input_divider, 16);
        sViewsWithIds.put(R.id.first_name_label, 17);
        sViewsWithIds.put(R.id.first_name_required, 18);
        sViewsWithIds.put(R.id.edit_table_input_help, 19);
        sViewsWithIds.put(R.id.last_name_layout, 20);
        sViewsWithIds.put(R.id.last_name_input_divider, 21);
        sViewsWithIds.put(R.id.last_name_input_label, 22);
        sViewsWithIds.put(R.id.last_name_required, 23);
        sViewsWithIds.put(R.id.parent_layout, 24);
        sViewsWithIds.put(R.id.birthdate_label, 25);
        sViewsWithIds.put(R.id.birthday_icon, 26);
        sViewsWithIds.put(R.id.birthday_input_divider, 27);
        sViewsWithIds.put(R.id.phone_layout, 28);
        sViewsWithIds.put(R.id.mobile_input_divider, 29);
        sViewsWithIds.put(R.id.phone_input_label, 30);
        sViewsWithIds.put(R.id.phone_required, 31);
        sViewsWithIds.put(R.id.phone_invalid, 32);
        sViewsWithIds.put(R.id.phone_help_icon, 33);
        sViewsWithIds.put(R.id.email_layout, 34);
        sViewsWithIds.put(R.id.email_input_label, 35);
        sViewsWithIds.put(R.id.email_invalid, 36);
        sViewsWithIds.put(R.id.about_me_layout, 37);
        sViewsWithIds.put(R.id.about_me_title, 38);
        sViewsWithIds.put(R.id.interests_layout, 39);
        sViewsWithIds.put(R.id.interests_inline_button, 40);
        sViewsWithIds.put(R.id.interests_input_divider, 41);
        sViewsWithIds.put(R.id.bio_layout, 42);
        sViewsWithIds.put(R.id.bio_input_label, 43);
        sViewsWithIds.put(R.id.bio_character_count, 44);
        sViewsWithIds.put(R.id.address_title, 45);
        sViewsWithIds.put(R.id.street_layout, 46);
        sViewsWithIds.put(R.id.street_input_label, 47);
        sViewsWithIds.put(R.id.street_input_divider, 48);
        sViewsWithIds.put(R.id.zip_code_layout, 49);
        sViewsWithIds.put(R.id.zip_input_label, 50);
        sViewsWithIds.put(R.id.my_giving_title, 51);
        sViewsWithIds.put(R.id.reset_passcode_layout, 52);
        sViewsWithIds.put(R.id.reset_passcode_button, 53);
        sViewsWithIds.put(R.id.blank_header_layout, 54);
        sViewsWithIds.put(R.id.delete_button_layout, 55);
        sViewsWithIds.put(R.id.delete_profile_button, 56);
        sViewsWithIds.put(R.id.progress_spinner, 57);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private InverseBindingListener bioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.bio
            //         is profile.setBio((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bio);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            // The null check uses the local copy read just above, so a concurrent setProfile(null)
            // cannot make it fail between the check and the call.
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setBio(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same view-to-model path as the bio listener, writing birthdateText's text through
     * setBirthDate.
     */
    private InverseBindingListener birthdateTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.birthDate
            //         is profile.setBirthDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(birthdateText);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setBirthDate(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, writing the email widget's text through setEmail.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.email
            //         is profile.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing firstName's text through setFirstName.
     */
    private InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.firstName
            //         is profile.setFirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstName);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing lastName's text through setLastName.
     */
    private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.lastName
            //         is profile.setLastName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastName);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing phone's text through setPhoneNumber.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.phoneNumber
            //         is profile.setPhoneNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing street's text through setStreetAddress.
     */
    private InverseBindingListener streetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.streetAddress
            //         is profile.setStreetAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(street);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setStreetAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, writing zipCode's text through setPostalCode; the widget name and the model
     * property differ here.
     */
    private InverseBindingListener zipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.postalCode
            //         is profile.setPostalCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipCode);
            // localize variables for thread safety
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile
            com.renbera.general.api.model.EndUser profile = mProfile;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setPostalCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the slot count. It covers the root at slot 0, the eight bound widgets at slots 1
        // to 8, and the 49 ID'd views at slots 9 to 57 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only profile is observed, under local id
        // 0. Each cast must match the widget actually found at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.renbera.helpers.IconButton) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (com.renbera.helpers.IconTextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.Button) bindings[56]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[40]
            , (android.view.View) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (com.renbera.helpers.IconTextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.Button) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        // Clears the layout tags that mapBindings used to locate the bound widgets, so they are
        // not treated as binding tags again.
        this.bio.setTag(null);
        this.birthdateText.setTag(null);
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        // Slot 0 is the root FrameLayout; it carries no expressions but is kept so its tag can be
        // cleared too.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.street.setTag(null);
        this.zipCode.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; without it the widgets would stay empty and no text
        // watchers would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with only flag 9, not an OR. Every check in
                // executeBindings includes 0x200, so every getter is read and the watchers are
                // attached. For example, 0x200 & 0x221 = 0x200, which is non-zero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is still set; a bind pass clears the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // profile
        if (22 == variableId) {
            setProfile((com.renbera.general.api.model.EndUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable EndUser Profile) {
        // Moves observation from the previous profile to this one under local field 0, so its
        // later property changes reach onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            // Flag 0 is part of all eight field masks, so a new profile refreshes every widget,
            // but the watchers stay untouched because flag 9 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile, is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((EndUser) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id from the profile into one dirty bit. Id 0 means the whole object
     * changed, which sets flag 0 and refreshes all fields. For example, a firstName change (id 8)
     * sets 0x2, and in executeBindings only the 0x203 mask matches it, so only firstName is
     * re-read and re-set. Unknown ids return false, and no rebind is requested.
     */
    private boolean onChangeProfile(EndUser Profile, int fieldId) {
        // profile
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // profile.firstName
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // profile.lastName
        if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // profile.birthDate
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // profile.phoneNumber
        if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // profile.email
        if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // profile.bio
        if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // profile.streetAddress
        if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // profile.postalCode
        if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String profileEmail = null;
        java.lang.String profileFirstName = null;
        java.lang.String profileStreetAddress = null;
        java.lang.String profilePostalCode = null;
        java.lang.String profilePhoneNumber = null;
        java.lang.String profileLastName = null;
        java.lang.String profileBirthDate = null;
        java.lang.String profileBio = null;
        // The profile is read once so all getters in this pass see the same object.
        com.renbera.general.api.model.EndUser profile = mProfile;

        // 0x3ff covers flags 0 to 9, so the getter block is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is flag 9 plus flag 0 plus that property's own bit, here 0x200 | 0x1
            // | 0x20. With a null profile every local stays null, and the matching widgets receive
            // null.
            if (((dirtyFlags & 0x221L) != 0) && (profile != null)) {
                    // read profile.email
                    profileEmail = profile.getEmail();
            }
            if (((dirtyFlags & 0x203L) != 0) && (profile != null)) {
                    // read profile.firstName
                    profileFirstName = profile.getFirstName();
            }
            if (((dirtyFlags & 0x281L) != 0) && (profile != null)) {
                    // read profile.streetAddress
                    profileStreetAddress = profile.getStreetAddress();
            }
            if (((dirtyFlags & 0x301L) != 0) && (profile != null)) {
                    // read profile.postalCode
                    profilePostalCode = profile.getPostalCode();
            }
            if (((dirtyFlags & 0x211L) != 0) && (profile != null)) {
                    // read profile.phoneNumber
                    profilePhoneNumber = profile.getPhoneNumber();
            }
            if (((dirtyFlags & 0x205L) != 0) && (profile != null)) {
                    // read profile.lastName
                    profileLastName = profile.getLastName();
            }
            if (((dirtyFlags & 0x209L) != 0) && (profile != null)) {
                    // read profile.birthDate
                    profileBirthDate = profile.getBirthDate();
            }
            if (((dirtyFlags & 0x241L) != 0) && (profile != null)) {
                    // read profile.bio
                    profileBio = profile.getBio();
            }
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text first, so an
            // unchanged value does not reset the cursor or echo back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bio, profileBio);
        }
        // The watchers are attached only on a full invalidation (flag 9), not on every field
        // update, so each widget keeps a single inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdateTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.street, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeandroidTextAttrChanged);
        }
        // Each setText below uses the same mask as its getter above, so a widget is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdateText, profileBirthDate);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profileEmail);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, profileFirstName);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, profileLastName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, profilePhoneNumber);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, profileStreetAddress);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCode, profilePostalCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): profile.firstName
        flag 2 (0x4L): profile.lastName
        flag 3 (0x8L): profile.birthDate
        flag 4 (0x10L): profile.phoneNumber
        flag 5 (0x20L): profile.email
        flag 6 (0x40L): profile.bio
        flag 7 (0x80L): profile.streetAddress
        flag 8 (0x100L): profile.postalCode
        flag 9 (0x200L): null
    flag mapping end*/
}
