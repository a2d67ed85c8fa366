/*
 * An activity-scoped Dagger component that takes RealmService and AppService from AppComponent and
 * the view and presenter from SettingsPresenterModule; DaggerSettingsComponent implements it.
 */
package com.prirarix.bittyfree.ui.settings;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingsPresenterModule.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);
}
