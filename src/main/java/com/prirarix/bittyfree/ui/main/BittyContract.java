/*
 * Pairs the main screen's view and presenter. The view receives the AppService once and the app
 * list on each load, and the presenter adds loadApps to the base lifecycle.
 */
package com.prirarix.bittyfree.ui.main;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.ui.common.BasePresenter;
import com.prirarix.bittyfree.ui.common.BaseView;

import java.util.List;

interface BittyContract {
    interface BittyView extends BaseView<BittyPresenter> {
        void showService(AppService appService);
        void showApps(List<AppObject> appObjectList);
    }

    interface BittyPresenter extends BasePresenter {
        void loadApps();
    }
}
