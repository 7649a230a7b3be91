/*
 * A Dagger MembersInjector that fills the injected fields of AnnouncementsActivity. It holds one
 * Provider for each dependency. injectMembers takes a value from each provider and writes the five
 * base-class fields through BaseActivity_MembersInjector, then writes the activity's own
 * apiService. This has to run before onCreate, which reads viewModelFactory.
 */
package com.renbera.modules.factsfamily.announcements;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.factsfamily.api.AnnouncementsApiService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Built with six providers in a fixed order, and create passes them on in that same order.
 */
public final class AnnouncementsActivity_MembersInjector implements MembersInjector<AnnouncementsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * The only dependency declared on AnnouncementsActivity itself; the other five belong to its
   * base class.
   */
  private final Provider<AnnouncementsApiService> apiServiceProvider;

  public AnnouncementsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<AnnouncementsApiService> apiServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<AnnouncementsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<AnnouncementsApiService> apiServiceProvider) {
    return new AnnouncementsActivity_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AnnouncementsActivity instance) {
    // The base-class fields are written first and the subclass field last; each get() call asks
    // its provider for a value at injection time.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package; being static, it can also be called on its own.
   */
  public static void injectApiService(AnnouncementsActivity instance,
      AnnouncementsApiService apiService) {
    instance.apiService = apiService;
  }
}
