/*
 * Dagger members injector for NotificationsFragment. It holds two providers, and each
 * injectMembers call takes the current value from each one and hands it to
 * BaseFragment_MembersInjector. That class sets the view model factory and the app setup manager
 * on the fragment. create is a static factory that does the same as the constructor.
 */
package com.renbera.modules.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.general.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector
        implements MembersInjector<NotificationsFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppSetupManager> appSetupManagerProvider;

    public NotificationsFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppSetupManager> appSetupManagerProvider
    ) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appSetupManagerProvider = appSetupManagerProvider;
    }

    public static MembersInjector<NotificationsFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppSetupManager> appSetupManagerProvider) {
        return new NotificationsFragment_MembersInjector(
                viewModelFactoryProvider,
                appSetupManagerProvider
        );
    }

    @Override
    public void injectMembers(NotificationsFragment instance) {
        // The factory is set before the app setup manager; both must be in place before the
        // fragment's code uses appSetupManager.
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragment_MembersInjector.injectAppSetupManager(instance, appSetupManagerProvider.get());
    }
}
