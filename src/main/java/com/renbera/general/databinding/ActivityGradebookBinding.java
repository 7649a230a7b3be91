/*
 * Binds activity_gradebook by id lookup: inflate inflates the layout unattached, adds it to the
 * parent only when asked, and passes the root to bind. bind finds the content holder, header
 * container and included drawer content in that order, wraps the last with
 * NavDrawerContentBinding, and takes the root itself as the drawer.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for activity_gradebook: the header and the fragment container, inside the navigation drawer.
 */
public final class ActivityGradebookBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentHolder;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private ActivityGradebookBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentHolder, @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gradebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradebookBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A missing view breaks out to the throw below; when several are missing the message names the
    // first in lookup order, so with all absent it names content_holder.
    missingId: {
      id = R.id.content_holder;
      FrameLayout contentHolder = rootView.findViewById(id);
      if (contentHolder == null) {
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
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The drawer is the root view itself; a root of another type throws ClassCastException
      // instead of the missing-view error.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new ActivityGradebookBinding((DrawerLayout) rootView, contentHolder, headerContainer, binding_navigationContent, navigationDrawer);
    }
    // getResourceName gives package:type/name, so a missing header_container yields a message
    // ending in id/header_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
