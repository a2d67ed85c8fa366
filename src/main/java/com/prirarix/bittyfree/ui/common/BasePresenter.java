package com.prirarix.bittyfree.ui.common;

/**
 * Presenter component in MVP
 */
public interface BasePresenter {
  /**
   * Called once the view is created. On teardown, stop then destroy follow, in that order.
   */
  void start();

  void stop();

  void destroy();
}
