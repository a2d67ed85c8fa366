/*
 * Builds the main screen presenter by reading a view, a RealmService and an AppService from their
 * providers on each get and passing them to the module's providePresenter. A null result fails
 * with a NullPointerException. This factory caches nothing, so reuse depends on the provider
 * wrapping it. create is a static shorthand for the constructor.
 */
package com.prirarix.bittyfree.ui.main;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BittyPresenterModule_ProvidePresenterFactory
  implements Factory<BittyContract.BittyPresenter> {
  private final BittyPresenterModule module;

  private final Provider<BittyContract.BittyView> viewProvider;

  private final Provider<RealmService> realmServiceProvider;

  private final Provider<AppService> appServiceProvider;

  public BittyPresenterModule_ProvidePresenterFactory(
      BittyPresenterModule module,
      Provider<BittyContract.BittyView> viewProvider,
      Provider<RealmService> realmServiceProvider,
      Provider<AppService> appServiceProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails later, when get dereferences it.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert realmServiceProvider != null;
    this.realmServiceProvider = realmServiceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public BittyContract.BittyPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), realmServiceProvider.get(), appServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BittyContract.BittyPresenter> create(
      BittyPresenterModule module,
      Provider<BittyContract.BittyView> viewProvider,
      Provider<RealmService> realmServiceProvider,
      Provider<AppService> appServiceProvider) {
    return new BittyPresenterModule_ProvidePresenterFactory(
        module, viewProvider, realmServiceProvider, appServiceProvider);
  }
}
