package com.renbera.modules.modulepage.childViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One page of a module page (campaign or poll): a JavaScript-enabled WebView that loads its url
 * and keeps link navigation inside the page.
 */
@SuppressLint("ViewConstructor")
public class ModulePageWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public ModulePageWebView(Context context, String url) {
        super(context);
        // Module pages need JavaScript and DOM storage to work.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Without a client, a tapped link would open outside this view.
        setWebViewClient(new WebViewClient());
        // A null url leaves the page blank.
        if (url != null) {
            loadUrl(url);
        }
    }
}
