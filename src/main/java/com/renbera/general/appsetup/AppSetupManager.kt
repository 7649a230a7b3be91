/*
 * Holds the app's launch-time state: which app is selected, its fetched setup (configuration and
 * feature tree), the user's auth token and a flag for unread notifications. The selected app's
 * identity is persisted to shared preferences and rebuilt from them when nothing is in memory, so
 * `fetchAppSetup` can find an app id after a restart. A fetched setup is passed through
 * `processSetupResult`, which fills the feature index, special feature ids, giving URL and child
 * levels that the getters below read. `getAuthToken` must succeed before `getNotifications`,
 * because the latter needs the stored token. Setups and features can also be serialized to
 * preferences as JSON with Gson.
 */
package com.renbera.general.appsetup

import android.content.Context.MODE_PRIVATE
import com.renbera.general.Aware3Application
import com.renbera.general.LogUtils.Companion.logException
import com.renbera.general.LogUtils.Companion.logToInsightOps
import com.renbera.general.api.Resource
import com.renbera.general.api.Status
import com.renbera.general.api.model.EndUser
import com.renbera.general.appsetup.api.LaunchApiService
import com.renbera.general.appsetup.models.AppConfiguration
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.general.appsetup.models.CustomViewProperties
import com.renbera.general.appsetup.models.TagConfig
import com.renbera.helpers.Timing
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.notifications.api.model.Notification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils

/**
 * Delegating to `MainScope()` means coroutines launched on this object default to the main
 * dispatcher, while network calls below switch to `Dispatchers.IO` themselves.
 */
