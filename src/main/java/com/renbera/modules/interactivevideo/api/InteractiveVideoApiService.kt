/*
 * Fetches interactive video content in two ways. getInteractiveVideoHTML asks the Retrofit
 * InteractiveVideoApi for a JSON:API document, using the current app's auth token. It runs the
 * request on the IO scheduler and delivers the result to the caller's observer on the main thread.
 * getInteractiveVideoURL downloads a page with OkHttp and posts an InteractiveVideo, whose
 * embedHtml holds the response body, to the view model's interactiveVideo LiveData.
 */
package com.renbera.modules.interactivevideo.api

import android.content.SharedPreferences

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.interactivevideo.api.model.InteractiveVideo
import com.renbera.modules.interactivevideo.api.retrofit.InteractiveVideoApi
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class InteractiveVideoApiService @Inject constructor(
    sharedPreferences: SharedPreferences,
    private var appSetupManager: AppSetupManager,
    private var videoApi: InteractiveVideoApi
) {

    /**
     * Read once at construction, so a later change of the current app is not seen by this service.
     */
    private val appObject : AppObject? = appSetupManager.currentApp

    fun getInteractiveVideoHTML(featureId: String, observer: Observer<JSONAPIDocument<InteractiveVideo>>){

        // The !! throws if no current app was set when this service was built.
        videoApi.getInteractiveVideoURL(appObject?.authToken!!,featureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getInteractiveVideoURL(urlString : String, viewModel: InteractiveVideoViewModel ){
        val request = Request.Builder()
            .url(urlString)
            .build()

        val client = OkHttpClient()

        var video = InteractiveVideo()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The video is posted with embedHtml still null, which the viewer fragment shows
                // as its error state.
                viewModel.interactiveVideo.postValue(video)
            }

            override fun onResponse(call: Call, response: Response) {
                // OkHttp runs this callback on a background thread, hence postValue rather than
                // setting the value directly.
                video.embedHtml = response.body?.string()
                viewModel.interactiveVideo.postValue(video)
            }
        })
    }
}
