/*
 * Collects the fourteen views of the event detail screen into final fields, so callers can fill
 * them without repeated lookups. Both inflate overloads create the layout detached and then call
 * bind. bind resolves every id in a fixed order and either builds the instance or throws, naming
 * the first id it could not find. getRoot hands back the LinearLayout root.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binds ccb_cal_eventdetails_activity (an event's title, date, time, location, type, group, leader
 * and HTML description); the root is a LinearLayout with no drawer, and every view is required.
 */
public final class CcbCalEventdetailsActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView date;
  @NonNull
  public final TextView datelbl;
  /**
   * Typed as WebView, so the description is rendered by the web engine rather than as plain text.
   */
  @NonNull
  public final WebView description;
  @NonNull
  public final TextView group;
  @NonNull
  public final TextView grouplbl;
  @NonNull
  public final TextView leader;
  @NonNull
  public final TextView leaderlbl;
  @NonNull
  public final TextView location;
  @NonNull
  public final TextView locationlbl;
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
  private CcbCalEventdetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date,
      @NonNull TextView datelbl,
      @NonNull WebView description,
      @NonNull TextView group,
      @NonNull TextView grouplbl,
      @NonNull TextView leader,
      @NonNull TextView leaderlbl,
      @NonNull TextView location,
      @NonNull TextView locationlbl,
      @NonNull TextView time,
      @NonNull TextView timelbl,
      @NonNull TextView title,
      @NonNull TextView type,
      @NonNull TextView typelbl) {
    // Each reference is stored once and never reassigned, so the binding stays tied to the tree
    // bind searched.
    this.rootView = rootView;
    this.date = date;
    this.datelbl = datelbl;
    this.description = description;
    this.group = group;
    this.grouplbl = grouplbl;
    this.leader = leader;
    this.leaderlbl = leaderlbl;
    this.location = location;
    this.locationlbl = locationlbl;
    this.time = time;
    this.timelbl = timelbl;
    this.title = title;
    this.type = type;
    this.typelbl = typelbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbCalEventdetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbCalEventdetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ccb_cal_eventdetails_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbCalEventdetailsActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it names the view that failed. The order of the
    // checks therefore decides which id is reported when several are absent. For example, if both
    // time and title were missing, time is checked first and is the one named.
    int id;
    missingId: {
      id = R.id.date;
      // The explicit cast throws ClassCastException if a view with this id exists but is not a
      // TextView.
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelbl;
      TextView datelbl = (TextView) rootView.findViewById(id);
      if (datelbl == null) {
        break missingId;
      }

      id = R.id.description;
      // A view with this id that is not a WebView fails the cast here rather than later.
      WebView description = (WebView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = (TextView) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.grouplbl;
      TextView grouplbl = (TextView) rootView.findViewById(id);
      if (grouplbl == null) {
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

      // All fourteen lookups succeeded. Casting the root to LinearLayout throws if the layout's
      // root has a different type.
      return new CcbCalEventdetailsActivityBinding((LinearLayout) rootView, date, datelbl, description, group, grouplbl, leader, leaderlbl, location, locationlbl, time, timelbl, title, type, typelbl);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
