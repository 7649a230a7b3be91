/*
 * Supplies AppSetupManager instances to the dependency graph: get() pulls a LaunchApiService and a
 * SharedPrefsHelper from their providers and builds a new manager on every call, leaving any reuse
 * to scoping applied around this factory. create wraps the two providers, and newAppSetupManager
 * builds a manager from ready instances without any provider.
 */
package com.renbera.general.appsetup;

import com.renbera.general.appsetup.api.LaunchApiService;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSetupManager_Factory implements Factory<AppSetupManager> {
  private final Provider<LaunchApiService> launchApiServiceProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsProvider;

  public AppSetupManager_Factory(Provider<LaunchApiService> launchApiServiceProvider,
      Provider<SharedPrefsHelper> sharedPrefsProvider) {
    this.launchApiServiceProvider = launchApiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AppSetupManager get() {
    return newAppSetupManager(launchApiServiceProvider.get(), sharedPrefsProvider.get());
  }

  public static AppSetupManager_Factory create(
      Provider<LaunchApiService> launchApiServiceProvider,
      Provider<SharedPrefsHelper> sharedPrefsProvider) {
    return new AppSetupManager_Factory(launchApiServiceProvider, sharedPrefsProvider);
  }

  public static AppSetupManager newAppSetupManager(LaunchApiService launchApiService,
      SharedPrefsHelper sharedPrefs) {
    return new AppSetupManager(launchApiService, sharedPrefs);
  }
}
