/*
 * Supplies the Context, preference storage and auth-state bindings, and through its includes
 * gathers the injection support, builder and feature modules into AppComponent.
 */
package com.renbera.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.renbera.di.builder.ActivityBuilderModule
import com.renbera.di.builder.FragmentBuilderModule
import com.renbera.di.modules.home.HomeActivityModule
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.helpers.sharedpreferences.SharedPrefsHelperImpl
import com.renbera.modules.factsfamily.api.AuthStateManager

import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

/**
 * AndroidInjectionModule declares the framework maps that the builder modules' generated factories
 * are bound into.
 */
@Module(
    includes = [
        AndroidInjectionModule::class,
        ActivityBuilderModule::class,
        FragmentBuilderModule::class,
        NetworkModule::class,
        HomeActivityModule::class,
        MediaPlayerModule::class,
        ChatModule::class
    ]
)
/**
 * The Application is passed in by whoever builds AppComponent and is stored as a Context, so every
 * Context injected from the singleton graph is that same Application object.
 */
class AppModule(application: Application) {
    private val context: Context = application

    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }

/**
 * Uses the app's default preferences file. SharedPrefsHelper below is built separately from the
 * Context, not from this binding.
 */
@Provides
@Singleton
fun providesSharedPreferences(context: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(context)
}

    @Provides
    @Singleton
    fun providesSharedPrefsHelper(context: Context): SharedPrefsHelper {
        return SharedPrefsHelperImpl(context)
    }

    /**
     * This binding has no scope, so each injection point receives a new AuthStateManager built on
     * the application Context.
     */
    @Provides
    fun getAuthStateManager(context: Context) : AuthStateManager{
        return AuthStateManager(context)
    }

}
