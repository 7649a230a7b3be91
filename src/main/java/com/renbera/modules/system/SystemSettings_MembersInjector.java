/*
 * Fills the dependencies of a SystemSettings instance from six javax.inject providers.
 * injectMembers first passes five values to the static setters of BaseActivity_MembersInjector,
 * then sets the messageService field through this class's own injectMessageService. Each provider
 * is asked for a value only inside injectMembers, once per call.
 */
package com.renbera.modules.system;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseActivity_MembersInjector;
import com.renbera.helpers.messaging.FirebaseMessageService;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SystemSettings_MembersInjector implements MembersInjector<SystemSettings> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * The one dependency not handled by BaseActivity_MembersInjector. It feeds
   * SystemSettings.messageService.
   */
  private final Provider<FirebaseMessageService> messageServiceProvider;

  /**
   * Only stores the six providers. Nothing is resolved until injectMembers runs.
   */
  public SystemSettings_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<FirebaseMessageService> messageServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<SystemSettings> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<FirebaseMessageService> messageServiceProvider) {
    return new SystemSettings_MembersInjector(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider, messageServiceProvider);
  }

  @Override
  public void injectMembers(SystemSettings instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
  }

  /**
   * Writes the field directly, which compiles because SystemSettings declares it package-private
   * in this same package. A null value is stored as is, and SystemSettings checks for null before
   * using the field.
   */
  public static void injectMessageService(SystemSettings instance,
      FirebaseMessageService messageService) {
    instance.messageService = messageService;
  }
}
