/*
 * A minimal holder around an item view, made either by wrapping an existing view or by inflating a
 * layout id. It keeps the context and an empty SparseArray next to the view.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private Context context;
    private SparseArray<View> views;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    public static ViewHolder wrap(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    /**
     * 加载视图填充布局，并初始化ViewHolder
     */
    public static ViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        // parent supplies layout params for the inflated root, and false leaves attaching the view
        // to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

}
