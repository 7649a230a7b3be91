/*
 * Registers each listed activity class with dagger-android so that it can receive members
 * injection. Every abstract method is only a declaration: from its return type Dagger generates a
 * subcomponent, then binds that subcomponent's AndroidInjector factory into a map keyed by the
 * activity class. The dispatching injector looks in this map when an activity asks to be injected.
 * The scope annotation on a method becomes the scope of that activity's subcomponent, and any
 * listed modules add bindings seen only inside it. Each subcomponent is a child of the component
 * that installs this module, so it also sees all of that component's bindings.
 */
package com.renbera.di.builder

import com.renbera.di.modules.FactsAuthenticationModule
import com.renbera.di.modules.ViewModelFactoryModule
import com.renbera.di.modules.facts.AnnouncementsActivityModule
import com.renbera.di.scopes.Facts
import com.renbera.di.scopes.PerActivity
import com.renbera.modules.aboutus.AboutUs
import com.renbera.modules.appsearch.AppSearchActivity
import com.renbera.modules.audio.AudioActivity
import com.renbera.modules.audio.AudioDetailActivity
import com.renbera.modules.calendarfeed.CalendarDetailsActivity
import com.renbera.modules.ccb.calendar.CCBCalendarActivity
import com.renbera.modules.ccb.events.CCBCalendarEventsActivity
import com.renbera.modules.ccb.events.CCBCheckInActivity
import com.renbera.modules.ccb.events.CCBEventDetailsActivity
import com.renbera.modules.ccb.events.CCBEventsActivity
import com.renbera.modules.ccb.login.CCBCreateAccountActivity
import com.renbera.modules.ccb.login.CCBForgotPasswordActivity
import com.renbera.modules.ccb.login.CCBLoginActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupDetailsActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupFinderActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupQueryChooserActivity
import com.renbera.modules.chat.ChatChannelActivity
import com.renbera.modules.chat.ChatProfileActivity
import com.renbera.modules.checkin.CheckinActivity
import com.renbera.modules.contentonly.ContentOnlyActivity
import com.renbera.modules.expandedvideo.ExpandedVideoActivity
import com.renbera.modules.expandedvideo.SeriesActivity
import com.renbera.modules.factsfamily.announcements.AnnouncementsActivity
import com.renbera.modules.factsfamily.auth.FactsActivity
import com.renbera.modules.featurehub.GroupFeatureActivity
import com.renbera.modules.idcard.IdCard
import com.renbera.modules.locations.LocationInfoActivity
import com.renbera.modules.locations.LocationListActivity
import com.renbera.modules.modulepage.ModulePageActivity
import com.renbera.modules.profile.TagsActivity
import com.renbera.modules.rss.RSSActivity
import com.renbera.modules.system.SystemSettings
import com.renbera.modules.urllist.UrlListActivity
import com.renbera.modules.videofeed.VideoFeedActivity
import com.renbera.modules.videofeed.VideoFeedDisplayActivity
import com.renbera.modules.webview.WebProductActivity
import com.renbera.modules.webview.WebviewActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The methods have no bodies and are never called, and their names do not matter; only the return
 * type and annotations are used. An activity class missing from this module has no factory in the
 * map, so asking to inject it fails at runtime with an IllegalArgumentException.
 */
@Module
abstract class ActivityBuilderModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract fun appSearchActivity(): AppSearchActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun aboutUsActivity(): AboutUs

    @PerActivity
    @ContributesAndroidInjector
    abstract fun audioActivity(): AudioActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun audioDetailActivity(): AudioDetailActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun calendarDetailsActivity(): CalendarDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbCalendarActivity(): CCBCalendarActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbEventsActivity(): CCBEventsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbCheckInActivity(): CCBCheckInActivity

    @Facts
    @ContributesAndroidInjector(
        modules = [
            FactsAuthenticationModule::class,
            ViewModelFactoryModule::class
        ]
    )
    abstract fun factsActivity(): FactsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbCalendarEventsActivity(): CCBCalendarEventsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbEventDetailsActivity(): CCBEventDetailsActivity

    /**
     * Entries with no modules get subcomponents that hold no bindings of their own, so everything
     * such an activity injects must come from the parent graph.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun checkinActivity(): CheckinActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun chatChannelActivity(): ChatChannelActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun chatProfileActivity(): ChatProfileActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun expandedVideoActivity(): ExpandedVideoActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbGroupDetailsActivity(): CCBGroupDetailsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbGroupFinderActivity(): CCBGroupFinderActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbGroupQueryChooserActivity(): CCBGroupQueryChooserActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun webProductActivity(): WebProductActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun webviewActivity(): WebviewActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun locationListActivity(): LocationListActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun locationInfoActivity(): LocationInfoActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun idCard(): IdCard

    @PerActivity
    @ContributesAndroidInjector
    abstract fun groupFeatureActivity(): GroupFeatureActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun systemSettings(): SystemSettings

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbCreateAccountActivity(): CCBCreateAccountActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbForgotPasswordActivity(): CCBForgotPasswordActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun ccbLoginActivity(): CCBLoginActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun modulePageActivity(): ModulePageActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun seriesActivity(): SeriesActivity

    @PerActivity
    @ContributesAndroidInjector(
        modules = [AnnouncementsActivityModule::class]
    )
    abstract fun announcementsActivity(): AnnouncementsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun tagsActivity(): TagsActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun urlListActivity(): UrlListActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun videoFeedActivity(): VideoFeedActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun videoFeedDisplayActivity(): VideoFeedDisplayActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun rssActivity(): RSSActivity

    /**
     * Declaration order has no effect, because each factory is keyed by class; a class declared
     * twice would be a duplicate map key and fail at compile time.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun contentOnlyActivity(): ContentOnlyActivity
}
