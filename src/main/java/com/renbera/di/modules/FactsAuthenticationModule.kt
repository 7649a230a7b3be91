package com.renbera.di.modules

import android.content.Context
import com.renbera.general.Constants
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.modules.factsfamily.api.FFAuthApi
import com.renbera.modules.factsfamily.api.retrofit.AnnouncementsApi
import com.renbera.modules.factsfamily.api.retrofit.FactsApi
import com.renbera.modules.factsfamily.api.retrofit.GradebookApi
import com.renbera.modules.factsfamily.api.retrofit.StudentScheduleApi
import dagger.Module
import dagger.Provides
import net.openid.appauth.AuthorizationService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * FACTS sign-in and APIs: the AppAuth service and the Retrofit interfaces of the FACTS mobile API
 * (Constants.FACTS_API_BASEURL) and accounts server (Constants.FACTS_AUTH_BASEURL). Every request
 * carries the bearer token that AuthInterceptor holds. Installed in AppComponent and again in
 * FactsActivity's subcomponent, so its bindings are unscoped.
 */
@Module
class FactsAuthenticationModule {

    /**
     * Unscoped, so each injection gets a new AuthorizationService tied to the given Context. The
     * receiver owns it, and AppAuth releases its resources on dispose().
     */
    @Provides
    fun provideAuthorizationService(context: Context): AuthorizationService {
        return AuthorizationService(context)
    }

    /**
     * Each provider builds its own Retrofit and OkHttpClient. The FACTS APIs therefore share no
     * connection pool with one another or with NetworkModule's client.
     */
    @Provides
    fun provideFactsApi(authInterceptor: AuthInterceptor): FactsApi {
        return retrofit(Constants.FACTS_API_BASEURL, authInterceptor).create(FactsApi::class.java)
    }

    @Provides
    fun provideAnnouncementsApi(authInterceptor: AuthInterceptor): AnnouncementsApi {
        return retrofit(Constants.FACTS_API_BASEURL, authInterceptor).create(AnnouncementsApi::class.java)
    }

    @Provides
    fun provideGradebookApi(authInterceptor: AuthInterceptor): GradebookApi {
        return retrofit(Constants.FACTS_API_BASEURL, authInterceptor).create(GradebookApi::class.java)
    }

    @Provides
    fun provideStudentScheduleApi(authInterceptor: AuthInterceptor): StudentScheduleApi {
        return retrofit(Constants.FACTS_API_BASEURL, authInterceptor).create(StudentScheduleApi::class.java)
    }

    /**
     * The only API here on the accounts server rather than the mobile API. It still carries
     * AuthInterceptor's bearer token.
     */
    @Provides
    fun provideFFAuthApi(authInterceptor: AuthInterceptor): FFAuthApi {
        return retrofit(Constants.FACTS_AUTH_BASEURL, authInterceptor).create(FFAuthApi::class.java)
    }

    /** The base URLs have no trailing slash; Retrofit needs one. */
    private fun retrofit(baseUrl: String, authInterceptor: AuthInterceptor): Retrofit {
        // Only Gson is registered, so every body is read as plain JSON. RxJava2 lets the
        // interfaces return Rx types. If the base path lacks the slash, baseUrl() throws
        // IllegalArgumentException. A base that already ends in a slash would get a double one.
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(OkHttpClient.Builder().addInterceptor(authInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
