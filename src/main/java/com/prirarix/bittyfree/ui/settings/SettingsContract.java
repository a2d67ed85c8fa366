/*
 * Pairs the settings view and presenter: the view adds initViews, and the presenter adds nothing
 * beyond BasePresenter.
 */
package com.prirarix.bittyfree.ui.settings;

import com.prirarix.bittyfree.ui.common.BasePresenter;
import com.prirarix.bittyfree.ui.common.BaseView;

interface SettingsContract {
    interface SettingsView extends BaseView<SettingsPresenter> {

        void initViews();
    }

    interface SettingsPresenter extends BasePresenter {

    }
}
