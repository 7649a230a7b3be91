/*
 * Shows one feed item opened from the RSS list. It reads the title, formatted date, HTML content
 * and link from the launching intent's extras, fills the header views, and wires up the open-link
 * and share buttons. It then displays the item in a WebView. `onCreate` runs these steps in a
 * fixed order, and only when extras exist. `setLink` stores `linkURL` before `setupWebview` reads
 * it. The WebView then loads the linked page when one was sent, or otherwise renders the content
 * string inside a styled HTML page. A progress bar follows page loading through the WebView's
 * client callbacks.
 */
package com.renbera.modules.rss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.RssItemDetailsBinding;

public class RSSItemDetail extends FeatureActivity<RssItemDetailsBinding> {

    // Configuration keys
    public static String CONFIG_TITLE = "com.renbera.modules.rss.item.title";
    /**
     * RSSActivity puts a value under these keys only when the item has it, so any of them may be
     * missing here.
     */
    public static String CONFIG_PUBLISHED = "com.renbera.modules.rss.item.published";
    public static String CONFIG_CONTENT = "com.renbera.modules.rss.item.content";
    public static String CONFIG_LINK = "com.renbera.modules.rss.item.link";
    /**
     * Written by `setLink`, then read by the open-link click handler and by `setupWebview`. It is
     * null when no link was sent.
     */
    private String linkURL;
    /**
     * Assigned only inside `setupWebview`. The page callbacks that use it cannot fire before the
     * load at the end of that method starts.
     */
    ProgressBar progressBar;
    /**
     * Every setup method reads from this field and relies on it being non-null. `onCreate` checks
     * for null before calling any of them.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the intent that the activity was initiated with
        Intent intent = getIntent();

        // Ensure an intent was properly received
        if(intent != null) {

            // Get extras included with the intent
            extras = intent.getExtras();

            // Without extras, no view is filled or wired, and the WebView loads nothing.
            if (extras != null) {

                setItemTitle();
                setPublished();
                setLink();
                setShare();
                // This call must stay after `setLink`, because it chooses what to load by reading
                // `linkURL`.
                setupWebview();

            }

        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rss_item_details;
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
    public void inflateViewBinding() {
        this.binding = RssItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setItemTitle() {

        // Set title if we get it from the calling RSS feed activity
        String itemTitle = this.extras.getString(RSSItemDetail.CONFIG_TITLE);
        // A missing title leaves the text view with whatever the layout defines.
        if (itemTitle != null) {
            TextView itemTitleTextView = findViewById(R.id.rss_detail_title);
            itemTitleTextView.setText(itemTitle);
        }

    }

    private void setPublished() {

        // Gets the item's publication date from calling activity
        String published = extras.getString(RSSItemDetail.CONFIG_PUBLISHED);
        TextView publishedTextView =  findViewById(R.id.rss_detail_published);
        // A missing date hides the row instead of showing it empty. RSSActivity only sends the
        // date when the feed's date parsed.
        if (published != null) {
            publishedTextView.setText(published);
        } else {
            publishedTextView.setVisibility(View.GONE);
        }
    }

    private void setLink() {

        // Set link if we are provided the link for the current feed item
        this.linkURL = extras.getString(RSSItemDetail.CONFIG_LINK);
        Button itemLinkButton = findViewById(R.id.rss_detail_link);
        // The button is only usable when a link was sent. Otherwise it is removed from view.
        if (this.linkURL != null) {
            itemLinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Open link in an external app
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // `ACTION_VIEW` with the link as data lets the system choose an app, for
                    // example a browser for an https link.
                    i.setData(Uri.parse(linkURL));
                    startActivity(i);

                }
            });
        } else {
            itemLinkButton.setVisibility(View.GONE);
        }

    }

    private void setShare() {

        // Set share button so user has an easy way to send a link via an installed app
        Button shareButton = findViewById(R.id.rss_share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, extras.getString(RSSItemDetail.CONFIG_TITLE) + " - " + extras.getString(RSSItemDetail.CONFIG_LINK));
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });

    }

    private void setupWebview() {

        // Initialize WebView
        WebView webView = findViewById(R.id.rss_item_webview);

        // Update the progress bar while pages load
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The reported progress runs from 0 to 100, matching the maximum set below.
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at the start of each page load, including navigations inside
                // the WebView.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The bar is looked up after the clients are attached, which works because no load has
        // begun yet.
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        // The bar starts at 1 of 100 until the first progress callback arrives.
        progressBar.setProgress(1);

        WebSettings webSettings;
        webSettings=webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // File and content-URI access are off, so the shown pages cannot read local files or
        // content providers. JavaScript and DOM storage are on for pages that need them.
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setDomStorageEnabled(true);

        // Load the item link, or fall back to the item's HTML content
        if (this.linkURL != null) {
            webView.loadUrl(this.linkURL);
        } else {
            if (this.extras.getString(RSSItemDetail.CONFIG_CONTENT) != null) {

                // Basic styling for the item content
                String html = "<html><head><style>" +
                        "   img {" +
                        "       max-width: 100%;" +
                        "       height: auto;" +
                        "       padding: 5px;" +
                        "   }" +
                        "   body, html {" +
                        "       margin: 10px;" +
                        "       padding: 0;" +
                        "       font-family: 'Avenir Light', 'Helvetica Neue', sans-serif;" +
                        "       font-size: 14px;" +
                        "   }" +
                        "   .title {" +
                        "       font-size: 18px;" +
                        "       font-weight: 700;" +
                        "       padding-bottom: 4px;" +
                        "   }" +
                        "   .date {" +
                        "       color: gray;" +
                        "       font-size: 14px;" +
                        "       padding-bottom: 4px;" +
                        "   }" +
                        "</style>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale:1.0, maximum-scale=1.0, user-scalable=0\" />" +
                        "</head><body>" + extras.getString(RSSItemDetail.CONFIG_CONTENT) + "</body></html>";
                // A null base URL gives the page no origin, so relative image or link paths in the
                // content have nothing to resolve against.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }

    }

}
