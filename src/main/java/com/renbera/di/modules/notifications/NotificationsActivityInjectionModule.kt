package com.renbera.di.modules.notifications

import com.renbera.modules.notifications.NotificationsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injection of the notification inbox screen. Its NotificationsFragment is contributed by
 * FragmentBuilderModule.
 */
@Module
abstract class NotificationsActivityInjectionModule {

    /**
     * Unscoped and without modules. NotificationsViewModel comes from the root ViewModel map.
     */
    @ContributesAndroidInjector
    abstract fun contributeNotificationsActivity(): NotificationsActivity
}
