/*
 * Binds the chat channel screen layout: a DrawerLayout root holding a channel list view, a header
 * container and the navigation drawer content. inflate builds the view tree from the layout and
 * hands the root to bind; bind finds each required id in turn and throws with the missing id's
 * resource name if any lookup fails. The instance holds only final references, and getRoot returns
 * the drawer root.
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

public final class ChatChannelActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Must be a ListView, or a subclass of one, in the layout, because bind casts the view with this
   * id to ListView.
   */
  @NonNull
  public final ListView chatChannelTable;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Private, so only bind builds instances, and it does so after all three lookups succeed.
   */
  private ChatChannelActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ListView chatChannelTable, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.chatChannelTable = chatChannelTable;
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
  public static ChatChannelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChannelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, sized by
    // the parent's layout params when a parent is given.
    View root = inflater.inflate(R.layout.chat_channel_activity, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChannelActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // chat_channel_table is checked first, so a layout lacking all three views reports
    // chat_channel_table and leaves the rest unchecked.
    missingId: {
      id = R.id.chat_channel_table;
      ListView chatChannelTable = (ListView) rootView.findViewById(id);
      if (chatChannelTable == null) {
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
      // A nested binding over the drawer content; an exception from it escapes bind.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The drawer is the root view, so this cast fails for any root that is not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new ChatChannelActivityBinding((DrawerLayout) rootView, chatChannelTable,
          headerContainer, binding_navigationContent, navigationDrawer);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
