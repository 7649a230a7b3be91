/*
 * Declares the typed fields of the calendar event layout for the data binding runtime. A subclass
 * fills these fields from the views the runtime maps. Every inflate variant ends in
 * ViewDataBinding.inflateInternal with the calendar_event layout and a binding component, using
 * DataBindingUtil's default when none is passed. bind resolves an existing view tree for the same
 * layout id through ViewDataBinding's bind.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbera.general.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so inflate and bind return the concrete subclass that the data binding runtime creates
 * for this layout.
 */
public abstract class CalendarEventBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView calendarEventList;

  @NonNull
  public final FrameLayout calendarGridContainer;

  @NonNull
  public final ImageView calendarHeaderImage;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * The included drawer content as its own binding, registered below as contained by this one.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Receives the root view of the layout; the implementation passes the root slot here.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks,
   * and the subclass passes 1 for the included drawer binding.
   */
  protected CalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView calendarEventList,
      FrameLayout calendarGridContainer, ImageView calendarHeaderImage,
      FrameLayout headerContainer, NavDrawerContentBinding navigationContent,
      DrawerLayout navigationDrawer, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarEventList = calendarEventList;
    this.calendarGridContainer = calendarGridContainer;
    this.calendarHeaderImage = calendarHeaderImage;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    // Links the nested binding to this one so the runtime treats it as contained by this binding
    // rather than as a standalone binding.
    setContainedBinding(this.navigationContent);
    this.navigationDrawer = navigationDrawer;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static CalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates calendar_event under the given parent and attaches it if asked, then returns the
    // binding built for it.
    return ViewDataBinding.<CalendarEventBinding>inflateInternal(inflater, R.layout.calendar_event, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false attach, so the view is created detached.
    return ViewDataBinding.<CalendarEventBinding>inflateInternal(inflater, R.layout.calendar_event, null, false, component);
  }

  public static CalendarEventBinding bind(@NonNull View view) {
    // Resolves a binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class for the
    // calendar_event layout.
    return (CalendarEventBinding)bind(component, view, R.layout.calendar_event);
  }
}
