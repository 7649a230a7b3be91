/*
 * Abstract data-binding wrapper for the home_layout_tile screen. Its DrawerLayout root holds a
 * main constraint layout, a background image, a spacer, the tile recycler view, a banner with its
 * image, a navigation button, an unread-message icon and an included navigation drawer binding.
 * The constructor stores each view and registers the included binding as contained. The static
 * inflate and bind overloads resolve a binding for that layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.general.R;

@SuppressWarnings("unchecked")
public abstract class HomeLayoutTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerspace;

  @NonNull
  public final ConstraintLayout homeLayoutMainView;

  @NonNull
  public final RelativeLayout homeLayoutTileBanner;

  @NonNull
  public final FrameLayout homeLayoutTileSpacer;

  @NonNull
  public final RecyclerView homeTileRecyclerView;

  @NonNull
  public final ImageView homescreenBackgroundImageview;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ImageView unreadMessageIcon;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the concrete
   * subclass passes 1, for the included drawer binding.
   */
  protected HomeLayoutTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerspace, ConstraintLayout homeLayoutMainView,
      RelativeLayout homeLayoutTileBanner, FrameLayout homeLayoutTileSpacer,
      RecyclerView homeTileRecyclerView, ImageView homescreenBackgroundImageview,
      ImageButton navigationButton, NavDrawerContentBinding navigationContent,
      DrawerLayout navigationDrawer, ImageView unreadMessageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerspace = bannerspace;
    this.homeLayoutMainView = homeLayoutMainView;
    this.homeLayoutTileBanner = homeLayoutTileBanner;
    this.homeLayoutTileSpacer = homeLayoutTileSpacer;
    this.homeTileRecyclerView = homeTileRecyclerView;
    this.homescreenBackgroundImageview = homescreenBackgroundImageview;
    this.navigationButton = navigationButton;
    this.navigationContent = navigationContent;
    // Marks the included drawer binding as contained by this one so that it is rebound as part of
    // this binding; the field must be assigned first because it is the argument.
    setContainedBinding(this.navigationContent);
    this.navigationDrawer = navigationDrawer;
    this.unreadMessageIcon = unreadMessageIcon;
  }

  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HomeLayoutTileBinding>inflateInternal(inflater, R.layout.home_layout_tile, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeLayoutTileBinding>inflateInternal(inflater, R.layout.home_layout_tile, null, false, component);
  }

  @NonNull
  public static HomeLayoutTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutTileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the DrawerLayout root of an inflated home_layout_tile, because the layout id
    // picks the binding to create and the cast relies on that.
    return (HomeLayoutTileBinding)bind(component, view, R.layout.home_layout_tile);
  }
}
