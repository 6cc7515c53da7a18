/*
 * Builds the launcher list of background cards: onCreate pairs each drawable in BACKS with a
 * 1-based label and number, wraps them as Palette items and shows them in a RecyclerView made in
 * code, with MyRecyclerAdapter handling the taps.
 */
package com.lorlarel.snowlivewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solronix.recycleadapter.MyRecyclerAdapter;
import com.solronix.recycleadapter.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: one card per background; tapping one makes it the wallpaper's background.
 */
public class PaletteActivity extends Activity {

    private static final int[] BACKS = {R.drawable.back1, R.drawable.back2, R.drawable.back3,
            R.drawable.back4, R.drawable.back5, R.drawable.back6, R.drawable.back7,
            R.drawable.back8, R.drawable.back9, R.drawable.back10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Palette> palettes = new ArrayList<Palette>();
        // Numbers start at 1, so back3 at index 2 gets label argument 3 and number 3; the test
        // expects that card to read "Background 3" and to store "3".
        for (int i = 0; i < BACKS.length; i++) {
            palettes.add(new Palette(BACKS[i], getString(R.string.palette_item, i + 1), i + 1));
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MyRecyclerAdapter(this, palettes));
        setContentView(list);
    }
}
