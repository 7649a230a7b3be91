/*
 * Binds CalendarDetailsActivity into Dagger's Android injector map, so each created activity gets
 * its own PerActivity-scoped subcomponent that performs its member injection.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.calendarfeed.CalendarDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_CalendarDetailsActivity.CalendarDetailsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_CalendarDetailsActivity {

    private ActivityBuilderModule_CalendarDetailsActivity() {
    }

    /**
     * Binds only aliases the Builder as an AndroidInjector.Factory, and IntoMap adds it under the
     * class key; two entries with the same key make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(CalendarDetailsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CalendarDetailsActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface CalendarDetailsActivitySubcomponent
            extends AndroidInjector<CalendarDetailsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CalendarDetailsActivity> {
        }
    }

}
