/*
 * Binds the query chooser layout to typed public fields: its DrawerLayout root, two list views, a
 * filter area, a header, a title and the drawer content. inflate builds the view tree from the
 * layout and delegates to bind, which resolves every required id in order and throws on the first
 * one it cannot find, naming it. Once built, the object only stores these references and keeps no
 * other state.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CcbQuerychooserActivityBinding implements ViewBinding {
  /**
   * The same object as navigationDrawer, since bind casts the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView allGroupsList;

  @NonNull
  public final TextView divider;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageButton filterShowHideButton;

  @NonNull
  public final RelativeLayout groupfinderHeader;

  /**
   * Typed as a LinearLayout, not a Button, so bind requires that the layout element with this id
   * is a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout groupsearchButton;

  /**
   * A nested binding over the view found at navigation_content, created inside bind.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final TextView queryPickerTitle;

  @NonNull
  public final ListView searchCriteriaList;

  /**
   * Private, so only bind creates instances, and it does so only after all of its lookups succeed.
   */
  private CcbQuerychooserActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ListView allGroupsList, @NonNull TextView divider,
      @NonNull LinearLayout filterContainer, @NonNull ImageButton filterShowHideButton,
      @NonNull RelativeLayout groupfinderHeader, @NonNull LinearLayout groupsearchButton,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull TextView queryPickerTitle, @NonNull ListView searchCriteriaList) {
    this.rootView = rootView;
    this.allGroupsList = allGroupsList;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.filterShowHideButton = filterShowHideButton;
    this.groupfinderHeader = groupfinderHeader;
    this.groupsearchButton = groupsearchButton;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.queryPickerTitle = queryPickerTitle;
    this.searchCriteriaList = searchCriteriaList;
  }

  /**
   * Returns the stored root as a DrawerLayout with no further lookup.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static CcbQuerychooserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcbQuerychooserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; a given parent
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.ccb_querychooser_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, the root of this layout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static CcbQuerychooserActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If all_groups_list is found but divider is not, the block exits after the second lookup with
    // id = R.id.divider, and that id is reported below.
    missingId: {
      id = R.id.all_groups_list;
      ListView allGroupsList = (ListView) rootView.findViewById(id);
      if (allGroupsList == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = (TextView) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = (LinearLayout) rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_show_hide_button;
      ImageButton filterShowHideButton = (ImageButton) rootView.findViewById(id);
      if (filterShowHideButton == null) {
        break missingId;
      }

      id = R.id.groupfinder_header;
      RelativeLayout groupfinderHeader = (RelativeLayout) rootView.findViewById(id);
      if (groupfinderHeader == null) {
        break missingId;
      }

      id = R.id.groupsearch_button;
      LinearLayout groupsearchButton = (LinearLayout) rootView.findViewById(id);
      if (groupsearchButton == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // An exception from the nested bind propagates out of this method.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The drawer is the root itself, so it needs no id check; a root of another type fails here.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.query_picker_title;
      TextView queryPickerTitle = (TextView) rootView.findViewById(id);
      if (queryPickerTitle == null) {
        break missingId;
      }

      id = R.id.search_criteria_list;
      ListView searchCriteriaList = (ListView) rootView.findViewById(id);
      if (searchCriteriaList == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views.
      return new CcbQuerychooserActivityBinding((DrawerLayout) rootView, allGroupsList, divider,
          filterContainer, filterShowHideButton, groupfinderHeader, groupsearchButton,
          binding_navigationContent, navigationDrawer, queryPickerTitle, searchCriteriaList);
    }
    // Resolves the failed id to its resource name so that the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
