/*
 * Gives typed access to the views of the password-reset screen: a DrawerLayout root with an email
 * field, a button, a banner and the shared drawer content. Both inflate overloads end in bind,
 * which resolves the required IDs in order. It either returns one holder whose fields are final or
 * throws naming the first missing ID.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbForgotpasswordActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final EditText email;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as rootView; there is no separate lookup for the drawer.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final Button resetPassword;

  private CcbForgotpasswordActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView banner, @NonNull EditText email,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull Button resetPassword) {
    this.rootView = rootView;
    this.banner = banner;
    this.email = email;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.resetPassword = resetPassword;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbForgotpasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbForgotpasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView keeps one path for both cases. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ccb_forgotpassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbForgotpasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // This casts the root itself, so a root that is not a DrawerLayout fails here with
      // ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.reset_password;
      Button resetPassword = (Button) rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      return new CcbForgotpasswordActivityBinding((DrawerLayout) rootView, banner, email,
          binding_navigationContent, navigationDrawer, resetPassword);
    }
    // If only reset_password is missing, the included drawer content has already been bound before
    // the throw, and the message names reset_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
