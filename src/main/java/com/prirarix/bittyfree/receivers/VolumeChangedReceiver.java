/*
 * Caps the music stream volume. Each broadcast compares the current STREAM_MUSIC volume with the
 * stored max_volume and, if volume_control_enabled is set, lowers the volume to that limit.
 */
package com.prirarix.bittyfree.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.prirarix.bittyfree.tools.TinyDB;

public class VolumeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        //Broadcast for whenever the device volume is changed.
        TinyDB db = new TinyDB(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The fallback is the stream's own maximum. Example: with max_volume 7 and a current
        // volume of 10, the volume is set to 7 with flags 0, so no volume UI is shown.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > db.getInt("max_volume", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))) {
            if (db.getBoolean("volume_control_enabled")) {
                //Volume above max, so set it to the maximum volume allowed
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, db.getInt("max_volume", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
            }
        }
    }
}
