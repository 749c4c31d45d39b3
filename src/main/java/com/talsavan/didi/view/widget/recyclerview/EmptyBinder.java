/*
 * Shows a RecyclerEmpty item in a MultiType list as an empty-state row and writes its stateMsg
 * into the row's text view. onCreateViewHolder hands off to createHolder, which inflates the row
 * without attaching it and makes this binder the click handler of the whole row. onBindViewHolder
 * casts both arguments and passes them to bindEmpty. A row click reaches the EmptyClickListener in
 * listener only when that field is non-null.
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
public class EmptyBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {
    private EmptyClickListener listener;

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Going through createHolder lets a subclass swap the layout or holder while this override
        // stays the adapter's entry point.
        return createHolder(inflater, parent);
    }

    @NonNull
    protected EmptyHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_recycler_empty, parent, false);
        // The same binder instance handles clicks for every row it creates, so onClick receives
        // the clicked root view rather than the bound item.
        root.setOnClickListener(this);
        return new EmptyHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The adapter must register this binder for RecyclerEmpty; any other item class fails this
        // cast with ClassCastException.
        bindEmpty((EmptyHolder) holder, (RecyclerEmpty) item);
    }

    protected void bindEmpty(@NonNull EmptyHolder holder, @NonNull RecyclerEmpty emptyInfo) {
        holder.textView.setText(emptyInfo.stateMsg);
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onEmptyClick(v);
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        EmptyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.emptyImageView);
            textView = itemView.findViewById(R.id.emptyTextView);
        }
    }

    public interface EmptyClickListener {
        void onEmptyClick(View view);
    }
}
