/*
 * Backs the profile screen: it loads the end user's profile for this device, saves, creates or
 * deletes it, requests a giving passcode reset and logs out of FACTS, and reports everything to
 * the UI through LiveData fields. init asks the profile service for the profile, and
 * profileObserver puts the result into profile and appSetupManager.currentUser. Saves and deletes
 * run an EndUserProfileUpdater that calls back into the profileUpdaterDid methods, which reload
 * the profile through the same observer. onDateSet and onResetPasscodeClick read profile.value
 * with !!, so a load must have finished first.
 */
package com.renbera.modules.profile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renbera.Events.ProfileScreenEvent
import com.renbera.Events.ProfileUpdatedEvent
import com.renbera.general.CommonUtilities
import com.renbera.general.Constants
import com.renbera.general.api.model.EndUser
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.profile.EndUserPasscodeResetTask
import com.renbera.modules.profile.PasscodeResetListener
import com.renbera.modules.profile.api.ProfileApiService
import com.renbera.tasks.EndUserProfileUpdater

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.openid.appauth.AuthState

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

/**
 * Implements both listener interfaces, so passcode reset tasks and profile updater tasks report
 * back through the override methods below.
 */
class ProfileViewModel @Inject constructor(
    appSetupManager: AppSetupManager,
    chatManager: ChatManager,
    private val profileService: ProfileApiService,
    private val sharedPreferences: SharedPrefsHelper,
    private val authStateManager: AuthStateManager
) : FeatureViewModel(appSetupManager, chatManager), PasscodeResetListener,
    EndUserProfileUpdater.EndUserProfileUpdaterHandler {

    companion object {
        private val TAG = ProfileViewModel::class.java.simpleName
        private const val IDENTIFIER_PREFERENCE_NAME = "com.aware3.prefs.identifier"
    }

    @JvmField
    var profile: MutableLiveData<EndUser> = MutableLiveData()
    @JvmField
    var progressDialogText: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var enableSaveButton: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var displayErrorFields: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var alertMessage: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var showPaymentsAlert: MutableLiveData<Boolean> = MutableLiveData()
    var isListingApp: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var selectedBirthDate: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var showFactsLogoutButton: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var toastText: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var logoutURL: MutableLiveData<String?> = MutableLiveData()

    /**
     * These three values describe January 1 of the year ten years before the current one; Calendar
     * months start at zero, so 0 is January.
     */
    val c: Calendar = Calendar.getInstance()
    val mYear = c[Calendar.YEAR] - 10
    val mMonth = 0
    val mDay = 1

    /**
     * One observer is shared by init and the create and update callbacks, so every reload ends in
     * these same handlers.
     */
    val profileObserver = object : Observer<EndUser> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(endUser: EndUser) {
            // A response with an empty endUserId is treated as having no profile, and a blank
            // EndUser is used instead.
            if (!StringUtils.isEmpty(endUser.endUserId)) {
                profile.value = endUser
                EventBus.getDefault().post(ProfileUpdatedEvent(endUser))
                appSetupManager?.currentUser = endUser
            } else {
                val blankProfile = EndUser()
                profile.value = blankProfile
                appSetupManager?.currentUser = blankProfile
            }
            // Save stays disabled after a successful load.
            progressDialogText.postValue(null)
            enableSaveButton.postValue(false)
        }

        // A 404 means no profile exists yet, so no message is shown, a blank profile is loaded and
        // Save is enabled so one can be created; errors that are not HTTP errors also show no
        // message.
        override fun onError(e: Throwable) {
            if (e is HttpException) {
                if (e.code() != 404)
                    errorMessage.value =
                        "A network error occurred while attempting to refresh your profile. If the problem persists, contact your system administrator."
            }
            profile.value = EndUser()
            progressDialogText.value = null
            enableSaveButton.value = true
        }

        override fun onComplete() {}
    }

    /**
     * Resets the screen flags and shows progress before the request, because the profile arrives
     * later in profileObserver.
     */
    fun init() {
        showUnreadMessageIcon.value = false
        showNavigationButton.value = false
        displayErrorFields.value = false
        enableSaveButton.value = false
        isListingApp.value = false
        showPaymentsAlert.value = false
        showProgress()
        val deviceID = sharedPreferences.getDeviceIdentifier()
        if (appSetupManager.hasFactsFeaturesEnabled()) {
            showFactsLogoutButton.value = true
        } else showFactsLogoutButton.value = false
        profileService.getProfile(deviceID, profileObserver)
    }

    private fun showProgress() {
        progressDialogText.value = ""
    }

    override fun onPasscodeResetFailed(error: String) {
        progressDialogText.value = null
        alertMessage.value = error
    }

    override fun onPasscodeResetSuccessful() {
        progressDialogText.value = null
        alertMessage.value = "Check your email to complete the giving passcode reset process."
    }

    /**
     * An incomplete profile sends nothing and only re-enables Save.
     */
    fun onSaveClick(profileWithEdits: EndUser) {
        if (profileWithEdits.profileIsComplete()) {
            enableSaveButton.value = false
            // An empty birth date is sent as an empty string, while the other empty optional
            // fields are sent as null.
            if (StringUtils.isEmpty(profileWithEdits.birthDate)) profileWithEdits.birthDate = ""
            if (StringUtils.isEmpty(profileWithEdits.email)) profileWithEdits.email = null
            if (StringUtils.isEmpty(profileWithEdits.bio)) profileWithEdits.bio = null
            if (StringUtils.isEmpty(profileWithEdits.streetAddress))
                profileWithEdits.streetAddress = null
            if (StringUtils.isEmpty(profileWithEdits.postalCode)) profileWithEdits.postalCode = null
            // The device identifier and current app id are attached so the server can tie the
            // profile to this device and app.
            profileWithEdits.deviceId = sharedPreferences.getDeviceIdentifier()
            profileWithEdits.appId = appSetupManager.currentApp?.appId

            // a profile without an id is created, otherwise it is updated
            val type: EndUserProfileUpdater.TaskType
            if (StringUtils.isEmpty(profileWithEdits.endUserId)) {
                progressDialogText.value = "Creating..."
                type = EndUserProfileUpdater.TaskType.Create
            } else {
                progressDialogText.value = "Updating Profile..."
                type = EndUserProfileUpdater.TaskType.Update
            }

            // The updater reports back through profileUpdaterDidCreateProfile,
            // profileUpdaterDidUpdateProfile or profileUpdaterDidFailWithReason.
            val updater = EndUserProfileUpdater(type,
                appSetupManager.currentApp, profileWithEdits)
            updater.setListener(this)
            // A photo is passed only when the profile says it has one and a photo is selected; in
            // every other case null is passed.
            if (profileWithEdits.isHasProfilePhoto && profileWithEdits.selectedProfilePhoto != null) {
                updater.setNewProfilePhoto(profileWithEdits.selectedProfilePhoto)
            } else {
                updater.setNewProfilePhoto(null)
            }
            updater.execute()
        } else enableSaveButton.value = true
        // Runs after both branches, so error fields are shown after any save attempt.
        displayErrorFields.value = true
    }

    /**
     * The caller chooses the task type, and the updater's result comes back through the matching
     * callback, profileUpdaterDidDeleteProfile for a delete.
     */
    fun onDeleteClick(profileToDelete: EndUser, type: EndUserProfileUpdater.TaskType?) {
        profileToDelete.deviceId = sharedPreferences.getDeviceIdentifier()
        val updater = EndUserProfileUpdater(type,
            appSetupManager.currentApp, profileToDelete)
        updater.setListener(this)
        updater.execute()
    }

    /**
     * monthOfYear is zero-based, as in Calendar: month 11 with day 3 is formatted as 12/03
     * followed by the four-digit year.
     */
    fun onDateSet(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        val cal = Calendar.getInstance()
        cal[year, monthOfYear] = dayOfMonth
        val date = sdf.format(cal.time)
        // Throws if no profile has loaded yet.
        profile.value!!.birthDate = date
        selectedBirthDate.value = date
    }

    /**
     * Needs a loaded profile, and the outcome arrives in onPasscodeResetSuccessful or
     * onPasscodeResetFailed.
     */
    fun onResetPasscodeClick() {
        val endUserId = profile.value!!.endUserId

        EndUserPasscodeResetTask(
            endUserId, this, appSetupManager.currentApp?.appId
        ).execute()
    }

    /**
     * The new profile becomes the current user right away, and the reload then replaces it with
     * the server's copy.
     */
    override fun profileUpdaterDidCreateProfile(updater: EndUserProfileUpdater, result: EndUser) {
        EventBus.getDefault().post(ProfileUpdatedEvent(result))
        appSetupManager.currentUser = result
        enableSaveButton.value = true
        // obtain an auth token for the new profile before reloading it
        CoroutineScope(Dispatchers.Main).launch {
            appSetupManager.getAuthToken()
            EventBus.getDefault().post(ProfileScreenEvent(ProfileScreenEvent.Screen.Update, result))

            // Reloads with the device id stored on the result, whereas the update path reads the
            // identifier from shared preferences.
            profileService.getProfile(result.deviceId, profileObserver)
        }
    }

    /**
     * The current user is set to the result now and is set again when the reloaded profile reaches
     * profileObserver.
     */
    override fun profileUpdaterDidUpdateProfile(updater: EndUserProfileUpdater, result: EndUser) {
        enableSaveButton.value = true
        profileService.getProfile(sharedPreferences.getDeviceIdentifier(), profileObserver)
        appSetupManager.currentUser = result
    }

    /**
     * After a delete, a blank profile takes its place, other screens are told to switch to the
     * Create screen, and chat history is cleared.
     */
    override fun profileUpdaterDidDeleteProfile(updater: EndUserProfileUpdater, result: EndUser) {
        progressDialogText.value = null
        profile.value = EndUser()
        EventBus.getDefault().post(ProfileUpdatedEvent(profile.value))
        enableSaveButton.value = true
        EventBus.getDefault().post(ProfileScreenEvent(ProfileScreenEvent.Screen.Create, profile.value))
        chatManager.clearChat()
        appSetupManager.currentUser = profile.value
    }

    /**
     * A failed send shows an error only for a VerificationText task; for any other task type a
     * failure shows nothing.
     */
    override fun profileUpdaterDidSendTextVerification(updater: EndUserProfileUpdater, textSent: Boolean) {
        if (textSent) {
            progressDialogText.value = null
            alertMessage.value =
                "A verification text is on its way; touch the link to verify your phone number."
        } else if (updater.getTaskType() == EndUserProfileUpdater.TaskType.VerificationText && !textSent) errorMessage.setValue(
            "We were unable to send a verification link to your phone number. Please make sure you entered a valid phone."
        )
    }

    /**
     * This exact server message about recurring gifts shows the payments alert; any other failure
     * shows the generic error, and Save is re-enabled either way.
     */
    override fun profileUpdaterDidFailWithReason(updater: EndUserProfileUpdater, reason: Exception) {
        CommonUtilities.logException(reason)
        progressDialogText.value = null
        if (reason.message == "Recurring gifts still associated with profile") showPaymentsAlert.value =
            true else errorMessage.setValue("We were unable to complete your request. Make sure you're connected to the internet and try again.")
        enableSaveButton.value = true
    }

    /**
     * Resets the OAuth state and removes the stored FACTS tokens, then sets logoutURL so the UI
     * can open the server's logout page.
     */
    fun logOutFacts() {
        val currentState = authStateManager.current
        // The new state keeps the old service configuration and throws if none was set; the last
        // registration response is carried over, so the client registration is kept while the
        // tokens are dropped.
        val clearedState = AuthState(currentState.authorizationServiceConfiguration!!)
        if (currentState.lastRegistrationResponse != null) {
            clearedState.update(currentState.lastRegistrationResponse)
        }
        authStateManager.replace(clearedState)

        sharedPreferences.remove("parentsWebCode")
        sharedPreferences.remove("codeVerifier")
        sharedPreferences.remove("authState")
        sharedPreferences.remove("tokenId")
        sharedPreferences.remove("accessToken")
        sharedPreferences.remove("refreshToken")

        logoutURL.value = Constants.FACTS_AUTH_BASEURL + "/Account/Logout"
        toastText.value = "Logged out of FACTS SIS"
    }

    enum class Screen {
        Update, Create
    }

}
