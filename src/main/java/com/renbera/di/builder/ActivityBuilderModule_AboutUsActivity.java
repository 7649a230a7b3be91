/*
 * Lets Dagger inject AboutUs: its subcomponent builder is placed in a class-keyed factory map,
 * from which the dispatching injector picks it, seeds the activity and builds the injector.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.aboutus.AboutUs;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_AboutUsActivity.AboutUsSubcomponent.class)
public abstract class ActivityBuilderModule_AboutUsActivity {

    private ActivityBuilderModule_AboutUsActivity() {
    }

    /**
     * The key must be the exact runtime class, because lookup goes by the instance's getClass().
     */
    @Binds
    @IntoMap
    @ClassKey(AboutUs.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutUsSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface AboutUsSubcomponent extends AndroidInjector<AboutUs> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutUs> {
        }
    }

}
