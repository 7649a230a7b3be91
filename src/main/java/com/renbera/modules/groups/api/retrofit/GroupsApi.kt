package com.renbera.modules.groups.api.retrofit

import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.api.model.GroupRequest
import com.renbera.modules.groups.api.model.GroupsStatus
import com.renbera.modules.groups.api.model.JoinGroupRequest
import com.github.jasminb.jsonapi.JSONAPIDocument

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the platform's groups API (JSON:API documents). Every call is authenticated
 * by the app's auth token in the X-A3-Web-Product-Token header; a null token sends no header.
 */
interface GroupsApi {

    /**
     * Same path as searchGroups, but with no query parameters, so every group of the app is
     * returned.
     */
    @GET("api/v1/groups")
    fun getAllGroups(@Header("X-A3-Web-Product-Token") authToken: String?): Observable<JSONAPIDocument<List<Group>>>

    /** The map's entries are sent as query parameters, e.g. `filter[title]=q`. */
    @GET("api/v1/groups")
    fun searchGroups(@QueryMap params: Map<String, String>,
                     @Header("X-A3-Web-Product-Token") authToken: String?): Observable<JSONAPIDocument<List<Group>>>

    /**
     * Asks that the end user named in the body join the group; the answer is a list of the group's
     * requests.
     */
    @POST("api/v1/groups/{groupId}/requests")
    fun createGroupRequest(@Header("X-A3-Web-Product-Token") authToken: String?,
                           @Path("groupId") groupId: String,
                           @Body joinGroupRequest: JSONAPIDocument<JoinGroupRequest>): Observable<JSONAPIDocument<List<GroupRequest>>>

    /**
     * The join requests of one group.
     */
    @GET("api/v1/groups/{groupId}/requests")
    fun getAllGroupRequestsForGroup(@Header("X-A3-Web-Product-Token") authToken: String?,
                                    @Path("groupId") groupId: String): Observable<JSONAPIDocument<List<GroupRequest>>>

    /** Removes the end user from the group; success is told by the response code alone. */
    @DELETE("api/v1/groups/{groupId}/members/{endUserId}")
    fun leaveGroup(@Header("X-A3-Web-Product-Token") authToken: String?,
                   @Path("groupId") groupId: String,
                   @Path("endUserId") endUserId: String): Observable<Response<Void?>>

    /**
     * Same path as getAllGroupsStatus; this form emits through RxJava instead of a callback.
     */
    @GET("api/v1/groups/status")
    fun manageGroups(@Header("X-A3-Web-Product-Token") authToken: String?): Observable<JSONAPIDocument<GroupsStatus>>

    /** The same status as [manageGroups], as a plain Call for callback use. */
    @GET("api/v1/groups/status")
    fun getAllGroupsStatus(@Header("X-A3-Web-Product-Token") authToken: String?): Call<JSONAPIDocument<GroupsStatus>>
}
