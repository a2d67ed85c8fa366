/*
 * Gates the settings screen behind a PIN and can show an interstitial ad on the way there. The PIN
 * fragment is created for verification when a default PIN is already saved, and for creation
 * otherwise. A successful check and a newly created PIN both go through showInterstitialOrFinish,
 * which shows the interstitial if it is available and otherwise opens settings at once. The
 * interstitialAd field is built and loaded in onCreate, and its listener also leads to
 * launchSettings, so the user reaches settings with or without the ad.
 */
package com.prirarix.bittyfree.ui.pinentry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.venmo.android.pin.PinFragment;
import com.venmo.android.pin.PinListener;
import com.venmo.android.pin.util.PinHelper;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.ui.settings.SettingsActivity;

import timber.log.Timber;

/**
 * An activity to get a pin from the user before some critical
 * function
 */
public class PinEntryActivity extends AppCompatActivity implements PinListener {

    private InterstitialAd interstitialAd;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_entry);

        Timber.d("PinEntryActivity");

        PinFragment pinFragment;
        // A saved default PIN means the user must verify it; without one, the first run asks them
        // to create a PIN instead.
        if (PinHelper.hasDefaultPinSaved(this)) {
            pinFragment = PinFragment.newInstanceForVerification();
        } else {
            pinFragment = PinFragment.newInstanceForCreation();
        }
        // Replace, not add, so a recreated activity does not stack a second PIN fragment in
        // R.id.root; the tag is the fragment's simple class name.
        getFragmentManager().beginTransaction().replace(R.id.root, pinFragment, pinFragment.getClass().getSimpleName()).commit();

        // Prepare interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_after_pin_entry_ad_id));

        // Load interstitial ad right away
        AdRequest adRequest = new AdRequest.Builder()
                .b(AdRequest.a)
                .b("9F54C222FEEF5529841D655040886EC1")
                .a();
        interstitialAd.loadAd(adRequest);

        // If the ad finished we can continue in settings
        interstitialAd.setAdListener(new AdListener() {
            @Override public void c() {
                launchSettings();
            }
        });
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back ends this screen without ever reaching launchSettings, so settings
        // stay closed.
        finish();
    }

    private void showInterstitialOrFinish() {
        // The null check guards calls that arrive before onCreate has assigned the field; the else
        // branch logs that the ad did not load and goes straight to settings so the flow never
        // stalls here.
        if(interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        } else {
            Timber.d("Ad did not load");
            launchSettings();
        }
    }

    /**
     * Verification and creation end the same way: through the ad, then settings.
     */
    @Override public void onValidated() {
        Timber.d("Pin validated");
        showInterstitialOrFinish();
    }

    @Override public void onPinCreated() {
        Timber.d("New pin created");
        showInterstitialOrFinish();
    }

    private void launchSettings() {
        Timber.d("Launching settings");
        Intent i = new Intent(this, SettingsActivity.class);
        // CLEAR_TOP drops any activities above an existing SettingsActivity in the task, and
        // finish() then removes this PIN screen so back does not return to it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
