/*
 * Exposes the tab bar container, the tab strip and the pager for the groups tab host screen, with
 * static ways to inflate fragment_groups_tab_host or wrap an existing tree. The short forms supply
 * the default component and forward to the deprecated forms, where ViewDataBinding builds the
 * subclass that fills these fields. This class does not link the tabs to the pager.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.renbera.general.R;

/**
 * Data binding for fragment_groups_tab_host: the tab bar and the pager of the groups tabs.
 */
public abstract class FragmentGroupsTabHostBinding extends ViewDataBinding {
  /**
   * Container that holds the tab strip; slot 1 in the concrete binding.
   */
  @NonNull
  public final LinearLayout groupsTabBar;

  /**
   * A ViewPager from androidx.viewpager, not ViewPager2. This class gives it no adapter.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Material tab strip. This class does not connect it to the pager.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Parameters are alphabetical, so the subclass passes slots 1, 3 and 2 in that order.
   */
  protected FragmentGroupsTabHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupsTabBar, ViewPager pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsTabBar = groupsTabBar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentGroupsTabHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, normally null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsTabHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters. The tree is added to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentGroupsTabHostBinding>inflateInternal(inflater, R.layout.fragment_groups_tab_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupsTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsTabHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation; the caller adds the root to a container.
    return ViewDataBinding.<FragmentGroupsTabHostBinding>inflateInternal(inflater, R.layout.fragment_groups_tab_host, null, false, component);
  }

  @NonNull
  public static FragmentGroupsTabHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupsTabHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_groups_tab_host tree.
    return (FragmentGroupsTabHostBinding)bind(component, view, R.layout.fragment_groups_tab_host);
  }
}
