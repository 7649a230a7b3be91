/*
 * Gives typed access to the activity_video_feed layout. Its DrawerLayout root also serves as
 * navigationDrawer and contains a header FrameLayout, the navigation_content include, a
 * SwipeRefreshLayout and a RecyclerView. bind checks each lookup in turn and throws a
 * NullPointerException naming the first missing id; both inflate overloads end in bind.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class ActivityVideoFeedBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView videoFeedListView;

  /**
   * Private, so instances come only from bind after all views were found.
   */
  private ActivityVideoFeedBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull RecyclerView videoFeedListView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.swipeContainer = swipeContainer;
    this.videoFeedListView = videoFeedListView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attaching is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps past the return to the throw. For example, if swipe_container is absent, id
    // holds R.id.swipe_container and video_feed_list_view is never sought.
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
      // The include's own children are checked here, before swipe_container and
      // video_feed_list_view.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // This is the root, cast rather than looked up; a root of another type throws
      // ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.video_feed_list_view;
      RecyclerView videoFeedListView = rootView.findViewById(id);
      if (videoFeedListView == null) {
        break missingId;
      }

      return new ActivityVideoFeedBinding((DrawerLayout) rootView, headerContainer,
          binding_navigationContent, navigationDrawer, swipeContainer, videoFeedListView);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
