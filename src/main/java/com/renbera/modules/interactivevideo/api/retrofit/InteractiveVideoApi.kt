package com.renbera.modules.interactivevideo.api.retrofit

import com.renbera.general.Constants
import com.renbera.modules.interactivevideo.api.model.InteractiveVideo
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Retrofit endpoint for an interactive video feature, as a JSON:API document, authorised by the
 * app's auth token.
 */
interface InteractiveVideoApi {

    /**
     * The feature id is appended straight to the base path, so REST_INTERACTIVE_VIDEO_PATH must
     * end with "/".
     */
    @GET(Constants.REST_INTERACTIVE_VIDEO_PATH + "{featureId}")
    fun getInteractiveVideoURL(
        @Header(Constants.AUTH_TOKEN_HEADER_KEY) authToken: String,
        @Path("featureId") featureId: String
    ): Observable<JSONAPIDocument<InteractiveVideo>>
}
