package com.renbera.modules.factsfamily.api.retrofit

import com.renbera.modules.factsfamily.api.model.Student

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * Retrofit API of the FACTS mobile server shared by every FACTS feature; the feature APIs extend it.
 */
interface FactsApi {
    /**
     * The signed-in parent's students, each with their schools and terms.
     */
    @GET("api/students")
    fun getStudentInfos(): Observable<List<Student>>
}
