/*
 * Fetches notifications with the current app's auth token and passes them to an observer the
 * caller supplies. The request runs on the IO scheduler, and results arrive on the Android main
 * thread.
 */
package com.renbera.modules.notifications.api

import android.content.SharedPreferences

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.modules.notifications.api.model.Notification
import com.renbera.modules.notifications.api.retrofit.NotificationsApi
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationsApiService @Inject constructor (sharedPreferences: SharedPreferences, private var notificationsApi: NotificationsApi, private var appSetupManager: AppSetupManager) {
    /**
     * Read once, when the service is constructed. Every fetch uses this app object's token, and
     * passes null when there is no current app.
     */
    val appObject = appSetupManager?.currentApp

    fun fetchNotifications(observer: Observer<JSONAPIDocument<List<Notification>>>) {
        notificationsApi.getNotifications(appObject?.getAuthToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    suspend fun fetchNotificationsAsync() {

    }

}
