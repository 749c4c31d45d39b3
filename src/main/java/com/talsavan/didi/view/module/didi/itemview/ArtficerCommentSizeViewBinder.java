/*
 * Shows a CommentSizeModel as one list row that holds a review-count label. The MultiType adapter
 * calls onCreateViewHolder, which inflates the row and lets ButterKnife fill the holder's
 * TextView. It then calls onBindViewHolder for each item, which writes the label. Both hand off to
 * protected methods that a subclass may override.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.CommentSizeModel;

import me.drakeet.multitype.ItemViewBinder;

public class ArtficerCommentSizeViewBinder extends ItemViewBinder<CommentSizeModel,
        ArtficerCommentSizeViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CommentSizeModel model) {
        bindModel(holder, model);
    }

    protected ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_artficer_comment_size, parent, false);
        return new ViewHolder(view);
    }

    protected void bindModel(ViewHolder holder, CommentSizeModel model) {
        // For a count of 12 the label reads 用户评价(12).
        holder.mTxtCommentSize.setText("用户评价(" + model.count + ")");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_user_commont_nums)
        TextView mTxtCommentSize;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
