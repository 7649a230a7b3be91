/*
 * Builds ResponsiveWebActivity instances for dependency injection. Each get() call creates a new
 * activity with its no-argument constructor, then fills fields from five providers. The providers
 * are fixed once, through the constructor or the static create method. They are queried again on
 * every get(), so whether a dependency is shared or fresh is up to its provider.
 * newResponsiveWebActivity returns an instance with none of these fields set.
 */
package com.renbera.modules.factsfamily.responsiveweb;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponsiveWebActivity_Factory implements Factory<ResponsiveWebActivity> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get() runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public ResponsiveWebActivity_Factory(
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

  @Override
  public ResponsiveWebActivity get() {
    // The activity is constructed before any injection, so its constructor can't use the injected
    // fields.
    ResponsiveWebActivity instance = new ResponsiveWebActivity();
    // The activity declares none of these fields itself. Each one is set through the static
    // helpers of BaseActivity_MembersInjector, in a fixed order: view model factory, fragment
    // injector, setup manager, media player, chat manager.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
    return instance;
  }

  public static ResponsiveWebActivity_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new ResponsiveWebActivity_Factory(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  /**
   * The returned activity has no injected fields. Its members have to be injected separately, for
   * example through ResponsiveWebActivity_MembersInjector, before code that relies on them runs.
   */
  public static ResponsiveWebActivity newResponsiveWebActivity() {
    return new ResponsiveWebActivity();
  }
}
