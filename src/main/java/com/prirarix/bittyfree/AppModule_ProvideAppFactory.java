/*
 * Hands the component the application object held by AppModule, calling provideApplication on
 * every get and turning a null result into a NullPointerException.
 */
package com.prirarix.bittyfree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<BittyApplication> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BittyApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BittyApplication> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
