package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for MultiType 3.4.4's me.drakeet.multitype.ItemViewBinder: creates and binds the view
 * holders of one item class for a MultiTypeAdapter.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    MultiTypeAdapter adapter;

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * MultiType also has an overload taking payloads that calls this one. This stub has only this
     * form.
     */
    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /** The adapter this binder is registered with, or null before it is registered. */
    @Nullable
    protected final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    protected void onViewRecycled(@NonNull VH holder) {
    }

    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }
}
