/*
 * Lets Dagger inject SystemSettings: the builder below is entered into the injector factory map
 * under SystemSettings.class and produces a PerActivity subcomponent for each instance injected.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.system.SystemSettings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_SystemSettings.SystemSettingsSubcomponent.class)
public abstract class ActivityBuilderModule_SystemSettings {

    private ActivityBuilderModule_SystemSettings() {
    }

    /**
     * The map value type is the wildcard factory, so builders for different target classes share
     * one map.
     */
    @Binds
    @IntoMap
    @ClassKey(SystemSettings.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SystemSettingsSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface SystemSettingsSubcomponent extends AndroidInjector<SystemSettings> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SystemSettings> {
        }
    }

}
