/*
 * Exposes the string from NetworkModule.aware3Url() as a Dagger String binding; each get() calls
 * the module method again and returns its result as given.
 */
package com.renbera.di.modules;

import dagger.internal.Factory;

public final class NetworkModule_Aware3UrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_Aware3UrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyAware3Url(module);
  }

  public static NetworkModule_Aware3UrlFactory create(NetworkModule module) {
    return new NetworkModule_Aware3UrlFactory(module);
  }

  public static String proxyAware3Url(NetworkModule instance) {
    return instance.aware3Url();
  }
}
