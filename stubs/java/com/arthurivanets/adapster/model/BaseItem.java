/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.adapster.Adapter;
import com.arthurivanets.adapster.markers.ItemResources;

/**
 * A list item wrapping its model (IM). It makes its own view holder (init, laid out from
 * getLayout()) and binds the model into it (bind).
 */
public abstract class BaseItem<IM, VH extends BaseItem.ViewHolder<IM>, IR extends ItemResources> {
    private final IM itemModel;

    public BaseItem(IM itemModel) {
        this.itemModel = itemModel;
    }

    public IM getItemModel() {
        return itemModel;
    }

    /** The layout of this item's view; items with the same layout share view holders. */
    public abstract int getLayout();

    /** Inflates the item's view into parent and wraps it in a view holder. */
    public abstract RecyclerView.ViewHolder init(Adapter adapter, ViewGroup parent, LayoutInflater inflater, IR resources);

    /** Binds this item's model into the holder; subclasses then fill the holder's views. */
    public void bind(Adapter adapter, VH viewHolder, IR resources) {
        viewHolder.bindData(itemModel);
    }

    public static class ViewHolder<IM> extends RecyclerView.ViewHolder {
        private IM boundData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(IM data) {
            this.boundData = data;
        }

        public IM getBoundData() {
            return boundData;
        }
    }
}
