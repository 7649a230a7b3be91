/*
 * Shows a web page inside a fragment and sends keyboard changes from the activity root back to it.
 * onCreateView inflates the layout, fills the webview and progress bar fields, and registers the
 * fragment as a keyboard callback. onViewCreated then loads the address stored by setURI. Before
 * loading, loadURI either starts a matching intent instead of loading, or fills in the auth token
 * placeholder and wraps PDF addresses.
 */
package com.renbera.modules.interactivevideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renbera.general.addKeyboardInsetListener
import com.renbera.general.KeyboardCallback
import com.renbera.general.R
import com.renbera.general.databinding.WebviewContentFragmentBinding
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.modules.interactivevideo.getActivityRoot
import com.renbera.modules.webview.BaseWebviewFragment

open class WebviewContentFragment: BaseWebviewFragment<WebviewContentFragmentBinding>(true), KeyboardCallback {

    companion object {
        private val TAG = WebviewContentFragment::class.java.simpleName
    }

    override fun getLayoutRes(): Int {
        return R.layout.webview_content_fragment
    }

    /**
     * Inflates the layout directly instead of through a binding and finds the webview and progress
     * bar by id, so loadURI's viewer is set before onViewCreated runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.webview_content_fragment, container, false)
        openGivingExternal = false
        viewer = view.findViewById(R.id.main_webview)
        progressBar = view.findViewById(R.id.progress_bar)

        val activityRoot = requireActivity().getActivityRoot()
        // After this, keyboard changes reported on the activity root reach setKeyboardVisibility
        // on this fragment.
        activityRoot.addKeyboardInsetListener(this)

        return view
    }

    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadURI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "WebviewFragment.onStart()")
        initWebview()
    }

    /**
     * Ignores isVisible and only asks the parent layout to redraw. When the fragment has no view,
     * the safe calls make this do nothing.
     */
    override fun setKeyboardVisibility(isVisible: Boolean) {
        (view?.findViewById(R.id.parent_layout) as FrameLayout?)?.invalidate()
    }

    fun setURI(newURI: String) {
        uri = newURI
    }

    /**
     * Loads only an address set earlier through setURI. While uri is null, nothing is loaded.
     */
    fun loadURI() {
        uri?.let { loadURI(it) }
    }

    override fun loadURI(uri: String) {
        // Trims surrounding whitespace before it checks for an intent or matches any substring.
        val newUri = uri.trim()
        // If the address resolves to an intent, that intent is started and the webview loads
        // nothing. Otherwise the run block rewrites the address and loads it.
        newUri.getIntentForURI()?.let {
            startIntent(it)
        } ?: run {
            var finalURI = newUri
            // Substitute the auth token placeholder, or drop it when there is no token
            if (finalURI.contains("__token__")) {
                // Replaces every occurrence of the placeholder. For example, "page?t=__token__"
                // becomes "page?t=abc" with token "abc", and "page?t=" with no token.
                finalURI = if (appSetupManager.authToken != null)  {
                    finalURI.replace("__token__", appSetupManager.authToken!!)
                } else {
                    finalURI.replace("__token__", "")
                }
            }
            // PDFs are shown through the Google Docs viewer
            if (finalURI.contains(".pdf", true) && !finalURI.contains("docs.google.com", true)) {
                finalURI = embedUrlForGoogleDocs(finalURI)
            }
            // If viewer is null, nothing loads.
            viewer?.loadUrl(finalURI)
        }
    }

}
