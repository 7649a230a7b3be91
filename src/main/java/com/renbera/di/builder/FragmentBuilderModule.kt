/*
 * Registers fragments and a navigation menu adapter with dagger-android in the same way as the
 * activity registrations, each as an unscoped subcomponent of the component that installs this
 * module.
 */
package com.renbera.di.builder

import com.renbera.di.modules.ViewModelFactoryModule
import com.renbera.general.NavigationMenuArrayAdapter
import com.renbera.general.fragments.HeaderFragment
import com.renbera.modules.notifications.NotificationsFragment
import com.renbera.modules.rss.RSSItemDetail
import com.renbera.modules.urllist.UrlListFragment
import com.renbera.modules.webview.WebviewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Including ViewModelFactoryModule puts its bindings into the graph that installs this module, so
 * every subcomponent here can inject them.
 */
@Module(
    includes = [
        ViewModelFactoryModule::class
    ]
)
abstract class FragmentBuilderModule {

    /**
     * With no scope annotation these subcomponents cannot hold scoped bindings of their own, and
     * their unscoped bindings are created anew on each injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeWebviewFragment(): WebviewFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeUrlListFragment(): UrlListFragment

    @ContributesAndroidInjector
    abstract fun contributeNavigationMenuArrayAdapter(): NavigationMenuArrayAdapter

        @ContributesAndroidInjector
        abstract fun contributeRSSItemDetail(): RSSItemDetail

    @ContributesAndroidInjector
    abstract fun contributeHeaderFragment(): HeaderFragment
}
