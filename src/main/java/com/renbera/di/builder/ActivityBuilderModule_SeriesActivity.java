/*
 * Registers SeriesActivity with class-keyed Dagger Android injection, binding its subcomponent
 * builder as the factory stored under SeriesActivity.class.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.expandedvideo.SeriesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_SeriesActivity.SeriesActivitySubcomponent.class)
public abstract class ActivityBuilderModule_SeriesActivity {

    private ActivityBuilderModule_SeriesActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SeriesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SeriesActivitySubcomponent.Builder builder);

    /**
     * Each built subcomponent is PerActivity scoped, so the scoped objects it provides are shared
     * within one SeriesActivity but not across instances.
     */
    @PerActivity
    @Subcomponent
    public interface SeriesActivitySubcomponent extends AndroidInjector<SeriesActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SeriesActivity> {
        }
    }

}
