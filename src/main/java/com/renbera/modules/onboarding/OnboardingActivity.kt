/*
 * The layout is chosen from appSetupManager.isInAppProfileDisabled(). The binding receives this
 * activity as its presenter, so the layout's buttons call the two contract methods. Each method
 * opens Home and then finishes this screen.
 */
package com.renbera.modules.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.renbera.general.BR
import com.renbera.general.R
import com.renbera.general.base.BaseActivity
import com.renbera.general.home.HomeActivity
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.modules.profile.ProfileActivity

/**
 * The welcome shown on the first start without a profile: it offers to create one, where profiles are
 * enabled, then goes on to Home.
 */
class OnboardingActivity : BaseActivity<FeatureViewModel, ViewDataBinding>(), OnboardingActivityContract.Presenter {

    override var viewModelType: Class<out FeatureViewModel> = FeatureViewModel::class.java

    /**
     * A null result counts as not disabled, so the layout with the create-profile action is used.
     */
    override fun getLayoutRes(): Int =
        if (appSetupManager.isInAppProfileDisabled() == true) R.layout.fragment_welcome else R.layout.fragment_welcome_action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.presenter, this)
    }

    override fun onDismissClicked() {
        // Reuses any Home already in the task, clearing what sits above it, and finish() keeps
        // Back from returning to the welcome.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    override fun onCreateProfileClicked() {
        // Starts Home and Profile as one stack with Profile on top, so Back from Profile lands on
        // Home.
        startActivities(arrayOf(
            Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
            Intent(this, ProfileActivity::class.java)))
        finish()
    }
}
