/*
 * Checks app start under Robolectric. The running application must be the AppController singleton,
 * and the activity named by the package's launch intent must build into a MatchesActivity whose
 * window is shown.
 */
package com.lanletia;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanletia.fragments.alerts_matches.MatchesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app as its launcher does: AppController is created and the matches screen opens. */
    @Test
    public void appStartsOnTheMatchesScreen() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        // The launcher class is read from the launch intent instead of being named, so the test
        // follows whichever activity is registered to launch the package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(launcher instanceof MatchesActivity);
        assertTrue(launcher.getWindow().getDecorView().isShown());
    }
}
