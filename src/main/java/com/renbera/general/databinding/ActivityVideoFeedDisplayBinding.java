/*
 * Wraps the video feed display layout in typed fields for each of its required views, with a
 * DrawerLayout as the root. The inflate methods build the layout, optionally add it to a parent,
 * and hand the root to bind. bind looks up every required view by id and throws a
 * NullPointerException that names the first one it cannot find. The drawer field and the root are
 * the same object. The included navigation content is exposed through its own
 * NavDrawerContentBinding rather than as a raw view.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

import name.cpr.VideoEnabledWebView;

/**
 * Instances exist only after bind has found every required view, so no public field is ever null
 * on a constructed binding.
 */
public final class ActivityVideoFeedDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as navigationDrawer, because bind passes the
   * one cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * A nested binding made by NavDrawerContentBinding.bind on the included view, so the drawer's
   * inner views are reached through this object.
   */
  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Not found by id: this is the root view itself cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoDisplayDescriptionContainer;

  @NonNull
  public final TextView videoDisplayItemDescription;

  @NonNull
  public final TextView videoDisplayItemSubtitle;

  @NonNull
  public final TextView videoDisplayItemTitle;

  @NonNull
  public final LinearLayout videoDisplayShareVideo;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this lookup.
   */
  @NonNull
  public final View videoLoading;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Private, so bind is the only way in; it runs after every lookup has succeeded.
   */
  private ActivityVideoFeedDisplayBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull RelativeLayout nonVideoLayout,
      @NonNull RelativeLayout videoDisplayDescriptionContainer,
      @NonNull TextView videoDisplayItemDescription, @NonNull TextView videoDisplayItemSubtitle,
      @NonNull TextView videoDisplayItemTitle, @NonNull LinearLayout videoDisplayShareVideo,
      @NonNull RelativeLayout videoLayout, @NonNull View videoLoading,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.nonVideoLayout = nonVideoLayout;
    this.videoDisplayDescriptionContainer = videoDisplayDescriptionContainer;
    this.videoDisplayItemDescription = videoDisplayItemDescription;
    this.videoDisplayItemSubtitle = videoDisplayItemSubtitle;
    this.videoDisplayItemTitle = videoDisplayItemTitle;
    this.videoDisplayShareVideo = videoDisplayShareVideo;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFeedDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFeedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout params, with attach false. Attaching is
    // done by addView below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_feed_display, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFeedDisplayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception below.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception code.
    // Reaching the return therefore means every lookup found its view.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(R.id.navigation_content);
      if (navigationContent == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw on its own for a view missing inside
      // the included layout.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // Requires the root to be a DrawerLayout; any other root class fails this cast with a
      // ClassCastException instead of the missing-view exception.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = rootView.findViewById(R.id.nonVideoLayout);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.video_display_description_container;
      RelativeLayout videoDisplayDescriptionContainer = rootView.findViewById(R.id.video_display_description_container);
      if (videoDisplayDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.video_display_item_description;
      TextView videoDisplayItemDescription = rootView.findViewById(R.id.video_display_item_description);
      if (videoDisplayItemDescription == null) {
        break missingId;
      }

      id = R.id.video_display_item_subtitle;
      TextView videoDisplayItemSubtitle = rootView.findViewById(R.id.video_display_item_subtitle);
      if (videoDisplayItemSubtitle == null) {
        break missingId;
      }

      id = R.id.video_display_item_title;
      TextView videoDisplayItemTitle = rootView.findViewById(R.id.video_display_item_title);
      if (videoDisplayItemTitle == null) {
        break missingId;
      }

      id = R.id.video_display_share_video;
      LinearLayout videoDisplayShareVideo = rootView.findViewById(R.id.video_display_share_video);
      if (videoDisplayShareVideo == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = rootView.findViewById(R.id.videoLayout);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoLoading;
      View videoLoading = rootView.findViewById(R.id.videoLoading);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityVideoFeedDisplayBinding((DrawerLayout) rootView, headerContainer,
          binding_navigationContent, navigationDrawer, nonVideoLayout,
          videoDisplayDescriptionContainer, videoDisplayItemDescription, videoDisplayItemSubtitle,
          videoDisplayItemTitle, videoDisplayShareVideo, videoLayout, videoLoading, webView);
    }
    // Turns the numeric id left by the last failed lookup into its resource name, in the form
    // package:type/entry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
