/*
 * Checks the first-launch path from the launcher activity. The launcher intent must point at the
 * welcome screen, whose skip button leads through the splash screen to login. A second launch of
 * the welcome screen then goes straight to the splash screen and finishes itself, so something
 * from the first run is remembered between launches.
 */
package com.oblanor.niloyhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.SplashScreenActivity;
import com.oblanor.niloyhero.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void aFreshLaunchShowsTheIntroWhoseSkipLeadsToLoginAndLaterLaunchesGoStraightOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity intro = launch(WelcomeActivity.class, launch);
        assertFalse(intro.isFinishing());
        click(intro, R.id.btn_skip);
        Intent next = nextStarted(intro);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        SplashScreenActivity splash = launch(SplashScreenActivity.class, next);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // Uses the same launcher intent as before; the finishing check proves the intro is not
        // shown a second time.
        WelcomeActivity later = launch(WelcomeActivity.class, launch);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
