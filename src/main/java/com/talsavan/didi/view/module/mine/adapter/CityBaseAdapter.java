/*
 * Generic RecyclerView adapter that inflates every row from one layoutId through the module's
 * ViewHolder and leaves the binding of each item to the subclass's convert. bindItem stores the
 * position on the holder, then attaches click and long-click listeners that pass the item and its
 * position to an ItemEventListener, and only then calls convert. The first parent seen in
 * createItemHolder is kept and handed to the listener as the list view.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.module.mine.weight.ItemEventListener;
import com.talsavan.didi.view.module.mine.weight.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CityBaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * Shared by reference with the list given to the constructor or adopted by setData; setData
     * later clears and refills this same object in place.
     */
    protected List<T> items;
    protected int layoutId;
    protected LayoutInflater inflater;
    protected Context context;
    protected ViewGroup parent;
    private ItemEventListener listener;

    public CityBaseAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.get(context, null, parent, layoutId, -1);
        // Only the first parent is kept, and the listeners report it for every holder.
        if (this.parent == null)
            this.parent = parent;
        return holder;
    }


    protected int getHolderPosition(final RecyclerView.ViewHolder holder) {
        // Returns the position that bindItem stored, not the adapter's current position at click
        // time.
        int position = ((ViewHolder) holder).getItemPosition();
        return position;
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Must run before setClickListeners, because the long-click handler reads this stored
        // position.
        holder.setPosition(position);
        setClickListeners(position, holder);
        convert(holder, items.get(position));
    }

    protected void setClickListeners(final int position, final ViewHolder holder) {
        // Subclasses can turn listeners off for chosen view types by overriding
        // shouldSetListeners.
        if (!shouldSetListeners(getItemViewType(position)))
            return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click reports the position captured at bind time. Long click reads the position
                // that bindItem stored in the holder, which a header wrapper does not shift.
                if (listener != null)
                    listener.onItemClick(parent, v, items.get(position), position);
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // events.
                if (listener != null) {
                    int position = getHolderPosition(holder);
                    return listener.onItemLongClick(parent, v, items.get(position), position);
                }
                // Returning false leaves the long press unconsumed, so the normal click can still
                // fire after it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setData(List<T> items) {
        // Three cases: new items replace the contents of the existing list, null clears it, and
        // with no list yet the argument is adopted as is.
        if (this.items != null) {
            if (items != null) {
                // The items are copied first because the argument may be this.items itself, and
                // clearing before copying would then empty both.
                List<T> tmp = new ArrayList<>();
                tmp.addAll(items);
                this.items.clear();
                this.items.addAll(tmp);
            } else
                this.items.clear();
        } else
            this.items = items;
        // A full refresh runs in every branch, with no per-item change events.
        notifyDataSetChanged();
    }

    /**
     * Called on every bind with the item at that position; it fills the holder's views.
     */
    public abstract void convert(ViewHolder holder, T t);

    protected boolean shouldSetListeners(int viewType) {
        return true;
    }

    /**
     * Returns this so the call can be chained after construction; a null listener silences clicks.
     */
    public CityBaseAdapter setOnItemEventListener(ItemEventListener listener) {
        this.listener = listener;
        return this;
    }
}
