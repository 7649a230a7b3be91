package com.renbera.di.modules.interactivevideo

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.interactivevideo.InteractiveVideoActivity
import com.renbera.modules.interactivevideo.fragment.InteractiveContentFragment
import com.renbera.modules.interactivevideo.fragment.InteractiveVideoViewerFragment
import com.renbera.modules.interactivevideo.fragment.WebviewContentFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers the interactive video screen and its three fragments for injection. The fragments are
 * injected through the activity's injector, which reads the root's map, so they are contributed
 * here beside the activity. InteractiveVideoViewModel is created by the root ViewModel factory, so
 * its InteractiveVideoApi comes from the root (NetworkModule).
 */
@Module
abstract class InteractiveVideoActivityInjectionModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract fun interactiveVideoActivity(): InteractiveVideoActivity

    /**
     * Each fragment's subcomponent hangs off the root, so the fragments cannot see bindings scoped
     * to the activity's subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun interactiveVideoViewerFragment(): InteractiveVideoViewerFragment

    @ContributesAndroidInjector
    abstract fun interactiveContentFragment(): InteractiveContentFragment

    @ContributesAndroidInjector
    abstract fun webviewContentFragment(): WebviewContentFragment
}
