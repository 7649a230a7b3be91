/*
 * Hooks TagsActivity into Dagger's class-keyed injector map, so injection of a TagsActivity is
 * routed to a new PerActivity subcomponent built from this builder.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.profile.TagsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_TagsActivity.TagsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_TagsActivity {

    private ActivityBuilderModule_TagsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TagsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TagsActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface TagsActivitySubcomponent extends AndroidInjector<TagsActivity> {

        /**
         * Dagger supplies the implementation of this Builder; seeding it with the TagsActivity
         * makes that instance a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TagsActivity> {
        }
    }

}
