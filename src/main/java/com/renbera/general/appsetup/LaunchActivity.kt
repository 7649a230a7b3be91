/*
 * Launch screen that checks Google Play Services, starts app setup and routes the user once setup
 * reports back. init copies push-notification extras into viewModel, then observes
 * launchViewModel's navDestination to open Home, AppSearch or Onboarding, and its appStatus to
 * show blocking dialogs that end the process. viewModel.initApp is called only when Play Services
 * is available, either straight from init or from onActivityResult after the user deals with the
 * Play Services dialog.
 */
package com.renbera.general.appsetup

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.renbera.general.AppSupport
import com.renbera.general.Constants
import com.renbera.general.Log
import com.renbera.general.LogUtils
import com.renbera.general.BuildConfig
import com.renbera.general.R
import com.renbera.general.base.BaseActivity
import com.renbera.general.databinding.ActivityLaunchBinding
import com.renbera.general.home.HomeActivity
import com.renbera.helpers.DotVersion
import com.renbera.helpers.ForegroundBackgroundListener
import com.renbera.modules.appsearch.AppSearchActivity
import com.renbera.modules.onboarding.OnboardingActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

open class LaunchActivity : BaseActivity<LaunchActivityViewModel, ActivityLaunchBinding>() {

    private val TAG = LaunchActivity::class.java.simpleName
    override var viewModelType: Class<out LaunchActivityViewModel> = LaunchActivityViewModel::class.java

    private lateinit var launchViewModel: LaunchActivityViewModel
    private var featureId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "LaunchActivity.onCreate()")
        init()
    }

    private fun init() {
        // The listener is registered on the process-wide lifecycle, not this activity's, so it is
        // not removed when the activity is destroyed.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())
        launchViewModel =
            ViewModelProvider(this, viewModelFactory)[LaunchActivityViewModel::class.java]

        setVersionFooter()
        // Runs before initApp below, so the push message ID, text and module ID are already in
        // viewModel when setup starts.
        getBundleProperties()
        showDevelopmentBannerIfDev()

        // Both observers are bound to this activity's lifecycle, so they are removed when it is
        // destroyed.
        launchViewModel.navDestination.observe(this) { command ->
            when (command) {
                Constants.NavDestination.HomeActivity -> goToHomeActivity()
                Constants.NavDestination.AppSearch -> goToAppSearchActivity()
                Constants.NavDestination.Onboarding -> goToOnboardingActivity()
                else -> {}
            }
        }

        // Every branch except updateNeeded shows an error whose callback calls System.exit(0).
        // Null or unrecognised values are logged with the raw status and handled the same way as
        // setupFailed.
        launchViewModel.appStatus.observe(this) { status ->
            when (status) {
                "setupFailed" -> showError(
                    "Unable to load app setup.  An error occurred while attempting to configure the app.  Exiting app.",
                    "Application setup Failed!",
                    "Close App"
                ) {
                    System.exit(0)
                }
                "cancelled" -> showError(
                    "This app has been disabled. Please check back soon!",
                    "App Disabled",
                    "Ok"
                ) {
                    System.exit(0)
                }

                "updateNeeded" -> showUpdateAlert()
                else -> {
                    LogUtils.logToInsightOps("AppStatus came back as null or not set with a known value.  Need to checkt his out, Morgan!")
                    LogUtils.logToInsightOps("AppStatus -> $status")
                    showError(
                        "Unable to load app setup.  An error occurred while attempting to configure the app.  Exiting app.",
                        "Application setup Failed!",
                        "Close App"
                    ) {
                        System.exit(0)
                    }
                }
            }
        }
        // Setup only starts when Play Services is usable. Otherwise it is retried when the user
        // returns from the dialog shown in checkGoogleAvailability.
        if (checkGoogleAvailability()) {
            viewModel.initApp()
        }
    }

    /**
     * The dialog cannot be dismissed, so both buttons end the process. Update first opens the
     * store app through the market URI and falls back to the web page when no activity handles it.
     */
    private fun showUpdateAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("This app is out of date. Please update it in the Marketplace.")
        builder.setTitle("Update Needed")
        builder.setCancelable(false)
        builder.setNegativeButton("Cancel") { _, _ ->
            System.exit(
                0
            )
        }
        builder.setPositiveButton("Update") { _, _ ->
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            System.exit(0)
        }
        val alert = builder.create()
        alert.show()
    }

    fun goToAppSearchActivity() {
        val intent = Intent(this, AppSearchActivity::class.java)
        // CLEAR_TOP with NEW_TASK starts the target as the root of a fresh flow, so back does not
        // return to this launch screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
    }

    /**
     * Open so a subclass can change what happens after setup chooses Home.
     */
    open fun goToHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        // A push message's linked feature opens over Home, as the current feature.
        val feature = viewModel.initialModuleId?.let { appSetupManager.getSingleFeature(it) }
        // currentFeature is set only when an intent comes back, and before that second activity
        // starts on top of Home.
        AppSupport.pairAppFeatureToIntent(feature, this, appSetupManager)?.let { appSetupManager.currentFeature = feature; startActivity(it) }
    }

    fun goToOnboardingActivity() {
        val intent = Intent(this, OnboardingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_launch
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9000 is the request code passed to getErrorDialog below. Availability is checked again
        // instead of reading resultCode, so if Play Services is still unusable the dialog
        // reappears and setup stays unstarted.
        if (requestCode == 9000 && checkGoogleAvailability()) {
            viewModel.initApp()
        }
    }

    /*---------------------------------------------
     *  Verifies that we have Google Play Services
     *  compatible device for this app.
     *-------------------------------------------*/
    private fun checkGoogleAvailability(): Boolean {

        val googleAPI = GoogleApiAvailability.getInstance()

        val result = googleAPI.isGooglePlayServicesAvailable(this)

        // Either branch returns false. A resolvable error shows Google's dialog, which leads back
        // to onActivityResult. Any other error shows a dialog whose callback finishes the
        // activity.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000).show()
            } else {
                showError(
                    "Error connecting to Google Play Services.",
                    "Error"
                ) { finish() }
            }
            return false
        }
        return true
    }

    /*-------------------------------------------------------------
     *  Collects push message ID, push message text and initial
     *  module ID from the launching intent
     *-----------------------------------------------------------*/
    private fun getBundleProperties() {

        // Each extra is copied only when its key is present. getStringExtra returns null for a
        // non-String value, and then the !! throws.
        if (intent.hasExtra("notification_id"))
            viewModel.pushMessageId = intent.getStringExtra("notification_id")!!

        if (intent.hasExtra("notification_message"))
            viewModel.pushMessageText = intent.getStringExtra("notification_message")!!

        if (intent.hasExtra("notification_module_id"))
            viewModel.initialModuleId = intent.getStringExtra("notification_module_id")!!
    }

    fun shouldLoadContainerApp(): Boolean {
        // Only the presence of the key matters; its value is never read.
        return intent.hasExtra("load_app")
    }

    /*
     * Shows the "powered by" text and the version in the footer
     */
    private fun setVersionFooter() {
        val version = DotVersion(BuildConfig.VERSION_NAME)

        // An empty version string leaves the footer as the plain text, without the " • "
        // separator.
        if (version.version != "") {
            binding.poweredByVersion.text =
                getString(R.string.poweredByAware3NoVersion) + " • " + version.version
        } else {
            binding.poweredByVersion.text = getString(R.string.poweredByAware3NoVersion)
        }
    }

    private fun showDevelopmentBannerIfDev() {
    }
}
