package com.renbera.di.modules.facts

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.factsfamily.responsiveweb.ResponsiveWebActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers ResponsiveWebActivity's injector. Its page fragment is a plain Fragment and is not
 * injected.
 */
@Module
abstract class ResponsiveWebActivityInjectionModule {

    /**
     * No modules are listed. ResponsiveWebViewModel comes from the root ViewModel map.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun responsiveWebActivity(): ResponsiveWebActivity
}
