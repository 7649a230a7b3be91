/*
 * Registers VideoFeedDisplayActivity for dagger.android injection: its subcomponent builder is
 * bound as an AndroidInjector.Factory into the map keyed by VideoFeedDisplayActivity.class, and
 * each lookup builds a new PerActivity subcomponent that injects one activity.
 */
package com.renbera.di.builder;

import com.renbera.di.scopes.PerActivity;
import com.renbera.modules.videofeed.VideoFeedDisplayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_VideoFeedDisplayActivity.VideoFeedDisplayActivitySubcomponent.class)
public abstract class ActivityBuilderModule_VideoFeedDisplayActivity {

    private ActivityBuilderModule_VideoFeedDisplayActivity() {
    }

    /**
     * Lookup is by exact class, so a subclass of VideoFeedDisplayActivity would need its own
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoFeedDisplayActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(VideoFeedDisplayActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent
    public interface VideoFeedDisplayActivitySubcomponent
            extends AndroidInjector<VideoFeedDisplayActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoFeedDisplayActivity> {
        }
    }

}
