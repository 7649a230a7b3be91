package com.renbera.general.appsetup.api

import android.os.Build
import com.renbera.general.CommonUtilities
import com.renbera.general.api.Resource
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.calendarfeed.model.AppSearchResponse
import com.renbera.modules.notifications.api.model.Notification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONObject

/**
 * A domain service for retrieving ssd related api data
 */
class LaunchApiService @Inject constructor(
    private val launchApi: LaunchApi,
    private val encryptionUtil: EncryptionUtil,
): CoroutineScope by MainScope() {

    /**
     * Response containing the AppSetup object for the provided request headers
     */
    suspend fun getAppSetup(headers: Map<String, String>): AppSetup {
        return launchApi.getAppSetup(headers)
    }

    /**
     * Retrieve an auth token from api
     * @param endUserId: unique identifier of the end user
     * @param appId: api app id
     * @param deviceId: unique id of the device
     * @return A wrapped result via [Resource]. Result should contain the auth token
     */
    suspend fun getAuthToken(
        endUserId: String,
        appId: String?,
        deviceId: String?
    ): Resource<String> {
        // Every failure, including encryption and network errors, becomes an error Resource rather
        // than a thrown exception. An empty or missing token is treated the same as a failure.
        return try {
            // A null appId or deviceId makes JSONObject.put remove that key, so the encrypted
            // payload then leaves those fields out.
            val requestObj = JSONObject().apply {
                put("app_id", appId)
                put("end_user_id", endUserId)
                put("device_identifier", deviceId)
            }
            val encryptedEncoded = encryptionUtil.encryptData(requestObj.toString())
            val response = launchApi.getAuthToken(encryptedEncoded)
            // This return exits the function from inside try, and the smart cast from the null
            // check makes response.authToken usable without a further check.
            return if (response?.authToken.isNullOrEmpty()) {
                Resource.error("Error retrieving auth token", null)
            } else Resource.success(response.authToken)
        } catch (ex: Exception) {
            // When an exception has no message, localizedMessage is null and toString() turns it
            // into the text "null".
            Resource.error(ex.localizedMessage.toString(), null)
        }
    }

    /**
     * Search for apps with the given query
     * @param query: A string text query to search and filter apps with
     * @param packageName: package name of app that is performing the search
     * @return [Resource] data containing the success/failed response and an app search response
     */
    suspend fun searchApps(
        query: String, packageName: String
    ): Resource<AppSearchResponse> {
        // Unlike the other calls, this one has no try/catch, so encryption or network exceptions
        // reach the caller.
        val requestObj = JSONObject()
        requestObj.put("query", query)
        requestObj.put("package_name", packageName)
        val encryptedEncoded = encryptionUtil.encryptData(requestObj.toString())
        return launchApi.getAppList(encryptedEncoded)
    }

    /**
     * Retrieve the list of notifications for the given auth token
     * @param authToken: auth token used to pull linked notifications
     * @return [Resource] object containing a list of notifications on success, or error object on failure
     */
    suspend fun getNotifications(authToken: String): Resource<List<Notification>> {
        return try {
            val response = launchApi.getNotifications(authToken)
            // get() reads the deserialized primary data of the JSON:API document.
            val notifications: List<Notification>? = response.get()
            Resource.success(notifications)
        } catch (ex: Exception) {
            Resource.error(ex.localizedMessage.toString(), null)
        }
    }

    // Returns a success resource with the linked app, null when none is found, or an error resource
    suspend fun getLinkedApp(ipAddress: String?): Resource<AppObject>? {
        return try {
            val operatingSystemVersion = Build.VERSION.RELEASE

            val mGMTOffset = CommonUtilities.getTimeZoneOffset()

            // The OS value is always "android", and the OS version is the release string, not the
            // SDK level.
            val linkedApp = launchApi.getLinkedApp( ipAddress, "android",  operatingSystemVersion, mGMTOffset)
            linkedApp?.let {
                Resource.success(it)
            }
        } catch (ex: Exception) {
            // A missing exception message becomes the text "null" through string interpolation.
            Resource.error("${ex.localizedMessage}", null)
        }
    }
}
