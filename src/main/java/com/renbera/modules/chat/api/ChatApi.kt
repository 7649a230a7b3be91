package com.renbera.modules.chat.api

import com.renbera.modules.chat.model.ChatChannelResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint for the chat channels an end user may see in an app.
 */
interface ChatApi {

    /**
     * @param payload the encrypted request (app id, device identifier, end user id), already
     * URL-encoded by the caller, so Retrofit must not encode it again.
     */
    @GET("api/v1/chat/{appId}/channels")
    suspend fun getChannels(
        @Path("appId") appId: String,
        @Query(value = "encrypted_payload", encoded = true) payload: String
    ): ChatChannelResponse?
}
