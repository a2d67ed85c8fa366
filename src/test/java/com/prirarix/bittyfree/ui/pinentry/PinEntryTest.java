/*
 * Tests the PIN entry screen in its two modes. With no saved PIN, the first entry creates a PIN
 * and a second equal entry confirms it; with a saved PIN, only a matching entry passes. Passing
 * opens settings with CLEAR_TOP and finishes this screen, and enter() types into the PIN view
 * found anywhere under the root.
 */
package com.prirarix.bittyfree.ui.pinentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.ui.settings.SettingsActivity;
import com.venmo.android.pin.util.PinHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinEntryTest {

    private PinEntryActivity start() {
        final PinEntryActivity activity = Robolectric.buildActivity(PinEntryActivity.class).setup().get();
        TestApps.idle();
        return activity;
    }

    private static void enter(PinEntryActivity activity, String pin) {
        TestApps.enterPin(activity.findViewById(R.id.root), pin);
    }

    private static void assertSettingsLaunched(PinEntryActivity activity) {
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createdPinLeadsToSettings() {
        final PinEntryActivity activity = start();
        assertFalse(PinHelper.hasDefaultPinSaved(activity));

        enter(activity, "1234");
        // After one entry nothing has been launched; the same PIN has to be typed a second time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        enter(activity, "1234");

        // Only after the second, matching entry is the PIN stored and settings opened.
        assertTrue(PinHelper.doesMatchDefaultPin(activity, "1234"));
        assertSettingsLaunched(activity);
    }

    @Test
    public void savedPinIsVerifiedAndOnlyTheRightOnePasses() {
        PinHelper.saveDefaultPin(RuntimeEnvironment.getApplication(), "1234");
        final PinEntryActivity activity = start();

        // A wrong PIN neither opens settings nor closes the screen, so the next entry can still
        // pass.
        enter(activity, "9999");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        enter(activity, "1234");
        assertSettingsLaunched(activity);
    }
}
