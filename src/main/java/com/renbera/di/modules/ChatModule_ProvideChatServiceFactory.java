/*
 * Supplies the ChatApiService binding. get() resolves the ChatApi, AppSetupManager and
 * EncryptionUtil providers and passes them to ChatModule.provideChatService through the static
 * proxy. Nothing is cached here, so each call builds through the module again unless the providers
 * or component scope it.
 */
package com.renbera.di.modules;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.appsetup.EncryptionUtil;
import com.renbera.modules.chat.api.ChatApi;
import com.renbera.modules.chat.api.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatServiceFactory implements Factory<ChatApiService> {
  private final ChatModule module;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<EncryptionUtil> encryptionUtilProvider;

  public ChatModule_ProvideChatServiceFactory(ChatModule module,
      Provider<ChatApi> chatApiProvider, Provider<AppSetupManager> appSetupManagerProvider,
      Provider<EncryptionUtil> encryptionUtilProvider) {
    this.module = module;
    this.chatApiProvider = chatApiProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.encryptionUtilProvider = encryptionUtilProvider;
  }

  @Override
  public ChatApiService get() {
    // ChatApiService is also an input of the ChatManager and ChatRepository factories in this
    // package.
    return proxyProvideChatService(module, chatApiProvider.get(), appSetupManagerProvider.get(), encryptionUtilProvider.get())
    ;
  }

  public static ChatModule_ProvideChatServiceFactory create(ChatModule module,
      Provider<ChatApi> chatApiProvider, Provider<AppSetupManager> appSetupManagerProvider,
      Provider<EncryptionUtil> encryptionUtilProvider) {
    // Stores the providers without resolving them; nothing is fetched until get() is called.
    return new ChatModule_ProvideChatServiceFactory(module, chatApiProvider, appSetupManagerProvider, encryptionUtilProvider);
  }

  public static ChatApiService proxyProvideChatService(ChatModule instance, ChatApi chatApi,
      AppSetupManager appSetupManager, EncryptionUtil encryptionUtil) {
    // A null result from provideChatService becomes a NullPointerException with this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideChatService(chatApi, appSetupManager, encryptionUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
