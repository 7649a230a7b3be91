/*
 * Data-binding base for the "load more" row: a RelativeLayout container with one TextView, plus a
 * bindable String exposed through getData. Every inflate and bind overload funnels into
 * ViewDataBinding with calendar_event_item_load_more, using DataBindingUtil's default component
 * unless one is supplied. The subclass instance returned provides setData.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public abstract class CalendarEventItemLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loadMoreLayout;

  @NonNull
  public final TextView loadMoreText;

  /**
   * Null unless a subclass assigns it; getData returns it without a fallback.
   */
  @Bindable
  protected String mData;

  protected CalendarEventItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loadMoreLayout, TextView loadMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreText = loadMoreText;
  }

  /**
   * Implemented by the subclass, which owns how the text is stored and shown.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static CalendarEventItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarEventItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still serves as the source of layout params for the inflated
    // row.
    return ViewDataBinding.<CalendarEventItemLoadMoreBinding>inflateInternal(inflater, R.layout.calendar_event_item_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarEventItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarEventItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent-derived layout params are applied.
    return ViewDataBinding.<CalendarEventItemLoadMoreBinding>inflateInternal(inflater, R.layout.calendar_event_item_load_more, null, false, component);
  }

  @NonNull
  public static CalendarEventItemLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarEventItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from calendar_event_item_load_more.
    return (CalendarEventItemLoadMoreBinding)bind(component, view, R.layout.calendar_event_item_load_more);
  }
}
