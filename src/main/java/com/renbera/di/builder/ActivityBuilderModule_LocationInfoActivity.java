/*
 * Contributes the injector factory for LocationInfoActivity; the dispatching injector finds it by
 * the activity's class, builds a subcomponent seeded with that activity and calls inject on it.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.locations.LocationInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_LocationInfoActivity.LocationInfoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_LocationInfoActivity {

    private ActivityBuilderModule_LocationInfoActivity() {
    }

    /**
     * Without this entry, injecting a LocationInfoActivity would throw, because no factory would
     * be keyed to its class.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationInfoActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationInfoActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface LocationInfoActivitySubcomponent
            extends AndroidInjector<LocationInfoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocationInfoActivity> {
        }
    }

}
