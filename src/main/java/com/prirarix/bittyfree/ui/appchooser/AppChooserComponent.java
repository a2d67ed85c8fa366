/*
 * Dagger component for the app chooser screen, scoped per activity; it takes shared bindings from
 * AppComponent, gets the presenter from its module and injects the activity.
 */
package com.prirarix.bittyfree.ui.appchooser;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppChooserPresenterModule.class)
public interface AppChooserComponent {
    public void inject(AppChooserActivity activity);

}
