package com.zaldebex.skinfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

/** What the screen tests share. */
final class Screens {

    private Screens() {
    }

    /** The class name of the next activity that the given one started. */
    static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void assertStartedAndFinished(Activity activity, Class<?> next) {
        assertEquals(next.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Leaves the device with no active network. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
