/*
 * Listens for screen on and off broadcasts and posts the handling to a Handler. When the screen
 * turns off and the stored lockscreen_enabled flag is set, it starts LockscreenViewService. The
 * screen-on case does nothing.
 */
package com.prirarix.bittyfree.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.prirarix.bittyfree.services.LockscreenViewService;
import com.prirarix.bittyfree.tools.TinyDB;

public class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * The no-argument constructor ties the Handler to the Looper of the thread that creates this
     * receiver.
     */
    private final Handler handler = new Handler();
    private TinyDB db;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // db is replaced on every broadcast, and the posted Runnable reads this field when it
        // runs, not when it is posted.
        db = new TinyDB(context);

        //Schedule the methods to be executed in the UI thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_OFF: {
                        //Screen has turned off
                        if (db.getBoolean("lockscreen_enabled")) {
                            startLockscreen(context);
                        }
                        break;
                    }
                    case Intent.ACTION_SCREEN_ON: {
                        //Screen has turned on
                        break;
                    }
                }
            }
        });
    }

    private void startLockscreen(Context context) {
        context.startService(new Intent(context, LockscreenViewService.class));
    }
}
