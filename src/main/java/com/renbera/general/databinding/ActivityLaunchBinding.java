/*
 * Declares the data-binding type for activity_launch, exposing only poweredByVersion; both
 * factories pass the layout id and DataBindingUtil's default component to ViewDataBinding, which
 * returns the library's concrete subclass.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final TextView poweredByVersion;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView poweredByVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poweredByVersion = poweredByVersion;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View view) {
    // The shared helper returns a plain ViewDataBinding, hence the cast.
    return (ActivityLaunchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_launch);
  }
}
