/*
 * Gives typed access to every view of the login screen layout, whose root is a drawer. Callers get
 * an instance from inflate, which builds the view tree from the layout and passes the root to
 * bind, or they call bind on a root that is already inflated. bind looks up each required view by
 * id in a fixed order and throws, naming the resource, as soon as one is absent. The finished
 * object holds only final references: the views as public fields, the drawer root through getRoot,
 * and the drawer content wrapped in its own nested binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbLoginActivityBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object as navigationDrawer, because bind
   * casts one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final EditText credential;

  @NonNull
  public final TextView divider;

  @NonNull
  public final Button entryButton;

  @NonNull
  public final TextView findAccount;

  @NonNull
  public final TextView guestLogin;

  @NonNull
  public final RelativeLayout loginForm;

  @NonNull
  public final ImageButton navigationButton;

  /**
   * A nested binding built by bind from the view with id navigation_content, rather than a plain
   * view reference.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final TextView standardLogin;

  @NonNull
  public final EditText username;

  @NonNull
  public final ImageView usernameIcon;

  @NonNull
  public final Button viewToday;

  /**
   * Private, so instances come only from bind, which passes this constructor only after every
   * lookup has returned a view.
   */
  private CcbLoginActivityBinding(@NonNull DrawerLayout rootView, @NonNull ImageView banner,
      @NonNull EditText credential, @NonNull TextView divider, @NonNull Button entryButton,
      @NonNull TextView findAccount, @NonNull TextView guestLogin,
      @NonNull RelativeLayout loginForm, @NonNull ImageButton navigationButton,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull ImageView passwordIcon, @NonNull TextView resetPassword,
      @NonNull TextView standardLogin, @NonNull EditText username, @NonNull ImageView usernameIcon,
      @NonNull Button viewToday) {
    this.rootView = rootView;
    this.banner = banner;
    this.credential = credential;
    this.divider = divider;
    this.entryButton = entryButton;
    this.findAccount = findAccount;
    this.guestLogin = guestLogin;
    this.loginForm = loginForm;
    this.navigationButton = navigationButton;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.passwordIcon = passwordIcon;
    this.resetPassword = resetPassword;
    this.standardLogin = standardLogin;
    this.username = username;
    this.usernameIcon = usernameIcon;
    this.viewToday = viewToday;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout and returns the stored root
   * without any lookup.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params are resolved against a container and nothing gets
   * attached.
   */
  @NonNull
  public static CcbLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below, so the inflated view is the
    // layout root and not the parent; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.ccb_login_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is that rootView is the root of this layout and is a DrawerLayout; any other
   * root fails with a ClassCastException.
   */
  @NonNull
  public static CcbLoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id just tried, so a break leaves it naming the view that failed. For
    // example, if banner and credential exist but divider does not, the block exits after the
    // third lookup with id = R.id.divider.
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class causes a ClassCastException, not the missing-view error.
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.credential;
      EditText credential = (EditText) rootView.findViewById(id);
      if (credential == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = (TextView) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entry_button;
      Button entryButton = (Button) rootView.findViewById(id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.find_account;
      TextView findAccount = (TextView) rootView.findViewById(id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.guest_login;
      TextView guestLogin = (TextView) rootView.findViewById(id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.login_form;
      RelativeLayout loginForm = (RelativeLayout) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageButton navigationButton = (ImageButton) rootView.findViewById(id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method unchanged.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // No id check is needed because the drawer is the root; a root of another type fails here,
      // before the later views are checked.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.password_icon;
      ImageView passwordIcon = (ImageView) rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = (TextView) rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.standard_login;
      TextView standardLogin = (TextView) rootView.findViewById(id);
      if (standardLogin == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = (EditText) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_icon;
      ImageView usernameIcon = (ImageView) rootView.findViewById(id);
      if (usernameIcon == null) {
        break missingId;
      }

      id = R.id.view_today;
      Button viewToday = (Button) rootView.findViewById(id);
      if (viewToday == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new CcbLoginActivityBinding((DrawerLayout) rootView, banner, credential, divider,
          entryButton, findAccount, guestLogin, loginForm, navigationButton,
          binding_navigationContent, navigationDrawer, passwordIcon, resetPassword, standardLogin,
          username, usernameIcon, viewToday);
    }
    // Turns the numeric id into its full resource name so that the message names the view; a
    // missing divider gives a name ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view ends here with an exception, and nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
