/*
 * Abstract data-binding type for video_feed_list_item that holds its thumbnail ImageView. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * and those calls create the concrete binding. The overloads without a component use
 * DataBindingUtil's default, and the ones that take a component are marked deprecated.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Data-binding base for video_feed_list_item, the thumbnail row of a video or container in a video feed.
 */
public abstract class VideoFeedListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Subclasses pass in the thumbnail view they mapped; the field is final and is set only here.
   */
  protected VideoFeedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImageView = thumbnailImageView;
  }

  @NonNull
  public static VideoFeedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only
    // supplies layout params.
    return ViewDataBinding.<VideoFeedListItemBinding>inflateInternal(inflater, R.layout.video_feed_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the item is built detached and is given no layout params from a
    // container.
    return ViewDataBinding.<VideoFeedListItemBinding>inflateInternal(inflater, R.layout.video_feed_list_item, null, false, component);
  }

  @NonNull
  public static VideoFeedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFeedListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast narrows the
    // library's general return.
    return (VideoFeedListItemBinding)bind(component, view, R.layout.video_feed_list_item);
  }
}
