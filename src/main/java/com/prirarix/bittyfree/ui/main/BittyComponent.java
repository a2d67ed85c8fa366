/*
 * Injects BittyActivity, taking its view and presenter bindings from BittyPresenterModule and its
 * services from AppComponent.
 */
package com.prirarix.bittyfree.ui.main;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BittyPresenterModule.class)
public interface BittyComponent {
    void inject(BittyActivity activity);
}
