/*
 * Makes RSSItemDetail injectable through Dagger's Android injector map, binding its unscoped
 * subcomponent builder under RSSItemDetail.class.
 */
package com.renbera.di.builder;

import com.renbera.modules.rss.RSSItemDetail;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeRSSItemDetail.RSSItemDetailSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeRSSItemDetail {

    private FragmentBuilderModule_ContributeRSSItemDetail() {
    }

    @Binds
    @IntoMap
    @ClassKey(RSSItemDetail.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RSSItemDetailSubcomponent.Builder builder);

    /**
     * Being unscoped, it can hold no scoped bindings; each injection of an RSSItemDetail builds a
     * new subcomponent through the nested Builder, which takes the instance as its seed.
     */
    @Subcomponent
    public interface RSSItemDetailSubcomponent
            extends AndroidInjector<RSSItemDetail> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RSSItemDetail> {
        }
    }

}
