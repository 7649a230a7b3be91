/*
 * Gives typed access to the interactive video viewer's views, with static ways to inflate
 * fragment_interactive_video_viewer or wrap an existing tree. The short inflate and bind forms
 * supply the default component and forward to the deprecated forms. Those call into
 * ViewDataBinding, which creates the concrete subclass and assigns each final field once. This
 * class shows, hides or loads nothing; callers drive the web view and overlay.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

import name.cpr.VideoEnabledWebView;

/**
 * Data-binding base for fragment_interactive_video_viewer: the player web view and, over it, the
 * loading and error overlay.
 */
public abstract class FragmentInteractiveVideoViewerBinding extends ViewDataBinding {
  /**
   * Error text in the overlay. This class never changes its visibility.
   */
  @NonNull
  public final TextView errorLoading;

  /**
   * The FrameLayout root, held as a field as well as being the binding's root.
   */
  @NonNull
  public final FrameLayout main;

  /**
   * The overlay container, holding the spinner and the error text.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Loading spinner. Hiding it once loading finishes is left to the caller.
   */
  @NonNull
  public final ProgressBar videoLoading;

  /**
   * A web view of type VideoEnabledWebView. This class loads no URL into it.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * The subclass passes slot 0, the root, as main, so main and the binding's root are the same
   * view.
   */
  protected FragmentInteractiveVideoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorLoading, FrameLayout main, RelativeLayout videoLayout, ProgressBar videoLoading,
      VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLoading = errorLoading;
    this.main = main;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.webView = webView;
  }

  @NonNull
  public static FragmentInteractiveVideoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveVideoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentInteractiveVideoViewerBinding>inflateInternal(inflater, R.layout.fragment_interactive_video_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractiveVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveVideoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation; the caller must add the returned root.
    return ViewDataBinding.<FragmentInteractiveVideoViewerBinding>inflateInternal(inflater, R.layout.fragment_interactive_video_viewer, null, false, component);
  }

  @NonNull
  public static FragmentInteractiveVideoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveVideoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by layout id, so the view must come from this layout.
    return (FragmentInteractiveVideoViewerBinding)bind(component, view, R.layout.fragment_interactive_video_viewer);
  }
}
