/*
 * Returns the view stored in a BittyPresenterModule, failing with a NullPointerException if the
 * module holds null instead of injecting it.
 */
package com.prirarix.bittyfree.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BittyPresenterModule_ProvideViewFactory
  implements Factory<BittyContract.BittyView> {
  private final BittyPresenterModule module;

  public BittyPresenterModule_ProvideViewFactory(BittyPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BittyContract.BittyView get() {
    // Delegates on every call; caching comes from the DoubleCheck wrapper the component adds.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BittyContract.BittyView> create(
      BittyPresenterModule module) {
    return new BittyPresenterModule_ProvideViewFactory(module);
  }
}
