package com.prirarix.bittyfree.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirarix.bittyfree.tools.Starter;
import com.prirarix.bittyfree.ui.main.BittyActivity;

/**
 * Package-replaced broadcasts arrive for every app. The contains check keeps any package URI that
 * includes this app's name.
 */
public class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        //Broadcast received when the package is replaced. Check that it is a result of a Bitty Free update and update the services if so.
        if (intent.getDataString().contains("com.prirarix.bittyfree")) {
            // Services are refreshed before the activity opens. NEW_TASK is needed because a
            // receiver context has no task.
            Starter.updateServices(context);

            //Upgraded, so start the main activity
            context.startActivity(new Intent(context, BittyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
