/*
 * Tests the parent settings screen through its SettingsFragment: preference states read from
 * TinyDB, the entries that open dialogs, web pages or other screens, changing the PIN, and the
 * switches that need the draw-over-apps permission. Each test writes flags or sets the overlay
 * permission before start() or before the click that needs them. It then drives preferences
 * through click(), which performs the click and runs the main looper so dialogs and started
 * intents can be checked. dialog() returns the most recent dialog, so each check reads the dialog
 * its own click opened.
 */
package com.prirarix.bittyfree.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.services.LockscreenService;
import com.prirarix.bittyfree.services.StatusBarService;
import com.prirarix.bittyfree.tools.TinyDB;
import com.prirarix.bittyfree.ui.appchooser.AppChooserActivity;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.util.PinHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private TinyDB db;
    private SettingsActivity activity;
    private SettingsFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new TinyDB(app);
    }

    private void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TestApps.idle();
        // The fragment is looked up after idling, so any fragment transaction posted during setup
        // has already run.
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private Preference click(String key) {
        final Preference preference = fragment.findPreference(key);
        // performClick takes the preference screen as its parent and runs the preference's click
        // handling as a tap would.
        preference.performClick(fragment.getPreferenceScreen());
        TestApps.idle();
        return preference;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsPreferencesWithStoredStatesAndVersion() {
        db.putBoolean("lockscreen_enabled", true);
        db.putBoolean("volume_control_enabled", true);
        start();

        final ActionBar actionBar = activity.getSupportActionBar();
        assertEquals("Parent settings", actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(((SwitchPreference) fragment.findPreference("lockscreen_enabled")).isChecked());
        assertFalse(((SwitchPreference) fragment.findPreference("status_bar_enabled")).isChecked());
        // The switch key is volume_control, while the stored flag is volume_control_enabled. The
        // switch still shows the stored true.
        assertTrue(((SwitchPreference) fragment.findPreference("volume_control")).isChecked());
        // The cap entry is enabled here because volume control is on. The volume test below shows
        // it disabled while the flag is unset.
        assertTrue(fragment.findPreference("max_volume_control").isEnabled());
        assertEquals("Version 2.1.1", fragment.findPreference("version_info").getTitle());
        assertNotNull(fragment.findPreference("choose_apps").getIcon());
        assertTrue(activity.findViewById(R.id.settings_ad_view) instanceof AdView);
    }

    @Test
    public void backPopsFragmentsBeforeLeaving() {
        start();
        // A second fragment is pushed onto the back stack so that back has something to pop.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsFragment()).addToBackStack(null).commit();
        TestApps.idle();

        activity.onBackPressed();
        TestApps.idle();
        // The first back pops that entry and leaves the activity open. Only the second back
        // finishes it.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAfterComingBackFromTheBackgroundReleasesTheScreen() {
        final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The activity goes to the background, saves state and returns, then is destroyed. Its
        // mToolbar field must be null after that round trip.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().resume();
        controller.pause().stop().destroy();
        assertNull(controller.get().mToolbar);
    }

    @Test
    public void infoEntriesShowBundledPages() {
        start();
        click("dev_info");
        // The web view in each info dialog loads a page from the app's assets folder. Robolectric
        // only records the URL.
        assertEquals("file:///android_asset/devinfo.html",
                shadowOf((WebView) dialog().getCustomView().findViewById(R.id.webview)).getLastLoadedUrl());
        click("open_source");
        assertEquals("file:///android_asset/opensource.html",
                shadowOf((WebView) dialog().getCustomView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void rateAppAndChangeLauncherOpenTheirScreens() {
        start();
        click("rate_app");
        final Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI names this app's own package.
        assertEquals("market://details?id=com.prirarix.bittyfree", market.getDataString());

        // Each getNextStartedActivity call removes the intent it returns, so each check must
        // follow its own click, in order.
        click("change_launcher");
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        click("choose_apps");
        assertEquals(AppChooserActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePinResetsItThenCreatesOneAndRecreates() {
        PinHelper.saveDefaultPin(app, "1234");
        start();
        click("update_pin");

        // Choosing to change the PIN clears the saved PIN at once and swaps the preferences for
        // the pin library's fragment in the same container.
        assertFalse(PinHelper.hasDefaultPinSaved(app));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof PinFragment);

        // The PIN is typed twice: the first entry creates it and the second confirms it.
        TestApps.enterPin(activity.findViewById(R.id.container), "4321");
        TestApps.enterPin(activity.findViewById(R.id.container), "4321");
        assertTrue(PinHelper.doesMatchDefaultPin(app, "4321"));
        // Once the new PIN is stored the activity is recreated, so this instance is destroyed.
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void lockscreenSwitchWithPermissionConfirmsAndStartsTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        // With the permission granted, the click turns the switch on, stores the flag, shows the
        // confirmation dialog and starts the service.
        final SwitchPreference lockscreen = (SwitchPreference) click("lockscreen_enabled");

        assertTrue(lockscreen.isChecked());
        assertTrue(db.getBoolean("lockscreen_enabled"));
        assertEquals(app.getString(R.string.lockscreen_confirmation_dialog_title), dialog().getTitleView().getText().toString());
        assertTrue(TestApps.services(true).contains(LockscreenService.class.getName()));

        // Clears earlier stop records so the next check sees only the stop caused by turning the
        // switch off.
        TestApps.services(false);
        click("lockscreen_enabled");
        assertFalse(db.getBoolean("lockscreen_enabled"));
        assertTrue(TestApps.services(false).contains(LockscreenService.class.getName()));
    }

    @Test
    public void statusBarSwitchWithPermissionStartsTheBlocker() {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        assertTrue(((SwitchPreference) click("status_bar_enabled")).isChecked());
        assertTrue(db.getBoolean("status_bar_enabled"));
        assertTrue(TestApps.services(true).contains(StatusBarService.class.getName()));
    }

    @Test
    public void withoutOverlayPermissionSwitchesGoBackOffAndOfferTheSetting() {
        // Without the permission, each switch goes back off, its flag stays false, and the
        // permission dialog appears for both keys.
        ShadowSettings.setCanDrawOverlays(false);
        start();
        for (String key : new String[] {"lockscreen_enabled", "status_bar_enabled"}) {
            final SwitchPreference preference = (SwitchPreference) click(key);
            assertFalse(preference.isChecked());
            assertFalse(db.getBoolean(key));
            assertEquals(app.getString(R.string.overlay_permission_dialog_title), dialog().getTitleView().getText().toString());
        }
        // The latest dialog is the one from the status bar switch. Its positive button opens the
        // system overlay permission screen for this package.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        final Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
        assertEquals("package:com.prirarix.bittyfree", setting.getDataString());
    }

    @Test
    public void volumeControlEnablesTheCapWhoseDialogLowersAndSavesIt() {
        final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        final int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream starts at its maximum, so a seek bar that also starts at max shows it was set
        // from the current volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        start();
        // Volume control is off at start, so the cap entry stays disabled until the switch is
        // clicked.
        assertFalse(fragment.findPreference("max_volume_control").isEnabled());

        click("volume_control");
        assertTrue(db.getBoolean("volume_control_enabled"));
        assertTrue(fragment.findPreference("max_volume_control").isEnabled());

        click("max_volume_control");
        final SeekBar seekBar = (SeekBar) dialog().getCustomView().findViewById(R.id.max_volume_seekbar);
        assertEquals(max, seekBar.getMax());
        assertEquals(max, seekBar.getProgress());
        seekBar.setProgress(3);
        // Calling the stop-tracking callback, as a finished drag would, applies the value to the
        // stream right away, before the dialog is confirmed.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button stores the chosen 3. Since the default passed here is max, a cap
        // that was never saved would read back as max and fail the check.
        assertEquals(3, db.getInt("max_volume", max));
    }
}
