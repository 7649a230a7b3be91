/*
 * Typed view references for the ccb calendar activity layout, whose root is a DrawerLayout.
 * inflate always inflates without attaching, then adds the root to the parent itself when asked.
 * bind looks up each required child by id in a fixed order and returns the filled binding. If a
 * child is absent, it throws, naming the first missing id. The nested drawer content is wrapped in
 * its own binding through NavDrawerContentBinding.bind.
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

public final class CcbCalendarActivityBinding implements ViewBinding {
  /**
   * Refers to the same object as navigationDrawer and is exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final TextView ccbCalendarTitle;

  @NonNull
  public final ListView eventsList;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private CcbCalendarActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout calendarContainer, @NonNull TextView ccbCalendarTitle,
      @NonNull ListView eventsList, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.ccbCalendarTitle = ccbCalendarTitle;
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
  public static CcbCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent.
    // Attaching is done below instead.
    View root = inflater.inflate(R.layout.ccb_calendar_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves the failing id
    // in id for the error message. The lookups run in a fixed order, and the first absent view
    // wins.
    missingId: {
      id = R.id.calendar_container;
      LinearLayout calendarContainer = rootView.findViewById(id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.ccb_calendar_title;
      TextView ccbCalendarTitle = rootView.findViewById(id);
      if (ccbCalendarTitle == null) {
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
      // The drawer content resolves its own child views and may fail on its own if they are
      // absent.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root itself is the drawer. The cast throws ClassCastException if the layout root is
      // not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new CcbCalendarActivityBinding((DrawerLayout) rootView, calendarContainer,
          ccbCalendarTitle, eventsList, binding_navigationContent, navigationDrawer);
    }
    // getResourceName converts the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
