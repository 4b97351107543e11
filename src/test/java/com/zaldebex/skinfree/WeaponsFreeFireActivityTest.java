/*
 * Checks the skins screen. The list under rv_book holds ten entries, and its first and last rows
 * show their weapon, skin and points texts. Tapping a row opens a dialog whose positive button
 * starts a view intent for the urlcong string and finishes the screen. The back image returns to
 * the home screen.
 */
package com.zaldebex.skinfree;

import static com.zaldebex.skinfree.Screens.assertStartedAndFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The skins list, its redeem dialog and Back. */
@RunWith(RobolectricTestRunner.class)
public class WeaponsFreeFireActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up screen from this initialiser.
     */
    private final WeaponsFreeFireActivity skins =
            Robolectric.buildActivity(WeaponsFreeFireActivity.class).setup().get();

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = skins.findViewById(R.id.rv_book);
        // RecyclerView only creates holders for rows that are laid out. Scrolling and then idling
        // the looper lets layout run, so a far row such as 9 has a holder instead of null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTenSkinsInOrder() {
        // The count comes from the adapter rather than from bound rows, since only visible rows
        // have holders.
        assertEquals(10, ((RecyclerView) skins.findViewById(R.id.rv_book)).getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(0);
        assertEquals("XM8", text(first, R.id.bookTitle));
        assertEquals("Lively Beast", text(first, R.id.bookSubtitle));
        assertEquals("300 points", text(first, R.id.tvPrice));
        RecyclerView.ViewHolder last = row(9);
        assertEquals("Kar98k", text(last, R.id.bookTitle));
        assertEquals("Ice blue", text(last, R.id.bookSubtitle));
    }

    @Test
    public void tappingRowOffersRedeem() {
        // The dialog's texts come from string resources, so they are compared with getString
        // rather than with literals.
        row(3).itemView.performClick();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals(skins.getString(R.string.congratulations), dialog.getTitle().toString());
        assertEquals(skins.getString(R.string.description_congratulations), dialog.getMessage().toString());

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button click run before the started intent and finishing
        // state are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent redeem = shadowOf(skins).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redeem.getAction());
        assertEquals(skins.getString(R.string.urlcong), redeem.getDataString());
        assertTrue(skins.isFinishing());
    }

    @Test
    public void backImageReturnsHome() {
        skins.findViewById(R.id.back).performClick();
        assertStartedAndFinished(skins, MainFreeFireActivity.class);
    }
}
