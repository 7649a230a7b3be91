/*
 * Declares a dagger-android subcomponent for ScheduleFragment and puts its builder into the map of
 * AndroidInjector factories under the ScheduleFragment class key. That map entry is how a
 * dispatching injector finds the injector for this fragment type.
 */
package com.renbera.di.modules.facts;

import com.renbera.modules.factsfamily.studentschedule.ScheduleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StudentScheduleActivityModule_ContributesScheduleFragment.ScheduleFragmentSubcomponent.class)
public abstract class StudentScheduleActivityModule_ContributesScheduleFragment {
  /**
   * The private constructor keeps this class from being instantiated; the module only carries
   * binding declarations.
   */
  private StudentScheduleActivityModule_ContributesScheduleFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ScheduleFragmentSubcomponent extends AndroidInjector<ScheduleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScheduleFragment> {
    }
  }
}
