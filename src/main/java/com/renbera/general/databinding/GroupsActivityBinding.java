/*
 * Binds the groups screen, whose root is a DrawerLayout holding a header container, a content
 * container and an included navigation-drawer layout. Both inflate overloads inflate detached,
 * optionally add the root to parent, and then call bind. bind finds the two containers and the
 * include by id and stops at the first missing one. It binds the include through
 * NavDrawerContentBinding.bind and uses the root itself as the drawer.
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
 * Binding for groups_activity: a header container, the container of the groups screens and the
 * shared navigation drawer.
 */
public final class GroupsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout groupsContainer;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * The included drawer layout's own binding, built from the include's root view.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  private GroupsActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout groupsContainer, @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.groupsContainer = groupsContainer;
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
  public static GroupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters, and the
    // return value is still the root.
    View root = inflater.inflate(R.layout.groups_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order of lookups: groups_container, header_container, navigation_content.
    missingId: {
      id = R.id.groups_container;
      FrameLayout groupsContainer = (FrameLayout) rootView.findViewById(id);
      if (groupsContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = (FrameLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      // The include is fetched as a plain View because its nested binding only needs the view's
      // root.
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for views missing inside the included
      // layout.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // No lookup is needed here, since the drawer is the root; the cast fails if the root is not
      // a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new GroupsActivityBinding((DrawerLayout) rootView, groupsContainer, headerContainer, binding_navigationContent, navigationDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
