package com.renbera.di.modules.launch

import com.renbera.di.scopes.PerActivity
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.modules.onboarding.OnboardingActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Injects the launch screen and the onboarding it may lead to. */
@Module
abstract class LaunchActivityInjectionModule {

    @PerActivity
    @ContributesAndroidInjector
    abstract fun launchActivity(): LaunchActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun onboardingActivity(): OnboardingActivity
}
