/*
 * Fetches notifications through NotificationsApiService and exposes the outcome as LiveData rather
 * than as a return value. fetchNotifications passes the service an RxJava Observer. Each emitted
 * JSON:API document's list lands in allNotifications, and an error's message lands in
 * errorMessage. UI code observes these two fields.
 */
package com.renbera.modules.notifications.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbera.general.Log
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.notifications.api.NotificationsApiService
import com.renbera.modules.notifications.api.model.Notification
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class NotificationsViewModel @Inject constructor(notificationsApiService: NotificationsApiService, sharedPrefs: SharedPrefsHelper):
    ViewModel() {
    internal var notificationsApiService = notificationsApiService
    internal var sharedPrefs = sharedPrefs
    private val TAG = NotificationsViewModel::class.java.simpleName

    var allNotifications:MutableLiveData<List<Notification>> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()

    fun fetchNotifications() {
        notificationsApiService.fetchNotifications(object: Observer<JSONAPIDocument<List<Notification>>> {
            override fun onComplete() {
                Log.d(TAG, "fetchNotifications.onComplete()")
            }

            override fun onNext(response: JSONAPIDocument<List<Notification>>) {
                // A document whose get() returns null still produces an empty list, so observers
                // get a value instead of nothing.
                val notifications: List<Notification> = response.get() ?: emptyList()
                // The loop copies the elements into a new mutable list, so the LiveData holds its
                // own list.
                var nos:MutableList<Notification> = mutableListOf()
                for (notification in notifications) {
                    nos.add(notification)
                }
                // Setting value directly requires this callback to run on the main thread. The
                // postValue call in onError can run from any thread.
                allNotifications.value = nos
            }

            override fun onError(e: Throwable) {
                Log.e(TAG, e.localizedMessage)
                errorMessage.postValue(e.localizedMessage)
            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }


}
