/*
 * Tests that a fresh install starts at the launcher and then opens the guide page. Setup runs the
 * launcher's lifecycle, and the test advances the looper until it starts the next activity.
 */
package com.fenvorio.econuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenvorio.econuser.activity.AppLauncherActivity;
import com.fenvorio.econuser.activity.GuidePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: a fresh install shows the launcher, checks the version and 2 s later opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOpensGuide() throws Exception {
        TestSupport.freshInstall();
        AppLauncherActivity launcher = Robolectric.setupActivity(AppLauncherActivity.class);
        Intent next = null;
        // Up to 200 turns, each advancing the looper 100 ms, so the 2 s delay passes within about
        // 20 turns once the version check has answered.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = Shadows.shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull("the launcher opened nothing", next);
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
        // The guide is built with its lifecycle run, so a crash on its setup fails the test.
        System.out.println("Reached: " + guide.getClass().getSimpleName());
    }
}
