/*
 * Adds WebProductActivity to Dagger's Android injector map, keyed by its class, so injecting it
 * builds a PerActivity subcomponent seeded with the activity.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.webview.WebProductActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_WebProductActivity.WebProductActivitySubcomponent.class)
public abstract class ActivityBuilderModule_WebProductActivity {

    private ActivityBuilderModule_WebProductActivity() {
    }

    /**
     * Binds needs no body: the Builder already is an AndroidInjector.Factory, so Dagger uses it
     * directly as the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(WebProductActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebProductActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface WebProductActivitySubcomponent extends AndroidInjector<WebProductActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebProductActivity> {
        }
    }

}
