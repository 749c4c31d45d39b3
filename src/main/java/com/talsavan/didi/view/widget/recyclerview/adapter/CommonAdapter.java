package com.talsavan.didi.view.widget.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * Adapter with one layout for every row, filled in convert. Clicks and long clicks on a row's
 * child view are reported to the listener added for that child's id.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final Context context;
    protected final int layoutId;
    protected final List<T> items;
    /**
     * Keyed by child view id; adding a second listener for the same id replaces the first.
     */
    private final SparseArray<OnChildClickListener<T>> childClickListeners = new SparseArray<>();

    public interface OnChildClickListener<T> {
        void onChildClick(View view, View itemView, Integer position, T item);

        void onChildLongClick(View view, View itemView, Integer position, T item);
    }

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public abstract void convert(RecyclerViewHolder holder, T t, int position);

    public void addChildClickListener(int viewId, OnChildClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.inflate2(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        convert(holder, items.get(position), position);
        // Listeners are set again on every bind, so a recycled holder never keeps those of an
        // earlier row.
        for (int i = 0; i < childClickListeners.size(); i++) {
            final OnChildClickListener<T> listener = childClickListeners.valueAt(i);
            View child = holder.findView(childClickListeners.keyAt(i));
            // Layouts without this id get no listener.
            if (child == null) continue;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row shifted by inserts or removes
                    // reports where it is now; clicks while the position is unknown are dropped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onChildClick(v, ((RecyclerView.ViewHolder) holder).itemView, position, items.get(position));
                }
            });
            child.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) listener.onChildLongClick(v, ((RecyclerView.ViewHolder) holder).itemView, position, items.get(position));
                    // The long click is always consumed, even when it is dropped.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
