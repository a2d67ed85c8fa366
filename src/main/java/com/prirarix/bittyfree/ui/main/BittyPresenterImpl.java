/*
 * Drives the main screen. start gives the view the AppService. loadApps subscribes to the
 * label-sorted app list from RealmService and forwards each emission to the view. stop drops
 * subscriptions and detaches the view, and destroy closes the RealmService.
 */
package com.prirarix.bittyfree.ui.main;

import android.support.annotation.NonNull;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.ui.common.BasePresenterImpl;

import java.util.List;

class BittyPresenterImpl
    extends BasePresenterImpl implements BittyContract.BittyPresenter {

  @NonNull
  private final RealmService realmService;

  @NonNull
  private final AppService appService;

  /**
   * Not final because stop sets it to null.
   */
  @NonNull
  private BittyContract.BittyView view;

  BittyPresenterImpl(@NonNull BittyContract.BittyView view,
                     @NonNull RealmService realmService, @NonNull AppService appService) {
    this.view = view;
    this.realmService = realmService;
    this.appService = appService;
  }

  @Override
  public void start() {
    super.start();

    view.showService(appService);
  }

  @Override
  public void stop() {
    // Subscriptions are cleared first, then the view is detached; a second stop throws
    // IllegalStateException.
    super.stop();

    if (view == null) throw new IllegalStateException("View is already detached");
    this.view = null;
  }

  @Override
  public void loadApps() {
    // Tracked through addSubscription, so the next stop unsubscribes it.
    addSubscription(realmService.getAppsSortedByLabel()
        .subscribe(appObjectList -> showApps(appObjectList)));
  }

  void showApps(List<AppObject> appObjectList) {
    view.showApps(appObjectList);
  }

  @Override
  public void destroy() {
    realmService.close();
  }
}
