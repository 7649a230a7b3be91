package com.renbera.modules.webview

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.WebviewActivityBinding

/**
 * The screen of a web view, giving or give feature: the header with its title and, below it, the
 * WebviewFragment that loads its com.renbera.webview.uri.
 */
class WebviewActivity : FeatureActivity<WebviewActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the default title when the intent carries no title extra.
        intent.getStringExtra("com.renbera.webview.title")?.let { title = it }
        // Skipped after recreation, so a restored WebviewFragment is not doubled inside
        // webview_layout.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.webview_layout, WebviewFragment()).commit()
        }
    }

    override fun getLayoutRes(): Int = R.layout.webview_activity

    override fun inflateViewBinding() {
        // getNavigationDrawer and getNavigationList read from this binding.
        binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
