/*
 * Supplies the app chooser screen's view and presenter to its activity-scoped component. The view
 * is the instance passed in at construction, and the presenter is built from it plus a
 * RealmService and an AppService.
 */
package com.prirarix.bittyfree.ui.appchooser;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Provides;

@dagger.Module
class AppChooserPresenterModule {
    private final AppChooserContract.AppChooserView view;

    AppChooserPresenterModule(AppChooserContract.AppChooserView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AppChooserContract.AppChooserView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public AppChooserContract.AppChooserPresenter providePresenter(AppChooserContract.AppChooserView view,
                                                                   RealmService realmService, AppService appService) {
        // Each call builds a new presenter; the component's caching provider keeps one per
        // component.
        return new AppChooserPresenterImpl(view, realmService, appService);
    }
}
