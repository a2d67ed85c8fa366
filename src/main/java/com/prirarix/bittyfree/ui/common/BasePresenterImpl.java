/*
 * Collects the subscriptions a presenter registers through addSubscription and drops them all in
 * stop.
 */
package com.prirarix.bittyfree.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenterImpl {

  private CompositeSubscription subscriptions = new CompositeSubscription();

  @CallSuper
  protected void start() {
  }

  @CallSuper
  protected void stop() {
    // clear rather than unsubscribe, so the composite still accepts new subscriptions if the
    // presenter runs again.
    subscriptions.clear();
  }

  @CallSuper
  protected final void addSubscription(@NonNull Subscription subscription) {
    subscriptions.add(subscription);
  }

}
