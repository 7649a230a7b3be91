/*
 * Generates a Dagger-android subcomponent for HomeActivity as a child of the component that
 * installs this module.
 */
package com.renbera.di.modules.home

import com.renbera.di.scopes.PerActivity
import com.renbera.general.home.HomeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Injects Home. */
@Module
abstract class HomeActivityInjectionModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract fun homeActivity(): HomeActivity
}
