/*
 * Checks the launcher end to end: it starts PaletteActivity, finds the third card in its
 * RecyclerView, checks the label, taps the card and reads back the stored "bg" setting.
 */
package com.lorlarel.snowlivewallpaper;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaletteActivityTest {

    @Test
    public void tappingACardStoresItsNumberAsBackground() {
        // setup runs create, start and resume, so the list is laid out and its first cards exist
        // as child views.
        PaletteActivity activity = Robolectric.buildActivity(PaletteActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        // Child 2 is the third card, built from back3 with number 3.
        assertEquals("Background 3", ((TextView) list.getChildAt(2).findViewById(R.id.content)).getText().toString());

        list.getChildAt(2).performClick();

        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("bg", null));
    }
}
