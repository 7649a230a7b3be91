package com.renbera.general.appsetup.api

import com.renbera.general.api.Resource
import com.renbera.general.appsetup.models.AppSetup
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.calendarfeed.model.AppSearchResponse
import com.renbera.modules.calendarfeed.model.AuthTokenResponse
import com.renbera.modules.notifications.api.model.Notification
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit endpoints for app launch and setup. Paths with a leading slash resolve against the host
 * root and drop any path in the base URL, while the others resolve relative to it. Auth token and
 * app search requests carry an encrypted string instead of plain fields.
 */
interface LaunchApi {

    /**
     * Retrieve app details via headers
     * @param headerMap: map containing required headers to fetch app details
     *
     * @return an [AppSetup] object containing app details
     */
    @GET("/api/system/app/setup")
    suspend fun getAppSetup(@HeaderMap headerMap: Map<String, String>): AppSetup

    /**
     * Retrieves an auth token via provided IDs/encrypted data
     * @param requestBody: object containing encrypted data required to retrieve a token
     */
    @Multipart
    @POST("api/v1/auth/token")
    suspend fun getAuthToken(
        @Part("encrypted_payload") requestBody: String
    ): AuthTokenResponse

    /**
     * Returns a list of apps matching an encrypted search request
     * @param encryptedBody: encrypted search query and package name of the requesting app
     *
     * @return [Resource] with a list of apps
     */
    @POST("api/v1/system/setup")
    suspend fun getAppList(@Body encryptedBody: String): Resource<AppSearchResponse>

    /**
     * Retrieves notifications associated with the given auth token
     * @param authToken: auth token from a token request to pull linked notifications
     *
     * @return [JSONAPIDocument] with a list of [Notification]
     */
    @GET("api/push/retrieve/")
    suspend fun getNotifications(
        @Header("X-A3-Web-Product-Token") authToken: String
    ): JSONAPIDocument<List<Notification>>

    // Retrieves the app linked to the given IP address and device info
    @GET("api/v1/system/graph")
    suspend fun getLinkedApp(
        @Query("ip") ipAddress: String?,
        @Query("os") operatingSystem: String,
        @Query("osv") buildVersion: String,
        @Query("offset") mGMTOffset : String
    ): AppObject?
}
