/*
 * Checks where the splash goes once its 2000 ms delay has run: the home screen when a network is
 * active, and the no-internet screen when there is none. It also checks that the no-internet
 * screen's button3 starts the splash again. Each case also checks that the screen it leaves is
 * finishing.
 */
package com.zaldebex.skinfree;

import static com.zaldebex.skinfree.Screens.assertStartedAndFinished;
import static com.zaldebex.skinfree.Screens.goOffline;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher splash and the no-internet screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity splashAfterDelay() {
        Activity splash = Robolectric.buildActivity(SplashFreeFireScreenActivity.class).setup().get();
        // Three seconds of looper time passes the splash's 2000 ms postDelayed, so the redirect
        // has already run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void splashOpensHomeScreenWhenOnline() {
        assertStartedAndFinished(splashAfterDelay(), MainFreeFireActivity.class);
    }

    @Test
    public void splashOpensNoInternetScreenWhenOffline() {
        // The online test calls no setup and relies on Robolectric's default active network, so
        // only this case clears it.
        goOffline();
        assertStartedAndFinished(splashAfterDelay(), InterFreeFireActivity.class);
    }

    @Test
    public void retryGoesBackThroughSplash() {
        Activity offline = Robolectric.buildActivity(InterFreeFireActivity.class).setup().get();
        offline.findViewById(R.id.button3).performClick();
        assertStartedAndFinished(offline, SplashFreeFireScreenActivity.class);
    }
}
