/*
 * Renders one list row that shows the loading, empty or error state of a RecyclerViewStatus item
 * in a MultiType list. onCreateViewHolder inflates item_recycler_view_status and binds its views
 * through ButterKnife. onBindViewHolder casts the item and hands it to showStatus, which chooses
 * which of the three containers is visible.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.RecyclerViewStatus;

public class RecyclerViewStatusViewBinder extends me.drakeet.multitype.ItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must come from createViewHolder and the item must be a RecyclerViewStatus;
        // otherwise these casts throw ClassCastException.
        showStatus((ViewHolder) holder, (RecyclerViewStatus) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = inflater.inflate(R.layout.item_recycler_view_status, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 显示状态
     */
    protected void showStatus(@NonNull ViewHolder holder, @NonNull RecyclerViewStatus status) {
        // In every branch exactly one container becomes VISIBLE and the other two GONE, so a
        // recycled row never shows two states at once. Only container visibility changes; texts
        // and images keep whatever the layout defines.
        if (status.status == 1) { // 1: 加载中
            holder.mProgressContent.setVisibility(View.VISIBLE);
            holder.mErrorContent.setVisibility(View.GONE);
            holder.mEmptyContent.setVisibility(View.GONE);
        } else if (status.status == 0) { // 0: 无数据
            holder.mEmptyContent.setVisibility(View.VISIBLE);
            holder.mErrorContent.setVisibility(View.GONE);
            holder.mProgressContent.setVisibility(View.GONE);
        } else {
            // Any status other than 1 or 0, for example -1 or 2, falls through to the error state.
            holder.mErrorContent.setVisibility(View.VISIBLE);
            holder.mProgressContent.setVisibility(View.GONE);
            holder.mEmptyContent.setVisibility(View.GONE);
        }
    }

    /**
     * Its nine fields are filled by ButterKnife.bind in the constructor. The progress, error and
     * empty groups each consist of a container plus an icon or wheel and a text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_wheel)
        ProgressBar mProgressWheel;
        @BindView(R.id.progressTextView)
        TextView mProgressTextView;
        @BindView(R.id.progress_content)
        LinearLayout mProgressContent;

        @BindView(R.id.errorImageView)
        ImageView mErrorImageView;
        @BindView(R.id.errorTextView)
        TextView mErrorTextView;
        @BindView(R.id.error_content)
        LinearLayout mErrorContent;

        @BindView(R.id.emptyImageView)
        ImageView mEmptyImageView;
        @BindView(R.id.emptyTextView)
        TextView mEmptyTextView;
        @BindView(R.id.empty_content)
        LinearLayout mEmptyContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
