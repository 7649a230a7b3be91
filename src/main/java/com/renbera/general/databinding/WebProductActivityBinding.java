/*
 * Binds the web product screen: a DrawerLayout root holding a fragment container, a header
 * container, a navigation content view and a webview LinearLayout. bind checks fragment_container,
 * header_container and navigation_content, wraps the navigation content in a
 * NavDrawerContentBinding, casts the root, then checks webview_layout; the first missing id stops
 * the search and is reported by resource name. The root appears twice, through getRoot and as
 * navigationDrawer.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for the web product activity drawer layout.
 */
public final class WebProductActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Both FrameLayout fields are separate views found by distinct ids, fragment_container and
   * header_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final LinearLayout webviewLayout;

  private WebProductActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.web_product_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebProductActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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
      // The nested binding is built before webview_layout is checked, so a missing webview layout
      // is reported only after this bind has run.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // A non-DrawerLayout root throws here, ahead of the final lookup.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.webview_layout;
      LinearLayout webviewLayout = rootView.findViewById(id);
      if (webviewLayout == null) {
        break missingId;
      }

      return new WebProductActivityBinding((DrawerLayout) rootView, fragmentContainer,
          headerContainer, binding_navigationContent, navigationDrawer, webviewLayout);
    }
    // Example: with every child but webview_layout present, id is R.id.webview_layout and the
    // message ends in id/webview_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
