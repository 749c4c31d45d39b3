/*
 * Shows an Integer list item as a single header row reading "网友点评(n)". inflateItemView makes the
 * binder itself the click listener of each row it inflates. onClick then hands the clicked view to
 * itemClickListener when that field is non-null. Because one listener serves all rows, the
 * listener only gets the view, not the count.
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

import me.drakeet.multitype.ItemViewBinder;

public class SellerHomeEvaluateCountViewBinder extends ItemViewBinder<Integer, SellerHomeEvaluateCountViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * Receives row clicks; while it is null, clicks do nothing.
     */
    private ItemClickListener itemClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateItemView(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Integer item) {
        bindView(holder, item);
    }

    @NonNull
    protected ViewHolder inflateItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_seller_home_evaluate_count, viewGroup, false);
        // The same binder instance listens on every row this method inflates.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    protected void bindView(@NonNull ViewHolder holder, @NonNull Integer item) {
        // The count goes straight into the text, so item 12 reads "网友点评(12)".
        holder.mTxtSellerHomeEvaluateCount.setText("网友点评(" + item + ")");
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_seller_home_evaluate_count)
        TextView mTxtSellerHomeEvaluateCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }
}
