/*
 * Wraps the module_page_activity layout, whose DrawerLayout root holds a header FrameLayout, a
 * ViewPager, a CirclePageIndicator from the viewpagerindicator library and an included navigation
 * content layout. inflate builds the tree and calls bind. bind checks four ids in a fixed order
 * and throws on the first absent one, so a returned binding has all views set. navigationDrawer is
 * the root cast to DrawerLayout, the same object getRoot returns.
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
import androidx.viewpager.widget.ViewPager;

import com.renbera.general.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ModulePageActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final CirclePageIndicator modulePageIndicator;

  @NonNull
  public final ViewPager modulePager;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private ModulePageActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull CirclePageIndicator modulePageIndicator,
      @NonNull ViewPager modulePager, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.modulePageIndicator = modulePageIndicator;
    this.modulePager = modulePager;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; when attachToParent is true, it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePageActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups go header, indicator, pager, navigation content; the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.module_page_indicator;
      // The inferred type means a view under this id that is not a CirclePageIndicator throws
      // ClassCastException.
      CirclePageIndicator modulePageIndicator = rootView.findViewById(id);
      if (modulePageIndicator == null) {
        break missingId;
      }

      id = R.id.module_pager;
      ViewPager modulePager = rootView.findViewById(id);
      if (modulePager == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The included layout gets its own binding, which looks up its views inside the navigation
      // content subtree.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // Taken from the root rather than by id, so it needs the layout's root to be a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new ModulePageActivityBinding((DrawerLayout) rootView, headerContainer,
          modulePageIndicator, modulePager, binding_navigationContent, navigationDrawer);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
