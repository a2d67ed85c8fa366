/*
 * Implements AppComponent by chaining AppModule factories. The builder takes a required module,
 * initialize wires one provider per binding, and the getters call those providers on demand. No
 * provider caches, so each getRealmService or getAppService call builds a new object.
 */
package com.prirarix.bittyfree;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Realm> realmProvider;
  private Provider<RealmService> realmServiceProvider;
  private Provider<BittyApplication> appProvider;
  private Provider<AppService> appServiceProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each source provider is created before the factory that depends on it (Realm before
   * RealmService, app before AppService), since it is passed in at creation.
   */
  private void initialize(final Builder builder) {
    this.realmProvider = AppModule_ProvideRealmFactory.create(builder.appModule);
    this.realmServiceProvider =
        AppModule_ProvideRealmServiceFactory.create(builder.appModule, realmProvider);
    this.appProvider = AppModule_ProvideAppFactory.create(builder.appModule);
    this.appServiceProvider =
        AppModule_ProvideAppServiceFactory.create(builder.appModule, appProvider);
  }

  @Override
  public void inject(BittyApplication target) {
    // BittyApplication declares no injectable members, so injection does nothing.
    MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public RealmService getRealmService() {
    return realmServiceProvider.get();
  }

  @Override
  public AppService getAppService() {
    return appServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails fast when appModule was never set; passing null to appModule throws even earlier.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
