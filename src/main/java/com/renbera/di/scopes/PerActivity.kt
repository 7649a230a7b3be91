package com.renbera.di.scopes

import javax.inject.Scope

/** A Dagger scope: one instance per activity component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
