/*
 * An empty view group that lays out no children and claims every touch gesture that reaches it.
 */
package com.prirarix.bittyfree.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class StatusBarTouchInterceptor extends ViewGroup {

  public StatusBarTouchInterceptor(Context context) {
    super(context);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Interceptor only, no view to layout
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true for every event sends the whole gesture to this view's own touch handling.
    return true;
  }
}
