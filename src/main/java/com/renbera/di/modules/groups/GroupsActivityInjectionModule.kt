/*
 * Generates a separate Dagger-android subcomponent and injector for the groups activity and for
 * each of its fragments. All of them are children of the component that installs this module. The
 * fragments' subcomponents are therefore siblings of the activity's, not children of it, and they
 * see only the installing component's bindings. GroupsViewModel joins the ViewModel map that
 * ViewModelFactory reads, so the factory can create it.
 */
package com.renbera.di.modules.groups

import androidx.lifecycle.ViewModel
import com.renbera.di.modules.ViewModelKey
import com.renbera.modules.groups.GroupsActivity
import com.renbera.modules.groups.fragment.AllGroupsFragment
import com.renbera.modules.groups.fragment.GroupDetailFragment
import com.renbera.modules.groups.fragment.GroupSearchResultsFragment
import com.renbera.modules.groups.fragment.GroupsTabHostFragment
import com.renbera.modules.groups.fragment.JoinedGroupDetailFragment
import com.renbera.modules.groups.fragment.MyGroupsFragment
import com.renbera.modules.groups.viewmodel.GroupsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injection of the groups feature: GroupsActivity and its six fragments, and GroupsViewModel in the
 * view-model factory's map. GroupsApi comes from NetworkModule.
 */
@Module
abstract class GroupsActivityInjectionModule {

    @ContributesAndroidInjector
    abstract fun contributeGroupsActivity(): GroupsActivity

    @ContributesAndroidInjector
    abstract fun contributeGroupsTabHostFragment(): GroupsTabHostFragment

    @ContributesAndroidInjector
    abstract fun contributeAllGroupsFragment(): AllGroupsFragment

    @ContributesAndroidInjector
    abstract fun contributeMyGroupsFragment(): MyGroupsFragment

    @ContributesAndroidInjector
    abstract fun contributeGroupSearchResultsFragment(): GroupSearchResultsFragment

    @ContributesAndroidInjector
    abstract fun contributeGroupDetailFragment(): GroupDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeJoinedGroupDetailFragment(): JoinedGroupDetailFragment

    @Binds
    @IntoMap
    @ViewModelKey(GroupsViewModel::class)
    abstract fun bindGroupsViewModel(viewModel: GroupsViewModel): ViewModel
}
