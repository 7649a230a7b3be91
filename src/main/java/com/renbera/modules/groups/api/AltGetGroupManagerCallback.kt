/*
 * Adapts the Retrofit callback of the status call to the view model. A successful answer hands
 * over the status, and any other answer or transport failure hands over an error; the view model
 * posts both results to LiveData.
 */
package com.renbera.modules.groups.api

import com.github.jasminb.jsonapi.JSONAPIDocument
import com.renbera.modules.groups.api.model.GroupsStatus
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Hands the answer of GroupsApi.getAllGroupsStatus, the groups the user joined, to the view model.
 */
class AltGetGroupManagerCallback(private val viewModel: GroupsViewModel) : Callback<JSONAPIDocument<GroupsStatus>> {

    override fun onResponse(call: Call<JSONAPIDocument<GroupsStatus>>, response: Response<JSONAPIDocument<GroupsStatus>>) {
        if (response.isSuccessful) {
            // An empty body gives null, which the view model turns into an empty group list.
            viewModel.onGroupsStatusReceived(response.body()?.get())
        } else {
            viewModel.onGroupsStatusFailed(HttpException(response))
        }
    }

    override fun onFailure(call: Call<JSONAPIDocument<GroupsStatus>>, t: Throwable) {
        viewModel.onGroupsStatusFailed(t)
    }
}
