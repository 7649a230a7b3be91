package com.renbera.modules.factsfamily.api

import android.content.SharedPreferences
import com.renbera.general.Aware3Application
import com.renbera.general.LogUtils.Companion.logExceptionToLocalAndInsightOps
import com.renbera.general.api.Resource
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.modules.factsfamily.api.model.studentschedule.StudentScheduleResponse
import com.renbera.modules.factsfamily.api.retrofit.StudentScheduleApi
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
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
     * Runs the token refresh and the schedule request, returning the outcome, or null if the
     * callback never sets a result, including when the response body is null.
     */
    fun getStudentClassSchedule(studentId: String,
                                schoolYearId: Int?,
                                legacyTermId: Int?): Resource<StudentScheduleResponse>? {
        // Filled in by the token callback below; stays null if no result was produced
        var resource: Resource<StudentScheduleResponse>? = null
        // The method reads resource straight after this call, so a result only comes back if the
        // action runs before performActionWithFreshTokens returns.
        authStateManager!!.current.performActionWithFreshTokens(authService,object : AuthState.AuthStateAction {
            override fun execute(
                accessToken: String?,
                idToken: String?,
                ex: AuthorizationException?
            ) {
                // On refresh failure the stored token is cleared and no request is made, so the
                // caller gets an error with no data.
                if (ex != null) {
                    val msg = "Token Refresh failed: " + ex.localizedMessage
                    ex.logExceptionToLocalAndInsightOps(this@StudentScheduleApiService)
                    clearToken()
                    resource = Resource.error(msg, null)
                    return
                } else {
                    // The refreshed tokens are stored first because base64AuthString below is
                    // built from them for the shared interceptor.
                    updateToken(accessToken, idToken)
                    val application = Aware3Application.getAppContext()
                    val injector = application.appComponent
                    val interceptor = injector.authInterceptor()
                    interceptor.setToken(base64AuthString())
                    // runBlocking keeps the suspend call inside this callback, so the calling
                    // thread blocks until the request ends.
                    runBlocking {
                        try{
                            val scheduleResponse = scheduleApi.getStudentClassSchedule(studentId, schoolYearId, legacyTermId)
                            // A null response leaves resource unset rather than reporting an
                            // error.
                            scheduleResponse?.let {
                                resource = Resource.success(it)
                                return@runBlocking
                            }
                        }catch(exception: Exception){
                            exception.logExceptionToLocalAndInsightOps(this)
                            // Any exception from the request becomes an error result and is not
                            // rethrown.
                            resource = Resource.error("${exception.localizedMessage}", null)
                        }
                    }
                }
            }
        })
        return resource
    }
}
