/*
 * Binds the tags screen, a DrawerLayout root holding a header container, a navigation content view
 * and a ListView of tags. bind finds each child by id in order, wraps the navigation content in a
 * NavDrawerContentBinding as soon as it is found, casts the root, and finally looks for the list;
 * the first missing id ends the search and is reported by resource name. The root is exposed both
 * by getRoot and as navigationDrawer.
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

/**
 * A Binding class for the tags activity drawer layout.
 */
public final class TagsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Holds the nested binding built from the navigation_content view, not the view itself.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ListView tagsTable;

  private TagsActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull ListView tagsTable) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.tagsTable = tagsTable;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tags_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // The nested bind runs before tags_table is looked up, so a failure inside it surfaces ahead
      // of a missing list.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // A root that is not a DrawerLayout throws here, also before the list lookup.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.tags_table;
      ListView tagsTable = rootView.findViewById(id);
      if (tagsTable == null) {
        break missingId;
      }

      return new TagsActivityBinding((DrawerLayout) rootView, headerContainer,
          binding_navigationContent, navigationDrawer, tagsTable);
    }
    // id holds whichever of header_container, navigation_content or tags_table was found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
