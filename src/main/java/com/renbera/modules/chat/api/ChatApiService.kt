/*
 * Fetches the chat channels for the current app and user: it packs the app id, device id and end
 * user id into JSON, encrypts and URL-encodes that text, sends it with the app id through the chat
 * API, and maps the reply to a Resource.
 */
package com.renbera.modules.chat.api

import com.renbera.general.api.Resource
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.chat.model.ChatChannelResponse
import java.net.URLEncoder
import javax.inject.Inject
import org.json.JSONObject

class ChatApiService @Inject constructor(
    private val chatApi: ChatApi,
    internal val appSetupManager: AppSetupManager,
    internal val encryptionUtil: EncryptionUtil
) {

    /** The app setup's current app, which the launch sets after this service is built. */
    val currentApp: AppObject? get() = appSetupManager.currentApp

    // Endpoint to get chat channels

    suspend fun getChatChannels(): Resource<ChatChannelResponse>? {

        val currentUser = appSetupManager.currentUser
        val params = JSONObject()
        params.put("app_id", currentApp?.appId)
        params.put("identifier", currentUser?.deviceId)
        params.put("end_user_id", currentUser?.endUserId)

        val encryptedData = encryptionUtil.encryptData(params.toString())
        val urlEncoded = URLEncoder.encode(encryptedData, "utf-8")

        try {
            // If currentApp or its appId is null, the !! throws here and the outer catch returns
            // the generic error, as it does for any failure of the call.
            val response: ChatChannelResponse? = chatApi.getChannels(currentApp?.appId!!, urlEncoded)
            return try {
                // A reply counts as success only when its status is exactly "success"; otherwise
                // the first entry of a non-empty errors list becomes the message, else the generic
                // text.
                if (response != null && response.status == "success") {
                    Resource.success(response)
                } else if (response?.errors != null && response.errors?.size!! > 0) {
                    Resource.error(response.errors!!.get(0), null)
                } else {
                    Resource.error("Error attempting to retrieve chat channels", null)
                }
            } catch (e: Exception) {
                Resource.error("Error attempting to retrieve chat channels", null)
            }
        } catch (exception: java.lang.Exception) {
            return Resource.error("Error attempting to retrieve chat channels", null)
        }
    }

}
