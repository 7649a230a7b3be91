/*
 * Declares the data-binding type for activity_facts_auth with its progress view; the data-binding
 * library creates the concrete subclass. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the layout id, using DataBindingUtil's default
 * component where none is given.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Data binding for activity_facts_auth: the FACTS sign-in screen, only a progress indicator.
 */
public abstract class ActivityFactsAuthBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  /**
   * _localFieldCount is how many observable slots the base class tracks; the implementation passes
   * zero.
   */
  protected ActivityFactsAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  @NonNull
  public static ActivityFactsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads pass a DataBindingComponent on to the library for layouts whose
   * binding adapters need one; they are marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityFactsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root's layout params come from root, but the view is returned
    // without being added to it.
    return ViewDataBinding.<ActivityFactsAuthBinding>inflateInternal(inflater, R.layout.activity_facts_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFactsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFactsAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFactsAuthBinding>inflateInternal(inflater, R.layout.activity_facts_auth, null, false, component);
  }

  @NonNull
  public static ActivityFactsAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFactsAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFactsAuthBinding)bind(component, view, R.layout.activity_facts_auth);
  }
}
