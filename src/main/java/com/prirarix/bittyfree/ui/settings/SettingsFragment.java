/*
 * Shows the settings preference screen and handles clicks on its entries. onCreate loads the XML,
 * then bindPreferences looks up each entry by key, sets the three switches from TinyDB and adds
 * icons. onPreferenceTreeClick then dispatches each click by comparing the clicked preference with
 * those fields. Switch changes are written back to TinyDB, and the lockscreen and status bar
 * switches are forced off when the overlay permission is missing. Dialog callbacks share state
 * through fields: the volume slider leaves its value in maxVolume for saveMaxVolume, and the time
 * setters fill the hour and minute fields that the matching save methods store.
 */
package com.prirarix.bittyfree.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.util.PinHelper;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.tools.Starter;
import com.prirarix.bittyfree.tools.TinyDB;
import com.prirarix.bittyfree.ui.appchooser.AppChooserActivity;

import timber.log.Timber;

/**
 * SettingsFragment.
 *
 * Displays all settings in a PreferenceScreen, allows to change:
 * - Screen PIN
 * - BittyFree launcher
 * - Change allowed apps
 * - Lockscreen
 * - Statusbar (if allowed by user)
 * - Max Volume (if allowed by user)
 * - Version information
 *
 */

public class SettingsFragment extends PreferenceFragment {

    /**
     * Set by key in bindPreferences, which must run before onResume or any click, since both use
     * these fields without null checks.
     */
    private PreferenceScreen mainPrefScreen;
    private PreferenceScreen devInfoScreen;
    private PreferenceScreen openSourceScreen;
    private PreferenceScreen versionInfoScreen;
    private PreferenceScreen rateAppScreen;
    private PreferenceScreen changeLauncherScreen;
    private PreferenceScreen updatePinScreen;
    private PreferenceScreen chooseAppsScreen;
    private SwitchPreference lockscreenSwitch;
    private SwitchPreference statusBarSwitch;
    private SwitchPreference volumeControlSwitch;
    private PreferenceScreen maxVolumeScreen;

    /**
     * Key-value store for the switch flags, the volume cap and the sleep and awake times; the
     * switches' shown state is set from it in bindPreferences.
     */
    private TinyDB tinyDb;
    /**
     * Activity view found once in onCreate and used as the Snackbar anchor by the time save
     * methods; the PIN fragment is swapped into this same container id.
     */
    private RelativeLayout container;

