package com.renbera.modules.factsfamily.api

import android.content.SharedPreferences
import com.renbera.general.Aware3Application
import com.renbera.general.LogUtils.Companion.logExceptionToLocalAndInsightOps
import com.renbera.general.api.Resource
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.modules.factsfamily.api.model.studentschedule.StudentScheduleResponse
import com.renbera.modules.factsfamily.api.retrofit.StudentScheduleApi
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService

class StudentScheduleApiService @Inject constructor(
    private val scheduleApi: StudentScheduleApi,
    val sharedPreferences: SharedPreferences?,
    val authStateManager: AuthStateManager?,
    authorizationService: AuthorizationService?,
    val authInterceptor: AuthInterceptor?
) : FactsApiService(sharedPreferences, authStateManager, authorizationService, authInterceptor, scheduleApi) {

    companion object {
        val TAG = StudentScheduleApiService::class.simpleName!!
    }

    /**
     * Runs the token refresh, then the schedule request, and returns the outcome; null when the
     * response body is null.
     */
    suspend fun getStudentClassSchedule(studentId: String,
                                schoolYearId: Int?,
                                legacyTermId: Int?): Resource<StudentScheduleResponse>? {
        // Waits for the token callback, which runs later whenever a refresh is needed
        val ex = suspendCoroutine<AuthorizationException?> { continuation ->
            authStateManager!!.current.performActionWithFreshTokens(authService) { accessToken, idToken, error ->
                // The refreshed tokens are stored first because storedAccessToken below is
                // built from them for the shared interceptor.
                if (error == null) updateToken(accessToken, idToken)
                continuation.resume(error)
            }
        }
        // On refresh failure the stored token is cleared and no request is made, so the
        // caller gets an error with no data.
        if (ex != null) {
            val msg = "Token Refresh failed: " + ex.localizedMessage
            ex.logExceptionToLocalAndInsightOps(this@StudentScheduleApiService)
            clearToken()
            return Resource.error(msg, null)
        }
        val application = Aware3Application.getAppContext()
        val injector = application.appComponent
        val interceptor = injector.authInterceptor()
        interceptor.setToken(storedAccessToken())
        return try {
            // A null response gives null rather than an error.
            scheduleApi.getStudentClassSchedule(studentId, schoolYearId, legacyTermId)?.let { Resource.success(it) }
        } catch (exception: Exception) {
            exception.logExceptionToLocalAndInsightOps(this)
            // Any exception from the request becomes an error result and is not rethrown.
            Resource.error("${exception.localizedMessage}", null)
        }
    }
}
