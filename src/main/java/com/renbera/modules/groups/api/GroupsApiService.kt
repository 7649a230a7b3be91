/*
 * Each method here sends one GroupsApi request with the auth token of the app held at
 * construction. The Rx-based calls subscribe on the io scheduler and deliver to the caller's
 * Observer on the Android main thread, so callers can touch views in their callbacks.
 * altGetGroupManager instead enqueues a Retrofit call and hands the result to
 * AltGetGroupManagerCallback with the given view model.
 */
package com.renbera.modules.groups.api

import android.content.SharedPreferences

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.modules.appsearch.AppObject
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.api.model.GroupRequest
import com.renbera.modules.groups.api.model.GroupsStatus
import com.renbera.modules.groups.api.model.JoinGroupRequest
import com.renbera.modules.groups.api.retrofit.GroupsApi
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.Response

class GroupsApiService @Inject constructor(sharedPreferences: SharedPreferences,
                                           private var appSetupManager: AppSetupManager,
                                           private var groupsApi: GroupsApi) {
    /**
     * Read once when the service is built, so a later change to appSetupManager.currentApp is not
     * seen; if it is null, every request below is sent with a null token.
     */
    val appObject: AppObject? = appSetupManager.currentApp

    fun fetchGroups(observer: Observer<JSONAPIDocument<List<Group>>>) {
        groupsApi.getAllGroups(appObject?.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun searchGroups(query: String, observer: Observer<JSONAPIDocument<List<Group>>>) {
        // The same query text goes under three filter keys, so one search string is applied to
        // title, name and snippet together.
        val params = HashMap<String, String>()
        params["filter[title]"] = query
        params["filter[name]"] = query
        params["filter[snippet]"] = query
        groupsApi.searchGroups(params, appObject?.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The user id is sent in the request body as endUserId, while groupId selects the group the
     * join request is created for.
     */
    fun joinGroup(groupId: String, userId: String, observer: Observer<JSONAPIDocument<List<GroupRequest>>>) {
        val joinGroupRequest = JoinGroupRequest()
        joinGroupRequest.endUserId = userId
        val joinGroupDoc = JSONAPIDocument(joinGroupRequest)
        groupsApi.createGroupRequest(appObject?.getAuthToken(), groupId, joinGroupDoc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun leaveGroup(groupId: String, userId: String, observer: Observer<Response<Void?>>) {
        // The user id comes from appSetupManager.currentUser, and the !! throws a
        // NullPointerException here, before any request is made, when there is no current user or
        // its endUserId is null.
        groupsApi.leaveGroup(appObject?.getAuthToken(), groupId, appSetupManager.currentUser?.endUserId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun fetchGroupRequests(groupId: String, observer: Observer<JSONAPIDocument<List<GroupRequest>>>) {
        groupsApi.getAllGroupRequestsForGroup(appObject?.getAuthToken(), groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun getGroupsManager(observer: Observer<JSONAPIDocument<GroupsStatus>>) {
        groupsApi.manageGroups(appObject?.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun altGetGroupManager(viewModel: GroupsViewModel) {
        // No Rx schedulers are applied on this path; whatever happens with the response is up to
        // AltGetGroupManagerCallback.
        groupsApi.getAllGroupsStatus(appObject?.getAuthToken())
                .enqueue(AltGetGroupManagerCallback(viewModel))
    }

}
