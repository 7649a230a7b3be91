/*
 * Fills a ScheduleFragment's injectable fields from two javax.inject providers and hands each
 * write to BaseFragment_MembersInjector, so only the base fragment's fields are set here. The
 * providers are stored at construction and read once per injectMembers call.
 */
package com.renbera.modules.factsfamily.studentschedule;

import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppSetupManager> appSetupManagerProvider;

  public ScheduleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSetupManagerProvider = appSetupManagerProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppSetupManager> appSetupManagerProvider) {
    return new ScheduleFragment_MembersInjector(viewModelFactoryProvider, appSetupManagerProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Each call asks its provider afresh, so whether the fragment gets a shared or a new object
    // depends on how that provider is bound.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
  }
}
