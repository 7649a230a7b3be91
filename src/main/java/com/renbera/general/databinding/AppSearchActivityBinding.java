/*
 * Holds typed references to the search screen's query box and its results list, both found in the
 * inflated app_search_activity layout. Both inflate overloads end in bind, which looks up each
 * view by id. A caller either gets a binding with both views present or an exception.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class AppSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appSearchQuery;

  @NonNull
  public final ListView appSearchResults;

  private AppSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText appSearchQuery, @NonNull ListView appSearchResults) {
    this.rootView = rootView;
    this.appSearchQuery = appSearchQuery;
    this.appSearchResults = appSearchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // naming the missing view. Reaching the return means both views were found.
    missingId: {
      id = R.id.app_search_query;
      EditText appSearchQuery = rootView.findViewById(id);
      if (appSearchQuery == null) {
        break missingId;
      }

      id = R.id.app_search_results;
      ListView appSearchResults = rootView.findViewById(id);
      if (appSearchResults == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppSearchActivityBinding((LinearLayout) rootView, appSearchQuery, appSearchResults);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
