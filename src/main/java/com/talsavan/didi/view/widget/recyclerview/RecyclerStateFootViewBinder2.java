/*
 * Binds a RecyclerStateFoot2 item to the same footer layout as RecyclerStateFootViewBinder,
 * choosing the panel from item.state: 2 loading, 1 no-more, 3 error text that acts as a throttled
 * retry. The retry callback comes from setOnRetryListener. colorTheme, fixed at construction,
 * picks white (VALUE_ONE) or one fixed color (VALUE_TWO) for the lines and texts, and any other
 * theme leaves them as they are.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.RecyclerStateFoot2;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 滚动状态控制器
 */

public class RecyclerStateFootViewBinder2 extends ItemViewBinder<RecyclerStateFoot2, RecyclerStateFootViewBinder2.ViewHolder> implements View.OnClickListener {
    private OnFootRetryListener retryListener;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecyclerStateFoot2 item) {
        bindState(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The theme cannot change after construction; bindState reads it on every bind.
     */
    public RecyclerStateFootViewBinder2(int colorTheme) {
        this.colorTheme = colorTheme;
    }

    private int colorTheme;

    /**
     * The listener that onClick and the error-row retry handler call.
     */
    public void setOnRetryListener(OnFootRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onClick(View v) {
        retryListener.onRetry(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_wheel)
        ProgressBar mProgressWheel;
        @BindView(R.id.loading_text)
        TextView mLoadingText;
        @BindView(R.id.ll_loading)
        LinearLayout mLlLoading;
        @BindView(R.id.txt_error_text)
        TextView mTxtErrorTxt;
        @BindView(R.id.nomore_line1)
        View mNomoreLine1;
        @BindView(R.id.nomore_text)
        TextView mNomoreText;
        @BindView(R.id.nomore_line2)
        View mNomoreLine2;
        @BindView(R.id.ll_no_more)
        LinearLayout mLlNoMore;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind uses RecyclerStateFootViewBinder2$ViewHolder_ViewBinding for this
            // class to fill the @BindView fields from view.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnFootRetryListener{
        void onRetry(View v);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        View root = inflater.inflate(R.layout.item_recycler_state_foot, parent, false);
        return new ViewHolder(root);
    }

    protected void bindState(@NonNull ViewHolder holder, @NonNull RecyclerStateFoot2 item) {
        // Every branch sets all three panels so a recycled holder shows only one. A state other
        // than 1, 2 or 3 changes nothing.
        if (item.state == 2) {
            holder.mLlLoading.setVisibility(View.VISIBLE);
            holder.mLlNoMore.setVisibility(View.GONE);
            holder.mTxtErrorTxt.setVisibility(View.GONE);
        } else if (item.state == 1) {
            holder.mLlNoMore.setVisibility(View.VISIBLE);
            holder.mLlLoading.setVisibility(View.GONE);
            holder.mTxtErrorTxt.setVisibility(View.GONE);
        } else if (item.state == 3) {
            holder.mTxtErrorTxt.setVisibility(View.VISIBLE);
            holder.mLlNoMore.setVisibility(View.GONE);
            holder.mLlLoading.setVisibility(View.GONE);
            // Registered again on each bind into state 3 and captures this holder. The row
            // switches to loading before onRetry runs, so feedback does not wait for the listener.
            RxUtils.setClickThrottle(holder.mTxtErrorTxt, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    holder.mTxtErrorTxt.setVisibility(View.GONE);
                    holder.mLlLoading.setVisibility(View.VISIBLE);
                    retryListener.onRetry(holder.mTxtErrorTxt);
                }
            });
        }
        // Unlike RecyclerStateFootViewBinder, no branch here changes the no-more text, and
        // VALUE_ONE is tested first.
        if (colorTheme == Constants.Flags.VALUE_ONE) {
            holder.mNomoreLine1.setBackgroundColor(Color.WHITE);
            holder.mNomoreLine2.setBackgroundColor(Color.WHITE);
            holder.mTxtErrorTxt.setTextColor(Color.WHITE);
            holder.mLoadingText.setTextColor(Color.WHITE);
            holder.mNomoreText.setTextColor(Color.WHITE);
        } else if (colorTheme == Constants.Flags.VALUE_TWO) {
            int color2 = Color.parseColor("#333333");
            holder.mNomoreLine1.setBackgroundColor(color2);
            holder.mNomoreLine2.setBackgroundColor(color2);
            holder.mTxtErrorTxt.setTextColor(color2);
            holder.mLoadingText.setTextColor(color2);
            holder.mNomoreText.setTextColor(color2);
        }
    }
}
