/*
 * Binds a layout whose DrawerLayout root holds one content area, a header container and the
 * navigation drawer content. inflate builds the view tree from the layout and passes the root to
 * bind; bind checks the three required ids in order and throws with the resource name of the first
 * missing one. The resulting object exposes the views as public final fields and the drawer root
 * through getRoot.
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

public final class ContentOnlyActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind casts the view with this id to RelativeLayout, so the layout element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Private, so only bind creates instances, once every lookup has returned a view.
   */
  private ContentOnlyActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout aboutUsLayout, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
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
  public static ContentOnlyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOnlyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.content_only_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOnlyActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // about_us_layout is checked first, so a root lacking both it and header_container reports
    // about_us_layout.
    missingId: {
      id = R.id.about_us_layout;
      RelativeLayout aboutUsLayout = (RelativeLayout) rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = (FrameLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Wraps the drawer content in its own binding; anything it throws propagates out of bind.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The drawer is the root itself and needs no lookup; a root that is not a DrawerLayout fails
      // at this cast.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new ContentOnlyActivityBinding((DrawerLayout) rootView, aboutUsLayout, headerContainer,
          binding_navigationContent, navigationDrawer);
    }
    // Converts the failed id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
