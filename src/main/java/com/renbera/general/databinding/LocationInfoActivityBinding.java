/*
 * Wraps the location_info_activity layout, whose root is a DrawerLayout holding a header
 * FrameLayout, a ListView for the location table and an included navigation drawer content layout.
 * Either inflate method creates the tree and passes it to bind. bind resolves three ids in order
 * and fails on the first one absent. The drawer field is simply the root itself, so the same
 * object is exposed through both getRoot and navigationDrawer.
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

public final class LocationInfoActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ListView locationTable;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private LocationInfoActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull ListView locationTable,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.locationTable = locationTable;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.location_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in the order header, table, navigation content; the first one missing ends the
    // block with id naming it.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.location_table;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a ListView throws ClassCastException here.
      ListView locationTable = rootView.findViewById(id);
      if (locationTable == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The included drawer content is wrapped in its own binding, which makes its own lookups
      // inside that subtree.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // Not found by id: the root is cast directly, so it cannot be missing, but a root that is
      // not a DrawerLayout throws ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new LocationInfoActivityBinding((DrawerLayout) rootView, headerContainer,
          locationTable, binding_navigationContent, navigationDrawer);
    }
    // getResourceName gives a readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
