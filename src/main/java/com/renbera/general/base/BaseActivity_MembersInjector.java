/*
 * Sets the dependencies a BaseActivity needs by writing five of its fields directly. The
 * constructor, or the static create method, stores one Provider per field. injectMembers later
 * calls get() on each Provider and hands the value to a public static setter that writes exactly
 * one field. The setters take the activity as a parameter, so injectors for subclasses, such as
 * FeatureActivity's, reuse them instead of assigning the fields themselves.
 */
package com.renbera.general.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.modules.audio.InternalMediaPlayer;
import com.renbera.modules.chat.ChatManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * V and D only type the instance passed to injectMembers; nothing here reads the view model or the
 * binding.
 */
public final class BaseActivity_MembersInjector<V extends ViewModel, D extends ViewBinding> implements MembersInjector<BaseActivity<V, D>> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for the value again;
   * whether two activities share one object is up to each provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<InternalMediaPlayer> mediaPlayerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    // References are stored without null checks, so a null provider fails only when injectMembers
    // first calls get() on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.chatManagerProvider = chatManagerProvider;
  }

  /**
   * V and D appear only in the return type, which is what the suppressed warning flags; the
   * caller's target type fixes them.
   */
  @SuppressWarnings("TypeParameterUnusedInFormals")
  public static <V extends ViewModel, D extends ViewBinding> MembersInjector<BaseActivity<V, D>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider,
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<InternalMediaPlayer> mediaPlayerProvider, Provider<ChatManager> chatManagerProvider) {
    return new BaseActivity_MembersInjector<V, D>(viewModelFactoryProvider, fragmentAndroidInjectorProvider, appSetupManagerProvider, mediaPlayerProvider, chatManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, D> instance) {
    // Values are fetched and written one at a time in this order, so if a provider throws, the
    // fields above it are already set and those below it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
    injectAppSetupManager(instance, appSetupManagerProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
    injectChatManager(instance, chatManagerProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the write is a plain assignment, so the
   * field must be reachable from this package.
   */
  @InjectedFieldSignature("com.renbera.general.base.BaseActivity.viewModelFactory")
  public static <V extends ViewModel, D extends ViewBinding> void injectViewModelFactory(
      BaseActivity<V, D> instance, ViewModelProvider.Factory viewModelFactory) {
    // Replaces any earlier value, and a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renbera.general.base.BaseActivity.fragmentAndroidInjector")
  public static <V extends ViewModel, D extends ViewBinding> void injectFragmentAndroidInjector(
      BaseActivity<V, D> instance, DispatchingAndroidInjector<Fragment> fragmentAndroidInjector) {
    instance.fragmentAndroidInjector = fragmentAndroidInjector;
  }

  @InjectedFieldSignature("com.renbera.general.base.BaseActivity.appSetupManager")
  public static <V extends ViewModel, D extends ViewBinding> void injectAppSetupManager(
      BaseActivity<V, D> instance, AppSetupManager appSetupManager) {
    instance.appSetupManager = appSetupManager;
  }

  @InjectedFieldSignature("com.renbera.general.base.BaseActivity.mediaPlayer")
  public static <V extends ViewModel, D extends ViewBinding> void injectMediaPlayer(
      BaseActivity<V, D> instance, InternalMediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }

  @InjectedFieldSignature("com.renbera.general.base.BaseActivity.chatManager")
  public static <V extends ViewModel, D extends ViewBinding> void injectChatManager(
      BaseActivity<V, D> instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
