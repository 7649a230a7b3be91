/*
 * Binds the chat profile screen layout: a DrawerLayout root with a name, an online indicator, an
 * online status line, a profile picture, a header container and the navigation drawer content.
 * inflate builds the layout and passes the root to bind. bind looks up the six required ids in a
 * fixed order, wraps the drawer content in a nested binding, and throws with the resource name of
 * the first id it cannot find. The result holds only final view references.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class ChatProfileActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView chatProfileName;

  /**
   * bind casts the view with this id to ImageView, so a different widget type in the layout fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView chatProfileOnlineIndicator;

  @NonNull
  public final TextView chatProfileOnlineStatus;

  @NonNull
  public final ImageView chatProfilePicture;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Private, so instances exist only when bind has found every required view.
   */
  private ChatProfileActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView chatProfileName, @NonNull ImageView chatProfileOnlineIndicator,
      @NonNull TextView chatProfileOnlineStatus, @NonNull ImageView chatProfilePicture,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.chatProfileName = chatProfileName;
    this.chatProfileOnlineIndicator = chatProfileOnlineIndicator;
    this.chatProfileOnlineStatus = chatProfileOnlineStatus;
    this.chatProfilePicture = chatProfilePicture;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  /**
   * Returns the stored root typed as DrawerLayout; no lookup is done.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller places the returned root.
   */
  @NonNull
  public static ChatProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every call, so the result is always the layout root, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.chat_profile_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's DrawerLayout root; any other type fails at the casts below.
   */
  @NonNull
  public static ChatProfileActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If the name, indicator and status are found but the picture is missing, the block exits
    // after the fourth lookup with id = R.id.chat_profile_picture.
    missingId: {
      id = R.id.chat_profile_name;
      TextView chatProfileName = (TextView) rootView.findViewById(id);
      if (chatProfileName == null) {
        break missingId;
      }

      id = R.id.chat_profile_online_indicator;
      ImageView chatProfileOnlineIndicator = (ImageView) rootView.findViewById(id);
      if (chatProfileOnlineIndicator == null) {
        break missingId;
      }

      id = R.id.chat_profile_online_status;
      TextView chatProfileOnlineStatus = (TextView) rootView.findViewById(id);
      if (chatProfileOnlineStatus == null) {
        break missingId;
      }

      id = R.id.chat_profile_picture;
      ImageView chatProfilePicture = (ImageView) rootView.findViewById(id);
      if (chatProfilePicture == null) {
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
      // Wraps the drawer content view in its own binding; anything it throws escapes this method.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root serves as the drawer, so no id lookup is made for it.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      // Reached only after all six lookups succeed, so every argument is non-null.
      return new ChatProfileActivityBinding((DrawerLayout) rootView, chatProfileName,
          chatProfileOnlineIndicator, chatProfileOnlineStatus, chatProfilePicture, headerContainer,
          binding_navigationContent, navigationDrawer);
    }
    // Names the missing view by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
