/*
 * Wires the five fields that CalendarEventActivity takes from its base activity. Dagger providers
 * for the view model factory, fragment injector, app setup manager, media player and chat manager
 * are held from construction. injectMembers resolves each one once per call and hands the value to
 * the matching static method of BaseActivity_MembersInjector, one after another in that order.
 */
package com.renbera.modules.calendarfeed;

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
 * The injector keeps no activity state of its own, so one instance can inject any number of
 * CalendarEventActivity objects.
 */
public final class CalendarEventActivity_MembersInjector implements MembersInjector<CalendarEventActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public CalendarEventActivity_MembersInjector(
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
   * Static entry point that returns a new injector around the given providers, with the same
   * parameter order as the constructor.
   */
  public static MembersInjector<CalendarEventActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider) {
    return new CalendarEventActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  /**
   * Every get call happens here rather than in the constructor, so each provider's value is
   * produced or looked up when an activity is injected, not when the injector is made.
   */
  @Override
  public void injectMembers(CalendarEventActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
