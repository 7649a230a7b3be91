/*
 * Abstract data-binding type for video_feed_table_header that exposes the header RelativeLayout
 * and its three text views. Each inflate and bind overload leads into ViewDataBinding's
 * inflateInternal or bind with this layout id, and those calls create the concrete binding. The
 * overloads without a component pass DataBindingUtil's default, and the ones that take a component
 * are marked deprecated.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Data-binding base for video_feed_table_header, the sticky title, date and video-count row above each video feed entry.
 */
public abstract class VideoFeedTableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout videoFeedHeaderLayout;

  @NonNull
  public final TextView videoFeedItemDate;

  @NonNull
  public final TextView videoFeedItemTitle;

  @NonNull
  public final TextView videoFeedVideoCount;

  /**
   * The views arrive in the order layout, date, title, count, which is not the order of the
   * implementation's id map, so any caller must match them by position.
   */
  protected VideoFeedTableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout videoFeedHeaderLayout, TextView videoFeedItemDate, TextView videoFeedItemTitle, TextView videoFeedVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoFeedHeaderLayout = videoFeedHeaderLayout;
    this.videoFeedItemDate = videoFeedItemDate;
    this.videoFeedItemTitle = videoFeedItemTitle;
    this.videoFeedVideoCount = videoFeedVideoCount;
  }

  @NonNull
  public static VideoFeedTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<VideoFeedTableHeaderBinding>inflateInternal(inflater, R.layout.video_feed_table_header, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFeedTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedTableHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the header is built detached and gets no layout params from a
    // container.
    return ViewDataBinding.<VideoFeedTableHeaderBinding>inflateInternal(inflater, R.layout.video_feed_table_header, null, false, component);
  }

  @NonNull
  public static VideoFeedTableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedTableHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast narrows the
    // library's general return.
    return (VideoFeedTableHeaderBinding)bind(component, view, R.layout.video_feed_table_header);
  }
}
