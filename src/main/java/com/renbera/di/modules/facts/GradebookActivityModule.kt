/*
 * Dagger module for the gradebook activity. It pulls in the view-model factory bindings and
 * re-exposes three API services and the gradebook DAO under the Gradebook qualifier with activity
 * scope. It also generates injectors for four fragments, so those fragments can be injected from
 * this activity's graph.
 */
package com.renbera.di.modules.facts

import com.renbera.di.modules.ViewModelFactoryModule
import com.renbera.di.scopes.Gradebook
import com.renbera.di.scopes.PerActivity
import com.renbera.modules.factsfamily.StudentSliderFragment
import com.renbera.modules.factsfamily.api.AnnouncementsApiService
import com.renbera.modules.factsfamily.api.FactsApiService
import com.renbera.modules.factsfamily.api.GradebookApiService
import com.renbera.modules.factsfamily.gradebook.db.GradebookDao
import com.renbera.modules.factsfamily.gradebook.fragment.CourseDetailFragment
import com.renbera.modules.factsfamily.gradebook.fragment.GradeDetailFragment
import com.renbera.modules.factsfamily.gradebook.fragment.GradebookFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
	includes = [
		ViewModelFactoryModule::class
	]
)
abstract class GradebookActivityModule
{
	/* Provide network services */
	@Gradebook
	@PerActivity
	@Binds
	abstract fun getFactsApiService(factsApiService: FactsApiService): FactsApiService

	// Each Binds takes the unqualified binding of a type and exposes it again under the qualifier;
	// the qualifier keeps the two keys apart, so the method does not depend on itself.
	@Gradebook
	@PerActivity
	@Binds
	abstract fun getGradebookApiService(gradebookApiService: GradebookApiService): GradebookApiService

	@Gradebook
	@PerActivity
	@Binds
	abstract fun getAnnouncementsApiService(service: AnnouncementsApiService): AnnouncementsApiService

	/* Provide Database */
	@Gradebook
	@PerActivity
	@Binds
	abstract fun getGradebookDao(gradebookDao: GradebookDao): GradebookDao


	/* Provide fragments */
	@ContributesAndroidInjector
	abstract fun contributesStudentSliderFragment(): StudentSliderFragment

	// Each ContributesAndroidInjector generates a subcomponent for its fragment, which can use the
	// bindings declared above.
	@ContributesAndroidInjector
	abstract fun contributeGradebookFragment(): GradebookFragment

	@ContributesAndroidInjector
	abstract fun contributeCourseDetailFragment(): CourseDetailFragment

	@ContributesAndroidInjector
	abstract fun contributeGradeDetailFragment(): GradeDetailFragment
}
