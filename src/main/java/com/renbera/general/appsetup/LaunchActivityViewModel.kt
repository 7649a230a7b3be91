package com.renbera.general.appsetup

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbera.general.Aware3Application
import com.renbera.general.BuildConfig
import com.renbera.general.CommonUtilities
import com.renbera.general.Constants.NavDestination
import com.renbera.general.LogUtils
import com.renbera.general.R
import com.renbera.general.api.Resource
import com.renbera.general.api.Status
import com.renbera.general.api.model.EndUser
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.helpers.DotVersion
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.notifications.api.model.Notification
import com.renbera.modules.profile.api.ProfileApiService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.apache.commons.lang3.StringUtils

class LaunchActivityViewModel @Inject constructor(
    private val profileService: ProfileApiService,
    internal val appSetupManager: AppSetupManager,
    internal val encryptionUtil: EncryptionUtil,
    internal val sharedPrefsHelper: SharedPrefsHelper
) :
    ViewModel() {

    var pushMessageText: String? = null
    var pushMessageId: String? = null
    var initialModuleId: String? = null
    private val TAG = LaunchActivityViewModel::class.java.simpleName
    private var retrieveAppSetupTwice = false
    private val appSetup = MutableLiveData<AppSetup?>()
    var errorMessage = MutableLiveData<String?>()
    var isAppDisabled = MutableLiveData(false)
    var versionFooterText = MutableLiveData<String?>()
    var notifications = MutableLiveData<List<Notification?>?>()
    var navDestination = MutableLiveData<NavDestination?>()
    var appStatus = MutableLiveData<String?>()
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun getAppSetup(): LiveData<AppSetup?> {
        return this.appSetup
    }

    fun initApp() {
        // With a cached setup the home screen is posted at once, and the server fetch below still
        // runs and can post a second destination later.
        if (appSetupManager.currentAppSetup != null) {
            if (isUpdateNeeded) {
                appStatus.postValue("updateNeeded")
                return
            } else {
                loadHomeScreen()
            }
        }
        if (appSetupManager.currentApp != null) {
            val currentApp = appSetupManager.currentApp
            val appId = currentApp!!.appId
            handleRetrieveAppSetupResult(appId)
        } else {
            handleRetrieveAppSetupResult(BuildConfig.APP_ID.toString())
        }
    }
    @OptIn(DelicateCoroutinesApi::class)
    fun handleRetrieveAppSetupResult(appId : String) {
        // The request runs on the IO dispatcher, so handleAppSetupResult, including the emulator
        // sleep and the blocking calls it reaches, runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val result = appSetupManager.fetchAppSetupForId(appId )
            if (result?.data != null) {
                this@LaunchActivityViewModel.handleAppSetupResult(result.data)
            } else {
                // try it 1 more time while showing progressbar
                if (!retrieveAppSetupTwice) {
                    retrieveAppSetupTwice = true
                    handleRetrieveAppSetupResult(appId)
                } else {
                    appStatus.postValue("setupFailed")
                }
            }
        }
    }

    /**
     * NOTE:  These methods should be executed on a background thread.
     * @param appSetup Result of API call
     */
    fun handleAppSetupResult(appSetup: AppSetup) {
        // If we are on an emulator, sleep for 5 seconds.
        if (CommonUtilities.isEmulator(Aware3Application.getAppContext())) {
            SystemClock.sleep((5 * 1000).toLong())
        }

        // Reached from the IO coroutine above, so the LiveData updates here use postValue.
        this.appSetup.postValue(appSetup)
        appSetupManager.currentApp = appSetup.toAppObject()
        profileService?.currentApp = appSetupManager.currentApp

        // Update the encryption public key if the configuration provides one
        if (appSetup.configuration != null) {
            if (appSetup.configuration.encryption != null) {
                if (appSetup.configuration.encryption.containsKey("public_key")) {
                    appSetup.configuration.encryption["public_key"]?.let { encryptionUtil.setPublicKey(it) }
                } else {
                    LogUtils.logToInsightOps("AppSetup.configuration.encryption did not contain a public_key mapping in the hash table.")
                    LogUtils.logToInsightOps("This may not be an error - the app is running for the first time and the key has not been generated yet.")
                }
            }
        }

        // If app status is successful, init the correct way based on application type
        if (StringUtils.isNotEmpty(appSetup.configuration?.appStatus)
            && !appSetup.configuration.appStatus!!
                .contentEquals("cancelled")
        ) {
            // The update check runs before the app-type switch so an outdated client never starts
            // a container or standalone init.
            if (isUpdateNeeded) {
                appStatus.postValue("updateNeeded")
                return
            }
            when (appSetup.configuration?.applicationType) {
                "container" -> {
                    LogUtils.logToInsightOps("starting initialization of container app...")
                    initContainerApp()
                }
                "standalone", "container_child" ->  {
                    LogUtils.logToInsightOps("starting initialization of standalone app...")
                    initStandaloneApp()
                }
                else ->  {
                    // Unknown application type: nothing to initialize
                }
            }
            return
        }

        // If getAppStatus is empty OR AppStatus is CANCELLED, put the status in LiveData and
        // return.
        LogUtils.logToInsightOps("AppStatus in appSetup was either empty or APP_STATUS_CANCELLED.  Posting value to LiveData appStatus object (in LaunchActivity)...")
        // Reached only for an empty or cancelled status; LaunchActivity reads the raw string,
        // which may be null or empty.
        appStatus.postValue(appSetup?.configuration?.appStatus)
    }

    /**
     * Blocks until the app linked to this device's IP address has been looked up.
     */
    private fun initContainerApp() {
        LogUtils.logToInsightOps("Intializing app as a container app...")
        var navDest: NavDestination? = null
        // runBlocking parks the calling thread until the linked-app lookup returns, so navDest is
        // settled before the check below. A missing IP address leaves navDest null and nothing is
        // posted.
        runBlocking(Dispatchers.IO) {
            try {
                val ipAddress = appSetupManager.ipAddress ?: return@runBlocking
                val response = appSetupManager.getLinkedApp(ipAddress)

                if (response != null) {
                    if (response.status == Status.SUCCESS) {
                        if (response.data?.appId != null) {
                            appSetupManager.currentApp = response.data!!
                            // initApp re-enters with currentApp set, so the second setup request
                            // uses the linked app's id instead of BuildConfig.APP_ID.
                            initApp()
                        } else {
                            navDest = NavDestination.AppSearch
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.logException(e, this)
            }
        }

        // Navigate to the appropriate Activity
        if (navDest != null) {
            navDestination.postValue(navDest)
        }
    }

    /**
     * Called whenever an app is aware of its identity and knows
     * where to retrieve the appSetup information.
     */
    fun initStandaloneApp() {
        LogUtils.logToInsightOps("Intializing app as a standalone app...")
        LogUtils.logToInsightOps("Getting profile if set...")
        val endUser = getProfile()
        if (endUser != null && endUser.endUserId != null) {
            if (endUser.firebaseToken != null &&
                isFeatureEnabled("chat")
            ) {
                buildFirebaseData(endUser.firebaseToken)
            }
        }
        // Auth token and notifications are requested in order on the main-scoped coroutine before
        // navigation. An exception from those two calls is not caught by the try below.
        scope.launch {
            LogUtils.logToInsightOps("Getting auth token...")
            appSetupManager.getAuthToken()
            LogUtils.logToInsightOps("Getting notifications...")
            appSetupManager.getNotifications()
            try {
                LogUtils.logToInsightOps("Attempting to load home screen...")
                loadHomeScreen()
            } catch (e: Exception) {
                // setValue is legal here because scope runs on Dispatchers.Main.
                errorMessage.setValue("Could not initialize app: " + e.localizedMessage)
            }
        }
    }

    /**
     * Navigates to the onboarding screens the first time the app runs without
     * a registered user, otherwise to the home screen.
     */
    private fun loadHomeScreen() {
        // First check to see if the user has viewed the onboarding screen
        if (!sharedPrefsHelper.getBooleanValue("pref_key_onboarding")) {
            // The onboarding flag is written before navigation, so onboarding is shown at most
            // once per install even if the user leaves it early.
            if (appSetupManager.currentUser == null) {
                // The user has not viewed the onboarding screens
                sharedPrefsHelper.putBool("pref_key_onboarding", true)
                navDestination.postValue(NavDestination.Onboarding)
                return
            }
            if (appSetupManager.currentUser?.endUserId == null) {
                // The user has not viewed the onboarding screens
                sharedPrefsHelper.putBool("pref_key_onboarding", true)
                navDestination.postValue(NavDestination.Onboarding)
                return
            }
            // An empty endUserId is treated the same as a missing user.
            if (appSetupManager.currentUser?.endUserId?.length == 0) {
                // The user has not viewed the onboarding screens
                sharedPrefsHelper.putBool("pref_key_onboarding", true)
                navDestination.postValue(NavDestination.Onboarding)
                return
            }
        }
        navDestination.postValue(NavDestination.HomeActivity)
    }

    private fun getProfile(): EndUser? {
        // This starts as a blank EndUser, so a success response without an endUserId still yields
        // a non-null user, carrying only the device id.
        var endUser: EndUser? = EndUser()
        var errorMsg: String? = null
        runBlocking {
            val deviceId = sharedPrefsHelper.deviceIdentifier
            val result = profileService.getProfile(deviceId)
            if (result.status == Status.SUCCESS) {
                if (result.data != null && result.data?.endUserId != null) {
                    endUser = result.data
                }
                endUser?.setDeviceId(deviceId)
            } else if (result.message == "404") {
                endUser = null
            } else {
                endUser = null
                errorMsg = "Error retrieving Profile"
            }
        }
        if (errorMsg != null) {
            errorMessage?.postValue(errorMsg)
        }
        // currentUser is replaced on every call, so a failed lookup clears any user set earlier.
        appSetupManager.currentUser = endUser
        return endUser
    }

    /**
     * Returns true if the app needs to be updated
     */
    private val isUpdateNeeded: Boolean
        /**
         * The result is true only when the supported version compares strictly greater than the
         * device version, e.g. supported 41.0.0 against device 40.11.0. Equal versions need no
         * update.
         */
        private get() {
            // Example versions 1.0.0 and 5.2.10
            // If device version is less than app supported version, update is needed.
            val deviceVersion = DotVersion((BuildConfig.VERSION_NAME))
            val supportedVersion = DotVersion(appSetupManager.supportedVersion)
            // A package name containing "com.aware3.universal" never requires an update.
            return if ("com.example.customer_app".contains("com.aware3.universal")) {
                // If it's a universal app, don't need an update.
                false
            } else supportedVersion.compareTo(deviceVersion) == 1
        }

    fun isFeatureEnabled(feature: String): Boolean {
        var isFeatureEnabled = false
        // The setup posted from the IO thread may not have reached appSetup yet; the manager holds it already.
        val setup = appSetup.value ?: appSetupManager.currentAppSetup
        if (setup != null) {
            val productMap = setup.configuration?.products
            // A feature counts as enabled only when its product entry is exactly true; an absent
            // key, a missing setup or any other value gives false.
            if (productMap?.get(feature) != null) {
                isFeatureEnabled = productMap[feature] == true
            }
        }
        return isFeatureEnabled
    }

    /**
     * Only call if there is a user and the chat feature is enabled
     * @param firebaseToken The token to use for authentication
     */
    fun buildFirebaseData(firebaseToken: String?) {
        // Authenticate with firebase using the custom token
        if (firebaseToken != null && appSetupManager.currentUser != null) {
            try {
                val auth = FirebaseAuth.getInstance()
                auth.signInWithCustomToken(firebaseToken)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Use authentication credential to get the user
                            val firebaseUser = FirebaseAuth.getInstance().currentUser
                            if (firebaseUser != null && !StringUtils.isEmpty(pushMessageId)) {
                                // Load the INITIAL_MODULE_ID extra into the user object
                                val data = firebaseUser.displayName
                                // The current Firebase display name holds the encoded notification
                                // properties; it is decoded, merged with the pending push extras,
                                // and written back below.
                                val notificationData = appSetupManager.getCustomViewProperties(data ?: "")
                                if (StringUtils.isEmpty(notificationData.title)) {
                                    notificationData.title = "Notification"
                                }
                                notificationData.setNotificationId(pushMessageId)
                                if (pushMessageText != null) {
                                    notificationData.text = pushMessageText
                                }
                                if (initialModuleId != null) {
                                    notificationData.setInitialModuleId(initialModuleId)
                                } else {
                                    // "0" is stored as the resource id when there is no initial
                                    // module.
                                    notificationData.setInitialModuleId("0")
                                }
                                firebaseUser.updateProfile(
                                    UserProfileChangeRequest.Builder()
                                        .setDisplayName(notificationData.toDisplayName())
                                        .build()
                                )
                                // After the profile update is requested, the pending push fields
                                // are reloaded from the merged notification data.
                                initialModuleId =
                                    notificationData.initialModuleId.toString()
                                pushMessageId = notificationData.extras.notificationId
                                pushMessageText = notificationData.text
                            }
                        }
                    }
            } catch (e: Exception) {
                // Sign-in failures are ignored
            }
        }
    }

    fun checkForLoadedApp() {
    }

    /**
     * This blocks the caller until the fetch finishes. A success posts the data, an error posts
     * null, and any other status leaves appSetup unchanged.
     */
    fun fetchAppSetup(): Resource<AppSetup>? {
        var resource: Resource<AppSetup>? = null
        runBlocking {
            resource = appSetupManager.fetchAppSetup();
            if (resource != null) {
                if (resource?.getStatus() != null) {
                    if (resource?.getStatus() == Status.SUCCESS) {
                        appSetup.postValue(resource?.getData())
                    } else if (resource?.getStatus() == Status.ERROR) {
                        appSetup.postValue(null)
                    }
                }
            }
        }
        return resource
    }

    private fun handleException(e: Exception) {
        errorMessage.setValue(Aware3Application.getAppContext()?.getString(R.string.parents_web_error))
    }
}
