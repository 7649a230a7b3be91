/*
 * Exposes handles for the interactive content screen: a chip group inside a horizontal scroller, a
 * ViewPager2, and a ConstraintLayout named main. The inflate overloads build
 * R.layout.fragment_interactive_content, and the bind overloads wrap an existing tree. The short
 * forms pass DataBindingUtil's default component to the deprecated forms, which hand off to
 * ViewDataBinding to create the binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import com.renbera.general.R;

/**
 * Base binding for fragment_interactive_content. Its fields are final and set once by the subclass
 * constructor.
 */
public abstract class FragmentInteractiveContentBinding extends ViewDataBinding {
  /**
   * The chip group. This class adds no chips and sets no selection listener.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Horizontal scroller for the chip row, so chips wider than the screen can be scrolled.
   */
  @NonNull
  public final HorizontalScrollView chipScroll;

  /**
   * A ViewPager2 from androidx.viewpager2. This class sets no adapter.
   */
  @NonNull
  public final ViewPager2 interactiveContentPager;

  /**
   * A ConstraintLayout field; unlike the others, it is not a leaf control.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Parameters are alphabetical. _localFieldCount is the number of observables the subclass
   * tracks.
   */
  protected FragmentInteractiveContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, HorizontalScrollView chipScroll, ViewPager2 interactiveContentPager, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.interactiveContentPager = interactiveContentPager;
    this.main = main;
  }

  @NonNull
  public static FragmentInteractiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the tree is added
    // to root.
    return ViewDataBinding.<FragmentInteractiveContentBinding>inflateInternal(inflater, R.layout.fragment_interactive_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<FragmentInteractiveContentBinding>inflateInternal(inflater, R.layout.fragment_interactive_content, null, false, component);
  }

  @NonNull
  public static FragmentInteractiveContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree from this layout, because the lookup uses its layout id.
    return (FragmentInteractiveContentBinding)bind(component, view, R.layout.fragment_interactive_content);
  }
}
