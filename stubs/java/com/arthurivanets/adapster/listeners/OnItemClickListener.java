/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster.listeners;

import android.view.View;

public interface OnItemClickListener<IT> {
    void onItemClicked(View view, IT item, int position);
}
