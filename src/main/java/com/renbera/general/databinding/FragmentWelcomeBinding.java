/*
 * Holds the welcome layout's title, description and dismiss button, plus an onboarding presenter
 * that the layout can bind to. Reading the presenter happens here, but setting it is left to the
 * concrete binding. Each static inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.fragment_welcome. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;
import com.renbera.modules.onboarding.OnboardingActivityContract;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the concrete binding's setter and null until then.
   */
  @Bindable
  protected OnboardingActivityContract.Presenter mPresenter;

  /**
   * Only the three views are stored here; the presenter starts out null.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, Button dismissButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.dismissButton = dismissButton;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setPresenter(@Nullable OnboardingActivityContract.Presenter presenter);

  @Nullable
  public OnboardingActivityContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and not attached anywhere.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  /**
   * Expects the top view of an inflated fragment_welcome tree.
   */
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this type for fragment_welcome.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
