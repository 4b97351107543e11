/*
 * Checks the wheel screen and its result screen. Pressing play disables and dims the play view
 * right away. When the spin ends, the slice's coins are added to the stored "Coins" string, the
 * amount is toasted, the result screen is started and the view is restored. On opening, an offline
 * wheel sends the user to the no-internet screen within 1100 ms of looper time, while an online
 * one stays. The back images of both screens return home, and spin again on the result opens a new
 * wheel.
 */
package com.zaldebex.skinfree;

import static com.zaldebex.skinfree.Screens.assertStartedAndFinished;
import static com.zaldebex.skinfree.Screens.goOffline;
import static com.zaldebex.skinfree.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The lucky wheel, its connection check and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class WheelFreeFireActivityTest {

    private static WheelFreeFireActivity wheel() {
        return Robolectric.buildActivity(WheelFreeFireActivity.class).setup().get();
    }

    @Test
    public void playAddsTheSliceCoinsAndOpensResult() {
        SharedPreferences rewards = RuntimeEnvironment.getApplication().getSharedPreferences("Rewards", Context.MODE_PRIVATE);
        rewards.edit().putString("Coins", "100").apply();
        WheelFreeFireActivity wheel = wheel();
        View play = wheel.findViewById(R.id.play);
        // The state is checked right after the click, before any looper time passes.
        play.performClick();
        assertFalse(play.isEnabled());
        assertEquals(0.5f, play.getAlpha(), 0);

        // Five seconds covers the 4000 ms spin animation of LuckyWheelView and the handling that
        // follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast has the form "+ N Coins", and stripping both ends leaves N. For example, "+ 12
        // Coins" gives 12, which must be one of the listed slice values.
        int coin = Integer.parseInt(toast.replace("+ ", "").replace(" Coins", ""));
        assertTrue(toast, Arrays.asList(0, 4, 8, 12, 16, 20, 24, 30).contains(coin));
        // The balance stays a string: with 100 stored and 12 won, it becomes "112".
        assertEquals(String.valueOf(100 + coin), rewards.getString("Coins", null));
        assertEquals(SpinFreeFireActivity.class.getName(), nextStarted(wheel));
        assertTrue(play.isEnabled());
        assertEquals(1f, play.getAlpha(), 0);
    }

    @Test
    public void offlineWheelOpensNoInternetScreen() {
        goOffline();
        WheelFreeFireActivity wheel = wheel();
        // 1100 ms of looper time is enough for the offline check to have sent the user on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertStartedAndFinished(wheel, InterFreeFireActivity.class);
    }

    @Test
    public void onlineWheelStays() {
        WheelFreeFireActivity wheel = wheel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // null means the wheel started nothing during the 3 seconds.
        assertNull(shadowOf(wheel).getNextStartedActivity());
        assertFalse(wheel.isFinishing());
    }

    @Test
    public void backImagesReturnHome() {
        WheelFreeFireActivity wheel = wheel();
        wheel.findViewById(R.id.imageView11).performClick();
        assertStartedAndFinished(wheel, MainFreeFireActivity.class);

        // The result screen is built directly, with no spin before it. Its layout also has an
        // imageView11 that goes home.
        SpinFreeFireActivity result = Robolectric.buildActivity(SpinFreeFireActivity.class).setup().get();
        result.findViewById(R.id.imageView11).performClick();
        assertStartedAndFinished(result, MainFreeFireActivity.class);
    }

    @Test
    public void spinAgainOpensNewWheel() {
        SpinFreeFireActivity result = Robolectric.buildActivity(SpinFreeFireActivity.class).setup().get();
        result.findViewById(R.id.spin).performClick();
        assertStartedAndFinished(result, WheelFreeFireActivity.class);
    }
}
