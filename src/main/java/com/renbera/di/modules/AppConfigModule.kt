/*
 * Provides app-wide singletons for app setup, encryption and process lifecycle tracking, each
 * created once per AppComponent when it is first requested.
 */
package com.renbera.di.modules

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.renbera.general.AppLifecycleObserver
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.general.appsetup.api.LaunchApiService
import com.renbera.helpers.EncryptionUtility
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.ChatManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppConfigModule {

    @Provides
    @Singleton
    fun getAppSetupManager(
        context: Context,
        launchApiService: LaunchApiService,
        sharedPrefsHelper: SharedPrefsHelper
    ): AppSetupManager {
        return AppSetupManager(launchApiService, sharedPrefsHelper)
    }

    @Provides
    @Singleton
    fun getEncryptionUtil(): EncryptionUtil {
        return EncryptionUtility.getInstance().encryptionUtil
    }

    @Provides
    @Singleton
    fun getAppLifecycleObserver(
        context: Context,
        chatManager: ChatManager
    ) : AppLifecycleObserver {
        val observer = AppLifecycleObserver(context.applicationContext, chatManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        return observer
    }
}
