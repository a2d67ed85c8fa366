/*
 * Dagger factory for the presenter binding. It keeps the module and three providers, and each
 * get() pulls a view, a RealmService and an AppService from them and hands them to
 * providePresenter. Nothing is cached here, so every get() call builds a new presenter.
 */
package com.prirarix.bittyfree.ui.settings;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterModule_ProvidePresenterFactory implements Factory<SettingsContract.SettingsPresenter> {
    private final SettingsPresenterModule module;
    private final javax.inject.Provider<SettingsContract.SettingsView> viewProvider;
    private final javax.inject.Provider<RealmService> realmServiceProvider;
    private final javax.inject.Provider<AppService> appServiceProvider;

    public SettingsPresenterModule_ProvidePresenterFactory(SettingsPresenterModule module, javax.inject.Provider<SettingsContract.SettingsView> viewProvider, javax.inject.Provider<RealmService> realmServiceProvider, javax.inject.Provider<AppService> appServiceProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // accepted and fail later in get().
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
    public SettingsContract.SettingsPresenter get() {
        // A null result from providePresenter becomes a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), realmServiceProvider.get(), appServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator with the same effect as calling the constructor.
     */
    public static Factory<SettingsContract.SettingsPresenter> create(SettingsPresenterModule module, javax.inject.Provider<SettingsContract.SettingsView> viewProvider, javax.inject.Provider<RealmService> realmServiceProvider, javax.inject.Provider<AppService> appServiceProvider) {
        return new SettingsPresenterModule_ProvidePresenterFactory(module, viewProvider, realmServiceProvider, appServiceProvider);
    }
}
