/*
 * Supplies a CCBCheckInActivity with the same five base-activity dependencies as the other
 * screens: a view model factory, a fragment injector, an app setup manager, a media player and a
 * chat manager. It keeps a provider for each. injectMembers calls every provider once and passes
 * the result to the matching static setter on BaseActivity_MembersInjector. The static create
 * method forwards to the constructor.
 */
package com.renbera.modules.ccb.events;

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
 * Holds only final providers, so a single instance can inject many activities; each call gets
 * fresh provider results.
 */
public final class CCBCheckInActivity_MembersInjector implements MembersInjector<CCBCheckInActivity> {
  /**
   * Read on every injection, so the provider's scope decides whether the factory is shared across
   * activities.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Stores its arguments one to one; create passes them in this same order.
   */
  public CCBCheckInActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider, Provider<AppSetupManager> appSetupManagerProvider, Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Returns the MembersInjector interface so callers never depend on the concrete class.
   */
  public static MembersInjector<CCBCheckInActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new CCBCheckInActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(CCBCheckInActivity instance) {
    // Assigns the five base-activity fields in a fixed order. No step depends on another, and
    // every field is set before the method returns.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
