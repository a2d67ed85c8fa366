/*
 * Tests the broadcast receivers against TinyDB flags. Volume changes are capped only while volume
 * control is on, boot starts or stops the two services by their flags, and an update of this app's
 * own package starts the enabled service and opens the home activity, while updates of other
 * packages do nothing. Flags are written before each broadcast because the receivers read them
 * when they run.
 */
package com.prirarix.bittyfree.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.services.LockscreenService;
import com.prirarix.bittyfree.services.StatusBarService;
import com.prirarix.bittyfree.tools.TinyDB;
import com.prirarix.bittyfree.ui.main.BittyActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TinyDB db = new TinyDB(app);

    private void send(Intent intent) {
        // sendBroadcast only queues delivery. Idling the main looper runs the receivers before the
        // caller checks the results.
        app.sendBroadcast(intent);
        TestApps.idle();
    }

    /** Robolectric matches no data in manifest receivers' filters, so this calls the receiver as Android would. */
    private void replaced(String packageName) {
        new OnUpgradeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + packageName)));
    }

    private int volumeAfterChangeTo(int volume) {
        final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The level is set first, with flags 0 so no volume UI appears. The broadcast then lets
        // the receiver react to the new level, as it would after a real change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        send(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void volumeAboveTheCapIsSetBackOnlyWhileControlIsOn() {
        db.putInt("max_volume", 5);
        // max_volume is 5, but control is still off, so a change to 10 is left alone.
        assertEquals(10, volumeAfterChangeTo(10));

        db.putBoolean("volume_control_enabled", true);
        // Once control is enabled, 10 is above the cap and comes back as 5. 4 is below the cap and
        // stays 4.
        assertEquals(5, volumeAfterChangeTo(10));
        assertEquals(4, volumeAfterChangeTo(4));
    }

    @Test
    public void bootStartsAndStopsServicesByTheirFlags() {
        db.putBoolean("lockscreen_enabled", true);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The lockscreen flag is true and the status bar flag was never set, so one service is
        // started and the other is stopped.
        assertEquals(Collections.singletonList(LockscreenService.class.getName()), TestApps.services(true));
        assertEquals(Collections.singletonList(StatusBarService.class.getName()), TestApps.services(false));
    }

    @Test
    public void ownUpdateUpdatesServicesAndOpensHome() {
        db.putBoolean("status_bar_enabled", true);
        replaced("com.prirarix.bittyfree");
        assertEquals(Collections.singletonList(StatusBarService.class.getName()), TestApps.services(true));
        final Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(BittyActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK is required because the receiver starts an activity from a context that is not
        // an activity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherPackagesUpdatesDoNothing() {
        db.putBoolean("status_bar_enabled", true);
        // The flags are the same as in the test above, but the replaced package is not this app's,
        // so nothing may start.
        replaced("com.example.other");
        assertTrue(TestApps.services(true).isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
