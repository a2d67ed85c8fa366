/*
 * Dagger module that puts the settings view passed to its constructor into the object graph. It
 * builds SettingsPresenterImpl from that view and from the RealmService and AppService the graph
 * supplies. Both bindings are under @ActivityScope, so a component with that scope reuses one view
 * and one presenter.
 */
package com.prirarix.bittyfree.ui.settings;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Provides;

/**
 * Provides dependencies for {@link SettingsContract.SettingsPresenter}
 */
@dagger.Module
class SettingsPresenterModule {

    private final SettingsContract.SettingsView view;

    SettingsPresenterModule(SettingsContract.SettingsView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SettingsContract.SettingsView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public SettingsContract.SettingsPresenter providePresenter(SettingsContract.SettingsView view,
                                                               RealmService realmService,
                                                               AppService appService) {
        return new SettingsPresenterImpl(view, realmService,appService);
    }
}
