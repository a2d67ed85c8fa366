/*
 * Checks under Robolectric that the application builds its component graph at startup and that its
 * Realm service opens a database in the app's files directory.
 */
package com.prirarix.bittyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationBuildsTheGraphAndOpensTheDefaultRealm() {
        final BittyApplication app = BittyApplication.from(RuntimeEnvironment.getApplication());
        assertNotNull(app.getAppComponent().getAppService());
        final Realm realm = app.getAppComponent().getRealmService().getRealm();
        // The expected value is the path of default.realm under getFilesDir(). The realm is closed
        // afterwards so it does not stay open after the test.
        assertEquals(new File(app.getFilesDir(), "default.realm").getPath(), realm.f());
        realm.close();
    }
}
