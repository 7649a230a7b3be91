package com.renbera.di.scopes

import javax.inject.Qualifier

/** A Dagger qualifier: the Schedule screen's own instance of a binding. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Schedule
