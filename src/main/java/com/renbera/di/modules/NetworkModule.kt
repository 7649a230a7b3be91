/*
 * Builds one OkHttp client and one Retrofit, both singletons, for the platform server at
 * BuildConfig.A3_BASE_URL, and creates each platform API interface from that shared Retrofit.
 * Every request passes HeaderInterceptor first and then AuthInterceptor. Bodies are read as plain
 * strings and primitives, as JSON:API documents for the registered model classes, or as plain JSON
 * through Gson for everything else.
 */
package com.renbera.di.modules

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.google.gson.Gson
import com.renbera.general.BuildConfig
import com.renbera.general.appsetup.api.LaunchApi
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.helpers.Retrofit.HeaderInterceptor
import com.renbera.modules.chat.api.ChatApi
import com.renbera.modules.groups.api.model.Group
import com.renbera.modules.groups.api.model.GroupRequest
import com.renbera.modules.groups.api.model.GroupsStatus
import com.renbera.modules.groups.api.model.JoinGroupRequest
import com.renbera.modules.groups.api.retrofit.GroupsApi
import com.renbera.modules.interactivevideo.api.model.InteractiveVideo
import com.renbera.modules.interactivevideo.api.retrofit.InteractiveVideoApi
import com.renbera.modules.notifications.api.model.Notification
import com.renbera.modules.notifications.api.retrofit.NotificationsApi
import com.renbera.modules.profile.api.ProfileApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The platform server's client: OkHttp, Retrofit with its converters, and the platform APIs. */
@Module
class NetworkModule {

    /**
     * This is the unqualified String binding that fills provideRetrofit's baseUrl parameter.
     */
    @Provides
    fun aware3Url(): String = BuildConfig.A3_BASE_URL

    /**
     * OkHttp runs application interceptors in the order they were added, so HeaderInterceptor sees
     * each request before AuthInterceptor does.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(authInterceptor).build()

    @Provides
    @Singleton
    fun provideRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        // Response fields that the model classes do not declare are skipped instead of failing
        // deserialization.
        val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Only these six classes are read and written as JSON:API resources. Bodies of any other
        // type go to the alternative factory set on the next line.
        val jsonApi = JSONAPIConverterFactory(ResourceConverter(objectMapper,
            Notification::class.java, Group::class.java, GroupRequest::class.java, JoinGroupRequest::class.java, GroupsStatus::class.java, InteractiveVideo::class.java))
        // Gson handles request and response bodies whose types are not registered JSON:API
        // resources.
        jsonApi.setAlternativeFactory(GsonConverterFactory.create(Gson()))
        // Retrofit tries converter factories in the order they were added. The scalars factory
        // claims String and primitive bodies first, so those never reach the JSON:API or Gson
        // converters.
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(jsonApi)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * The API bindings are unscoped. Each injection gets a new proxy from Retrofit.create, but all
     * of them share the singleton Retrofit and its client.
     */
    @Provides
    fun provideLaunchApi(retrofit: Retrofit): LaunchApi = retrofit.create(LaunchApi::class.java)

    @Provides
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    fun provideChatApi(retrofit: Retrofit): ChatApi = retrofit.create(ChatApi::class.java)

    @Provides
    fun provideGroupsApi(retrofit: Retrofit): GroupsApi = retrofit.create(GroupsApi::class.java)

    @Provides
    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    fun provideInteractiveVideoApi(retrofit: Retrofit): InteractiveVideoApi = retrofit.create(InteractiveVideoApi::class.java)
}
