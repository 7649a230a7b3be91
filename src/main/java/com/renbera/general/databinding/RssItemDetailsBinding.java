/*
 * Inflates the RSS item detail layout and collects its required views into final fields by ID
 * lookup. The inflate methods hand the new root to bind. bind finds each view in turn and fails
 * with a NullPointerException naming the first ID it cannot find. The root must itself be the
 * DrawerLayout, and the navigation content view is wrapped in its own NavDrawerContentBinding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Instances are built only by bind, so every field is non-null once constructed.
 */
public final class RssItemDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rssDetailLayout;

  @NonNull
  public final Button rssDetailLink;

  @NonNull
  public final TextView rssDetailPublished;

  @NonNull
  public final TextView rssDetailTitle;

  @NonNull
  public final RelativeLayout rssItemDetails;

  @NonNull
  public final WebView rssItemWebview;

  @NonNull
  public final Button rssShareButton;

  private RssItemDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rssDetailLayout, @NonNull Button rssDetailLink,
      @NonNull TextView rssDetailPublished, @NonNull TextView rssDetailTitle,
      @NonNull RelativeLayout rssItemDetails, @NonNull WebView rssItemWebview,
      @NonNull Button rssShareButton) {
    this.rootView = rootView;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.progressBar = progressBar;
    this.rssDetailLayout = rssDetailLayout;
    this.rssDetailLink = rssDetailLink;
    this.rssDetailPublished = rssDetailPublished;
    this.rssDetailTitle = rssDetailTitle;
    this.rssItemDetails = rssItemDetails;
    this.rssItemWebview = rssItemWebview;
    this.rssShareButton = rssShareButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RssItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RssItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterward. When attachToParent is
    // true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.rss_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RssItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the labeled block
    // leaves id naming the first view that was not found.
    missingId: {
      View navigationContent;
      id = R.id.navigation_content;
      navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // Only the navigation content view is checked here; NavDrawerContentBinding.bind does its
      // own lookups inside it.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // The root itself is the drawer; a root of another type fails this cast with
      // ClassCastException rather than a missing-ID error.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rss_detail_layout;
      LinearLayout rssDetailLayout = rootView.findViewById(id);
      if (rssDetailLayout == null) {
        break missingId;
      }

      id = R.id.rss_detail_link;
      Button rssDetailLink = rootView.findViewById(id);
      if (rssDetailLink == null) {
        break missingId;
      }

      id = R.id.rss_detail_published;
      TextView rssDetailPublished = rootView.findViewById(id);
      if (rssDetailPublished == null) {
        break missingId;
      }

      id = R.id.rss_detail_title;
      TextView rssDetailTitle = rootView.findViewById(id);
      if (rssDetailTitle == null) {
        break missingId;
      }

      id = R.id.rss_item_details;
      RelativeLayout rssItemDetails = rootView.findViewById(id);
      if (rssItemDetails == null) {
        break missingId;
      }

      id = R.id.rss_item_webview;
      WebView rssItemWebview = rootView.findViewById(id);
      if (rssItemWebview == null) {
        break missingId;
      }

      id = R.id.rss_share_button;
      Button rssShareButton = rootView.findViewById(id);
      if (rssShareButton == null) {
        break missingId;
      }

      // The same root is passed as both rootView and navigationDrawer, so the two fields point to
      // the same view.
      return new RssItemDetailsBinding((DrawerLayout) rootView, binding_navigationContent,
          navigationDrawer, progressBar, rssDetailLayout, rssDetailLink, rssDetailPublished,
          rssDetailTitle, rssItemDetails, rssItemWebview, rssShareButton);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
