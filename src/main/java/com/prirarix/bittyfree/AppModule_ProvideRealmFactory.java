/*
 * Returns AppModule's default Realm on each get, failing with a NullPointerException if the module
 * returns null.
 */
package com.prirarix.bittyfree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Realm get() {
    // Calls Realm.getDefaultInstance afresh every time, so Realm must already be initialized.
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }
}
