/*
 * View binding for the group_feature_activity layout, whose root is a DrawerLayout holding a list
 * view, a header frame and an included navigation drawer. inflate inflates without attaching, adds
 * the root to the parent itself when asked, and then hands the root to bind. bind looks up each
 * required view by id and wraps the included drawer content in its own NavDrawerContentBinding. If
 * any view is missing, bind throws instead of returning a partial binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class GroupFeatureActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView groupFeatureListView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private GroupFeatureActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ListView groupFeatureListView, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.groupFeatureListView = groupFeatureListView;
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
  public static GroupFeatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFeatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always receives the layout's own
    // root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.group_feature_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFeatureActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null check, so breaking out of the labeled block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.group_feature_list_view;
      ListView groupFeatureListView = rootView.findViewById(id);
      if (groupFeatureListView == null) {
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

      // The root itself is the drawer, so the same view fills both rootView and navigationDrawer;
      // the cast fails if the root is not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new GroupFeatureActivityBinding((DrawerLayout) rootView, groupFeatureListView,
          headerContainer, binding_navigationContent, navigationDrawer);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
