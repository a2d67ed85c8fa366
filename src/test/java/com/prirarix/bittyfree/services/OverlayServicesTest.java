/*
 * Tests the two overlay services through the windows they add to the shadow window manager.
 * Robolectric records startService calls without running the service, so each test builds its
 * services with ServiceController and checks windows() after create and destroy. In the cases
 * tested, a screen-off starts LockscreenViewService only while LockscreenService's receiver is
 * registered and the lockscreen flag is set.
 */
package com.prirarix.bittyfree.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.tools.TinyDB;
import com.prirarix.bittyfree.views.LockscreenView;
import com.prirarix.bittyfree.views.StatusBarTouchInterceptor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OverlayServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<View> windows() {
        // Shadow.extract returns the window manager's shadow. Its view list holds each view that
        // has been added and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private List<String> screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestApps.idle();
        // This also drains the started-service queue, so each call sees only the services started
        // by its own broadcast.
        return TestApps.services(true);
    }

    @Test
    public void screenOffShowsTheLockscreenUntilItIsClosed() {
        new TinyDB(app).putBoolean("lockscreen_enabled", true);
        // Creating the service registers its screen receiver. Without that registration the
        // broadcast below would reach no receiver.
        final ServiceController<LockscreenService> lockscreen = Robolectric.buildService(LockscreenService.class).create();
        assertTrue(screenOff().contains(LockscreenViewService.class.getName()));

        // The screen-off broadcast only recorded the start, so the overlay service is created here
        // to get its window.
        final ServiceController<LockscreenViewService> overlay = Robolectric.buildService(LockscreenViewService.class).create();
        assertEquals(1, windows().size());
        final LockscreenView view = (LockscreenView) windows().get(0);
        assertFalse(((TextView) view.findViewById(R.id.hours)).getText().toString().isEmpty());
        assertFalse(((TextView) view.findViewById(R.id.minutes)).getText().toString().isEmpty());
        assertFalse(((TextView) view.findViewById(R.id.date)).getText().toString().isEmpty());

        // The close button makes the service stop itself. Robolectric only records that, so
        // destroy is called to run onDestroy, and the window count drops to zero.
        view.findViewById(R.id.button_close_lockscreen).performClick();
        assertTrue(shadowOf(overlay.get()).isStoppedBySelf());
        overlay.destroy();
        assertTrue(windows().isEmpty());

        lockscreen.destroy();
        // Destroying LockscreenService unregisters its receiver, so the same broadcast starts
        // nothing even though the flag is still true.
        assertTrue(screenOff().isEmpty());
    }

    @Test
    public void screenOffWithTheLockscreenOffShowsNothing() {
        Robolectric.buildService(LockscreenService.class).create();
        // The service runs, but the lockscreen flag is unset in this test, so a screen-off starts
        // no overlay.
        assertTrue(screenOff().isEmpty());
    }

    @Test
    public void statusBarBlockerTakesEveryTouchOverTheStatusBar() {
        final ServiceController<StatusBarService> service = Robolectric.buildService(StatusBarService.class).create();
        final View blocker = windows().get(0);
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) blocker.getLayoutParams();
        // The expected height is the framework's status_bar_height dimension, looked up by name.
        // Asserting that it is positive makes sure the comparison uses a real value.
        final int statusBarHeight = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBarHeight > 0);
        assertEquals(statusBarHeight, params.height);
        assertEquals(Gravity.TOP, params.gravity);
        // A down event at 10,10 lies inside the strip. Returning true means the interceptor keeps
        // the event instead of passing it on.
        assertTrue(((StatusBarTouchInterceptor) blocker).onInterceptTouchEvent(
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0)));

        service.destroy();
        assertTrue(windows().isEmpty());
    }
}
