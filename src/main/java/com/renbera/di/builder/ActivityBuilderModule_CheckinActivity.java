/*
 * Wires CheckinActivity into class-keyed Android injection: whichever component installs this
 * module holds the map, and the subcomponent built for each activity injects that activity's
 * fields.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.checkin.CheckinActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_CheckinActivity.CheckinActivitySubcomponent.class)
public abstract class ActivityBuilderModule_CheckinActivity {

    private ActivityBuilderModule_CheckinActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CheckinActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CheckinActivitySubcomponent.Builder builder);

    /**
     * The PerActivity scope means any binding marked with it is created once per subcomponent, so
     * once per injected activity instance.
     */
    @PerActivity
    @Subcomponent
    public interface CheckinActivitySubcomponent
            extends AndroidInjector<CheckinActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckinActivity> {
        }
    }

}
