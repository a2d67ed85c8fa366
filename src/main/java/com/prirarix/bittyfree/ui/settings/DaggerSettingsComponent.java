/*
 * Wires the dependency graph for SettingsActivity. The Builder must receive both a
 * SettingsPresenterModule and an AppComponent before build(), which otherwise throws
 * IllegalStateException naming the one that is missing. initialize creates providers in dependency
 * order: the view provider from the module, two factories that forward to AppComponent for
 * RealmService and AppService, then the presenter provider built from those three, and finally the
 * members injector. inject hands the activity to that injector, which sets its presenter field.
 */
package com.prirarix.bittyfree.ui.settings;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
    private Provider<SettingsContract.SettingsPresenter> settingsPresenterProvider;
    private Provider<SettingsContract.SettingsView> settingsViewProvider;
    private Provider<RealmService> realmServiceProvider;
    private Provider<AppService> appServiceProvider;
    private MembersInjector<SettingsActivity> membersInjector;

    private DaggerSettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes, so one component instance hands out a single view however many
        // times it is asked.
        this.settingsViewProvider = DoubleCheck.provider(SettingsPresenterModule_ProvideViewFactory.create(builder.settingsPresenterModule));
        // No caching here: every get() calls AppComponent again, and a null result raises a
        // NullPointerException with this message.
        this.realmServiceProvider = new Factory<RealmService>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RealmService get() {
                return Preconditions.checkNotNull(this.appComponent.getRealmService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appServiceProvider = new Factory<AppService>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppService get() {
                return Preconditions.checkNotNull(this.appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This must come after the three providers it takes are assigned; run earlier, it would
        // receive null fields. DoubleCheck keeps one presenter per component.
        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterModule_ProvidePresenterFactory.create(builder.settingsPresenterModule, settingsViewProvider, realmServiceProvider, appServiceProvider));
        // Built last because it needs the presenter provider from the previous step.
        this.membersInjector = SettingsActivity_MembersInjector.create(settingsPresenterProvider);
    }

    @Override
    public void inject(SettingsActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SettingsPresenterModule settingsPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks both inputs so a missing one fails here rather than later during injection.
         */
        public SettingsComponent build() {
            if (settingsPresenterModule == null) {
                throw new IllegalStateException(SettingsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        /**
         * Null is rejected at once, so build() only has to check for a setter that was never
         * called.
         */
        public Builder settingsPresenterModule(SettingsPresenterModule settingsPresenterModule) {
            this.settingsPresenterModule = Preconditions.checkNotNull(settingsPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
