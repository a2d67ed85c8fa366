/*
 * Assembles the main screen's dependencies for one activity. The Builder takes a
 * BittyPresenterModule and the application AppComponent, and build fails unless both are present.
 * initialize links the providers so the presenter factory gets its view from the module and its
 * RealmService and AppService from AppComponent. The view and presenter providers keep their first
 * result, so repeated inject calls on one component share one presenter.
 */
package com.prirarix.bittyfree.ui.main;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBittyComponent implements BittyComponent {
  private Provider<BittyContract.BittyView> viewProvider;

  private Provider<RealmService> realmServiceProvider;

  private Provider<AppService> appServiceProvider;

  private Provider<BittyContract.BittyPresenter> presenterProvider;

  private MembersInjector<BittyActivity> membersInjector;

  private DaggerBittyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before presenterProvider, which captures this provider and the two service
    // providers when it is built.
    this.viewProvider =
        DoubleCheck.provider(BittyPresenterModule_ProvideViewFactory.create(builder.module));

    // Each get delegates to AppComponent without caching and rejects a null result with a
    // NullPointerException.
    this.realmServiceProvider =
        new Factory<RealmService>() {
          private final AppComponent component = builder.component;

          @Override
          public RealmService get() {
            return Preconditions.checkNotNull(
                component.getRealmService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appServiceProvider =
        new Factory<AppService>() {
          private final AppComponent component = builder.component;

          @Override
          public AppService get() {
            return Preconditions.checkNotNull(
                component.getAppService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck defers creating the presenter until the first get and returns that instance
    // thereafter.
    this.presenterProvider =
        DoubleCheck.provider(
            BittyPresenterModule_ProvidePresenterFactory.create(
                builder.module, viewProvider, realmServiceProvider, appServiceProvider));

    this.membersInjector = BittyActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BittyActivity activity) {
    // Sets the activity's presenter field from the cached provider.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BittyPresenterModule module;

    private AppComponent component;

    private Builder() {}

    public BittyComponent build() {
      // Missing inputs fail here with an IllegalStateException naming the unset type, rather than
      // later inside a provider.
      if (module == null) {
        throw new IllegalStateException(
            BittyPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBittyComponent(this);
    }

    public Builder bittyPresenterModule(BittyPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
