package com.oblanor.niloyhero;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void launcherWithNoSavedSessionReachesLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = launch(SplashScreenActivity.class, launch);

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
