/*
 * Drives the settings screen as a user would: it taps rows of the preference list and picks snow
 * amounts in the dialog that the first row opens. An AnalogClock drawn onto a bitmap canvas shows
 * that the snow choice takes effect. The next started activity shows where each promo row leads.
 */
package com.lorlarel.snowlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {

    private SettingsActivity activity;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps row i of the preference screen, as the user would. */
    private void tapRow(int i) {
        ListView list = activity.getListView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // Idling the main looper runs the work the click posted, such as showing the dialog or
        // starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the snow setting and picks the entry at index. */
    private void chooseSnow(int index) {
        tapRow(0);
        // Picks the entry by its position in the dialog's list; the view argument can be null.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenSnowAmountIsPickedUpOnTheClocksNextFrame() {
        AnalogClock clock = new AnalogClock(activity);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        clock.draw(canvas);
        // With no snow choice saved, the clock makes 250 flakes.
        assertEquals(250, clock.X.size());

        chooseSnow(0);
        clock.draw(canvas);
        // Entry 0 gives 100 flakes and entry 2 gives 400, and the same clock picks up each choice
        // on its next draw without being rebuilt.
        assertEquals(100, clock.X.size());

        chooseSnow(2);
        clock.draw(canvas);
        assertEquals(400, clock.X.size());
    }

    private void assertRowOpens(int row, String address) {
        tapRow(row);
        // Rows 1 and 2 should each start a view intent that carries their listing address as data.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(address, started.getDataString());
    }

    @Test
    public void promoRowsOpenTheirStoreListings() {
        assertRowOpens(1, "https://play.google.com/store/apps/details?id=com.example.firstapp");
        assertRowOpens(2, "https://play.google.com/store/apps/details?id=com.example.secondapp&hl=en");
    }
}
