/*
 * Checks the home screen under Robolectric. It covers the balance read from the "Rewards"
 * preferences under "Coins", the two cards that start the wheel and skins screens, and Back. Back
 * shows a rate dialog when no "rate" value is stored. answerRateDialog starts from 40 coins and
 * presses one dialog button, and each test then checks the coin total and the "rate" value that
 * button leaves. Once "rate" is "rated", Back starts the launcher home screen and shows no dialog.
 */
package com.zaldebex.skinfree;

import static com.zaldebex.skinfree.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen: balance, cards and the rate dialog that Back shows. */
@RunWith(RobolectricTestRunner.class)
public class MainFreeFireActivityTest {

    /**
     * This uses the same file and mode the screen reads, so a value written here is what the next
     * home() shows. The "0" check in showsStoredBalanceOrZero relies on each test starting with no
     * "Coins" value.
     */
    private final SharedPreferences rewards =
            RuntimeEnvironment.getApplication().getSharedPreferences("Rewards", Context.MODE_PRIVATE);

    /**
     * setup() takes the activity through create, start and resume, so the balance text and click
     * listeners are in place when it returns.
     */
    private MainFreeFireActivity home() {
        return Robolectric.buildActivity(MainFreeFireActivity.class).setup().get();
    }

    private String balance(MainFreeFireActivity home) {
        return ((TextView) home.findViewById(R.id.textViewCoins)).getText().toString();
    }

    /** Stores 40 coins, presses Back and answers the rate dialog with the given button. */
    private MainFreeFireActivity answerRateDialog(int button) {
        rewards.edit().putString("Coins", "40").apply();
        MainFreeFireActivity home = home();
        home.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the main-looper work the button click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        return home;
    }

    @Test
    public void showsStoredBalanceOrZero() {
        // With no "Coins" stored, the screen shows 0. A second screen built after the write reads
        // the 40.
        assertEquals("0", balance(home()));
        rewards.edit().putString("Coins", "40").apply();
        assertEquals("40", balance(home()));
    }

    @Test
    public void cardsOpenWheelAndSkins() {
        MainFreeFireActivity home = home();
        home.findViewById(R.id.spin).performClick();
        // nextStarted pops the intent it reads, so the second check sees only the skins card's
        // intent.
        assertEquals(WheelFreeFireActivity.class.getName(), nextStarted(home));
        home.findViewById(R.id.wepons).performClick();
        assertEquals(WeaponsFreeFireActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void rateDialogHasItsOwnTitle() {
        home().onBackPressed();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("Rate this app", dialog.getTitle().toString());
        assertEquals("Do you like this app? Please rate us.", dialog.getMessage().toString());
    }

    @Test
    public void rateNowAdds25AndOpensStorePage() {
        // 40 + 25 = 65, and the test checks it both in storage and on the same screen. It also
        // checks that a market: view intent for the app's package is the next one started.
        MainFreeFireActivity home = answerRateDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("65", rewards.getString("Coins", null));
        assertEquals("65", balance(home));
        assertEquals("rated", rewards.getString("rate", null));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zaldebex.skinfree", store.getDataString());
    }

    @Test
    public void noThanksAdds50() {
        answerRateDialog(AlertDialog.BUTTON_NEGATIVE);
        // 40 + 50 = 90.
        assertEquals("90", rewards.getString("Coins", null));
        assertEquals("rated", rewards.getString("rate", null));
    }

    @Test
    public void remindLaterKeepsCoins() {
        answerRateDialog(AlertDialog.BUTTON_NEUTRAL);
        // The neutral button leaves the 40 untouched and stores "remind" instead of "rated".
        assertEquals("40", rewards.getString("Coins", null));
        assertEquals("remind", rewards.getString("rate", null));
    }

    @Test
    public void backAfterRatingGoesToLauncherHome() {
        rewards.edit().putString("rate", "rated").apply();
        MainFreeFireActivity home = home();
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        // A null latest dialog means no dialog was created in this test.
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
