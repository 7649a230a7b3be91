/*
 * Holds LiveData that feature screens observe for header text, accent colors, button visibility,
 * search bar state and the chat unread flag. The constructor seeds defaults and captures the app
 * setup once. loadData must be called afterwards to fill the unread flag, navigation button and
 * colors, while isChatEnabled and getFeatureWithId answer from the setup captured at construction.
 */
package com.renbera.general.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.models.AppConfiguration
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.modules.chat.ChatManager

import javax.inject.Inject

/**
 * Shared state for feature screens: title, colors, search bar and chat flags.
 */
open class FeatureViewModel @Inject constructor(
        protected val appSetupManager: AppSetupManager,
        protected val chatManager: ChatManager,
) : ViewModel() {

    var title = MutableLiveData<String>()

    var headerImageUri = MutableLiveData<String>()

    var showUnreadMessageIcon = MutableLiveData<Boolean>()

    var moduleId = MutableLiveData<String>()

    @JvmField
    var darkAccentColor = MutableLiveData<String>()
    var lightAccentColor = MutableLiveData<String>()
    var menuButtonColor = MutableLiveData<String>()

    var showMyIdSettingsButton = MutableLiveData<Boolean>()
    var showNavigationButton = MutableLiveData<Boolean>()

    var showSearchBar = MutableLiveData<Boolean>()
    var searchQueryText = MutableLiveData<String>()
    var searchBarIsFocused = MutableLiveData<Boolean>()
    var searchQueryHint = MutableLiveData<String>()
    var showCancelButton = MutableLiveData<Boolean>()
    var showCalendarFilter = MutableLiveData<Boolean>()




    private var appSetup: AppSetup? = null

    private var features: List<AppFeature>? = null
    private var config: AppConfiguration? = null

    init {

        showSearchBar.value = false
        searchBarIsFocused.value = false
        showCalendarFilter.value = false
        darkAccentColor.value = null
        showMyIdSettingsButton.value = false


        // The setup is captured only here, so later setup changes are not seen by isChatEnabled or
        // getFeatureWithId. If no setup is available, features and config both stay null.
        appSetup = appSetupManager.getAppSetup()?.data
        if (appSetup != null) {

            features = appSetup!!.features
            config = appSetup!!.configuration
        }
    }

    /**
     * Reads the setup afresh on every call rather than using the captured copy, so the colors
     * reflect the setup at call time. A missing link anywhere in the chain sets that color to
     * null.
     */
    fun loadData() {


        showUnreadMessageIcon.value = chatManager.hasUnread()


        showNavigationButton.value = true
        darkAccentColor.value = appSetupManager.getAppSetup()?.data?.configuration?.colorConfig?.accentDarkColorHex
        lightAccentColor.value = appSetupManager.getAppSetup()?.data?.configuration?.colorConfig?.accentLightColorHex
        menuButtonColor.value = appSetupManager.getAppSetup()?.data?.configuration?.colorConfig?.menuButtonColorHex
    }


    fun setTitle(title: String) {
        this.title.value = title
    }


    /**
     * Never returns null despite the type: a missing setup, configuration, products map or chat
     * entry makes the comparison false.
     */
    fun isChatEnabled(): Boolean? {
        return appSetup?.configuration?.products?.get("chat") == true
    }


    /**
     * Returns the first match when ids repeat, and null when nothing matches or the setup was
     * missing at construction.
     */
    fun getFeatureWithId(moduleId: String?): AppFeature? {
        return features?.firstOrNull { it.id == moduleId }
    }
}
