/*
 * Plays one video in a WebView from embed HTML and shows its title, subtitle, description and a
 * share button. onCreate takes its data from VideoFeedSingleton: the expanded video item when the
 * expanded flag is set, otherwise the selected feed item, whose date subtitle depends on the
 * stored config. VideoEnabledWebChromeClient is given the normal layout, the video layout and a
 * loading view, and its fullscreen callback switches window flags to match. Back presses go first
 * to the chrome client, then to the WebView's history, and then to the normal back behaviour.
 */
package com.renbera.modules.videofeed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.ActivityVideoFeedDisplayBinding;
import com.renbera.modules.expandedvideo.VideoItem;

import name.cpr.VideoEnabledWebChromeClient;
import name.cpr.VideoEnabledWebView;

import org.apache.commons.lang3.StringUtils;

public class VideoFeedDisplayActivity extends FeatureActivity<ActivityVideoFeedDisplayBinding> {


    private VideoEnabledWebChromeClient webChromeClient;
    private VideoEnabledWebView webView;
    /**
     * Only the value "youtube" matters; onPause checks it to decide whether to pause playback
     * through script.
     */
    private String videoProvider = "";
    private String embedHtml;
    private String videoName = "";
    private String videoSubtitle = "";
    private String videoDescription = "";
    /**
     * Sent as plain text by the share button.
     */
    private String shareUrl = "";

    private VideoItem expandedVideoItem;
    private VideoFeedItem videoFeedItem;
    private VideoFeedSingleton videoFeedSingleton;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_feed_display;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The script runs inside the loaded embed page and calls a global named player, which that
        // page must define.
        if (videoProvider != null && videoProvider.equals("youtube") && webView != null) {
            webView.loadUrl("javascript:player.pauseVideo()");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoFeedSingleton = VideoFeedSingleton.getInstance();

        // The singleton must hold a non-null item of the matching kind, since its getters are
        // called without a check.
        if (videoFeedSingleton.getExpandedVideo()) {
            expandedVideoItem = videoFeedSingleton.getExpandedVideoItem();
            embedHtml = expandedVideoItem.getEmbedHtml();
            videoProvider = expandedVideoItem.getVideoProvider();
            videoName = expandedVideoItem.getVideoTitle();
            videoSubtitle = expandedVideoItem.getVideoSubtitle();
            videoDescription = expandedVideoItem.getVideoDescription();
            shareUrl = expandedVideoItem.getShareUrl();
        } else {
            videoFeedItem = videoFeedSingleton.getSelectedVideoFeedItem();
            embedHtml = videoFeedItem.getEmbedHtml();
            videoProvider = videoFeedItem.getProvider();
            videoName = videoFeedItem.getTitle();

            VideoFeedConfig config = videoFeedSingleton.getVideoFeedConfig();

            // A date subtitle appears only when the config allows dates and the item has one; it
            // is formatted as month/day/four-digit year, and otherwise the subtitle stays empty.
            if (!config.isHideDates() && videoFeedItem.getCreatedDate() != null) {
                videoSubtitle = videoFeedItem.getCreatedDate().toString("MM/dd/yyyy");
            }

            videoDescription = videoFeedItem.getVideoDescription();
            shareUrl = videoFeedItem.getShareUrl();
        }

        // Initialize views
        webView = findViewById(R.id.webView);

        // Must run after the fields above are filled, because it reads them to fill the text
        // views.
        configureViewDetails();

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.video_loading_progress, null);

        // On entry, FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON are set; on exit, the same two flags
        // are cleared with &= ~, which leaves all other window flags as they were. The system UI
        // call is guarded because setSystemUiVisibility needs Ice Cream Sandwich or later.
        VideoEnabledWebChromeClient.ToggledFullscreenCallback fullscreenCallback = new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }

            }
        };

        // The empty onProgressChanged override replaces the client's own progress handling.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView)
        {
            // Page load progress is not shown
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        webChromeClient.setOnToggledFullscreen(fullscreenCallback);
        webView.setWebChromeClient(webChromeClient);

        // A null base URL loads the HTML without a page origin, so the embed code must use
        // absolute URLs; when embedHtml is null the WebView stays blank.
        if (embedHtml != null) {
            webView.loadDataWithBaseURL(null, embedHtml, "text/html", "utf-8", null);
        }
    }

    @Override
    public void inflateViewBinding() {
        binding = ActivityVideoFeedDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    @Override
    public void onBackPressed() {
        if (webChromeClient != null) {
            if (!webChromeClient.onBackPressed()) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                    finish();
                }
            }
        } else {
            super.onBackPressed();
            finish();
        }

    }

    /**
     * The title is shown only when it is not empty. An empty subtitle is hidden but never set
     * visible here, so the layout's default applies. The description container is shown or hidden
     * as a whole.
     */
    private void configureViewDetails() {
        // Set video item title
        TextView titleText = findViewById(R.id.video_display_item_title);
        if (StringUtils.isNotEmpty(videoName)) {
            titleText.setText(videoName);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        // Set video item subtitle
        TextView subtitleText = findViewById(R.id.video_display_item_subtitle);
        if (videoSubtitle != null && !videoSubtitle.equalsIgnoreCase("")) {
            subtitleText.setText(videoSubtitle);
        } else {
            subtitleText.setVisibility(View.GONE);
        }

        // Set video item description
        TextView descriptionText = findViewById(R.id.video_display_item_description);
        RelativeLayout descriptionContainer = findViewById(R.id.video_display_description_container);
        if (videoDescription != null && !videoDescription.equalsIgnoreCase("")) {
            descriptionContainer.setVisibility(View.VISIBLE);
            descriptionText.setText(videoDescription);
        } else {
            descriptionContainer.setVisibility(View.GONE);
        }

        LinearLayout shareLayout = findViewById(R.id.video_display_share_video);
        String darkAccent = appSetupManager.getDarkAccentColor();
        // Color.parseColor throws IllegalArgumentException if the accent string is not a parsable
        // color.
        int darkAccentInt = Color.parseColor(darkAccent);

        Drawable unwrappedDrawable = shareLayout.getBackground();
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        // mutate gives this view its own drawable state, so the tint does not change other views
        // that share the same background resource.
        DrawableCompat.setTint(wrappedDrawable.mutate(), darkAccentInt);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the share URL as plain text through ACTION_SEND.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

    }

}
