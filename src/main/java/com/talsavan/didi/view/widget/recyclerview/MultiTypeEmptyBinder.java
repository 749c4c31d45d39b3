/*
 * Shows a RecyclerEmpty item as an empty-state row inflated from item_recycler_multitype_empty and
 * writes its stateMsg into the row's text view. onCreateViewHolder goes through createHolder,
 * which inflates the row without attaching it and registers this binder as the row's click
 * handler. onBindViewHolder casts both arguments and passes them to bindEmpty. Clicks are
 * forwarded to the MultiTypeEmptyClickListener in listener only when that field is set.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.model.RecyclerEmpty;

/**
 * 空数据条目的绑定器
 */
public class MultiTypeEmptyBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {
    private MultiTypeEmptyClickListener listener;

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A subclass can override createHolder to change the layout or holder type while this
        // method stays the adapter's entry point.
        return createHolder(inflater, parent);
    }

    @NonNull
    protected MultiTypeEmptyHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_recycler_multitype_empty, parent, false);
        // One binder serves as the click listener for all of its rows, so onClick gets the tapped
        // root view, not the data item.
        root.setOnClickListener(this);
        return new MultiTypeEmptyHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The adapter must map RecyclerEmpty to this binder; any other item class throws
        // ClassCastException here.
        bindEmpty((MultiTypeEmptyHolder) holder, (RecyclerEmpty) item);
    }

    protected void bindEmpty(@NonNull MultiTypeEmptyHolder holder, @NonNull RecyclerEmpty emptyInfo) {
        holder.textView.setText(emptyInfo.stateMsg);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onEmptyClick(v);
    }

    static class MultiTypeEmptyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        MultiTypeEmptyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.emptyImageView);
            // bindEmpty writes to this view, so the layout must contain emptyTextView; otherwise
            // textView is null and binding throws.
            textView = itemView.findViewById(R.id.emptyTextView);
        }
    }

    public interface MultiTypeEmptyClickListener {
        void onEmptyClick(View view);
    }
}
