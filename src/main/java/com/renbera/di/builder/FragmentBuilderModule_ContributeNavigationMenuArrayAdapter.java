/*
 * Registers NavigationMenuArrayAdapter in Dagger's class-keyed injector map, so a dispatching
 * injector can build a subcomponent for an instance and inject its fields; unlike the activity
 * entries, this subcomponent is unscoped.
 */
package com.renbera.di.builder;

import com.renbera.general.NavigationMenuArrayAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeNavigationMenuArrayAdapter.NavigationMenuArrayAdapterSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeNavigationMenuArrayAdapter {

    private FragmentBuilderModule_ContributeNavigationMenuArrayAdapter() {
    }

    @Binds
    @IntoMap
    @ClassKey(NavigationMenuArrayAdapter.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(NavigationMenuArrayAdapterSubcomponent.Builder builder);

    /**
     * With no scope annotation, this subcomponent cannot hold scoped bindings, and the unscoped
     * ones it provides are created on each request.
     */
    @Subcomponent
    public interface NavigationMenuArrayAdapterSubcomponent
            extends AndroidInjector<NavigationMenuArrayAdapter> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NavigationMenuArrayAdapter> {
        }
    }

}
