/*
 * Stand-in for adapster 1.0.13 (com.arthurivanets.adapster, a runtime dependency of
 * persistentsearchview 1.1.3, not served by any registry). Only the members persistentsearchview's
 * compiled classes use (found with javap -c); written from those uses.
 */
package com.arthurivanets.adapster.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.adapster.Adapter;
import com.arthurivanets.adapster.markers.ItemResources;
import com.arthurivanets.adapster.model.BaseItem;
import com.arthurivanets.adapster.model.markers.Trackable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over trackable items: the view type of a position is its item's layout,
 * view holders are made by the first item with that layout and bound by the item at the position,
 * and items are found again by their track key.
 */
public abstract class TrackableRecyclerViewAdapter<KT, IT extends BaseItem & Trackable<KT>, VH extends BaseItem.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Adapter<IT> {
    private final LayoutInflater layoutInflater;
    private final List<IT> items;

    public TrackableRecyclerViewAdapter(Context context, List<IT> items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
    }

    /** What items get when they create and bind their view holders. */
    public abstract ItemResources getResources();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        for (IT item : items) {
            if (item.getLayout() == viewType) {
                return (VH) item.init(this, parent, layoutInflater, getResources());
            }
        }
        throw new IllegalStateException("No item has the layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        IT item = items.get(position);
        item.bind(this, holder, getResources());
        assignListeners(holder, position, item);
    }

    /** Drops the listeners a recycled holder kept from its last item; subclasses then add their own. */
    protected void assignListeners(VH holder, int position, IT item) {
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public void setItems(List<IT> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Removes the item with the same track key. */
    @Override
    public void deleteItem(IT item) {
        for (int i = 0; i < items.size(); i++) {
            Object key = items.get(i).getTrackKey();
            if (key == null ? item.getTrackKey() == null : key.equals(item.getTrackKey())) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
