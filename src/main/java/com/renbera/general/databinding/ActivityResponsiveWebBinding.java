/*
 * Declares the data-binding type for activity_responsive_web, holding the header container, the
 * drawer root and the included navigation content's own binding. The constructor links that
 * included binding to this one, and every inflate and bind overload passes the layout id to
 * ViewDataBinding, with DataBindingUtil's default component unless one is given; the library
 * supplies the concrete subclass.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Data binding for activity_responsive_web: the header, the page fragment and the navigation drawer.
 */
public abstract class ActivityResponsiveWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * _localFieldCount counts the observable slots the base tracks; the implementation passes one,
   * for the included binding.
   */
  protected ActivityResponsiveWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer, NavDrawerContentBinding navigationContent, DrawerLayout navigationDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests are passed to this binding.
    setContainedBinding(this.navigationContent);
    this.navigationDrawer = navigationDrawer;
  }

  @NonNull
  public static ActivityResponsiveWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResponsiveWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the inflated view layout params from root without
    // adding it.
    return ViewDataBinding.<ActivityResponsiveWebBinding>inflateInternal(inflater, R.layout.activity_responsive_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResponsiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResponsiveWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityResponsiveWebBinding>inflateInternal(inflater, R.layout.activity_responsive_web, null, false, component);
  }

  @NonNull
  public static ActivityResponsiveWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResponsiveWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityResponsiveWebBinding)bind(component, view, R.layout.activity_responsive_web);
  }
}
