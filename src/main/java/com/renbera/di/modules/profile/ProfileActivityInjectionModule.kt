/*
 * Nests the injectors. ProfileActivity gets a @PerActivity subcomponent, and ProfileFragment's
 * subcomponent is declared inside it as a child. The fragment can therefore see the activity's
 * scoped bindings.
 */
package com.renbera.di.modules.profile

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.profile.ProfileActivity
import com.renbera.modules.profile.fragment.ProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers ProfileActivity's injector, with ProfileFragment's injector in its subcomponent.
 */
@Module
abstract class ProfileActivityInjectionModule {

    /**
     * The modules list puts ProfileActivityModule inside the generated activity subcomponent
     * instead of the installing component.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ProfileActivityModule::class])
    abstract fun profileActivity(): ProfileActivity
}

/**
 * The fragments ProfileActivity hosts.
 */
@Module
abstract class ProfileActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeProfileFragment(): ProfileFragment
}
