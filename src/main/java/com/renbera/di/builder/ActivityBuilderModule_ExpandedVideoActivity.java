/*
 * Registers ExpandedVideoActivity for dagger.android injection by contributing its subcomponent
 * builder to the factory map under ExpandedVideoActivity.class.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.expandedvideo.ExpandedVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ExpandedVideoActivity.ExpandedVideoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ExpandedVideoActivity {

    /**
     * The private constructor keeps the class from being instantiated; it only carries
     * declarations for Dagger.
     */
    private ActivityBuilderModule_ExpandedVideoActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ExpandedVideoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExpandedVideoActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface ExpandedVideoActivitySubcomponent extends AndroidInjector<ExpandedVideoActivity> {

        /**
         * AndroidInjector.Builder implements the factory: create seeds the activity instance, then
         * build returns the subcomponent, so the activity is available as a binding inside it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExpandedVideoActivity> {
        }
    }

}
