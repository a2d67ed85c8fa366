/*
 * Pairs the app chooser view with its presenter. The presenter loads and saves the chosen apps,
 * and the view shows each app with its selected state, a loading state and save results.
 */
package com.prirarix.bittyfree.ui.appchooser;

import android.content.pm.ApplicationInfo;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.ui.common.BasePresenter;
import com.prirarix.bittyfree.ui.common.BaseView;

import java.util.List;

interface AppChooserContract {

    interface AppChooserView extends BaseView<AppChooserPresenter> {

        void setAppSelected(ApplicationInfo app, boolean selected);

        void showApps(AppService appService);

        void onSaveSuccess();

        void onSaveError();

        void showLoading();

        void hideLoading();

    }

    interface AppChooserPresenter extends BasePresenter {

        void loadApps();

        void saveApps(List<String> apps);

    }
}
