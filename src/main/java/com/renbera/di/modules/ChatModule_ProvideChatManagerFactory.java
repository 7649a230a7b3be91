/*
 * Supplies ChatManager instances to Dagger by resolving four providers and passing the results,
 * together with the ChatModule, to ChatModule.provideChatManager. Every get() call asks each
 * provider again and invokes the module method again. Whether callers share one ChatManager
 * therefore depends on how the providers are scoped, not on this class. The static proxy is the
 * one place the module method is called, and it rejects a null result.
 */
package com.renbera.di.modules;

import android.content.Context;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.chat.api.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatManagerFactory implements Factory<ChatManager> {
  private final ChatModule module;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<ChatApiService> chatApiServiceProvider;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvideChatManagerFactory(ChatModule module,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<ChatApiService> chatApiServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatManager get() {
    // Providers are resolved in argument order (AppSetupManager, SharedPrefsHelper,
    // ChatApiService, Context) before the module method runs.
    return proxyProvideChatManager(module, appSetupManagerProvider.get(), sharedPrefsHelperProvider.get(), chatApiServiceProvider.get(), contextProvider.get())
    ;
  }

  public static ChatModule_ProvideChatManagerFactory create(ChatModule module,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<ChatApiService> chatApiServiceProvider, Provider<Context> contextProvider) {
    // Static entry point equivalent to the constructor; it only stores the providers and resolves
    // nothing until get().
    return new ChatModule_ProvideChatManagerFactory(module, appSetupManagerProvider, sharedPrefsHelperProvider, chatApiServiceProvider, contextProvider);
  }

  public static ChatManager proxyProvideChatManager(ChatModule instance,
      AppSetupManager appSetupManager, SharedPrefsHelper sharedPrefsHelper,
      ChatApiService chatApiService, Context context) {
    // If provideChatManager returns null, this throws a NullPointerException carrying this message
    // instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideChatManager(appSetupManager, sharedPrefsHelper, chatApiService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
