/*
 * Fills the activity's presenter field from a provider, calling the provider's get once per
 * injectMembers call.
 */
package com.prirarix.bittyfree.ui.appchooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppChooserActivity_MembersInjector implements MembersInjector<AppChooserActivity> {
  private final Provider<AppChooserContract.AppChooserPresenter> presenterProvider;

  public AppChooserActivity_MembersInjector(Provider<AppChooserContract.AppChooserPresenter> presenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppChooserActivity> create(Provider<AppChooserContract.AppChooserPresenter> presenterProvider) {  
      return new AppChooserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppChooserActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
