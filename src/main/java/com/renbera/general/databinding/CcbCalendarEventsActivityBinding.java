/*
 * Typed view references for the ccb calendar events activity layout, rooted in a DrawerLayout. It
 * pairs a title and event list with the navigation drawer content. The inflate overloads inflate
 * detached and then optionally add the root to the given parent before calling bind. bind resolves
 * four required children by id and fails fast with a NullPointerException naming the first one it
 * cannot find. The drawer content becomes its own NavDrawerContentBinding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbCalendarEventsActivityBinding implements ViewBinding {
  /**
   * The same DrawerLayout instance as navigationDrawer, returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final TextView eventsActivityTitle;

  @NonNull
  public final ListView eventsList;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private CcbCalendarEventsActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull TextView eventsActivityTitle,
      @NonNull ListView eventsList, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.eventsActivityTitle = eventsActivityTitle;
    this.eventsList = eventsList;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbCalendarEventsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCalendarEventsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value, so bind receives the
    // DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.ccb_calendar_events_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCalendarEventsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its lookup. A null result breaks out with that id intact, so
    // the exception below names exactly the view that was not found.
    missingId: {
      id = R.id.activityRoot;
      LinearLayout activityRoot = rootView.findViewById(id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.events_activity_title;
      TextView eventsActivityTitle = rootView.findViewById(id);
      if (eventsActivityTitle == null) {
        break missingId;
      }

      id = R.id.events_list;
      ListView eventsList = rootView.findViewById(id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Wraps the included view. Lookups for the drawer's inner views happen inside that bind
      // call.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root view is used as the drawer, so rootView must be a DrawerLayout or this cast
      // throws ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new CcbCalendarEventsActivityBinding((DrawerLayout) rootView, activityRoot,
          eventsActivityTitle, eventsList, binding_navigationContent, navigationDrawer);
    }
    // Reached only through a break. getResourceName turns the recorded int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
