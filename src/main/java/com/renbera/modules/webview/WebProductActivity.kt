package com.renbera.modules.webview

import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.WebProductActivityBinding

/**
 * Placeholder until the web product feature's issue: shows only the header and the drawer. Its
 * extras are com.renbera.webview.{title,external_nav,uri}.
 */
class WebProductActivity : FeatureActivity<WebProductActivityBinding>() {

    override fun getLayoutRes(): Int = R.layout.web_product_activity

    override fun inflateViewBinding() {
        binding = WebProductActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
