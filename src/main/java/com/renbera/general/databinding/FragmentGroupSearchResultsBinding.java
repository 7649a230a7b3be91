/*
 * Holds the single list view for the group search results screen, with static ways to inflate
 * fragment_group_search_results or bind to an existing tree. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. ViewDataBinding then
 * creates the concrete subclass, which fills groupsRecyclerView.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;

/**
 * Data binding for fragment_group_search_results: the list of groups that match the search.
 */
public abstract class FragmentGroupSearchResultsBinding extends ViewDataBinding {
  /**
   * This class sets no adapter or layout manager here, so results appear only after the caller
   * attaches them.
   */
  @NonNull
  public final RecyclerView groupsRecyclerView;

  /**
   * One view handle, and no tracked observables in the subclass.
   */
  protected FragmentGroupSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsRecyclerView = groupsRecyclerView;
  }

  @NonNull
  public static FragmentGroupSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGroupSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_group_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree has no parent on return.
    return ViewDataBinding.<FragmentGroupSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_group_search_results, null, false, component);
  }

  @NonNull
  public static FragmentGroupSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by layout id, so the view must be the root of this layout.
    return (FragmentGroupSearchResultsBinding)bind(component, view, R.layout.fragment_group_search_results);
  }
}
