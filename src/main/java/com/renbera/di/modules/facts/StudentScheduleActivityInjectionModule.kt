/*
 * From this declaration Dagger generates a subcomponent and injector for StudentScheduleActivity,
 * as a child of the component that includes this module.
 */
package com.renbera.di.modules.facts

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.factsfamily.studentschedule.StudentScheduleActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers StudentScheduleActivity's injector; StudentScheduleActivityModule adds its fragments.
 */
@Module
abstract class StudentScheduleActivityInjectionModule {

    @PerActivity
    @ContributesAndroidInjector(modules = [StudentScheduleActivityModule::class])
    abstract fun studentScheduleActivity(): StudentScheduleActivity
}
