package com.renbera.di.modules.facts

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.factsfamily.gradebook.GradebookActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers GradebookActivity's injector; GradebookActivityModule adds its @Gradebook services and
 * its fragments to that activity's subcomponent.
 */
@Module
abstract class GradebookActivityInjectionModule {

    /**
     * The modules list puts GradebookActivityModule's bindings in this activity's subcomponent
     * only, never in the root graph.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GradebookActivityModule::class])
    abstract fun gradebookActivity(): GradebookActivity
}
