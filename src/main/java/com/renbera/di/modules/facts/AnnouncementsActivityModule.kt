package com.renbera.di.modules.facts

import com.renbera.di.scopes.Announcements
import com.renbera.di.scopes.PerActivity
import com.renbera.modules.factsfamily.announcements.fragments.ClassAnnouncementDetailFragment
import com.renbera.modules.factsfamily.announcements.fragments.ClassAnnouncementsFragment
import com.renbera.modules.factsfamily.announcements.fragments.SchoolAnnouncementDetailFragment
import com.renbera.modules.factsfamily.announcements.fragments.SchoolAnnouncementsFragment
import com.renbera.modules.factsfamily.api.AnnouncementsApiService
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * AnnouncementsActivity's subcomponent: its @Announcements service and the fragments of its two
 * tabs (the HostFragment pages themselves are not injected).
 */
@Module
abstract class AnnouncementsActivityModule {

    // The qualified key differs from the service's own, so this is not a self-binding.
    @Announcements
    @PerActivity
    @Binds
    abstract fun getAnnouncementsApiService(service: AnnouncementsApiService): AnnouncementsApiService

    @ContributesAndroidInjector
    abstract fun contributeSchoolAnnouncementsFragment(): SchoolAnnouncementsFragment

    @ContributesAndroidInjector
    abstract fun contributeClassAnnouncementsFragment(): ClassAnnouncementsFragment

    @ContributesAndroidInjector
    abstract fun contributeSchoolAnnouncementDetailFragment(): SchoolAnnouncementDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeClassAnnouncementDetailFragment(): ClassAnnouncementDetailFragment
}
