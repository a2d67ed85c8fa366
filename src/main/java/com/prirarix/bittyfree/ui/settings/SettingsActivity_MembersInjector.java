/*
 * Fills SettingsActivity's presenter field from a provider; a null activity is rejected with
 * NullPointerException before anything is assigned.
 */
package com.prirarix.bittyfree.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {

    private final Provider<SettingsContract.SettingsPresenter> presenterProvider;

    public SettingsActivity_MembersInjector(Provider<SettingsContract.SettingsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<SettingsContract.SettingsPresenter> presenterProvider) {
        return new SettingsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider supplies the instance; the one from DaggerSettingsComponent is memoized, so
        // repeated injections get the same presenter.
        instance.presenter = presenterProvider.get();
    }
}
