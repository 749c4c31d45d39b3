/*
 * A general holder that wraps any inflated item view and caches child lookups by id in a
 * SparseArray, so repeated findView calls during rebinding skip walking the view tree. inflate2
 * builds a holder from a layout id, and setText3 returns the holder so text setters can be
 * chained.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private Context context;
    private SparseArray<View> views;

    /**
     * 第三个参数 parent 目前未使用
     */
    public RecyclerViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    // 加载布局（不附加到 parent），并创建 ViewHolder
    public static RecyclerViewHolder inflate2(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, itemView, parent);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // When the id is missing, null is cached, so the search is repeated on the next call.
            // The unchecked cast means a wrong T fails with ClassCastException at the caller's
            // assignment.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setText3(int viewId, String text) {
        // Throws NullPointerException if viewId is not found in the item view, and
        // ClassCastException if the view found is not a TextView.
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }
}
