/*
 * Wraps the inflated my-groups screen, rooted in a FrameLayout, with direct references to its
 * empty-state text, its list and the swipe container. Both inflate overloads inflate the layout
 * detached and attach it afterwards only on request. Every path ends in bind, which looks up the
 * required views by id in a fixed order and stops at the first one that is absent.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binding for fragment_my_groups: the pull-to-refresh list of the groups the user joined, and the
 * text shown when there are none.
 */
public final class FragmentMyGroupsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMyGroupsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText, @NonNull RecyclerView groupsRecyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.groupsRecyclerView = groupsRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout parameters for
    // that parent. It also keeps the return value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_groups, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGroupsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run emptyText, groupsRecyclerView, swipeContainer; if the last two are both missing,
    // the message names groupsRecyclerView.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.groupsRecyclerView;
      RecyclerView groupsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be the layout's FrameLayout root.
      return new FragmentMyGroupsBinding((FrameLayout) rootView, emptyText, groupsRecyclerView, swipeContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