open class AppSetupManager @Inject constructor(internal val launchApiService: LaunchApiService, internal val sharedPrefs: SharedPrefsHelper) : AppSetupRepository,
    CoroutineScope by MainScope() {
    /**
     * Cleared at the start of every `getAuthToken` call and filled only on success, so it is empty
     * after any failed attempt; `getNotifications` refuses to run while it is empty.
     */
    var authToken: String = ""
    var currentUser: EndUser? = null
    var currentAppSetup: AppSetup? = null
    private var hasUnreadNotifications = false
    /**
     * Keyed by feature id and filled only with top-level features in `processSetupResult`, so
     * child features cannot be looked up here by id.
     */
    private var allFeatures: MutableMap<String, AppFeature> = HashMap()
    private var appSetupResult: Resource<AppSetup>? = null
    private var notifications: List<Notification>? = null
    var currentFeature: AppFeature? = null
    private var hasFACTSFeaturesEnabled: Boolean = false
    /**
     * Cached by `processSetupResult` so `getProfileFeature` can use a map lookup instead of
     * scanning; `chatFeatureId` below works the same way for chat.
     */
    private var profileFeatureId: String? = null
    private var chatFeatureId: String? = null

    /**
     * Taken from the last top-level feature whose type contains "give" and that has a URL;
     * `getMyGivingUrl` derives its result from it.
     */
    private var givingUrl: String? = null

    var currentApp: AppObject? = null
        get() {
        // Resolution order is the in-memory field, then an object built from the loaded setup,
        // then one rebuilt from persisted preferences. Only the setter assigns the field, so the
        // fallbacks are rebuilt on each read.
        if (field != null) {
            return field
        } else if (currentAppSetup?.toAppObject() != null) {
            return currentAppSetup?.toAppObject()
        } else {
            return getNewAppObject()
        }
    }
        set(app) {
        field = app

        val editor = sharedPrefs.sharedPrefs?.edit()
        // A non-null app writes its id, key, package, listing flag and name; the name falls back
        // to an empty string so the key is always present.
        app?.let {
            editor?.putString("app_id", app.appId)
            editor?.putString("api_key", app.apiKey)
            editor?.putString("app_package_name", app.packageId)
            editor?.putBoolean("app_listing_only", app.isListingOnly)
            editor?.putString("pref_app_name", app.appName ?: "")
            // The identity fields persist whenever an app is given; a loaded setup, if any, is
            // stored as well.
            currentAppSetup?.let {
                storeAppSetupLocally(it)
            }
        }

        // Clearing the app removes every key the branch above writes, so a later `getNewAppObject`
        // returns null instead of reviving the old app.
        if (app == null) {
            editor?.remove("app_id")
            editor?.remove("api_key")
            editor?.remove("app_package_name")
            editor?.remove("app_listing_only")
            editor?.remove("pref_app_name")
        }
        // `apply()` commits the queued edits asynchronously; nothing is written if the preferences
        // object is null.
        editor?.apply()
    }

    open suspend fun fetchAppSetup(): Resource<AppSetup>? {
        // Returns null without any network call when no current app (or app id) can be resolved.
        val appId = currentApp?.appId ?: return null
        return fetchAppSetupForId(appId)
    }

    suspend fun fetchAppSetupForId(appId: String): Resource<AppSetup>? {
        return withContext(Dispatchers.IO) {

            val headers = mutableMapOf<String, String>().apply {
                put("X-A3-Platform", "Android")
                put("X-A3-ClientId", appId)
                // Requires a non-null device identifier; the same precondition applies in
                // `getAuthToken`.
                put("X-A3-Identifier", sharedPrefs.deviceIdentifier!!)

                val headerFeature = sharedPrefs.getStringValue("parentsWebEnabledFeatures")

                // The feature-body header is sent only when the stored value is non-empty, so
                // neither null nor "" adds it.
                if (StringUtils.isNotEmpty(headerFeature)) {
                    put("X-A3-SIS-Feature-Body", headerFeature!!)
                }
            }


            val result: AppSetup?
            try {
                result = launchApiService.getAppSetup(headers)
            } catch (e: Exception) {
                logException(e, this@AppSetupManager)
                return@withContext Resource.error<AppSetup>(e.localizedMessage, null)
            }
            // Cached state is updated before the success is returned. A null response is returned
            // as null, not as an error, and leaves the cached setup untouched.
            if (result != null) {
                processSetupResult(result)
                return@withContext Resource.success(result)
            }
            null
        }
    }

    fun getAppSetup(): Resource<AppSetup>? {
        // Fetches only when no setup is cached; `runBlocking` blocks the calling thread until the
        // IO work finishes. The result always wraps whatever `currentAppSetup` then holds, which
        // is null if the fetch failed.
        if (currentAppSetup == null) {
            val totalDuration = System.nanoTime()
            logFetchActivity()

            runBlocking {
                fetchAppSetup()
            }
            Timing.Duration(totalDuration, "fetchSetupData() complete")
        }
        return Resource.success(currentAppSetup)
    }

    suspend fun getAuthToken(): Resource<String>? {
        authToken = ""

        return withContext(Dispatchers.IO) {
            val GENERIC_ERROR_MESSAGE = "Unknown Error occurred fetching Auth Token"
            val endUserId = currentUser?.endUserId

            // The checks run in order: user, user id, app, app id. Each one logs its own specific
            // message but returns the same generic error to the caller.
            if (currentUser == null) {
                logToInsightOps("CurrentUser was not set - cannot retrieve an auth token.")
                return@withContext Resource.error(GENERIC_ERROR_MESSAGE, null)
            }
            if (endUserId == null) {
                val message = "EndUser ID was not set in currentUser - cannot retrieve an auth token."
                logToInsightOps(message)
                return@withContext Resource.error(GENERIC_ERROR_MESSAGE, null)
            }
            val app = currentApp
            if (app == null) {
                val message = "CurrentApp was not set - cannot retrieve an auth token."
                logToInsightOps(message)
                return@withContext Resource.error(GENERIC_ERROR_MESSAGE, null)
            }
            val appId = app.appId
            if (appId == null) {
                val message = "AppId of currentApp was not set - cannot retrieve an auth token."
                logToInsightOps(message)
                return@withContext Resource.error(GENERIC_ERROR_MESSAGE, null)
            }

            val result = launchApiService.getAuthToken(endUserId, appId, sharedPrefs.deviceIdentifier!!)

            // On success the token is stored both here and on the resolved current app; on failure
            // the service message is logged and returned, or the generic message if it is null.
            if (result.status.equals(Status.SUCCESS)) {
                authToken = result.data ?: ""
                currentApp?.authToken = result.data ?: ""
                Resource.success(result.data)
            } else {
                logException(RuntimeException(result.message), this@AppSetupManager)
                Resource.error(result.message ?: GENERIC_ERROR_MESSAGE, null)
            }
        }
    }

    fun logFetchActivity() {
    }

    private fun processSetupResult(appSetup: AppSetup) {
        currentAppSetup = appSetup

        // The FACTS flag changes only when the products map contains the key; otherwise it keeps
        // its value from any earlier setup.
        appSetup.configuration?.products?.get("facts_family_sis_integration")?.let {
            hasFACTSFeaturesEnabled = it
        }
        appSetup.features?.let { allFeaturesList ->
            for (feature in allFeaturesList) {
                // Every top-level feature must have an id. A later feature with the same type
                // overwrites the earlier chat id, profile id or giving URL, so the last match
                // wins.
                val featureId = feature.id!!
                allFeatures[featureId] = feature
                feature.featureType?.let { type ->
                    if (type.contains("giving") || type.contains("give")) {
                        feature.url?.let {
                            givingUrl = it
                        }
                    }
                    if (type == "chat") {
                        chatFeatureId = feature.id
                    }
                    if (type == "profile") {
                        profileFeatureId = feature.id
                    }
                }
                // Each direct child gets its parent's id here; deeper levels are not linked to
                // their parents in this loop.
                feature.childFeatures?.let { children ->
                    for (child in children) {
                        child.parentFeatureId = feature.id
                    }
                }
            }
        }

        // Runs after the loop so the whole tree is walked once, starting from the top level.
        setChildLevel(appSetup.features)
    }

    /**
     * Top-level features keep their existing level, and each child gets its parent's level plus
     * one. For example, a top-level feature's child gets 1 and that child's own child gets 2.
     */
    private fun setChildLevel(fts: List<AppFeature>?, level: Int = 0) {
        fts?.let {
            for (feature in it) {
                feature.childFeatures?.let { children ->
                    for (child in children) {
                        child.childLevel = level + 1
                        setChildLevel(child.childFeatures, level + 1)
                    }
                }
            }
        }
    }

    suspend fun getNotifications(): Resource<List<Notification>>? {
        if (currentUser == null) {
            logToInsightOps("Current User was null - " + "unable to retrieve notifications.")
            return null
        }

        // `getAuthToken` must have succeeded first; otherwise this returns null and does not call
        // the service.
        if (authToken.isEmpty()) {
            logToInsightOps("Authentication token for current user is empty - unable to authenticate" + " retrieve notifications.")
            return null
        }
        return launchApiService.getNotifications(authToken)?.let {
            val status = it.status
            val data = it.data

            // Success with data caches the list and may raise the unread flag. An `ERROR` status
            // drops the cached list, while any other non-success status keeps it; both return
            // null.
            return if (status.equals(Status.SUCCESS) && data != null) {
                notifications = data
                updateReadUnreadNotifications(data)
                Resource.success(notifications)
            } else {
                if (status.equals(Status.ERROR)) {
                    notifications = null
                }

                null
            }
        }
    }

    /**
     * Only ever sets the flag to true, never back to false; `setHasUnreadNotifications` is the way
     * to clear it. Both preference sets must exist as preference files, because their lookups are
     * force-unwrapped.
     */
    fun updateReadUnreadNotifications(retrievedNotifications: List<Notification>?) {
        val sharedReadPrefs = sharedPrefs.with(Aware3Application.NOTIFICATION_SHARED_PREF, MODE_PRIVATE)?.sharedPrefs
        val notificationsRead: Set<String>? = sharedReadPrefs!!.getStringSet(Aware3Application.NOTIFICATION_READ_MESSAGES, null)

        val sharedDeletedPrefs = sharedPrefs.with(Aware3Application.NOTIFICATION_DELETED_PREF, MODE_PRIVATE)?.sharedPrefs
        val notificationsDeleted = sharedDeletedPrefs!!.getStringSet(Aware3Application.NOTIFICATION_DELETED_MESSAGES, null)

        if (retrievedNotifications != null) {
            // With a read set, the flag is raised by the first notification that is neither
            // deleted nor read. For example, retrieved ids {1, 2, 3}, read {1}, deleted {2} gives
            // true because of 3.
            if (notificationsRead != null) {
                for (message in retrievedNotifications) {
                    // Skip if message has been deleted
                    if (notificationsDeleted?.let { it.contains(message.notificationId) } == true) {
                        continue
                    }

                    if (!notificationsRead.contains(message.notificationId)) {
                        hasUnreadNotifications = true
                        break
                    }
                }
            } else {
                if (notificationsDeleted != null) {
                    // With no read set, unread is inferred from counts only. For example, 3
                    // retrieved with 2 deleted raises the flag, while 2 retrieved with 2 deleted
                    // leaves it unchanged.
                    if (retrievedNotifications.isNotEmpty() && retrievedNotifications.size > notificationsDeleted.size) {
                        // If there are any new messages retrieved then these must be unread
                        hasUnreadNotifications = true
                    }
                } else {
                    // If nothing has ever been read before then any messages retrieved must be unread
                    if (retrievedNotifications.isNotEmpty()) {
                        hasUnreadNotifications = true
                    }
                }
            }
        }
    }

    val ipAddress: String?
        get() = currentAppSetup?.configuration?.identifiers?.requestingIpAddress

    suspend fun getLinkedApp(ipAddress: String?): Resource<AppObject>? {
        return launchApiService.getLinkedApp(ipAddress)
    }

    fun setLinkedAppAsCurrent(linkedApp: AppObject) {
        // Set current app (this saves it and makes it available to retrieve
        // via getCurrentApp)
        currentApp = linkedApp
    }

    fun getPackageName(): String {
        return "com.renbera.exampleapp_819"
    }

    fun getAppStatus(): String? {
        return currentAppSetup?.configuration?.appStatus
    }

    fun setHasUnreadNotifications(hasUnreadNotifications: Boolean) {
        this.hasUnreadNotifications = hasUnreadNotifications
    }

    fun getNewAppObject(): AppObject? {
        // An app object is rebuilt only when both the id and the key are stored. Package and name
        // may come back null, and the listing flag uses whatever `getBooleanValue` returns for a
        // missing key.
        val appId = sharedPrefs.getStringValue("app_id")
        val apiKey = sharedPrefs.getStringValue("api_key")
        val packageName = sharedPrefs.getStringValue("app_package_name")
        val listingOnly = sharedPrefs.getBooleanValue("app_listing_only")
        val name = sharedPrefs.getStringValue("pref_app_name")
        if (appId != null && apiKey != null) {
            val app = AppObject()
            app.appId = appId
            app.apiKey = apiKey
            app.packageId = packageName
            app.isListingOnly = listingOnly
            app.appName = name
            return app
        } else {
            return null
        }
    }

    fun getCustomViewProperties(displayName: String): CustomViewProperties {
        return CustomViewProperties.fromDisplayName(displayName)
    }

    fun getDistrictCode(): String? {
        return currentAppSetup?.configuration?.identifiers?.factsSISDistrictCode
    }

    override fun hasUnreadNotifications(): Boolean {
        return hasUnreadNotifications
    }

    override fun getSingleFeature(id: String): AppFeature? {
        return allFeatures[id]
    }

    override fun getFeatures(): List<AppFeature>? {
        // Profile, chat and check-in features are hidden while in-app profiles are disabled
        if (isInAppProfileDisabled() == true) {
            val featureList: MutableList<AppFeature> = ArrayList()
            val queryFeatures = currentAppSetup?.features

            for (feature in queryFeatures!!) {
                // These comparisons are case-sensitive (`ignoreCase = false`). A feature with a
                // null type is kept, because a null receiver never equals a non-null string.
                if (!feature.featureType.equals("profile", false) && !feature.featureType.equals("chat", false) && !feature.featureType.equals("checkin", false)) {
                    featureList.add(feature)
                }
            }

            return featureList
        }
        return currentAppSetup?.features
    }

    fun getPrefBackgroundHome(): String? {
        return currentAppSetup?.configuration?.homeBackgroundImage?.url
    }

    fun getTagConfig(): TagConfig? {
        return currentAppSetup?.configuration?.layout?.tagConfig
    }

    fun getChatFeature(): AppFeature? {
        if (isInAppProfileDisabled() == true) {
            return null
        }
        // Without a cached id, this falls back to scanning top-level features for the first one
        // whose type is exactly "chat"; the setup's feature list must then be non-null.
        if (chatFeatureId == null) {
            val features = currentAppSetup?.features

            for (feature in features!!) {
                if (feature.featureType.equals("chat", false)) {
                    return feature
                }
            }
        } else {
            return allFeatures[chatFeatureId]
        }

        return null
    }

    fun getProfileFeature(): AppFeature? {
        if (isInAppProfileDisabled() == true) {
            return null
        }
        // Mirrors `getChatFeature`: a cached id is looked up in the map, otherwise top-level
        // features are scanned for the first "profile" type.
        if (profileFeatureId == null) {
            val features = currentAppSetup?.features

            for (feature in features!!) {
                if (feature.featureType.equals("profile", false)) {
                    return feature
                }
            }
        } else {
            return allFeatures[profileFeatureId]
        }
        return null
    }

    /**
     * Nullable on purpose: null means no setup or no value, which callers treat differently.
     * `getFeatures` treats null as enabled, while `isChatEnabled` requires an explicit false.
     */
    fun isInAppProfileDisabled(): Boolean? {
        return currentAppSetup?.configuration?.inAppProfileDisabled
    }

    // Chat needs the chat product and in-app profiles explicitly enabled
    val isChatEnabled: Boolean
        get() = currentAppSetup?.configuration?.products?.get("chat") == true && isInAppProfileDisabled() == false

    fun hasFactsFeaturesEnabled(): Boolean {
        return hasFACTSFeaturesEnabled
    }

    fun getDarkAccentColor(): String? {
        return currentAppSetup?.configuration?.colorConfig?.accentDarkColorHex
    }

    fun getMyGivingUrl(): String {
        // The URL is cut just after the first "/give" (4 + 1 = 5 characters past its index) and
        // "/manage" is appended. For example, "a/give/b" gives "a/give/manage". With no URL or no
        // "/give", the result is an empty string.
        val index = givingUrl?.indexOf("/give")

        val start = if (index != null && index >= 0) {
            index + 5
        } else {
            return ""
        }
        val withoutManage = givingUrl?.substring(0, start)

        return "$withoutManage/manage"
    }

    /**
     * Every link in the chain is force-unwrapped, so read this only after a setup with an Android
     * version config has been loaded.
     */
    val supportedVersion: String get() = currentAppSetup?.configuration?.versions?.androidVersionConfig?.version!!

    fun storeAppSetupLocally(app: AppSetup) {
        val editor = sharedPrefs.sharedPrefs?.edit()
        // The values are taken from `currentAppSetup`, so nothing is written while no setup is
        // cached. A null configuration or feature list makes the converters below return null for
        // that key.
        currentAppSetup?.let { setup ->
            editor?.putString("app_setup_configuration", storeAppConfigurationLocally(setup.configuration))
            editor?.putString("app_setup_features", storeAppFeaturesLocally(setup.features))
            editor?.putString("app_setup_id", setup.id)
        }
        editor?.apply()
    }

    fun getAppSetupLocally(): AppSetup {
        val appSetup = AppSetup()
        // Keys that are missing default to "", and the id comes back as "" rather than null.
        appSetup.configuration = retrieveAppConfigurationLocally(sharedPrefs.sharedPrefs?.getString("app_setup_configuration", ""))
        appSetup.features = retrieveAppFeaturesLocally(sharedPrefs.sharedPrefs?.getString("app_setup_features", ""))
        appSetup.id = sharedPrefs.sharedPrefs?.getString("app_setup_id", "")
        return appSetup
    }

    fun storeAppConfigurationLocally(configuration: AppConfiguration?): String? {
        configuration?.let {
            return Gson().toJson(configuration)
        }
        return null
    }

    fun retrieveAppConfigurationLocally(configuration: String?): AppConfiguration? {
        configuration?.let {
            return Gson().fromJson(configuration, AppConfiguration::class.java)
        }
        return null
    }

    fun storeAppFeaturesLocally(features: List<AppFeature>?): String? {
        features?.let {
            return Gson().toJson(features)
        }
        return null
    }

    fun retrieveAppFeaturesLocally(features: String?): List<AppFeature>? {

        features?.let {
            // `TypeToken` keeps the generic `List<AppFeature>` type through erasure so Gson builds
            // `AppFeature` elements instead of generic maps.
            val listType: Type = object : TypeToken<List<AppFeature>?>() {}.type
            return Gson().fromJson(features, listType)
        }
        return null
    }
}
