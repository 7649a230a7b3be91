/*
 * Wraps the profile_activity layout, whose DrawerLayout root holds a content FrameLayout, a header
 * FrameLayout, an included navigation content layout and a RelativeLayout used as a progress
 * spinner. inflate builds the tree and calls bind. bind resolves the children by id in order,
 * wraps the include in its own binding and takes navigationDrawer from the root itself. The first
 * missing child stops binding with a NullPointerException that names it.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final RelativeLayout progressSpinner;

  private ProfileActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull RelativeLayout progressSpinner) {
    this.rootView = rootView;
    this.container = container;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because attach is false; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run container, header, navigation content, then progress spinner; the first null
    // leaves this block with id set to it.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The included layout becomes its own binding, which resolves the views inside navigation
      // content.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root is cast before the spinner is looked up, so a root that is not a DrawerLayout
      // throws ClassCastException even when the spinner is also missing.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      // The spinner is checked last, so its absence is reported only after the three earlier views
      // have been found.
      id = R.id.progress_spinner;
      RelativeLayout progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      return new ProfileActivityBinding((DrawerLayout) rootView, container, headerContainer,
          binding_navigationContent, navigationDrawer, progressSpinner);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
