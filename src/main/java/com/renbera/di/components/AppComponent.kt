/*
 * Defines the root singleton Dagger graph that injects the application object and hands out a few
 * objects to code that Dagger does not create. Its modules bring in AppModule, which pulls in the
 * activity and fragment registrations, along with the listed injection modules. The graph is built
 * through the nested Builder, which needs the Application and an AppModule before build().
 */
package com.renbera.di.components

import android.app.Application

import com.renbera.di.modules.AppConfigModule
import com.renbera.di.modules.AppModule
import com.renbera.di.modules.FactsAuthenticationModule
import com.renbera.di.modules.ViewModelFactoryModule
import com.renbera.di.modules.calendar.CalendarEventActivityInjectionModule
import com.renbera.di.modules.chat.ChatActivityInjectionModule
import com.renbera.di.modules.facts.GradebookActivityInjectionModule
import com.renbera.di.modules.facts.ResponsiveWebActivityInjectionModule
import com.renbera.di.modules.facts.StudentScheduleActivityInjectionModule
import com.renbera.di.modules.groups.GroupsActivityInjectionModule
import com.renbera.di.modules.home.HomeActivityInjectionModule
import com.renbera.di.modules.interactivevideo.InteractiveVideoActivityInjectionModule
import com.renbera.di.modules.launch.LaunchActivityInjectionModule
import com.renbera.di.modules.notifications.NotificationsActivityInjectionModule
import com.renbera.di.modules.profile.ProfileActivityInjectionModule
import com.renbera.general.AppLifecycleObserver
import com.renbera.general.Aware3Application
import com.renbera.helpers.Retrofit.AuthInterceptor
import com.renbera.helpers.messaging.MessageHandler

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(

    modules = [AppModule::class,
        ViewModelFactoryModule::class,
        AppConfigModule::class,
        HomeActivityInjectionModule::class,
        FactsAuthenticationModule::class,
        GradebookActivityInjectionModule::class,
        ResponsiveWebActivityInjectionModule::class,
        ProfileActivityInjectionModule::class,
        GroupsActivityInjectionModule::class,
        CalendarEventActivityInjectionModule::class,
        InteractiveVideoActivityInjectionModule::class,
        LaunchActivityInjectionModule::class,
        ChatActivityInjectionModule::class,
        NotificationsActivityInjectionModule::class,
        StudentScheduleActivityInjectionModule::class
    ]
)
interface AppComponent : AndroidInjector<Aware3Application> {

    override fun inject(aware3App: Aware3Application)

    fun inject(messageHandler: MessageHandler)

    fun authInterceptor(): AuthInterceptor

    /**
     * The first call runs the AppConfigModule provider, which also registers the observer with the
     * process lifecycle; later calls return the same object.
     */
    fun appLifecycleObserver(): AppLifecycleObserver

    /**
     * Both application() and appModule() must be called before build(). AppModule has a
     * constructor argument, so Dagger cannot create it itself, and if either call is missing
     * build() throws IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        /**
         * Binds the passed object into the graph as Application.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun appModule(appModule: AppModule): Builder
        fun build(): AppComponent
    }
}
