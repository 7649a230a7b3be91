package com.renbera.di.modules.facts

import com.renbera.di.modules.ViewModelFactoryModule
import com.renbera.di.scopes.PerActivity
import com.renbera.di.scopes.Schedule
import com.renbera.modules.factsfamily.StudentSliderFragment
import com.renbera.modules.factsfamily.api.FactsApiService
import com.renbera.modules.factsfamily.api.StudentScheduleApiService
import com.renbera.modules.factsfamily.studentschedule.ScheduleFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Same layout as the gradebook module: each binding of a type to itself carries a qualifier, or it
 * would depend on itself.
 */
@Module(
	includes = [
		ViewModelFactoryModule::class
	]
)
/**
 * Dagger module for the student schedule activity: per-activity API services plus the fragments it
 * hosts.
 */
abstract class StudentScheduleActivityModule
{
	/* Provide network services */
	@Schedule
	@PerActivity
	@Binds
	abstract fun getFactsApiService(factsApiService: FactsApiService): FactsApiService

	@Schedule
	@PerActivity
	@Binds
	abstract fun getStudentScheduleService(service: StudentScheduleApiService): StudentScheduleApiService

	/* Provide fragments */
	@ContributesAndroidInjector
	abstract fun contributesStudentSliderFragment(): StudentSliderFragment
	// Every fragment hosted by this activity needs a contributor here, or its injection fails at
	// runtime.
	@ContributesAndroidInjector
	abstract fun contributesScheduleFragment(): ScheduleFragment
}
