/*
 * Supplies a CCBCalendarActivity with the five dependencies its base activity expects: a view
 * model factory, a fragment injector, an app setup manager, a media player and a chat manager. It
 * keeps one provider per dependency. On each injectMembers call it asks each provider for a value
 * once and passes it to the matching static setter on BaseActivity_MembersInjector. The static
 * create method builds the injector from the same five providers, in the same order as the
 * constructor.
 */
package com.renbera.modules.ccb.calendar;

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
 * Holds no state besides its providers, so one instance can inject any number of activities; each
 * injection gets whatever its providers return at that moment.
 */
public final class CCBCalendarActivity_MembersInjector implements MembersInjector<CCBCalendarActivity> {
  /**
   * Provider for the ViewModelProvider.Factory the base activity uses; it is read on every
   * injection, not at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Parameter order must match create and the field assignments below; swapping two providers of
   * different types would not compile, which keeps the wiring checked.
   */
  public CCBCalendarActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider, Provider<AppSetupManager> appSetupManagerProvider, Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Static factory returning the interface type; it only forwards to the constructor.
   */
  public static MembersInjector<CCBCalendarActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new CCBCalendarActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(CCBCalendarActivity instance) {
    // Fills the fields in a fixed order: factory, fragment injector, app setup manager, media
    // player, chat manager. No step reads an earlier one, and every value lands on the instance
    // before this method returns.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
