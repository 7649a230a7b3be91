/*
 * Gives typed access to the views of the account-creation screen, a DrawerLayout root that wraps a
 * scrolling form and the shared drawer content. Both inflate overloads finish in bind, which finds
 * each required view in turn. It throws NullPointerException naming the first absent ID, and
 * otherwise returns one holder whose fields are final. The form's button is found under the
 * reset_password ID.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbCreateaccountActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ScrollView activityRoot;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final EditText contactPhone;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  /**
   * Binding of the included drawer content, not the raw view found under navigation_content.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final Button resetPassword;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private CcbCreateaccountActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ScrollView activityRoot, @NonNull ImageView banner, @NonNull EditText contactPhone,
      @NonNull EditText email, @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull Button resetPassword) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.banner = banner;
    this.contactPhone = contactPhone;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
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
  public static CcbCreateaccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCreateaccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ccb_createaccount_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCreateaccountActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then still names the failed view for the
    // message below.
    missingId: {
      id = R.id.activityRoot;
      ScrollView activityRoot = (ScrollView) rootView.findViewById(id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      EditText contactPhone = (EditText) rootView.findViewById(id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = (EditText) rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = (EditText) rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // This nested bind runs before reset_password is looked up, so it happens even when that
      // later lookup fails.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.reset_password;
      // A view under reset_password that is not a Button fails here with ClassCastException
      // instead of the missing-view message.
      Button resetPassword = (Button) rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      return new CcbCreateaccountActivityBinding((DrawerLayout) rootView, activityRoot, banner,
          contactPhone, email, firstName, lastName, binding_navigationContent, navigationDrawer,
          resetPassword);
    }
    // For example, if every view up to last_name is found but navigation_content is absent, id
    // equals R.id.navigation_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
