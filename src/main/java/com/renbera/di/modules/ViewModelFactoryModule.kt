package com.renbera.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renbera.general.appsetup.LaunchActivityViewModel
import com.renbera.general.viewmodels.FeatureViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The ViewModel factory and the ViewModels that need only app-wide bindings. */
@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(FeatureViewModel::class)
    abstract fun bindFeatureViewModel(viewModel: FeatureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LaunchActivityViewModel::class)
    abstract fun bindLaunchActivityViewModel(viewModel: LaunchActivityViewModel): ViewModel
}
