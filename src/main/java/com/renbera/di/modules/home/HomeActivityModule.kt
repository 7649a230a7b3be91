/*
 * Adds HomeActivityViewModel to the ViewModel map of whichever component installs this module, so
 * the ViewModelFactory built there can create it.
 */
package com.renbera.di.modules.home

import androidx.lifecycle.ViewModel
import com.renbera.di.modules.ViewModelKey
import com.renbera.general.home.HomeActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** Home's ViewModel. */
@Module
abstract class HomeActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeActivityViewModel::class)
    abstract fun bindHomeActivityViewModel(viewModel: HomeActivityViewModel): ViewModel
}
