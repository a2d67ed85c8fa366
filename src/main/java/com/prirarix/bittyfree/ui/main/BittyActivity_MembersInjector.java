/*
 * Sets the presenter field of a BittyActivity, reading the provider once per injectMembers call.
 * With a caching provider, every activity injected this way receives the same presenter.
 */
package com.prirarix.bittyfree.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BittyActivity_MembersInjector implements MembersInjector<BittyActivity> {
  private final Provider<BittyContract.BittyPresenter> presenterProvider;

  public BittyActivity_MembersInjector(Provider<BittyContract.BittyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BittyActivity> create(
      Provider<BittyContract.BittyPresenter> presenterProvider) {
    return new BittyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BittyActivity instance) {
    // A null activity is rejected explicitly before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
