/*
 * Shared helpers that set up the simulated device and drive the app: installing fake packages,
 * writing saved apps to Realm, draining recorded service starts and stops, typing PINs, laying
 * views out and running the main looper. Each helper works on the current test's single
 * Robolectric application, so the activity, service or receiver under test sees the state set
 * here.
 */
package com.prirarix.bittyfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.tools.Utils;
import com.venmo.android.pin.view.PinputView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Installed apps through Robolectric's package manager, and saved apps through the app's Realm.
 */
public final class TestApps {

    /**
     * With launchable false the package is installed but has no MAIN and LAUNCHER activity, so a
     * launcher query skips it. AppChooserTest's Aardvark relies on this.
     */
    public static void install(String packageName, String label, boolean launchable) {
        final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        final PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(packageManager).installPackage(packageInfo);
        if (launchable) {
            // The activity name is built from the package, for example com.example.a.Main. No such
            // class has to exist, because the package manager only records it.
            final ComponentName activity = new ComponentName(packageName, packageName + ".Main");
            shadowOf(packageManager).addActivityIfNotPresent(activity);
            final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(packageManager).addIntentFilterForActivity(activity, filter);
        }
    }

    /** Replaces the saved apps; each is given as package name and label. */
    public static void save(String... packagesAndLabels) {
        final Realm realm = Realm.getDefaultInstance();
        final List<AppObject> apps = new ArrayList<>();
        // Arguments are read in pairs, so the count must be even. An odd count reads past the end
        // of the array and throws.
        for (int i = 0; i < packagesAndLabels.length; i += 2) {
            final AppObject app = new AppObject();
            app.setPackageNameText(packagesAndLabels[i]);
            app.setLabelText(packagesAndLabels[i + 1]);
            // Every saved app gets the same icon. A ColorDrawable reports no intrinsic size, so
            // Utils.toBitmap clamps both sides to 1 and encodes a 1 by 1 PNG.
            app.setIconBytes(Utils.encodeIcon(new ColorDrawable(Color.GREEN)));
            apps.add(app);
        }
        // The error callback turns any reported failure into an AssertionError, so a failed write
        // fails the test instead of passing unnoticed.
        realm.a(r -> {
            r.a(AppObject.class).a().b();
            r.a(apps);
        }, () -> { }, error -> { throw new AssertionError(error); });
        realm.close();
    }

    /** The class names of the services started (or stopped) since the last call. */
    public static List<String> services(boolean started) {
        final List<String> names = new ArrayList<>();
        Intent intent;
        // Each getNext call removes the intent it returns. The loop therefore drains the queue
        // until it gets null, and a second call made right after returns an empty list.
        while ((intent = started ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Types a PIN into the pin library's screen under the view. */
    public static void enterPin(View view, String pin) {
        // Searches depth first and sets the PIN on every PinputView under the view. A view that is
        // neither a PinputView nor a ViewGroup is ignored.
        if (view instanceof PinputView) {
            ((PinputView) view).setText(pin);
            // Moves the main looper's clock forward one second and runs what becomes due. Work the
            // PIN screen posts with a delay of up to a second after the text is set has therefore
            // run when the helper returns.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                enterPin(((ViewGroup) view).getChildAt(i), pin);
            }
        }
    }

    /** Lays the view out on a 1080 by 1920 screen, so that its list shows its rows. */
    public static View layout(View view) {
        // EXACTLY forces the given size whatever the view asks for. Returning the view lets
        // callers cast it and use it in one expression.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    public static void idle() {
        // Runs only the main looper tasks already due, without moving the clock, so work posted
        // with a delay stays queued. HomeScreenTest advances the clock separately for its 250 ms
        // launch delay.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
