/*
 * Hands out the view held by an AppChooserPresenterModule, so that a null view fails at lookup
 * with a NullPointerException instead of being injected.
 */
package com.prirarix.bittyfree.ui.appchooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppChooserPresenterModule_ProvideViewFactory
  implements Factory<AppChooserContract.AppChooserView> {
  private final AppChooserPresenterModule module;

  public AppChooserPresenterModule_ProvideViewFactory(AppChooserPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppChooserContract.AppChooserView get() {
    // Delegates on every call; the module returns the same stored view each time.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppChooserContract.AppChooserView> create(
      AppChooserPresenterModule module) {
    return new AppChooserPresenterModule_ProvideViewFactory(module);
  }
}
