/*
 * Shows an interactive video in a WebView that can go full screen. The view model's
 * interactiveVideo LiveData supplies embed HTML, which is loaded as page data. After each page
 * finishes, the page's player.startVideo script is run, and load errors or a null embed switch the
 * layout to its error views. MyChrome moves the web player's custom full-screen view onto the
 * activity's decor view and restores UI visibility and orientation when it is hidden. It then
 * reports back through ToggledFullscreenCallback, so the view model's isFullscreen flag is
 * cleared.
 */
package com.renbera.modules.interactivevideo.fragment

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.renbera.general.R
import com.renbera.general.base.BaseFragment
import com.renbera.general.databinding.FragmentInteractiveVideoViewerBinding
import com.renbera.helpers.AssetsUtils
import com.renbera.modules.interactivevideo.InteractiveVideoActivity
import com.renbera.modules.interactivevideo.api.model.InteractiveVideo
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel

import name.cpr.VideoEnabledWebView

class InteractiveVideoViewerFragment : BaseFragment<InteractiveVideoViewModel, FragmentInteractiveVideoViewerBinding>(true) {

    private var isVimeo = false
    private var webView: VideoEnabledWebView? = null
    private var webChromeClient: WebChromeClient? = null

    /**
     * Only leaving full screen is reported to the view model; entering it changes nothing here.
     */
    private var toggledFullscreenCallback =
        object : MyChrome.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                if (!fullscreen) {
                    viewModel.isFullscreen.value = false
                }
            }
        }

    /**
     * The setter ignores assignments, so the type is always InteractiveVideoViewModel.
     */
    override var viewModelType: Class<out InteractiveVideoViewModel>
        get() = InteractiveVideoViewModel::class.java
        set(value) {

        }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_interactive_video_viewer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater,container,savedInstanceState)

        // A LiveData observer tied to this fragment gets values only once it is started. By then
        // the WebView and its clients below are set up.
        initObservers()
        webView = binding.webView

        // On recreation the WebView state is restored; JavaScript and the chrome and web clients
        // are set below all the same, as the new WebView has none.
        if(savedInstanceState != null){
            webView?.restoreState(savedInstanceState)
        }

        // The cast throws if the fragment is hosted by any other activity.
        val myChrome = MyChrome(activity as InteractiveVideoActivity)
        myChrome.setOnToggledFullscreen(toggledFullscreenCallback)
        webChromeClient = myChrome


        webView!!.getSettings().setJavaScriptEnabled(true)
        webView!!.setWebChromeClient(webChromeClient!!)
        webView!!.setWebViewClient(object:WebViewClient(){

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, including restored state and the blank asset, so
                // each loaded page's player object is told to start.
                webView?.loadUrl("javascript:player.startVideo()")
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors for any resource, not only the main page, show the error views and hide
                // the loading indicator.
                binding.videoLayout.visibility = View.VISIBLE
                binding.errorLoading.visibility = View.VISIBLE
                binding.videoLoading.visibility = View.INVISIBLE

            }
        })

        webView!!.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        return v
    }


    private fun initObservers() {

        viewModel.interactiveVideo.observe(this, object: Observer<InteractiveVideo>{
            override fun onChanged(video: InteractiveVideo) {
                // A null embed, as posted when the download fails, shows the error state. A blank
                // embed still loads, through the asset fallback in loadUrl.
                if(video.embedHtml != null){
                    binding.videoLayout.visibility = View.GONE
                    loadUrl(video.embedHtml!!)
                }else{
                    binding.videoLayout.visibility = View.VISIBLE
                    binding.videoLoading.visibility = View.VISIBLE
                    binding.errorLoading.visibility = View.VISIBLE

                }
            }

        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        webView?.apply {
            saveState(outState)
        }
    }

    private fun loadUrl(embedHtml: String) {
        if(embedHtml.isNotBlank()) {
            webView!!.loadDataWithBaseURL(null, embedHtml, "text/html", "utf-8", null)

        }else{
            // Blank embed code: fall back to the bundled HTML asset
            webView!!.loadDataWithBaseURL(null, AssetsUtils.getHtmlFromAsset(requireActivity(), "interactive_video_blank.html")!!, "text/html", "utf-8", null)

        }

    }

    override fun onPause() {
        super.onPause()
        // Pauses through the page's player script unless the embed mentions vimeo, in which case
        // no script is run. With no video or a null embed, nothing happens.
        val video = viewModel.interactiveVideo.value
        video?.let {
            it.embedHtml?.let { embed ->
                if(embed.isNotBlank() && embed.contains("vimeo", ignoreCase = true)){

                }else{
                    webView?.loadUrl("javascript:player.pauseVideo()")
                }
            }
        }

    }

    /**
     * Keeps the original UI flags and orientation while a custom view is shown, so
     * onHideCustomView can put them back.
     */
    private class MyChrome(internal var parent: InteractiveVideoActivity) : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        private var toggledFullscreenCallback: ToggledFullscreenCallback? = null

        fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
            toggledFullscreenCallback = callback
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // A poster bitmap is returned only while a custom view is showing; otherwise null.
            return if (mCustomView == null) null else BitmapFactory.decodeResource(
                Resources.getSystem(), 2130837573
            )
        }

        override fun onHideCustomView() {
            (parent.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            parent.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            parent.requestedOrientation = mOriginalOrientation
            // The callback is set only in onShowCustomView, so this must follow a show; otherwise
            // the !! throws.
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            toggledFullscreenCallback?.toggledFullscreen(false)
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            if (mCustomView != null) {
                // A second show request while a view is up hides the current one and ignores the
                // new view.
                onHideCustomView()
                return
            }
            mCustomView = paramView
            // Saved before anything changes so that onHideCustomView can restore them.
            mOriginalSystemUiVisibility = parent.window.decorView.systemUiVisibility
            mOriginalOrientation = parent.requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            (parent.window.decorView as FrameLayout).addView(
                mCustomView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            parent.window.decorView.systemUiVisibility = 3846
            // Lets the sensor choose any orientation while in full screen; the saved orientation
            // returns on hide.
            parent.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
        }

        protected var mFullscreenContainer: FrameLayout? = null

        /**
         * Implemented by the fragment, which acts only when fullscreen is false.
         */
        interface ToggledFullscreenCallback {
            fun toggledFullscreen(fullscreen: Boolean)
        }
    }

}
