/*
 * Binds the views of the check-in screen layout to typed fields so callers can reach them without
 * their own lookups. Callers either use one of the inflate overloads, both of which finish in
 * bind, or hand an already inflated root straight to bind. bind looks up each required view by ID
 * and stops at the first one that is absent, throwing with that ID's resource name. Otherwise it
 * builds one holder whose fields are final and whose root also serves as the navigation drawer.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbCheckinActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts it to DrawerLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner adults;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout checkinButton;

  @NonNull
  public final Spinner children;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final TextView divider4;

  @NonNull
  public final TextView divider5;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText eventname;

  @NonNull
  public final EditText name;

  /**
   * Holder for the included drawer content, built by passing the view found under
   * navigation_content to NavDrawerContentBinding.bind instead of keeping the raw view.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private CcbCheckinActivityBinding(@NonNull DrawerLayout rootView, @NonNull Spinner adults,
      @NonNull ImageView banner, @NonNull LinearLayout checkinButton, @NonNull Spinner children,
      @NonNull EditText comments, @NonNull TextView divider1, @NonNull TextView divider2,
      @NonNull TextView divider3, @NonNull TextView divider4, @NonNull TextView divider5,
      @NonNull EditText email, @NonNull EditText eventname, @NonNull EditText name,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.adults = adults;
    this.banner = banner;
    this.checkinButton = checkinButton;
    this.children = children;
    this.comments = comments;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.email = email;
    this.eventname = eventname;
    this.name = name;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbCheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always false here and is done below with addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ccb_checkin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCheckinActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next. A null result breaks out of this labelled
    // block with id still holding the ID that failed, and the code after the block turns that ID
    // into the error message.
    missingId: {
      id = R.id.adults;
      // If a view with this ID exists but is not a Spinner, the cast throws ClassCastException
      // rather than the missing-view error.
      Spinner adults = (Spinner) rootView.findViewById(id);
      if (adults == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkin_button;
      LinearLayout checkinButton = (LinearLayout) rootView.findViewById(id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.children;
      Spinner children = (Spinner) rootView.findViewById(id);
      if (children == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = (EditText) rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.divider1;
      TextView divider1 = (TextView) rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = (TextView) rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      TextView divider3 = (TextView) rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      TextView divider4 = (TextView) rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      TextView divider5 = (TextView) rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.eventname;
      EditText eventname = (EditText) rootView.findViewById(id);
      if (eventname == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // No lookup is needed because the root itself is the drawer. A root that is not a
      // DrawerLayout fails here with ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new CcbCheckinActivityBinding((DrawerLayout) rootView, adults, banner, checkinButton,
          children, comments, divider1, divider2, divider3, divider4, divider5, email, eventname,
          name, binding_navigationContent, navigationDrawer);
    }
    // Reached only through a break. For example, if adults and banner are found but checkin_button
    // is not, id equals R.id.checkin_button, and the message names that resource in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
