/*
 * Wraps the audio list layout in typed fields: a list view, a header container, the nested
 * navigation drawer content, and the drawer that is also the root. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind checks each required id in
 * turn and throws a NullPointerException naming the first missing view.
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

public final class AudioListviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView audioListView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Nested binding over the included drawer content, not the included view itself.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as the root; bind casts the root rather than looking this up by id.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  private AudioListviewBinding(@NonNull DrawerLayout rootView, @NonNull ListView audioListView,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.audioListView = audioListView;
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
  public static AudioListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the optional addView below does the attaching, and bind always
    // sees the layout root.
    View root = inflater.inflate(R.layout.audio_listview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioListviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    // Breaking out skips the return and reaches the exception, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.audio_list_view;
      ListView audioListView = rootView.findViewById(R.id.audio_list_view);
      if (audioListView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(R.id.navigation_content);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root must be a DrawerLayout, otherwise this cast throws.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new AudioListviewBinding((DrawerLayout) rootView, audioListView, headerContainer,
          binding_navigationContent, navigationDrawer);
    }
    // Converts the failed id into package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
