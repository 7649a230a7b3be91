/*
 * Binds the expanded_video_series_activity layout: inflate creates the view tree and bind resolves
 * the header image, the included navigation drawer content and the series list by ID into final
 * fields. The root view is cast to DrawerLayout and serves as both getRoot and navigationDrawer.
 * Any missing child makes bind throw, so a returned instance never holds a null view.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A view binding object for the "expanded_video_series_activity" XML file.
 */
public final class ExpandedVideoSeriesActivityBinding implements ViewBinding {
  /**
   * Same object as navigationDrawer, since bind passes the cast root for both.
   */
  private final DrawerLayout rootView;
  public final ImageView headerImage;
  public final NavDrawerContentBinding navigationContent;
  public final DrawerLayout navigationDrawer;
  public final ListView videoSeriesList;

  /**
   * Private so construction goes through bind's checks.
   */
  private ExpandedVideoSeriesActivityBinding(DrawerLayout rootView, ImageView headerImage,
                                             NavDrawerContentBinding navigationContent, DrawerLayout navigationDrawer,
                                             ListView videoSeriesList) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.videoSeriesList = videoSeriesList;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ExpandedVideoSeriesActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpandedVideoSeriesActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds manually, so bind always receives the layout root;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.expanded_video_series_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandedVideoSeriesActivityBinding bind(View rootView) {
    // Tracks the ID being looked up, so the error below can name it.
    int id;
    missingId: {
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
      // The included layout is bound separately and exposed as its own binding, not as a plain
      // View.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // Relies on the layout's root being a DrawerLayout; otherwise this cast throws.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.video_series_list;
      ListView videoSeriesList = rootView.findViewById(id);
      if (videoSeriesList == null) {
        break missingId;
      }

      return new ExpandedVideoSeriesActivityBinding((DrawerLayout) rootView, headerImage,
          binding_navigationContent, navigationDrawer, videoSeriesList);
    }
    // getResourceName gives the readable ID name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
