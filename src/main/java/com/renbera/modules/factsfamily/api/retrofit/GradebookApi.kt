/*
 * Retrofit declarations for the FACTS gradebook, each returning an RxJava Observable of the parsed
 * body. Both calls take the student number as a path segment plus year, runNumber and cgIndex as
 * query parameters.
 */
package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.Course
import com.renbera.modules.factsfamily.api.model.CourseDetail

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * FACTS gradebook: a student's courses for one term, and one course's detail.
 */
interface GradebookApi : FactsApi {

    @GET("api/gradebook/{studentNumber}/courses")
    fun getStudentCourses(@Path("studentNumber") studentNumber: String?,
                          @Query("year") year: Int,
                          @Query("runNumber") runNumber: Int,
                          @Query("cgIndex") cgIndex: Int): Observable<List<Course>>

    /**
     * Takes the course list's parameters plus pgIndex and yields one CourseDetail instead of a
     * list.
     */
    @GET("api/gradebook/{studentNumber}/course")
    fun getStudentCourseInfo(@Path("studentNumber") studentNumber: String?,
                             @Query("year") year: Int,
                             @Query("runNumber") runNumber: Int,
                             @Query("cgIndex") cgIndex: Int,
                             @Query("pgIndex") pgIndex: Int): Observable<CourseDetail>
}
