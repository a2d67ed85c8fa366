/*
 * Tests the home screen activity: the grid of saved apps, launching an app from its card, the back
 * button, and the parent settings menu item. The grid tests install Zebra, save it along with a
 * package that is not installed, and lay the grid out at the 360 by 640 dp portrait size the class
 * sets. Card order, styling and click results can then be read from the child views.
 */
package com.prirarix.bittyfree.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.TestApps;
import com.prirarix.bittyfree.ui.pinentry.PinEntryActivity;

import java.time.Duration;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class HomeScreenTest {

    private BittyActivity activity;

    private BittyActivity start() {
        final ActivityController<BittyActivity> controller = Robolectric.buildActivity(BittyActivity.class).setup();
        // Runs work posted during setup so its results are on screen before the test reads the
        // views.
        TestApps.idle();
        return controller.get();
    }

    /** The home grid with an installed app, Zebra, and one no longer installed, apple. */
    private RecyclerView gridOfTwo() {
        TestApps.install("com.example.zebra", "Zebra", true);
        // Both apps are saved, but only Zebra is installed, so apple becomes the greyed card.
        TestApps.save("com.example.zebra", "Zebra", "com.example.gone", "apple");
        activity = start();
        // The grid is laid out at a fixed size so the RecyclerView creates its child cards.
        return (RecyclerView) TestApps.layout(activity.findViewById(R.id.app_recycler_view));
    }

    private static String label(View card) {
        return ((TextView) card.findViewById(R.id.cardview_app_label)).getText().toString();
    }

    private static Drawable icon(View card) {
        return ((ImageView) card.findViewById(R.id.cardview_app_icon)).getDrawable();
    }

    private static int titleColor(View card) {
        return ((ColorDrawable) card.findViewById(R.id.title_block).getBackground()).getColor();
    }

    @Test
    public void gridShowsSavedAppsByLabelWithUninstalledGreyed() {
        final RecyclerView grid = gridOfTwo();

        // At this 360 dp portrait configuration the grid has three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        // Cards are ordered by label ignoring case: lowercase "apple" comes before "Zebra", where
        // a case-sensitive order would reverse them.
        assertEquals("apple", label(grid.getChildAt(0)));
        assertEquals("Zebra", label(grid.getChildAt(1)));
        assertEquals(ContextCompat.getColor(activity, R.color.disabled_text), titleColor(grid.getChildAt(0)));
        assertEquals(ContextCompat.getColor(activity, R.color.primary), titleColor(grid.getChildAt(1)));
        // The uninstalled card's icon has a color filter and the installed card's icon has none.
        // The title block colors also tell the two cards apart.
        assertNotNull(icon(grid.getChildAt(0)).getColorFilter());
        assertNull(icon(grid.getChildAt(1)).getColorFilter());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void tapStartsTheAppAfterADelayOrSaysItIsNotInstalled() {
        final RecyclerView grid = gridOfTwo();

        grid.getChildAt(1).performClick();
        // Nothing starts right after the click. The launch is posted with a delay and arrives only
        // once the main looper's clock moves 250 ms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        final Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.zebra", launched.getComponent().getPackageName());
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        grid.getChildAt(0).performClick();
        // Idling lets the snackbar for the uninstalled card appear before its text is read.
        TestApps.idle();
        final View snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("App not installed", ((TextView) snackbar).getText().toString());
    }

    @Test
    public void backStartsHomeAndStays() {
        final BittyActivity activity = start();
        // Back starts the home intent instead of finishing, so the activity stays open.
        activity.onBackPressed();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void parentSettingsItemOpensPinEntry() {
        final BittyActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.parent_settings);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinEntryActivity.class.getName(), intent.getComponent().getClassName());
        // The settings entry must also open with the pull-up animation.
        assertEquals(R.anim.pull_up_from_bottom, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
