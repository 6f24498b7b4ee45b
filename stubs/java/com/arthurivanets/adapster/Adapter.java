/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster;

import com.arthurivanets.adapster.model.BaseItem;

import java.util.List;

/** An adapter holding items; items get it when they create and bind their view holders. */
public interface Adapter<IT extends BaseItem> {
    void setItems(List<IT> items);

    void deleteItem(IT item);
}
