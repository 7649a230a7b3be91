/*
 * Declares the Retrofit calls for announcements on top of FactsApi's student call, so one
 * generated implementation serves both. The list calls send startDate and endDate as query
 * parameters, which the view model formats as yyyy-MM-dd. The detail calls put the announcement id
 * into the path.
 */
package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.AnnouncementDetail
import com.renbera.modules.factsfamily.api.model.AnnouncementsResponse
import com.renbera.modules.factsfamily.api.model.ClassAnnouncement

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * FACTS school and class announcements, between a start and an end date.
 */
interface AnnouncementsApi : FactsApi {

    /**
     * The school list arrives wrapped in an object under announcements, while the class list is a
     * bare JSON array; Retrofit leaves out a query parameter that is null.
     */
    @GET("api/announcements/school")
    fun getSchoolAnnouncements(@Query("startDate") sDate: String?,
                               @Query("endDate") eDate: String?): Observable<AnnouncementsResponse>

    @GET("api/announcements/school/{id}")
    fun getSchoolAnnouncementDetail(@Path("id") id: Int?): Observable<AnnouncementDetail>

    @GET("api/announcements/class")
    fun getClassAnnouncements(@Query("startDate") sDate: String?,
                              @Query("endDate") eDate: String?): Observable<List<ClassAnnouncement>>

    @GET("api/announcements/class/{id}")
    fun getClassAnnouncementDetail(@Path("id") id: Int?): Observable<AnnouncementDetail>
}
