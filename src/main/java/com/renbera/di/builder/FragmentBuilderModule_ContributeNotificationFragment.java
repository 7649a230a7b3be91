/*
 * Contributes the injector factory for NotificationsFragment: the builder is stored under
 * NotificationsFragment.class, and each injection builds a fresh subcomponent seeded with that
 * fragment instance.
 */
package com.renbera.di.builder;

import com.renbera.modules.notifications.NotificationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeNotificationFragment.NotificationsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeNotificationFragment {

    private FragmentBuilderModule_ContributeNotificationFragment() {
    }

    /**
     * Only instances whose class is exactly NotificationsFragment match this key; the dispatching
     * injector throws when no key matches.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationsFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(NotificationsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NotificationsFragmentSubcomponent
            extends AndroidInjector<NotificationsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationsFragment> {
        }
    }

}
