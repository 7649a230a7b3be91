/*
 * Fills the ViewModel map that ViewModelFactory reads, and makes that factory the component's
 * ViewModelProvider.Factory. Each @IntoMap entry keys a ViewModel class to a provider of the
 * instance Dagger builds for it. When a screen asks the factory for a class, the factory looks the
 * class up in this map and calls its provider. A class with no entry makes create() throw
 * IllegalArgumentException. Map entries from other modules installed in the same component join
 * this same map.
 */
package com.renbera.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbera.general.appsetup.LaunchActivityViewModel
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel
import com.renbera.modules.factsfamily.studentschedule.StudentScheduleViewModel
import com.renbera.modules.factsfamily.auth.viewmodel.FactsAuthViewModel
import com.renbera.modules.factsfamily.responsiveweb.viewmodel.ResponsiveWebViewModel
import com.renbera.modules.factsfamily.gradebook.viewmodel.GradebookViewModel
import com.renbera.modules.factsfamily.announcements.viewmodel.AnnouncementsViewModel
import com.renbera.modules.factsfamily.StudentViewModel
import com.renbera.modules.profile.viewmodel.ProfileViewModel
import com.renbera.modules.notifications.viewmodel.NotificationsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The ViewModel factory and the ViewModels that need only app-wide bindings. */
@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The key must be the exact class a screen passes to the factory. ViewModelFactory looks keys
     * up by equality, so a superclass or subclass key would not be found.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeatureViewModel::class)
    abstract fun bindFeatureViewModel(viewModel: FeatureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LaunchActivityViewModel::class)
    abstract fun bindLaunchActivityViewModel(viewModel: LaunchActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InteractiveVideoViewModel::class)
    abstract fun bindInteractiveVideoViewModel(viewModel: InteractiveVideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StudentScheduleViewModel::class)
    abstract fun bindStudentScheduleViewModel(viewModel: StudentScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FactsAuthViewModel::class)
    abstract fun bindFactsAuthViewModel(viewModel: FactsAuthViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResponsiveWebViewModel::class)
    abstract fun bindResponsiveWebViewModel(viewModel: ResponsiveWebViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GradebookViewModel::class)
    abstract fun bindGradebookViewModel(viewModel: GradebookViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AnnouncementsViewModel::class)
    abstract fun bindAnnouncementsViewModel(viewModel: AnnouncementsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StudentViewModel::class)
    abstract fun bindStudentViewModel(viewModel: StudentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindNotificationsViewModel(viewModel: NotificationsViewModel): ViewModel
}
