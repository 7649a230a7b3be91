package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.studentschedule.StudentScheduleResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * FACTS class schedules of one student; a null year or term lets the server pick its default.
 */
interface StudentScheduleApi : FactsApi {

    /**
     * Must be called from a coroutine. A non-2xx response throws instead of returning null.
     */
    @GET("api/schedules/{studentId}")
    suspend fun getStudentClassSchedule(@Path("studentId") studentId: String,
                                        @Query("schoolYearId") schoolYearId: Int?,
                                        @Query("legacyTermId") legacyTermId: Int?): StudentScheduleResponse?
}
