/*
 * Feeds a RecyclerView a fixed number of cards that cycle through a shorter image array, and gives
 * every card the same click listener; with count 12 and 4 pictures, cards 0, 4 and 8 all show
 * pics[0].
 */
package com.client.astrology.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.client.astrology.R;

/**
 * Shows count cards; card i shows pics[i % pics.length]. Child 0 of each CardView is the image and
 * child 1 the cover that CardsUpdater fades.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderCard> {

    private final int[] pics;
    private final int count;
    private final View.OnClickListener listener;

    public SliderAdapter(int[] pics, int count, View.OnClickListener listener) {
        this.pics = pics;
        this.count = count;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SliderCard onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates the card unattached, because the RecyclerView adds it itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slider_card, parent, false);
        // The listener finds the clicked card through getChildAdapterPosition(view).
        view.setOnClickListener(listener);
        return new SliderCard(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderCard holder, int position) {
        // The modulo lets count exceed pics.length; an empty pics array would throw
        // ArithmeticException here.
        holder.imageView.setImageResource(pics[position % pics.length]);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class SliderCard extends RecyclerView.ViewHolder {
        final ImageView imageView;

        SliderCard(View itemView) {
            super(itemView);
            // Assumes the layout root is a CardView whose first child is an ImageView; a different
            // layout would throw ClassCastException.
            imageView = (ImageView) ((CardView) itemView).getChildAt(0);
        }
    }
}
