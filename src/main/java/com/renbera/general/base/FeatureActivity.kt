package com.renbera.general.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.renbera.general.R
import com.renbera.general.fragments.HeaderFragment
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.GlideApp

/**
 * Base of a feature screen: the feature's title and header image from its intent, the header bar in
 * header_container (or, without one, the image in the screen's own header_image), and the drawer.
 */
abstract class FeatureActivity<D : ViewBinding> : BaseActivity<FeatureViewModel, D>() {

    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("com.aware3.module.title")?.let { title = it }
        viewModel.moduleId.value = intent.getStringExtra("com.aware3.module.module_id")
        viewModel.headerImageUri.value = intent.getStringExtra("com.aware3.module.header")
        viewModel.loadData()
        // Also when the system recreates the screen: the restored header has lost its callback.
        if (findViewById<View>(R.id.header_container) != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.header_container, HeaderFragment(this as? HeaderFragment.HeaderFragmentListener))
                .commitNow()
        }
        // A screen without the header bar shows the header image in its own header_image, if it has one.
        if (findViewById<View>(R.id.header_container) == null) findViewById<ImageView>(R.id.header_image)
            ?.let { GlideApp.with(this).load(viewModel.headerImageUri.value).into(it) }
    }

    /** What the header's buttons do where the screen doesn't say; a screen that shows one overrides it. */
    open fun onCancelButtonClicked() {}

    open fun onCalendarEventFilterClicked() {}

    open fun onMyIDSettingsButtonClicked() {}

    override fun onStart() {
        super.onStart()
        (supportFragmentManager.findFragmentById(R.id.header_container) as? HeaderFragment)
            ?.setMenuButtonClickListener { getNavigationDrawer()?.openDrawer(Gravity.END) }
        setupDrawer()
    }
}
