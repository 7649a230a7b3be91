/*
 * Completes a MyGroupsFragment's base-fragment fields for Dagger: the constructor or create stores
 * two providers, and injectMembers asks each for a value and hands it to the
 * BaseFragment_MembersInjector setter for that field.
 */
package com.renbera.modules.groups.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyGroupsFragment_MembersInjector implements MembersInjector<MyGroupsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  public MyGroupsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
  }

  // Static factory identical in effect to the constructor; the providers are kept without being
  // called.
  public static MembersInjector<MyGroupsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    return new MyGroupsFragment_MembersInjector(viewModelFactoryProvider, appSetupManagerProvider);
  }

  @Override
  public void injectMembers(MyGroupsFragment instance) {
    // The view-model factory is set first, then the app setup manager, with both providers queried
    // on each injection.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
  }
}