    /**
     * Last slider value from the volume dialog, read by saveMaxVolume when Save is pressed.
     */
    private int maxVolume;
    /**
     * Filled by setSleepTime and setAwakeTime and stored only when the matching save method runs.
     */
    private int sleepHour;
    private int sleepMinute;
    private int awakeHour;
    private int awakeMinute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries must be added from R.xml.settings before bindPreferences, because findPreference
        // only finds preferences already on the screen.
        addPreferencesFromResource(R.xml.settings);
        Timber.d("SettingsFragment");
        tinyDb = new TinyDB(getActivity());
        container = (RelativeLayout) getActivity().findViewById(R.id.container);
        bindPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateActionBarTitle();
        // Done on every resume so the max volume entry is greyed out whenever volume control is
        // off, including when the user returns to this fragment.
        maxVolumeScreen.setEnabled(volumeControlSwitch.isChecked());
    }

    /**
     * Tests the clicked preference against each bound field in separate if statements. Returning
     * false leaves the click to the default PreferenceFragment handling.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, @NonNull Preference preference) {
        if (preference == devInfoScreen) {
            showDevInfoDialog();
        }

        if (preference == openSourceScreen) {
            showLicenseDialog();
        }

        if (preference == rateAppScreen) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.prirarix.bittyfree"));
            startActivity(intent);
        }

        // Only available on Android 5.x and up
        if (preference == changeLauncherScreen) {
            // ACTION_HOME_SETTINGS exists only from API 21, so on older versions the click does
            // nothing; bindPreferences also removes and disables this entry there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_HOME_SETTINGS);
                getActivity().startActivity(intent);
            }
        }

        if (preference == updatePinScreen) {
            // The saved PIN is reset first, and then the PIN creation fragment replaces this one
            // in R.id.container without a back stack entry.
            PinHelper.resetDefaultSavedPin(getActivity());

            // Update displayed fragment
            getFragmentManager().beginTransaction()
                    .replace(R.id.container,
                            PinFragment.newInstanceForCreation(),
                            PinFragment.newInstanceForCreation().getClass().getSimpleName()).commit();
        }

        if (preference == chooseAppsScreen) {
            getActivity().startActivity(new Intent(getActivity(), AppChooserActivity.class));
        }

        if (preference == lockscreenSwitch) {
            // The switch has already toggled here, so isChecked is the new state. It is stored
            // after the permission check, which may turn it back off.
            if (lockscreenSwitch.isChecked()) { // Was unchecked, now checked
                if (hasOverlayPermission()) {
                    showLockscreenDialog();
                } else {
                    // Unchecking here makes the flag stored below false, so after granting the
                    // permission the user must turn the switch on again.
                    lockscreenSwitch.setChecked(false);
                    showOverlayPermissionDialog();
                }
            }
            // Written for both outcomes, so turning the switch off also clears the flag before
            // Starter.updateServices is called.
            tinyDb.putBoolean("lockscreen_enabled", lockscreenSwitch.isChecked());
            Starter.updateServices(getActivity()); // Update services
        }

        if (preference == statusBarSwitch) {
            if (statusBarSwitch.isChecked()) {  // Was unchecked, now checked
                if (!hasOverlayPermission()) {
                    statusBarSwitch.setChecked(false);
                    showOverlayPermissionDialog();
                }
            }
            tinyDb.putBoolean("status_bar_enabled", statusBarSwitch.isChecked());
            Starter.updateServices(getActivity()); // Update services
        }

        // Needs no permission; this flag also decides whether the max volume entry can be clicked.
        if (preference == volumeControlSwitch) {
            tinyDb.putBoolean("volume_control_enabled", volumeControlSwitch.isChecked());
            maxVolumeScreen.setEnabled(volumeControlSwitch.isChecked());
        }

        if (preference == maxVolumeScreen) {
            showMaxVolumeDialog();
        }

        return false;
    }


    /**
     * Each cast expects the XML entry with that key to be of that preference type, or a
     * ClassCastException is thrown here.
     */
    private void bindPreferences() {
        mainPrefScreen = (PreferenceScreen) findPreference("main_pref");
        devInfoScreen = (PreferenceScreen) findPreference("dev_info");
        openSourceScreen = (PreferenceScreen) findPreference("open_source");
        versionInfoScreen = (PreferenceScreen) findPreference("version_info");
        rateAppScreen = (PreferenceScreen) findPreference("rate_app");
        changeLauncherScreen = (PreferenceScreen) findPreference("change_launcher");

        // Remove launcher option for Android versions older than Android 5.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            mainPrefScreen.removePreference(changeLauncherScreen);
        // Below API 21 the entry is both removed from the screen and disabled, so it cannot fire
        // the home settings intent those versions lack.
        changeLauncherScreen.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        updatePinScreen = (PreferenceScreen) findPreference("update_pin");
        chooseAppsScreen = (PreferenceScreen) findPreference("choose_apps");
        lockscreenSwitch = (SwitchPreference) findPreference("lockscreen_enabled");
        statusBarSwitch = (SwitchPreference) findPreference("status_bar_enabled");
        volumeControlSwitch = (SwitchPreference) findPreference("volume_control");
        maxVolumeScreen = (PreferenceScreen) findPreference("max_volume_control");

        // Flag names match those written in onPreferenceTreeClick, so volume control is read from
        // volume_control_enabled even though its preference key is volume_control.
        lockscreenSwitch.setChecked(tinyDb.getBoolean("lockscreen_enabled"));
        statusBarSwitch.setChecked(tinyDb.getBoolean("status_bar_enabled"));
        volumeControlSwitch.setChecked(tinyDb.getBoolean("volume_control_enabled"));

        // Fills the placeholder of the version_text resource with a fixed version string.
        versionInfoScreen.setTitle(String.format(getResources().getString(R.string.version_text), "2.1.1"));

        rateAppScreen.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_google_play).colorRes(R.color.accent).actionBarSize());
        changeLauncherScreen.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_apps).colorRes(R.color.accent).actionBarSize());
        updatePinScreen.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_lock).colorRes(R.color.accent).actionBarSize());
        chooseAppsScreen.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_shield_security).colorRes(R.color.accent).actionBarSize());
        lockscreenSwitch.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_smartphone_lock).colorRes(R.color.accent).actionBarSize());
        statusBarSwitch.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_wifi_lock).colorRes(R.color.accent).actionBarSize());
        volumeControlSwitch.setIcon(new IconDrawable(getActivity(), Iconify.IconValue.zmdi_volume_up).colorRes(R.color.accent).actionBarSize());
    }

    /**
     * Updates action bar title.
     */
    private void updateActionBarTitle() {
        // The cast requires an AppCompatActivity host; the title is skipped when that activity has
        // no support action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.activitylabel_parent_settings));
        }
    }

    private boolean hasOverlayPermission() {
        // Below API 23 overlays need no runtime grant, so the || short-circuit returns true
        // without calling canDrawOverlays, which exists only from API 23.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity());
    }

    private void showOverlayPermissionDialog() {
        // Positive opens the system overlay permission screen and negative only dismisses; neither
        // touches the switch, which the caller has already turned off.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.overlay_permission_dialog_title))
                .content(getString(R.string.overlay_permission_dialog_content))
                .positiveText(getString(R.string.overlay_permission_change_setting))
                .negativeText(android.R.string.cancel)
                .onPositive((materialDialog, dialogAction) -> openOverlaySettings(materialDialog, dialogAction))
                .onNegative((materialDialog, dialogAction) -> materialDialog.dismiss())
                .show();
    }

    void openOverlaySettings(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Does nothing below API 23, though this dialog is only reached there when
        // hasOverlayPermission is false, which requires API 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package URI opens the settings page for this app's own entry.
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            getActivity().startActivity(intent);
        }
    }

    /**
     * Shown only after the lockscreen switch is turned on with the permission present; it is
     * informational and changes no state.
     */
    private void showLockscreenDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.lockscreen_confirmation_dialog_title))
                .content(getString(R.string.lockscreen_confirmation_dialog_content))
                .positiveText(android.R.string.ok)
                .onPositive((materialDialog, dialogAction) -> materialDialog.dismiss())
                .show();
    }

    private void showMaxVolumeDialog() {


        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.volume_dialog_title))
                .customView(R.layout.volume_seekbar, true)
                .positiveText(getString(R.string.dialog_save))
                .onPositive((dialog1, dialogAction) -> saveMaxVolume(dialog1, dialogAction))
                .build();

        SeekBar seekBar = (SeekBar) dialog.getCustomView().findViewById(R.id.max_volume_seekbar);
        // The slider range follows the music stream: with a stream maximum of 15 the steps are 0
        // to 15, and with no saved max_volume the slider starts at 15.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(tinyDb.getInt("max_volume", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
        // Start from the shown value so saving without dragging keeps it
        maxVolume = seekBar.getProgress();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Read only when the finger lifts. Dragging from 15 to 8 while the current volume
                // is 12 lowers the volume to 8 at once, and flag 0 shows no system volume UI.
                // Dismissing without Save keeps the lowered volume but not the new cap.
                maxVolume = seekBar.getProgress();
                int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (currentVol > maxVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                }
            }
        });

        dialog.show();

    }

    void saveMaxVolume(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Stores the cap, which is within the 0 to stream maximum range set on the seek bar.
        tinyDb.putInt("max_volume", maxVolume);
        materialDialog.dismiss();
    }

    void saveSleepTime(MaterialDialog materialDialog, DialogAction dialogAction) {
        tinyDb.putInt("sleeptime_h", sleepHour);
        tinyDb.putInt("sleeptime_m", sleepMinute);
        // Minutes are not zero-padded, so hour 22 and minute 5 show as 22:5.
        Snackbar.make(container, "Awaketime: " + sleepHour + ":" + sleepMinute, Snackbar.LENGTH_SHORT).show();
        materialDialog.dismiss();
    }

    /**
     * Has the shape of TimePicker's time-changed callback; it only buffers the values, and nothing
     * is stored until saveSleepTime runs.
     */
    void setSleepTime(TimePicker timePicker, int hour, int minute) {
        sleepHour = hour;
        sleepMinute = minute;
    }

    void saveAwakeTime(MaterialDialog materialDialog, DialogAction dialogAction) {
        tinyDb.putInt("awaketime_h", awakeHour);
        tinyDb.putInt("awaketime_m", awakeMinute);
        Snackbar.make(container, "Awaketime: " + awakeHour + ":" + awakeMinute, Snackbar.LENGTH_SHORT).show();
        materialDialog.dismiss();
    }

    /**
     * Buffers the picked values for saveAwakeTime, which is the step that stores them.
     */
    void setAwakeTime(TimePicker timePicker, int hour, int minute) {
        awakeHour = hour;
        awakeMinute = minute;
    }

    /**
     * Show Developer information dialog.
     */
    public void showDevInfoDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dev_info_dialog_title)
                .customView(R.layout.web_dialog, true)
                .positiveText(android.R.string.ok)
                .build();
        final WebView webview = ButterKnife.findById(materialDialog, R.id.webview);
        webview.loadUrl("file:///android_asset/devinfo.html");
        materialDialog.show();
    }

    /**
     * Show 3rd Party Libraries dialog.
     */
    public void showLicenseDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.license_dialog_title)
                .customView(R.layout.web_dialog, true)
                .positiveText(android.R.string.ok)
                .build();
        // Uses the same web_dialog layout as the developer dialog, pointed at the bundled open
        // source notices page.
        final WebView webview = ButterKnife.findById(materialDialog, R.id.webview);
        webview.loadUrl("file:///android_asset/opensource.html");
        materialDialog.show();
    }

}
