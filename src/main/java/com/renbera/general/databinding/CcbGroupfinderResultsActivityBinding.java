/*
 * Gives typed access to the views of the group finder results screen: a DrawerLayout root with a
 * header holding a title, a results ListView and the shared drawer content. Both inflate overloads
 * end in bind, which resolves the required IDs in order. It either returns a holder whose fields
 * are final or throws NullPointerException naming the first absent ID.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbGroupfinderResultsActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout groupfinderResultsHeader;

  @NonNull
  public final TextView groupfinderResultsTitle;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ListView resultsList;

  private CcbGroupfinderResultsActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout groupfinderResultsHeader, @NonNull TextView groupfinderResultsTitle,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull ListView resultsList) {
    this.rootView = rootView;
    this.groupfinderResultsHeader = groupfinderResultsHeader;
    this.groupfinderResultsTitle = groupfinderResultsTitle;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcbGroupfinderResultsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbGroupfinderResultsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachment is off here. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ccb_groupfinder_results_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcbGroupfinderResultsActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block at once, with id still set to the ID being searched
    // for, and skips every later lookup.
    missingId: {
      id = R.id.groupfinder_results_header;
      RelativeLayout groupfinderResultsHeader = (RelativeLayout) rootView.findViewById(id);
      if (groupfinderResultsHeader == null) {
        break missingId;
      }

      id = R.id.groupfinder_results_title;
      TextView groupfinderResultsTitle = (TextView) rootView.findViewById(id);
      if (groupfinderResultsTitle == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Bound before results_list is looked up, so this nested bind runs even when results_list
      // then turns out to be absent.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.results_list;
      // A view under results_list that is not a ListView throws ClassCastException here rather
      // than the missing-view error.
      ListView resultsList = (ListView) rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      return new CcbGroupfinderResultsActivityBinding((DrawerLayout) rootView,
          groupfinderResultsHeader, groupfinderResultsTitle, binding_navigationContent,
          navigationDrawer, resultsList);
    }
    // For example, if groupfinder_results_header is absent, the first check breaks out at once, id
    // is R.id.groupfinder_results_header, and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
