/*
 * Abstract data-binding holder for the groups list screen, exposing its RecyclerView and the
 * SwipeRefreshLayout around it. All inflate and bind overloads end in ViewDataBinding's static
 * helpers with fragment_all_groups. They use DataBindingUtil's default component unless one is
 * given, and cast the result to this type. Unlike the calendar bindings, it declares no bindable
 * variable.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.R;

/**
 * Data binding for fragment_all_groups: the pull-to-refresh list of all groups.
 */
public abstract class FragmentAllGroupsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Protected, so a subclass supplies the two views it found in the layout.
   */
  protected FragmentAllGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupsRecyclerView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsRecyclerView = groupsRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentAllGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAllGroupsBinding>inflateInternal(inflater, R.layout.fragment_all_groups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with a null parent.
    return ViewDataBinding.<FragmentAllGroupsBinding>inflateInternal(inflater, R.layout.fragment_all_groups, null, false, component);
  }

  @NonNull
  public static FragmentAllGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_all_groups.
    return (FragmentAllGroupsBinding)bind(component, view, R.layout.fragment_all_groups);
  }
}
