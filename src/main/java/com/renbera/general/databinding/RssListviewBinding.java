/*
 * Inflates the RSS list layout and collects its header container, navigation content, error text
 * and list view by ID lookup. It follows the same inflate-then-bind path as the detail binding. A
 * missing view ends in a NullPointerException naming its resource, and the root must be a
 * DrawerLayout that doubles as the navigationDrawer field.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class RssListviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final TextView rssErrorText;

  @NonNull
  public final ListView rssListView;

  private RssListviewBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull TextView rssErrorText,
      @NonNull ListView rssListView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.rssErrorText = rssErrorText;
    this.rssListView = rssListView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RssListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RssListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually afterward, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.rss_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RssListviewBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in field order; the first null breaks out with its ID still held in
    // id.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      View navigationContent;
      id = R.id.navigation_content;
      navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root is cast rather than looked up, so a root that is not a DrawerLayout fails with
      // ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.rss_error_text;
      TextView rssErrorText = rootView.findViewById(id);
      if (rssErrorText == null) {
        break missingId;
      }

      id = R.id.rss_list_view;
      ListView rssListView = rootView.findViewById(id);
      if (rssListView == null) {
        break missingId;
      }

      return new RssListviewBinding((DrawerLayout) rootView, headerContainer,
          binding_navigationContent, navigationDrawer, rssErrorText, rssListView);
    }
    // Builds the message from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
