package com.renbera.modules.factsfamily.api

import com.renbera.modules.profile.api.model.UserInfo

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * Retrofit API of the FACTS accounts (OpenID Connect) server.
 */
interface FFAuthApi {
    /**
     * The signed-in user's OpenID Connect claims; the bearer token comes from the auth interceptor.
     */
    @GET("connect/userinfo")
    fun getUserInfo(): Observable<UserInfo>
}
