/*
 * Wraps a Realm in a RealmService on each get. The Realm comes from the injected provider, the
 * module builds the service, and a null result is rejected with a NullPointerException.
 */
package com.prirarix.bittyfree;

import com.prirarix.bittyfree.data.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideRealmServiceFactory implements Factory<RealmService> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideRealmServiceFactory(AppModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public RealmService get() {
    // The Realm provider is queried inside get, so every RealmService receives its own Realm
    // request.
    return Preconditions.checkNotNull(
        module.provideRealmService(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmService> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideRealmServiceFactory(module, realmProvider);
  }
}
