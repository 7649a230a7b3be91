/*
 * Injects a ChatFragment in two stages. The view model factory and app setup manager go through
 * the static setters of BaseFragment_MembersInjector, while the chat manager is assigned directly
 * to the fragment's own chatManager field. Unlike the activity injectors, no fragment injector or
 * media player is supplied.
 */
package com.renbera.modules.chat;

import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public ChatFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new ChatFragment_MembersInjector(viewModelFactoryProvider, appSetupManagerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    // Reuses the public static setter below, so the same assignment is available to code that has
    // a ChatManager but no injector.
    injectChatManager(instance, chatManagerProvider.get());
  }

  public static void injectChatManager(ChatFragment instance, ChatManager chatManager) {
    // Plain field write; ChatFragment.chatManager must be visible to this package for this to
    // compile.
    instance.chatManager = chatManager;
  }
}
