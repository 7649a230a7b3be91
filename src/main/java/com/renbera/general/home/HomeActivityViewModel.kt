/*
 * Holds the home screen's state and turns the app setup held by AppSetupManager into layout, color
 * and gating values for the view. init must run first: until it finds setup data, config and
 * features stay null and every getter falls back to a default or null. Tile taps go through
 * handleTileClicked, which records the feature on the shared manager and starts an ActivityMonitor
 * log call. checkProfileRequired decides whether a tile may open, returning an empty string when
 * it may and a formatted message when it may not.
 */
package com.renbera.general.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbera.general.R
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.general.appsetup.models.AppConfiguration
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.helpers.ActivityMonitor
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.profile.api.ProfileApiService
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

class HomeActivityViewModel @Inject constructor(
    private val profileService: ProfileApiService,
    internal val appSetupManager: AppSetupManager,
    internal val encryptionUtil: EncryptionUtil,
    internal val sharedPrefsHelper: SharedPrefsHelper,
    internal val context: Context?) : ViewModel() {

    var hasUnreadMessages: MutableLiveData<Boolean> = MutableLiveData(false)
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    private var appSetup: AppSetup? = null
    private var config: AppConfiguration? = null
    var features: List<AppFeature>? = null
        private set

    /**
     * Copies the setup data and its features and configuration; when getAppSetup or its data is
     * null, the earlier values stay, so a first failed call leaves the view on defaults.
     */
    fun init() {
        appSetup = appSetupManager.getAppSetup()?.data
        if (appSetup != null) {
            features = appSetupManager.features
            config = appSetup!!.configuration
        }
    }

    val menuButtonColor: String? get() {
        return appSetup?.configuration?.colorConfig?.menuButtonColorHex
    }

    /**
     * Fraction of the vertical space given to the tile grid, e.g. missing config or 0 gives 0.65,
     * 1 gives 0.97 with a header banner image and 0.95 without, and any other value such as 0.8 is
     * used as is.
     */
    val gridWeight: Float get() {
        var gridHeight = config?.layout?.gridHeight ?: 0F

        // set default height if app config is missing or set to 0
        if (gridHeight == 0F) {
            gridHeight = 0.65F
        }
        else if(gridHeight == 1F) {
            // full height
            gridHeight = if(config?.headerBannerImage == null) 0.95F else 0.97F
        }
        return gridHeight
    }

    /**
     * Derived from gridWeight, so the two always add up to 1, e.g. the default 0.65 leaves 0.35
     * here.
     */
    val spacerWeight: Float get() {
        // return the remainder of 1 not used by the grid so that the grid will resize to our desired height
        return 1 - gridWeight
    }

    /**
     * A missing layout or gridColumns of 0 both give 3; any other value is used unchanged.
     */
    val numberOfColumns: Int get() {
        val columns = config?.layout?.gridColumns ?: 0
        // default to three columns if app config is missing or set to 0
        return if(columns == 0) 3 else columns
    }

    /**
     * True only when the feature at this position has a wide image and its useWideTile flag is
     * true, the same test the adapter's holders use to pick the 2:1 shape.
     */
    fun isWideTile(position: Int): Boolean {
        return features?.get(position)?.tileImageWide != null && features?.get(position)?.useWideTile == true
    }

    val layoutStyle: String? get() {
        return config?.layout?.style
    }

    val shouldHideTileLabels: Boolean? get() {
        return config?.layout?.hideLabels
    }

    val mosaicHeaderColor: String? get() {
        return config?.colorConfig?.mosaicHeaderColorHex
    }

    val bannerLogo: String? get() {
        return config?.headerBannerImage?.url
    }

    val backgroundImage: String? get() {
        return config?.homeBackgroundImage?.url
    }

    // Remember the tapped feature and log the tap
    fun handleTileClicked(feature: AppFeature, context: Activity) {
        val app = appSetupManager.currentApp
        // The feature is stored on the shared manager before the log call starts; the log takes
        // app id and API key from currentApp, passing null when no app is set.
        appSetupManager.currentFeature = feature

        // Make a call to the API that logs the action the user took
        val activityMonitor = ActivityMonitor(context,
            app?.appId,
            app?.apiKey,
            "production",
            feature.id,
            null,
            "LogModule",
            null)
        activityMonitor.execute()
    }

    /**
     * Only groups, chat and checkin tiles are gated; for any other type the result is empty. A
     * missing user or empty endUserId gives the create-profile message, otherwise an
     * isPhoneVerified of false or null gives the not-verified message, e.g. a chat tile for an
     * unverified user formats not_verified_text with "real-time chat".
     */
    fun checkProfileRequired(feature: AppFeature): String {
        val type: String? = feature.featureType
        if (type == "groups" ||
            type == "chat" ||
            type == "checkin") {
            val currentUser = appSetupManager.currentUser
            if (currentUser == null || StringUtils.isEmpty(currentUser.endUserId)) {
                return String.format(context?.resources?.getString(R.string.create_profile_error_text).toString(), getModuleTypeLabel(feature.featureType!!))
            } else if (currentUser.isPhoneVerified != true) {
                return String.format(
                    context?.resources?.getString(R.string.not_verified_text).toString(),
                    getModuleTypeLabel(feature.featureType!!)
                )
            }
        }
        return ""
    }

    /**
     * Gives the label placed into the gate messages; a type outside the three cases yields an
     * empty string.
     */
    private fun getModuleTypeLabel(type: String): String {
        val mLabel = StringBuilder()
        when(type) {
            "groups" -> {
                mLabel.append("groups")
            }
            "checkin" -> {
                mLabel.append("checkin")
            }
            "chat" -> {
                mLabel.append("real-time chat")
            }
        }
        return mLabel.toString()
    }

    val darkAccentColor: String? get() {
        return config?.colorConfig?.accentDarkColorHex
    }

    val lightAccentColor: String? get() {
        return config?.colorConfig?.accentLightColorHex
    }
}
