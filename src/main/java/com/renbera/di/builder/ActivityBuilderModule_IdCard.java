/*
 * Makes IdCard injectable through Dagger's Android map: a lookup by IdCard.class yields this
 * builder, which creates a PerActivity subcomponent for the instance.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.idcard.IdCard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_IdCard.IdCardSubcomponent.class)
public abstract class ActivityBuilderModule_IdCard {

    private ActivityBuilderModule_IdCard() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdCard.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdCardSubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface IdCardSubcomponent extends AndroidInjector<IdCard> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IdCard> {
        }
    }

}
