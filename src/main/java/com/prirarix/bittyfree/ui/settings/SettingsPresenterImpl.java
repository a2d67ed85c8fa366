/*
 * Presenter for the settings view. start asks the view to set up its widgets, stop detaches the
 * view, and destroy closes the RealmService. The view is held until stop, so stop must follow
 * start and run only once; a second stop finds the view null and throws IllegalStateException.
 */
package com.prirarix.bittyfree.ui.settings;

import android.support.annotation.NonNull;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.ui.common.BasePresenterImpl;

/**
 * A {@link SettingsContract.SettingsPresenter} implementation. Operates Settings Fragment.
 * For a more detailed information, check out {@link BasePresenterImpl}
 */
class SettingsPresenterImpl extends BasePresenterImpl implements SettingsContract.SettingsPresenter {

    @NonNull
    private SettingsContract.SettingsView view;

    @NonNull
    private final RealmService realmService;

    @NonNull
    private final AppService appService;

    SettingsPresenterImpl(@NonNull SettingsContract.SettingsView view,
                          @NonNull RealmService realmService,
                          @NonNull AppService appService) {
        this.view = view;
        this.realmService = realmService;
        this.appService = appService;
    }


    @Override
    public void start() {
        super.start();
        view.initViews();
    }

    @Override
    public void stop() {
        super.stop();
        if (view == null) {
            throw new IllegalStateException("View is already detached");
        }
        view = null;
    }

    @Override
    public void destroy() {
        // Only destroy closes realmService; stop leaves it open.
        realmService.close();
    }
}
