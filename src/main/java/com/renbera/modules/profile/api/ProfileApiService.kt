/*
 * Loads end-user profiles through ProfileApi, using the app id and API key of the app held in
 * currentApp. One getProfile overload subscribes the caller's Observer on the IO scheduler and
 * delivers results on the Android main thread. The suspend overload runs on Dispatchers.IO and
 * turns every outcome into a Resource instead of throwing.
 */
package com.renbera.modules.profile.api

import com.renbera.general.api.Resource
import com.renbera.general.api.model.EndUser
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.helpers.Retrofit.HeaderInterceptor
import com.renbera.modules.appsearch.AppObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.HttpException

open class ProfileApiService @Inject constructor(private val profileApi: ProfileApi, appSetupManager: AppSetupManager): CoroutineScope by MainScope() {
    var appSetupManager = appSetupManager
    /**
     * This value is taken once, when the service is constructed. Both getProfile overloads read
     * this field rather than asking appSetupManager again.
     */
    var currentApp:AppObject? = appSetupManager.currentApp

    public fun getProfile(profileId: String?, observer: Observer<EndUser>?) {
        // With no current app, the call returns without subscribing, so the observer gets no
        // callback at all.
        if (currentApp == null) {
            return@getProfile
        }
        var observable = profileApi.getEndUser(profileId, currentApp?.appId, currentApp?.apiKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            observable.subscribe(observer!!)
    }

    public suspend fun getProfile(profileId: String?): Resource<out EndUser> {
        return withContext(Dispatchers.IO) {
            try {
                var endUser = profileApi.getEndUserAsync(profileId, currentApp?.appId, currentApp?.apiKey)
                // A body that lacks endUserId counts as a failure, just like a null body.
                if (endUser != null && endUser.endUserId != null) {
                    Resource.success(endUser)
                } else {
                    Resource.error("Unknown Error", null)
                }
            } catch (error: HttpException) {
                // A 404 is reported with the message "404", so callers can tell a missing user
                // apart from other HTTP errors. All other HTTP errors become "Unknown Error".
                if (error.code() == 404) {
                    Resource.error("404", null)
                } else {
                    Resource.error("Unknown Error", null)
                }
            } catch (error: Exception) {
                Resource.error(error.localizedMessage, null)
            }
        }
    }

    fun saveProfile(profile: EndUser?): Unit {

    }

    private fun getHttpClient(): OkHttpClient.Builder {
        val httpClient:OkHttpClient.Builder = OkHttpClient.Builder()
        httpClient.addInterceptor(HeaderInterceptor())
        return httpClient
    }
}
