/*
 * Gives typed access to the views of the check-in events screen, whose DrawerLayout root holds a
 * list and the shared drawer content. Both inflate overloads end in bind, which checks the
 * required IDs in a fixed order. It throws naming the first ID that is absent, and otherwise
 * returns one holder whose fields are final.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbCheckinEventsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ListView eventsList;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Refers to the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  private CcbCheckinEventsActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull ImageView banner, @NonNull ListView eventsList,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.banner = banner;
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
  public static CcbCheckinEventsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCheckinEventsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off, so the parent only supplies layout parameters. A true
    // flag then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ccb_checkin_events_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCheckinEventsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id left at
    // the ID that was being searched for.
    missingId: {
      id = R.id.activityRoot;
      LinearLayout activityRoot = (LinearLayout) rootView.findViewById(id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.events_list;
      ListView eventsList = (ListView) rootView.findViewById(id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The view under navigation_content is only checked for presence here; it is then wrapped in
      // its own binding type.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new CcbCheckinEventsActivityBinding((DrawerLayout) rootView, activityRoot, banner,
          eventsList, binding_navigationContent, navigationDrawer);
    }
    // If events_list is the first absent view, id is R.id.events_list at this point and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
