package com.renbera.modules.webview

import android.os.Bundle
import android.view.View
import com.renbera.modules.interactivevideo.fragment.WebviewContentFragment

/**
 * The page of a web view feature: loads its screen's com.renbera.webview.uri as a web content page does (the
 * token filled in, a PDF through the docs viewer, an app link handed on); with com.renbera.webview.external_nav
 * set, followed links open in the browser.
 */
class WebviewFragment : WebviewContentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both are set from the intent before super.onViewCreated runs, so its setup already sees
        // the flag and the URI.
        openGivingExternal = requireActivity().intent.getBooleanExtra("com.renbera.webview.external_nav", false)
        requireActivity().intent.getStringExtra("com.renbera.webview.uri")?.let { setURI(it) }
        super.onViewCreated(view, savedInstanceState)
    }
}
