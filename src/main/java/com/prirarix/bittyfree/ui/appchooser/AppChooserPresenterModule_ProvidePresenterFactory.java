/*
 * Builds the app chooser presenter on demand by reading a view, a RealmService and an AppService
 * from their providers and passing them to the module's providePresenter. get resolves all three
 * dependencies on every call and rejects a null result with a NullPointerException. Nothing is
 * cached here, so reuse depends on whatever provider wraps this factory. create is a static
 * shorthand for the constructor.
 */
package com.prirarix.bittyfree.ui.appchooser;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppChooserPresenterModule_ProvidePresenterFactory
  implements Factory<AppChooserContract.AppChooserPresenter> {
  private final AppChooserPresenterModule module;

  private final Provider<AppChooserContract.AppChooserView> viewProvider;

  private final Provider<RealmService> realmServiceProvider;

  private final Provider<AppService> appServiceProvider;

  public AppChooserPresenterModule_ProvidePresenterFactory(
      AppChooserPresenterModule module,
      Provider<AppChooserContract.AppChooserView> viewProvider,
      Provider<RealmService> realmServiceProvider,
      Provider<AppService> appServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, when get dereferences it.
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
  public AppChooserContract.AppChooserPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), realmServiceProvider.get(), appServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppChooserContract.AppChooserPresenter> create(
      AppChooserPresenterModule module,
      Provider<AppChooserContract.AppChooserView> viewProvider,
      Provider<RealmService> realmServiceProvider,
      Provider<AppService> appServiceProvider) {
    return new AppChooserPresenterModule_ProvidePresenterFactory(
        module, viewProvider, realmServiceProvider, appServiceProvider);
  }
}
