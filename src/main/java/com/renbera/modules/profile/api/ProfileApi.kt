/*
 * Declares one Retrofit endpoint that loads an end user by identifier, in an RxJava form and a
 * suspend form. Both put the identifier in the path and send app_id and api_key as query
 * parameters.
 */
package com.renbera.modules.profile.api

import com.renbera.general.api.model.EndUser

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface ProfileApi {
    @GET("api/user/identifier/{identifier}")
    fun getEndUser(@Path("identifier") identifier: String?,
                   @Query("app_id") appId: String?,
                   @Query("api_key") apiKey: String?): Observable<EndUser>

    @GET("api/user/identifier/{identifier}")
    suspend fun getEndUserAsync(@Path("identifier") identifier: String?,
                   @Query("app_id") appId: String?,
                   @Query("api_key") apiKey: String?): EndUser?
}
