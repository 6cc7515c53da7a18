/*
 * Binds a list of Palette items to inflated palette_card views, showing each item's image and
 * text, and turns a tapped position into a saved setting. Each new PaletteViewHolder receives this
 * adapter along with its view. The list is kept by reference, so it is not copied.
 */
package com.solronix.recycleadapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlarel.snowlivewallpaper.R;

import java.util.List;

/**
 * Shows each Palette as a card; a tapped card stores its number as the "bg" setting that
 * AnalogClock reads.
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<PaletteViewHolder> {

    private List<Palette> palettes;
    private Context context;

    public MyRecyclerAdapter(Context context, List<Palette> palettes) {
        this.context = context;
        this.palettes = palettes;
    }

    @Override
    public PaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.palette_card, parent, false);
        return new PaletteViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(PaletteViewHolder holder, int position) {
        Palette palette = palettes.get(position);
        holder.img_logo.setImageResource(palette.getimage());
        holder.contentText.setText(palette.getHexValue());
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }

    public void onclick(int position) {
        // The number is saved as a String under "bg", and the test reads it back with getString.
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the wallpaper's next frame already sees the change. A position outside the list throws
        // from List.get.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("bg", String.valueOf(palettes.get(position).getIntValue())).apply();
    }
}
