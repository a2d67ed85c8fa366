/*
 * Tests the app chooser from loading to saving. setUp installs three launchable apps and one
 * without a launcher activity, saves Cherry as the only chosen app, and routes RxJava's
 * computation scheduler to a TestScheduler so the test decides when the background load runs.
 * start() checks the progress view on both sides of that load and lays out the list. rows() reads
 * each row as its label plus checkbox state, and saved() reads back what Realm holds.
 */
package com.prirarix.bittyfree.ui.appchooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prirarix.bittyfree.BittyApplication;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.data.model.AppObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AppChooserTest {

    private final TestScheduler background = new TestScheduler();
    private ActivityController<AppChooserActivity> controller;
    private AppChooserActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Background work waits for the test to run it; results reach the screen through the main looper.
        RxJavaHooks.setOnComputationScheduler(scheduler -> background);
        TestApps.install("com.example.b", "banana", true);
        TestApps.install("com.example.a", "Apple", true);
        TestApps.install("com.example.c", "Cherry", true);
        TestApps.install("com.example.service", "Aardvark", false);
        TestApps.save("com.example.c", "Cherry");
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the hook does not carry over into later tests in the
        // same JVM.
        RxJavaHooks.reset();
    }

    private void start() {
        controller = Robolectric.buildActivity(AppChooserActivity.class).setup();
        activity = controller.get();
        // The progress view is still visible because the background load has not run yet.
        // triggerActions runs the load, and idle delivers its result on the main thread.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        background.triggerActions();
        TestApps.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        list = (RecyclerView) activity.findViewById(R.id.fragment_app_chooser_list);
        // The list must be laid out before getChildAt returns any rows.
        TestApps.layout(list);
    }

    private void tap(int position) {
        list.getChildAt(position).performClick();
        // Laid out again after each tap so the rows the tap changed are bound before they are
        // read.
        TestApps.layout(list);
    }

    private String row(int position) {
        final View row = list.getChildAt(position);
        // For example, a checked Cherry row reads "Cherry [x]".
        return ((TextView) row.findViewById(R.id.list_app_chooser_app_label)).getText()
                + (((CheckBox) row.findViewById(R.id.list_app_chooser_app_checkbox)).isChecked() ? " [x]" : " [ ]");
    }

    private List<String> rows() {
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(row(i));
        }
        return rows;
    }

    private static List<String> saved() {
        final Realm realm = Realm.getDefaultInstance();
        final List<String> saved = new ArrayList<>();
        for (AppObject app : realm.a(AppObject.class).a("label")) {
            // Each saved app must carry non-empty icon bytes. Each entry reads as package then
            // label, for example "com.example.a Apple".
            assertTrue(app.getIconBytes().length > 0);
            saved.add(app.getPackageNameText() + " " + app.getLabelText());
        }
        realm.close();
        return saved;
    }

    private String message() {
        // The id of the snackbar's text view comes from the design support library, not from the
        // app's resources.
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void listsLaunchableAppsByLabelAndSavesTheCheckedOnes() {
        start();
        // Rows are ordered by label ignoring case: "banana" falls between "Apple" and "BittyFree",
        // where a case-sensitive order would put it after "Cherry". BittyFree is this app's own
        // launcher entry. Aardvark is absent because it has no launcher activity, and Cherry
        // starts checked because setUp saved it.
        assertEquals(Arrays.asList("Apple [ ]", "banana [ ]", "BittyFree [ ]", "Cherry [x]"), rows());

        tap(0);
        // Position 0 is Apple, which becomes checked. Position 3 is Cherry, the saved app, which
        // becomes unchecked.
        tap(3);
        assertEquals(Arrays.asList("Apple [x]", "banana [ ]", "BittyFree [ ]", "Cherry [ ]"), rows());

        activity.findViewById(R.id.fragment_app_chooser_fab).performClick();
        TestApps.idle();
        // The save replaces the earlier set: the unchecked Cherry is gone and only Apple remains.
        assertEquals(Arrays.asList("com.example.a Apple"), saved());
        assertEquals("Safe applications list saved", message());
    }

    @Test
    public void aFailedSaveKeepsTheEarlierSet() {
        start();
        tap(0);
        // Apple is uninstalled after being checked, so saving it fails. The saved set must then
        // still be Cherry alone.
        shadowOf(activity.getPackageManager()).removePackage("com.example.a");

        activity.findViewById(R.id.fragment_app_chooser_fab).performClick();
        TestApps.idle();
        assertEquals(Arrays.asList("com.example.c Cherry"), saved());
        assertEquals("Error saving safe applications. Try again", message());
    }

    @Test
    public void savedAppsSurviveANewApplication() {
        start();
        tap(0);
        activity.findViewById(R.id.fragment_app_chooser_fab).performClick();
        controller.pause().stop().destroy();

        // A second application object is attached to the same base context through the framework's
        // hidden attach method and then created. It builds a fresh component graph over the same
        // files directory and Realm data.
        final BittyApplication restarted = new BittyApplication();
        ReflectionHelpers.callInstanceMethod(restarted, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        final List<String> labels = new ArrayList<>();
        // The subscriber collects labels, and the assertion follows subscribe directly. Apple,
        // saved in this run, and Cherry, saved in setUp, come back ordered by label.
        restarted.getAppComponent().getRealmService().getAppsSortedByLabel()
                .subscribe(apps -> apps.forEach(app -> labels.add(app.getLabelText())));
        assertEquals(Arrays.asList("Apple", "Cherry"), labels);
    }
}
