package com.prirarix.bittyfree.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirarix.bittyfree.tools.Starter;

/**
 * Services started before a reboot are not running afterwards, so they are restarted here.
 */
public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Broadcast received when the device boots. This should start any active services.
        Starter.updateServices(context);
    }
}
