/*
 * Builds an AppService on each get by first pulling the application from its provider and then
 * passing it to AppModule.provideAppService. A null from the module throws a NullPointerException
 * instead of reaching callers.
 */
package com.prirarix.bittyfree;

import com.prirarix.bittyfree.data.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final AppModule module;
  private final Provider<BittyApplication> applicationProvider;

  public AppModule_ProvideAppServiceFactory(
      AppModule module, Provider<BittyApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppService get() {
    // Nothing is cached here, so two get calls yield two separate AppService objects.
    return Preconditions.checkNotNull(
        module.provideAppService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppService> create(
      AppModule module, Provider<BittyApplication> applicationProvider) {
    return new AppModule_ProvideAppServiceFactory(module, applicationProvider);
  }
}
