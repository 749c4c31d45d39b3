/*
 * Binds a footer row whose text comes from the model, with its tap routed to a listener supplied
 * from outside. When the model text equals the load-more literal, the tap calls onLoad; any other
 * text calls onDelete. Both callbacks receive the tapped TextView. setListener must therefore be
 * called before any row can be tapped.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.model.LoadOrDeleteDatasModel;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreAdapter extends ItemViewBinder<LoadOrDeleteDatasModel, LoadMoreAdapter.LoadMoreViewHolder> {

    String moreText = "点击查看更多";

    private OnLoadOrDeleteListener listener;

    public void setListener(OnLoadOrDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected LoadMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_load_or_delete_datas, parent, false);
        return new LoadMoreViewHolder(root);
    }

    public void setMoreText(String text) {
        moreText = text;
    }

    @Override
    protected void onBindViewHolder(@NonNull LoadMoreViewHolder holder, @NonNull LoadOrDeleteDatasModel model) {
        holder.actionText.setText(model.loadOrDelete);
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is exact. Any other model text, including an empty one, is treated as
                // a delete action.
                if (model.loadOrDelete.equals("点击查看更多")) {
                    listener.onLoad(holder.actionText);
                } else {
                    listener.onDelete(holder.actionText);
                }
            }
        });
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private final TextView actionText;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            actionText = itemView.findViewById(R.id.txt_load_more_or_delete);
        }
    }

    /**
     * The View passed to either callback is the row's action TextView, so a handler can change or
     * hide that text directly.
     */
    public interface OnLoadOrDeleteListener {
        void onLoad(View view);

        void onDelete(View view);
    }

}
