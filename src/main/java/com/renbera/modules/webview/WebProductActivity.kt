/*
 * Gives FeatureActivity its layout and drawer views, and places one WebviewFragment in
 * fragment_container; that fragment reads its page from this activity's intent.
 */
package com.renbera.modules.webview

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.WebProductActivityBinding

/**
 * The web product screen: the header with its title and, below it, the WebviewFragment that loads its
 * com.renbera.webview.uri.
 */
class WebProductActivity : FeatureActivity<WebProductActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title extra is optional; without it the activity keeps its default title.
        intent.getStringExtra("com.renbera.webview.title")?.let { title = it }
        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // would start a second page load.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WebviewFragment()).commit()
        }
    }

    override fun getLayoutRes(): Int = R.layout.web_product_activity

    /**
     * binding must be set here before getNavigationDrawer or getNavigationList read it.
     */
    override fun inflateViewBinding() {
        binding = WebProductActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
