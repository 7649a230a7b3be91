/*
 * Holds typed references to the views of notifications_fragment: a FrameLayout root with the inbox
 * and empty-inbox views. inflate builds the tree and passes it to bind. bind looks up each
 * required id in turn and builds the binding only once all six are found; otherwise it throws and
 * names the first id it could not find. Once built, the binding's references never change.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binding for notifications_fragment: the inbox (buttons and pull-to-refresh list) and the empty-
 * inbox view.
 */
public final class NotificationsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyInboxView;

  @NonNull
  public final SwipeRefreshLayout notificationRefresh;

  @NonNull
  public final Button notificationsDeleteAll;

  @NonNull
  public final Button notificationsReadAll;

  @NonNull
  public final RecyclerView notificationsTable;

  @NonNull
  public final RelativeLayout notificationsView;

  private NotificationsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout emptyInboxView, @NonNull SwipeRefreshLayout notificationRefresh, @NonNull Button notificationsDeleteAll, @NonNull Button notificationsReadAll, @NonNull RecyclerView notificationsTable, @NonNull RelativeLayout notificationsView) {
    this.rootView = rootView;
    this.emptyInboxView = emptyInboxView;
    this.notificationRefresh = notificationRefresh;
    this.notificationsDeleteAll = notificationsDeleteAll;
    this.notificationsReadAll = notificationsReadAll;
    this.notificationsTable = notificationsTable;
    this.notificationsView = notificationsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so if both empty_inbox_view and notifications_table
      // are absent, the error names empty_inbox_view.
      id = R.id.empty_inbox_view;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the cast with ClassCastException before the null check is reached.
      RelativeLayout emptyInboxView = (RelativeLayout) rootView.findViewById(id);
      if (emptyInboxView == null) {
        break missingId;
      }

      id = R.id.notification_refresh;
      SwipeRefreshLayout notificationRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (notificationRefresh == null) {
        break missingId;
      }

      id = R.id.notifications_delete_all;
      Button notificationsDeleteAll = (Button) rootView.findViewById(id);
      if (notificationsDeleteAll == null) {
        break missingId;
      }

      id = R.id.notifications_read_all;
      Button notificationsReadAll = (Button) rootView.findViewById(id);
      if (notificationsReadAll == null) {
        break missingId;
      }

      id = R.id.notifications_table;
      RecyclerView notificationsTable = (RecyclerView) rootView.findViewById(id);
      if (notificationsTable == null) {
        break missingId;
      }

      id = R.id.notifications_view;
      RelativeLayout notificationsView = (RelativeLayout) rootView.findViewById(id);
      if (notificationsView == null) {
        break missingId;
      }

      // Returning from inside the labeled block is the only way past the throw below. The cast
      // requires the layout's top view to be a FrameLayout.
      return new NotificationsFragmentBinding((FrameLayout) rootView, emptyInboxView, notificationRefresh, notificationsDeleteAll, notificationsReadAll, notificationsTable, notificationsView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
