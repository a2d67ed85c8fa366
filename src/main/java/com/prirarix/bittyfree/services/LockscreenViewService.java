/*
 * Shows a full-screen LockscreenView as a system overlay window while this started service is
 * alive. onCreate builds the window parameters, adds the view and sets this service as the close
 * button's click listener. A tap on that button calls stopSelf, and onDestroy then removes the
 * view from the WindowManager.
 */
package com.prirarix.bittyfree.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.views.LockscreenView;

import timber.log.Timber;

public class LockscreenViewService extends Service implements View.OnClickListener {
    private WindowManager windowManager;
    private LockscreenView lockscreenView;
    private CardView closeButton;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("LockscreenViewService");

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // TYPE_SYSTEM_ERROR places the window above ordinary app windows and needs the system
        // alert window permission. FLAG_NOT_FOCUSABLE is not set, so the overlay takes focus and
        // input.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        //Ignore the orientation sensor
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;

        lockscreenView = new LockscreenView(this);

        windowManager.addView(lockscreenView, params);

        // Find the close button view so that we can set the lock screen to close when it is touched
        closeButton = (CardView) lockscreenView.findViewById(R.id.button_close_lockscreen);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These checks skip removal when onCreate did not get far enough to assign the fields.
        if (windowManager != null) {
            if (lockscreenView != null) windowManager.removeView(lockscreenView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            stopSelf();
        }
    }
}
