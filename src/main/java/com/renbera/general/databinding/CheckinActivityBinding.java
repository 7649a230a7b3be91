/*
 * Binds the check-in screen layout: a DrawerLayout root with a save button, a list view, a header
 * container and the navigation drawer content. inflate builds the view tree from the layout and
 * delegates to bind, which resolves the required ids in order and throws, naming the first one
 * missing. The returned object only holds final references, with the root available through
 * getRoot.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class CheckinActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind casts this view to Button, so the layout element with this id must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button checkinSaveButton;

  @NonNull
  public final ListView checkinTable;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Private, so only bind constructs instances, after all four lookups succeed.
   */
  private CheckinActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Button checkinSaveButton, @NonNull ListView checkinTable,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.checkinSaveButton = checkinSaveButton;
    this.checkinTable = checkinTable;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.checkin_activity, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // checkin_save_button is checked first; if it exists but checkin_table does not, the block
    // exits with id = R.id.checkin_table.
    missingId: {
      id = R.id.checkin_save_button;
      Button checkinSaveButton = (Button) rootView.findViewById(id);
      if (checkinSaveButton == null) {
        break missingId;
      }

      id = R.id.checkin_table;
      ListView checkinTable = (ListView) rootView.findViewById(id);
      if (checkinTable == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = (FrameLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // A nested binding for the drawer content; any exception it raises propagates.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root itself is the drawer, so a root of another type fails with a ClassCastException.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new CheckinActivityBinding((DrawerLayout) rootView, checkinSaveButton, checkinTable,
          headerContainer, binding_navigationContent, navigationDrawer);
    }
    // Resolves the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
