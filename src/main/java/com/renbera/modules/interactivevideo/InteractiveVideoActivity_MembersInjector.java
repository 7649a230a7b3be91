/*
 * Fills the Dagger-injected fields of an InteractiveVideoActivity. The five providers come in
 * through the constructor or the static create factory and are kept unchanged. Each injectMembers
 * call takes one value from every provider and passes it to the matching static method of
 * BaseActivity_MembersInjector, so all five values land in fields that the base activity declares.
 */
package com.renbera.modules.interactivevideo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Has no fields of its own to set, so it only stores providers and forwards their values to the
 * base activity's injector.
 */
public final class InteractiveVideoActivity_MembersInjector implements MembersInjector<InteractiveVideoActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public InteractiveVideoActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Static factory with the same arguments and order as the constructor; it adds no logic of its
   * own.
   */
  public static MembersInjector<InteractiveVideoActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new InteractiveVideoActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(InteractiveVideoActivity instance) {
    // Every line calls get() again at injection time, so whether two activities share a value
    // depends on each provider, not on this class.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
