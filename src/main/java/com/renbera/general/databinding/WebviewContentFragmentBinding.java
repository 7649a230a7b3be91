package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for webview_content_fragment: a web view with a progress bar over its top edge.
 */
public final class WebviewContentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  private WebviewContentFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView mainWebview,
      @NonNull FrameLayout parentLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mainWebview = mainWebview;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done below, so bind gets this
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.webview_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_webview;
      WebView mainWebview = rootView.findViewById(id);
      if (mainWebview == null) {
        break missingId;
      }

      // parent_layout is the root itself, so it needs no lookup or null check and is the same
      // object as rootView.
      FrameLayout parentLayout = (FrameLayout) rootView;

      // id is reassigned before each lookup, so a break reports the view that is missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Both casts need a FrameLayout root; any other view throws ClassCastException.
      return new WebviewContentFragmentBinding((FrameLayout) rootView, mainWebview, parentLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
