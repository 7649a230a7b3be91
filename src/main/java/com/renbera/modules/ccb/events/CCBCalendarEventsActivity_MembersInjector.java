/*
 * Supplies a CCBCalendarEventsActivity with the five dependencies declared by its base activity: a
 * view model factory, a fragment injector, an app setup manager, a media player and a chat
 * manager. It stores one provider per dependency. injectMembers reads each provider once and hands
 * the value to the matching static setter on BaseActivity_MembersInjector. create is a static
 * factory that forwards to the constructor.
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
 * Stateless apart from its final providers, so a single instance can inject repeatedly; each call
 * gets fresh provider results.
 */
public final class CCBCalendarEventsActivity_MembersInjector implements MembersInjector<CCBCalendarEventsActivity> {
  /**
   * Read on every injection rather than captured at construction, so the provider's own scope
   * decides whether instances are shared.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * Constructor arguments are stored one to one; the same order is used by create.
   */
  public CCBCalendarEventsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider, Provider<AppSetupManager> appSetupManagerProvider, Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * Returns the MembersInjector interface so callers never depend on the concrete class.
   */
  public static MembersInjector<CCBCalendarEventsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new CCBCalendarEventsActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(CCBCalendarEventsActivity instance) {
    // Sets all five base-activity fields in a fixed order. The steps are independent, and every
    // field is assigned before the method returns, so the activity can use them right after
    // injection.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
