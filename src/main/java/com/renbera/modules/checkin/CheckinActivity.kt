package com.renbera.modules.checkin

import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.CheckinActivityBinding

/**
 * Placeholder until the check-in feature's issue: shows only the header and the drawer. AppSupport
 * passes the feature's url as the extra CHECKIN_CONFIG_URI.
 */
class CheckinActivity : FeatureActivity<CheckinActivityBinding>() {

    override fun getLayoutRes(): Int = R.layout.checkin_activity

    override fun inflateViewBinding() {
        binding = CheckinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}
