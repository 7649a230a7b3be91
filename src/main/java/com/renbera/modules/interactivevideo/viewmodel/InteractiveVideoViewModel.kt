/*
 * Holds the LiveData state for an interactive video screen and asks the API service for the video.
 * getVideoHTML builds the feature's endpoint and passes it on, together with the view model given
 * by the caller. Keyboard visibility arrives through KeyboardCallback and is stored in
 * keyboardShowing, where observers can react to it.
 */
package com.renbera.modules.interactivevideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbera.general.KeyboardCallback
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.interactivevideo.api.InteractiveVideoApiService
import com.renbera.modules.interactivevideo.api.model.InteractiveVideo

import javax.inject.Inject

class InteractiveVideoViewModel @Inject constructor (internal var interactiveVideoApiService: InteractiveVideoApiService, internal var sharedPrefs: SharedPrefsHelper)
    : ViewModel(), KeyboardCallback {
    private val TAG = InteractiveVideoViewModel::class.java.simpleName

    var submodules = MutableLiveData<List<AppFeature>>()
    var darkAccentColor = MutableLiveData<Int>()
    var interactiveVideo = MutableLiveData<InteractiveVideo>()
    var errorMessage = MutableLiveData<String>()
    var keyboardShowing = MutableLiveData<Boolean>()
    var isFullscreen = MutableLiveData<Boolean>()


    /**
     * Builds the endpoint by adding featureId to a fixed path. The caller chooses which view model
     * the service receives.
     */
    fun getVideoHTML(featureId: String, viewModel: InteractiveVideoViewModel) {
        val endpoint = "https://platform.example/api/v2/interactive-video/$featureId"
        interactiveVideoApiService.getInteractiveVideoURL(endpoint, viewModel)
    }

    override fun setKeyboardVisibility(isVisible: Boolean) {
        // Writes only when the value changes, so observers are not notified again for the same
        // state. The value starts out null, so the first call always writes. Setting value
        // directly must happen on the main thread.
        if (isVisible != this.keyboardShowing.value) {
            this.keyboardShowing.value = isVisible
        }
    }
}
