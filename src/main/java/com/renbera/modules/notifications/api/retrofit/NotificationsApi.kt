package com.renbera.modules.notifications.api.retrofit

import com.renbera.modules.notifications.api.model.Notification
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit endpoint for the push notifications linked to an auth token (the same request as
 * LaunchApi.getNotifications, in Rx form). A null token sends no header.
 */
interface NotificationsApi {

    /**
     * The reply is read as a JSON:API document of "notifications" resources, not as the {"items"}
     * list that buildFromJson reads.
     */
    @GET("api/push/retrieve/")
    fun getNotifications(@Header("X-A3-Web-Product-Token") authToken: String?): Observable<JSONAPIDocument<List<Notification>>>
}
