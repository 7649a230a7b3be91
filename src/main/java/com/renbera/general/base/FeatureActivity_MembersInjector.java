/*
 * Injects a FeatureActivity through the same five field writes as BaseActivity, since every field
 * it fills belongs to BaseActivity. It keeps its own five providers, and injectMembers passes each
 * provider's value to the matching static setter of BaseActivity_MembersInjector instead of
 * assigning the fields here.
 */
package com.renbera.general.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Only D is a type parameter; FeatureActivity<D> is accepted where BaseActivity<V, D> is expected,
 * so FeatureActivity's own declaration fixes the view-model type.
 */
public final class FeatureActivity_MembersInjector<D extends ViewBinding> implements MembersInjector<FeatureActivity<D>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * The parameter order matches BaseActivity_MembersInjector's constructor, so one set of
   * providers can build either injector.
   */
  public FeatureActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * As in the base injector, D appears only in the return type and is fixed by the caller's target
   * type.
   */
  @SuppressWarnings("TypeParameterUnusedInFormals")
  public static <D extends ViewBinding> MembersInjector<FeatureActivity<D>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    return new FeatureActivity_MembersInjector<D>(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(FeatureActivity<D> instance) {
    // Only these five fields are written, so a field added to BaseActivity's injector also needs a
    // matching call here, or FeatureActivity instances will leave it unset.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    BaseActivity_MembersInjector.injectMediaPlayer(instance, mediaPlayerProvider.get());
    BaseActivity_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
  }
}
