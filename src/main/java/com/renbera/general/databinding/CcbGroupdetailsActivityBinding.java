/*
 * Gives typed access to the views of the group detail screen: text fields and their label fields,
 * a title, a WebView description, dividers, a banner and the shared drawer content, all under a
 * DrawerLayout root. Both inflate overloads end in bind, which looks up each required ID in a
 * fixed order. It throws NullPointerException naming the first ID that is absent, and otherwise
 * returns one holder whose fields are final.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbGroupdetailsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView daylbl;

  /**
   * Held as a WebView, so the view under the description ID must be that type or the cast in bind
   * fails.
   */
  @NonNull
  public final WebView description;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView leader;

  @NonNull
  public final TextView leaderlbl;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationlbl;

  /**
   * Binding for the included drawer content, built by bind from the view under navigation_content.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timelbl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typelbl;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private CcbGroupdetailsActivityBinding(@NonNull DrawerLayout rootView, @NonNull ImageView banner,
      @NonNull TextView day, @NonNull TextView daylbl, @NonNull WebView description,
      @NonNull TextView divider1, @NonNull TextView divider2, @NonNull TextView leader,
      @NonNull TextView leaderlbl, @NonNull TextView location, @NonNull TextView locationlbl,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull TextView time, @NonNull TextView timelbl, @NonNull TextView title,
      @NonNull TextView type, @NonNull TextView typelbl) {
    this.rootView = rootView;
    this.banner = banner;
    this.day = day;
    this.daylbl = daylbl;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.leader = leader;
    this.leaderlbl = leaderlbl;
    this.location = location;
    this.locationlbl = locationlbl;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.time = time;
    this.timelbl = timelbl;
    this.title = title;
    this.type = type;
    this.typelbl = typelbl;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbGroupdetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbGroupdetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attachment is done by hand below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ccb_groupdetails_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbGroupdetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out of this block, so the error
    // path after it knows exactly which view was missing.
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.daylbl;
      TextView daylbl = (TextView) rootView.findViewById(id);
      if (daylbl == null) {
        break missingId;
      }

      id = R.id.description;
      // The WebView is checked like the text views, but a view under description that is not a
      // WebView throws ClassCastException, not the missing-view error.
      WebView description = (WebView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      TextView divider1 = (TextView) rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = (TextView) rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.leader;
      TextView leader = (TextView) rootView.findViewById(id);
      if (leader == null) {
        break missingId;
      }

      id = R.id.leaderlbl;
      TextView leaderlbl = (TextView) rootView.findViewById(id);
      if (leaderlbl == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationlbl;
      TextView locationlbl = (TextView) rootView.findViewById(id);
      if (locationlbl == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Bound in the middle of the sequence, so time through typelbl are still checked afterwards,
      // and a miss there throws after the drawer content has already been bound.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timelbl;
      TextView timelbl = (TextView) rootView.findViewById(id);
      if (timelbl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typelbl;
      TextView typelbl = (TextView) rootView.findViewById(id);
      if (typelbl == null) {
        break missingId;
      }

      return new CcbGroupdetailsActivityBinding((DrawerLayout) rootView, banner, day, daylbl,
          description, divider1, divider2, leader, leaderlbl, location, locationlbl,
          binding_navigationContent, navigationDrawer, time, timelbl, title, type, typelbl);
    }
    // For example, with every view through timelbl present but title absent, the break leaves id
    // at R.id.title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
