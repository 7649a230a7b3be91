package com.renbera.di.modules.calendar

import com.renbera.di.scopes.PerActivity
import com.renbera.modules.calendarfeed.CalendarEventActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers the calendar feed screen for injection. It uses FeatureViewModel, already in the root
 * ViewModel map, and hosts only the HeaderFragment, which FragmentBuilderModule contributes.
 */
@Module
abstract class CalendarEventActivityInjectionModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract fun calendarEventActivity(): CalendarEventActivity
}
