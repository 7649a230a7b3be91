/*
 * Wraps the location_list_activity layout: a DrawerLayout root with a header FrameLayout, a
 * ListView of locations and an included navigation content layout. inflate creates the views and
 * delegates to bind. bind looks up each required child by id and reports the first missing one in
 * a NullPointerException. The root also serves as the navigationDrawer field, so the two
 * references always point to the same DrawerLayout.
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

public final class LocationListActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private LocationListActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull ListView locationList,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.locationList = locationList;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; when attachToParent is true it is added
    // to parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.location_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // On any failed lookup control leaves this block with id set to that view's resource id, and
    // the code after it throws.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.location_list;
      // The view type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException rather than a null.
      ListView locationList = rootView.findViewById(id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The navigation content include becomes a nested binding that finds its own views inside
      // that subtree.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The drawer is the root view cast directly rather than a child lookup, so no id check
      // applies.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new LocationListActivityBinding((DrawerLayout) rootView, headerContainer, locationList,
          binding_navigationContent, navigationDrawer);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
