package com.prirarix.bittyfree.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.prirarix.bittyfree.receivers.ScreenStateReceiver;

/**
 * Runs while the lockscreen is enabled. Android delivers screen on and off only to receivers
 * registered at run time, so this service holds the ScreenStateReceiver for as long as it runs.
 */
public class LockscreenService extends Service {
    private ScreenStateReceiver screenStateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenStateReceiver = new ScreenStateReceiver();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenStateReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenStateReceiver);
        super.onDestroy();
    }
}
