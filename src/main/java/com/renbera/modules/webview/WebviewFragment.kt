package com.renbera.modules.webview

import androidx.fragment.app.Fragment

/**
 * Placeholder until the web view feature's issue; FragmentBuilderModule contributes its injector.
 */
class WebviewFragment : Fragment()
