/*
 * Builds a new ProfileViewModel for Dagger from five dependencies. The factory holds a provider
 * for each dependency. Each `get()` call resolves all five providers and passes their values to
 * the ProfileViewModel constructor, so every call returns a new view model. Whether the
 * dependencies are shared between view models depends on the providers themselves. The static
 * `newProfileViewModel` does the same construction when the dependencies are already in hand,
 * without going through providers.
 */
package com.renbera.modules.profile.viewmodel;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper;
import com.renbera.modules.chat.ChatManager;
import com.renbera.modules.factsfamily.api.AuthStateManager;
import com.renbera.modules.profile.api.ProfileApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // The factory stores providers rather than their values, so no dependency is resolved until
  // `get()` runs. Resolution happens again on every later call.
  private final Provider<AppSetupManager> appSetupManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<ProfileApiService> profileServiceProvider;

  private final Provider<SharedPrefsHelper> sharedPreferencesProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  public ProfileViewModel_Factory(Provider<AppSetupManager> appSetupManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ProfileApiService> profileServiceProvider,
      Provider<SharedPrefsHelper> sharedPreferencesProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    this.appSetupManagerProvider = appSetupManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authStateManagerProvider = authStateManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The arguments must stay in the ProfileViewModel constructor's order: app setup, chat,
    // profile API, shared preferences, auth state. The providers are called left to right.
    return newProfileViewModel(appSetupManagerProvider.get(), chatManagerProvider.get(), profileServiceProvider.get(), sharedPreferencesProvider.get(), authStateManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AppSetupManager> appSetupManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ProfileApiService> profileServiceProvider,
      Provider<SharedPrefsHelper> sharedPreferencesProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    // This static entry point does exactly what the constructor does.
    return new ProfileViewModel_Factory(appSetupManagerProvider, chatManagerProvider, profileServiceProvider, sharedPreferencesProvider, authStateManagerProvider);
  }

  public static ProfileViewModel newProfileViewModel(AppSetupManager appSetupManager,
      ChatManager chatManager, ProfileApiService profileService,
      SharedPrefsHelper sharedPreferences, AuthStateManager authStateManager) {
    return new ProfileViewModel(appSetupManager, chatManager, profileService, sharedPreferences, authStateManager);
  }
}
