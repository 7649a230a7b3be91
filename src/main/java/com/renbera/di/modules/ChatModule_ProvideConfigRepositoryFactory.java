/*
 * Supplies the ChatRepository binding by passing resolved AppSetupManager, SharedPrefsHelper,
 * ChatApiService and Context values to ChatModule.provideConfigRepository. It takes the same
 * inputs as the ChatManager factory but returns the repository type, so the binding's name and its
 * returned type differ. Each get() resolves all four providers and calls the module method anew.
 * The static proxy performs the call and refuses a null result.
 */
package com.renbera.di.modules;

import android.content.Context;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.chat.ChatRepository;
import com.renbera.modules.chat.api.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideConfigRepositoryFactory implements Factory<ChatRepository> {
  private final ChatModule module;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<ChatApiService> chatApiServiceProvider;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvideConfigRepositoryFactory(ChatModule module,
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
  public ChatRepository get() {
    // All four providers are resolved on every call, even when provideConfigRepository uses only
    // some of them.
    return proxyProvideConfigRepository(module, appSetupManagerProvider.get(), sharedPrefsHelperProvider.get(), chatApiServiceProvider.get(), contextProvider.get())
    ;
  }

  public static ChatModule_ProvideConfigRepositoryFactory create(ChatModule module,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<ChatApiService> chatApiServiceProvider, Provider<Context> contextProvider) {
    // Creates a factory that holds the providers; no dependency is resolved until get() is called.
    return new ChatModule_ProvideConfigRepositoryFactory(module, appSetupManagerProvider, sharedPrefsHelperProvider, chatApiServiceProvider, contextProvider);
  }

  public static ChatRepository proxyProvideConfigRepository(ChatModule instance,
      AppSetupManager appSetupManager, SharedPrefsHelper sharedPrefsHelper,
      ChatApiService chatApiService, Context context) {
    // A null repository from the module raises a NullPointerException with this message when the
    // binding is resolved.
    return Preconditions.checkNotNull(instance.provideConfigRepository(appSetupManager, sharedPrefsHelper, chatApiService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
