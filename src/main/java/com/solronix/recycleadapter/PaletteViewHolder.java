/*
 * Binds one list item view to its logo image, content text and card, and routes each click on the
 * card back to the adapter passed in, with the holder's position.
 */
package com.solronix.recycleadapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlarel.snowlivewallpaper.R;

public class PaletteViewHolder extends RecyclerView.ViewHolder {

    protected ImageView img_logo;
    protected TextView contentText;
    protected CardView card;
    /**
     * Stored as Object and cast to MyRecyclerAdapter on every click, so an adapter of any other
     * type fails only when a card is clicked.
     */
    Object adapter;

    public PaletteViewHolder(View itemView,Object adapter) {
        super(itemView);
        img_logo = itemView.findViewById(R.id.img_logo);
        contentText = itemView.findViewById(R.id.content);
        // The root item view itself must be a CardView, or this cast throws while the holder is
        // built.
        card = (CardView) itemView ;
        this.adapter = adapter;

        // Forward card clicks to the owning adapter with this holder's position
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("PaletteViewHolder", "clicked " +getPosition());
                ((MyRecyclerAdapter) adapter).onclick(getPosition());
            }
        });
    }

}
