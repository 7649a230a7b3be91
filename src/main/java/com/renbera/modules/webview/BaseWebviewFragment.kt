package com.renbera.modules.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding

import com.renbera.general.LogUtils
import com.renbera.general.base.BaseFragment
import com.renbera.general.viewmodels.FeatureViewModel

import java.net.URLEncoder

/**
 * Base of the fragments that show a web page: subclasses set [viewer] and [progressBar] from their
 * layout and [uri], then call [initWebview] and [loadURI]. Links with a scheme a web view cannot
 * show (tel:, mailto:, sms:, market:, ...) are handed to the app that handles them.
 */
abstract class BaseWebviewFragment<B : ViewBinding>(sharedViewModel: Boolean = false) :
    BaseFragment<FeatureViewModel, B>(sharedViewModel) {

    protected var viewer: WebView? = null
    protected var progressBar: ProgressBar? = null
    /** When set, followed web links open in the browser instead of in this web view. */
    protected var openGivingExternal = false
    protected var uri: String? = null

    /** Enables JavaScript and storage, shows the load progress, and routes followed links. */
    protected fun initWebview() {
        // Does nothing until viewer is set, so subclasses must assign it first.
        val webView = viewer ?: return
        // Pages that run scripts or use localStorage fail to work without these two settings.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100, the range of the bar's default maximum.
                progressBar?.progress = newProgress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // The WebResourceRequest overload is called from API 24 on. The String one below
            // serves older systems, so both route links the same way.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleLink(url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar?.visibility = View.GONE
            }
        }
    }

    /** True when the link was handed off to another app rather than loaded here. */
    private fun handleLink(url: String): Boolean {
        // Links for other apps are handed off first, even when openGivingExternal is off.
        url.getIntentForURI()?.let {
            startIntent(it)
            return true
        }
        if (openGivingExternal) {
            startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        // false lets the web view load the link itself.
        return false
    }

    open fun loadURI(uri: String) {
        viewer?.loadUrl(uri)
    }

    /** Starts intent, logging instead of failing when no installed app handles it. */
    protected fun startIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Missing apps such as a mail client are logged, and the page stays as it is.
            LogUtils.logExceptionToLocalAndInsightOps(e, "No app handles ${intent.data}")
        }
    }

    /** The Google Docs viewer page that shows the document at url, e.g. a PDF. */
    protected fun embedUrlForGoogleDocs(url: String): String =
        "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8")

    /**
     * The intent that opens this URI in another app, or null for what a web view shows itself
     * (http, https, about, data, file, javascript and relative URIs).
     */
    protected fun String.getIntentForURI(): Intent? {
        val parsed = Uri.parse(this)
        // Lowercased so "TEL:" matches too. A null scheme means a relative link, which stays in
        // the web view.
        return when (parsed.scheme?.lowercase()) {
            null, "http", "https", "about", "data", "file", "javascript" -> null
            "tel" -> Intent(Intent.ACTION_DIAL, parsed)
            "mailto", "sms", "smsto" -> Intent(Intent.ACTION_SENDTO, parsed)
            else -> Intent(Intent.ACTION_VIEW, parsed)
        }
    }
}
