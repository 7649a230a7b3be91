/*
 * Tells Dagger how to build the chat objects. ChatApiService has no scope, so each injection gets
 * a new one built from ChatApi, AppSetupManager and EncryptionUtil. The singleton ChatManager is
 * handed one such service the first time it is built.
 */
package com.renbera.di.modules

import android.content.Context
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.EncryptionUtil
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.chat.ChatRepository
import com.renbera.modules.chat.api.ChatApi
import com.renbera.modules.chat.api.ChatApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Chat objects: the one ChatManager of the app, the chat API service and the chat repository.
 * ChatApi comes from NetworkModule.
 */
@Module
class ChatModule {

    @Provides
    @Singleton
    fun provideChatManager(
        appSetupManager: AppSetupManager,
        sharedPrefsHelper: SharedPrefsHelper,
        chatApiService: ChatApiService,
        context: Context
    ): ChatManager = ChatManager(appSetupManager, sharedPrefsHelper, chatApiService, context)

    /**
     * Unscoped, so the service passed to ChatManager is a different object from any injected
     * elsewhere.
     */
    @Provides
    fun provideChatService(
        chatApi: ChatApi,
        appSetupManager: AppSetupManager,
        encryptionUtil: EncryptionUtil
    ): ChatApiService = ChatApiService(chatApi, appSetupManager, encryptionUtil)

    @Provides
    fun provideConfigRepository(
        appSetupManager: AppSetupManager,
        sharedPrefsHelper: SharedPrefsHelper,
        chatApiService: ChatApiService,
        context: Context
    ): ChatRepository = ChatRepository()
}
