/*
 * Holds references to the thirteen views of the navigation_menu_header layout, under a
 * RelativeLayout root. They are login and logout text buttons with their two layouts, a portal
 * link, an add-profile text, home, inbox and push icons, and a profile name, placeholder icon and
 * CircularImageView picture. inflate creates the layout and passes it to bind. bind looks up every
 * view by id in field order and throws on the first one missing, so each public field of a built
 * binding is non-null. None of the views are nested bindings; all are plain Android or library
 * widgets.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class NavigationMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView factsLoginButton;

  @NonNull
  public final TextView factsLoginConfirm;

  @NonNull
  public final RelativeLayout factsLoginLayout;

  @NonNull
  public final TextView factsLogoutButton;

  @NonNull
  public final RelativeLayout factsLogoutLayout;

  @NonNull
  public final TextView factsPortal;

  @NonNull
  public final TextView menuAddProfile;

  @NonNull
  public final ImageView menuHomeButton;

  @NonNull
  public final ImageView menuInboxButton;

  @NonNull
  public final ImageView menuProfileIconPlaceholder;

  @NonNull
  public final TextView menuProfileName;

  @NonNull
  public final CircularImageView menuProfilePicture;

  @NonNull
  public final ImageView menuPushButton;

  /**
   * Private: instances come only from bind, which checks every argument for null first.
   */
  private NavigationMenuHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView factsLoginButton, @NonNull TextView factsLoginConfirm,
      @NonNull RelativeLayout factsLoginLayout, @NonNull TextView factsLogoutButton,
      @NonNull RelativeLayout factsLogoutLayout, @NonNull TextView factsPortal,
      @NonNull TextView menuAddProfile, @NonNull ImageView menuHomeButton,
      @NonNull ImageView menuInboxButton, @NonNull ImageView menuProfileIconPlaceholder,
      @NonNull TextView menuProfileName, @NonNull CircularImageView menuProfilePicture,
      @NonNull ImageView menuPushButton) {
    this.rootView = rootView;
    this.factsLoginButton = factsLoginButton;
    this.factsLoginConfirm = factsLoginConfirm;
    this.factsLoginLayout = factsLoginLayout;
    this.factsLogoutButton = factsLogoutButton;
    this.factsLogoutLayout = factsLogoutLayout;
    this.factsPortal = factsPortal;
    this.menuAddProfile = menuAddProfile;
    this.menuHomeButton = menuHomeButton;
    this.menuInboxButton = menuInboxButton;
    this.menuProfileIconPlaceholder = menuProfileIconPlaceholder;
    this.menuProfileName = menuProfileName;
    this.menuProfilePicture = menuProfilePicture;
    this.menuPushButton = menuPushButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the header root is what comes back; adding it to parent is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Thirteen lookups follow in the same order as the constructor's parameters; whichever fails
    // first breaks out with id set to it, and later ones are not tried.
    missingId: {
      id = R.id.facts_login_button;
      TextView factsLoginButton = rootView.findViewById(id);
      if (factsLoginButton == null) {
        break missingId;
      }

      id = R.id.facts_login_confirm;
      TextView factsLoginConfirm = rootView.findViewById(id);
      if (factsLoginConfirm == null) {
        break missingId;
      }

      id = R.id.facts_login_layout;
      // findViewById takes its type from the variable, so if this id names a view that is not a
      // RelativeLayout, a ClassCastException is thrown here instead of a null check failing.
      RelativeLayout factsLoginLayout = rootView.findViewById(id);
      if (factsLoginLayout == null) {
        break missingId;
      }

      id = R.id.facts_logout_button;
      TextView factsLogoutButton = rootView.findViewById(id);
      if (factsLogoutButton == null) {
        break missingId;
      }

      id = R.id.facts_logout_layout;
      RelativeLayout factsLogoutLayout = rootView.findViewById(id);
      if (factsLogoutLayout == null) {
        break missingId;
      }

      id = R.id.facts_portal;
      TextView factsPortal = rootView.findViewById(id);
      if (factsPortal == null) {
        break missingId;
      }

      id = R.id.menu_add_profile;
      TextView menuAddProfile = rootView.findViewById(id);
      if (menuAddProfile == null) {
        break missingId;
      }

      id = R.id.menu_home_button;
      ImageView menuHomeButton = rootView.findViewById(id);
      if (menuHomeButton == null) {
        break missingId;
      }

      id = R.id.menu_inbox_button;
      ImageView menuInboxButton = rootView.findViewById(id);
      if (menuInboxButton == null) {
        break missingId;
      }

      id = R.id.menu_profile_icon_placeholder;
      ImageView menuProfileIconPlaceholder = rootView.findViewById(id);
      if (menuProfileIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.menu_profile_name;
      TextView menuProfileName = rootView.findViewById(id);
      if (menuProfileName == null) {
        break missingId;
      }

      id = R.id.menu_profile_picture;
      // CircularImageView comes from an outside library; the same inferred cast applies if the
      // view under this id is of another class.
      CircularImageView menuProfilePicture = rootView.findViewById(id);
      if (menuProfilePicture == null) {
        break missingId;
      }

      id = R.id.menu_push_button;
      ImageView menuPushButton = rootView.findViewById(id);
      if (menuPushButton == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new NavigationMenuHeaderBinding((RelativeLayout) rootView, factsLoginButton,
          factsLoginConfirm, factsLoginLayout, factsLogoutButton, factsLogoutLayout, factsPortal,
          menuAddProfile, menuHomeButton, menuInboxButton, menuProfileIconPlaceholder,
          menuProfileName, menuProfilePicture, menuPushButton);
    }
    // Looks up the resource name of the missing id so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
