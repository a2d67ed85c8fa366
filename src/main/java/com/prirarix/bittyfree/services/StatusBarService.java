/*
 * Covers the status bar area with a transparent StatusBarTouchInterceptor overlay while this
 * started service runs. The overlay is added in onCreate and removed in onDestroy.
 */
package com.prirarix.bittyfree.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.prirarix.bittyfree.views.StatusBarTouchInterceptor;

public class StatusBarService extends Service {
    private WindowManager windowManager;
    private StatusBarTouchInterceptor interceptor;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int statusBarHeight = 0;
        // The height comes from the platform's status_bar_height dimen, looked up by name; if that
        // resource is missing, the id is 0 and the overlay keeps a height of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        params.gravity = Gravity.TOP;

        // NOT_FOCUSABLE leaves key input with the windows beneath, NOT_TOUCH_MODAL lets touches
        // outside the strip reach other windows, and LAYOUT_IN_SCREEN lets the strip sit at the
        // very top edge over the status bar.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;

        // TRANSLUCENT lets the window have see-through pixels instead of an opaque background.
        params.format = PixelFormat.TRANSLUCENT;

        interceptor = new StatusBarTouchInterceptor(this);

        windowManager.addView(interceptor, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            if (interceptor != null) windowManager.removeView(interceptor);
        }
    }
}
