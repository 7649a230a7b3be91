/*
 * Holds typed references to the views of the expanded_video_activity layout, so callers read
 * fields instead of repeating view lookups. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by ID, wraps the included navigation
 * content in its own NavDrawerContentBinding, and stores the results in an immutable instance. The
 * root must be a DrawerLayout, because bind casts it directly and exposes it both through getRoot
 * and as navigationDrawer.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A view binding object for the "expanded_video_activity" XML file.
 */
public final class ExpandedVideoActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as navigationDrawer.
   */
  private final DrawerLayout rootView;
  public final FrameLayout headerContainer;
  public final ImageView headerImage;
  public final NavDrawerContentBinding navigationContent;
  public final DrawerLayout navigationDrawer;
  public final GridView videoSeriesGrid;
  public final SwipeRefreshLayout videoSwipeContainer;

	/**
	 * Private, so instances come only from bind, after every required view has been found.
	 */
	private ExpandedVideoActivityBinding(DrawerLayout rootView,
                                         FrameLayout headerContainer, ImageView headerImage, NavDrawerContentBinding navigationContent,
                                         DrawerLayout navigationDrawer, GridView videoSeriesGrid, SwipeRefreshLayout videoSwipeContainer) {
		this.rootView = rootView;
		this.headerContainer = headerContainer;
		this.headerImage = headerImage;
		this.navigationContent = navigationContent;
		this.navigationDrawer = navigationDrawer;
		this.videoSeriesGrid = videoSeriesGrid;
		this.videoSwipeContainer = videoSwipeContainer;
	}

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ExpandedVideoActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() into its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static ExpandedVideoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, because inflating with true
    // would return the parent rather than the layout root that bind needs. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.expanded_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandedVideoActivityBinding bind(View rootView) {
    // Holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a complete set of
    // views returns from inside it.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // There is no lookup here because the root itself is the drawer; a root of any other type
      // fails with a ClassCastException, not the missing-view error.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.video_series_grid;
      GridView videoSeriesGrid = rootView.findViewById(id);
      if (videoSeriesGrid == null) {
        break missingId;
      }

      id = R.id.video_swipe_container;
      SwipeRefreshLayout videoSwipeContainer = rootView.findViewById(id);
      if (videoSwipeContainer == null) {
        break missingId;
      }

      return new ExpandedVideoActivityBinding((DrawerLayout) rootView, headerContainer, headerImage,
          binding_navigationContent, navigationDrawer, videoSeriesGrid, videoSwipeContainer);
    }
    // Turns the numeric ID into its resource name, such as package:id/video_series_grid, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
