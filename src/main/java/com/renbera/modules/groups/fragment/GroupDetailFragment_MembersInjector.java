/*
 * Supplies a GroupDetailFragment with the view-model factory and app setup manager it inherits
 * from the base fragment: the two providers are stored unresolved, and injectMembers asks each for
 * a value and hands it to the BaseFragment_MembersInjector setter for that field.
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
public final class GroupDetailFragment_MembersInjector implements MembersInjector<GroupDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  public GroupDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
  }

  // Builds an injector from the two providers, the same as calling the constructor directly.
  public static MembersInjector<GroupDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    return new GroupDetailFragment_MembersInjector(viewModelFactoryProvider, appSetupManagerProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    // get() is called once per provider on each injection, so injecting two fragments asks each
    // provider twice.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
  }
}
