/*
 * Brings two background services in line with the saved settings: each service is started when its
 * flag is true and stopped otherwise.
 */
package com.prirarix.bittyfree.tools;

import android.content.Context;
import android.content.Intent;

import com.prirarix.bittyfree.services.LockscreenService;
import com.prirarix.bittyfree.services.StatusBarService;

public class Starter {

    public static void updateServices(Context context) {
        final TinyDB db = new TinyDB(context);
        // A key that was never stored reads as false, so the matching service is stopped.
        final boolean lockscreenEnabled = db.getBoolean("lockscreen_enabled");
        if (lockscreenEnabled) {
            context.startService(new Intent(context, LockscreenService.class));
        } else {
            context.stopService(new Intent(context, LockscreenService.class));
        }
        final boolean statusBarEnabled = db.getBoolean("status_bar_enabled");
        if (statusBarEnabled) {
            context.startService(new Intent(context, StatusBarService.class));
        } else {
            context.stopService(new Intent(context, StatusBarService.class));
        }
    }
}
