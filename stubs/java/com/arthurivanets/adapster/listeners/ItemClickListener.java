/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster.listeners;

import android.view.View;

/** A view click listener that reports the item and position it was made for. */
public class ItemClickListener<IT> implements View.OnClickListener {
    private final IT item;
    private final int position;
    private final OnItemClickListener<IT> listener;

    public ItemClickListener(IT item, int position, OnItemClickListener<IT> listener) {
        this.item = item;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClicked(view, item, position);
        }
    }
}
