/*
 * Supplies the main screen's view, the instance passed at construction, and a presenter built from
 * it with RealmService and AppService.
 */
package com.prirarix.bittyfree.ui.main;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.tools.ActivityScope;

import dagger.Provides;

@dagger.Module
class BittyPresenterModule {
    private final BittyContract.BittyView view;

    BittyPresenterModule(BittyContract.BittyView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public BittyContract.BittyView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BittyContract.BittyPresenter providePresenter(BittyContract.BittyView view, RealmService realmService, AppService appService) {
        // Each call builds a new presenter; the component's caching provider keeps one per
        // component.
        return new BittyPresenterImpl(view, realmService, appService);
    }
}
