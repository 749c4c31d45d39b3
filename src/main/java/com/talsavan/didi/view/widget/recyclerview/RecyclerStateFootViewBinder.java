/*
 * Binds a ScrollOffset item to a list footer row that shows one of three panels chosen by
 * item.offset: 2 shows the loading panel, 1 the no-more panel and 3 the error text, which becomes
 * a throttled retry button. After the panel is chosen, colorTheme, fixed in the constructor,
 * recolors the row's lines and texts. The MultiType hooks only delegate to createViewHolder and
 * bindState, so a subclass can change the layout or the binding by overriding those two.
 */
package com.talsavan.didi.view.widget.recyclerview;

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

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 滚动状态控制器
 */

public class RecyclerStateFootViewBinder extends ItemViewBinder<ScrollOffset, RecyclerStateFootViewBinder.ViewHolder> implements View.OnClickListener {
    /**
     * Nothing in this class sets this listener, so a click with it unset throws; a retry tap
     * with it unset is ignored.
     */
    private OnRetryListener retryListener;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScrollOffset item) {
        bindState(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * bindState compares colorTheme with Constants.Flags.VALUE_TWO, VALUE_ONE and 3; any other
     * value leaves the colors unchanged.
     */
    public RecyclerStateFootViewBinder(int colorTheme) {
        this.colorTheme = colorTheme;
    }

    private int colorTheme;

    /**
     * ButterKnife.bind fills these fields through
     * RecyclerStateFootViewBinder$ViewHolder_ViewBinding, so the inflated layout must contain all
     * eight ids.
     */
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
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        retryListener.onRetry(v);
    }

    public interface OnRetryListener {
        void onRetry(View v);
    }

    @NonNull
    protected RecyclerStateFootViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed so the
        // root's layout params are resolved.
        View root = inflater.inflate(R.layout.item_recycler_state_foot, parent, false);
        return new RecyclerStateFootViewBinder.ViewHolder(root);
    }

    protected void bindState(@NonNull RecyclerStateFootViewBinder.ViewHolder holder, @NonNull ScrollOffset item) {
        // Each state branch sets all three panels because holders are recycled. An offset outside
        // 1–3 leaves visibility as the previous bind set it.
        if (item.offset == 2) {
            holder.mLlLoading.setVisibility(View.VISIBLE);
            holder.mLlNoMore.setVisibility(View.GONE);
            holder.mTxtErrorTxt.setVisibility(View.GONE);
        } else if (item.offset == 1) {
            holder.mLlNoMore.setVisibility(View.VISIBLE);
            holder.mLlLoading.setVisibility(View.GONE);
            holder.mTxtErrorTxt.setVisibility(View.GONE);
        } else if (item.offset == 3) {
            holder.mTxtErrorTxt.setVisibility(View.VISIBLE);
            holder.mLlNoMore.setVisibility(View.GONE);
            holder.mLlLoading.setVisibility(View.GONE);
            // The retry handler is registered again on every bind into state 3, and it captures
            // this holder.
            RxUtils.setClickThrottle(holder.mTxtErrorTxt, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (retryListener == null) {
                        return;
                    }
                    // Switches the row to loading before onRetry so the user sees feedback at
                    // once.
                    holder.mTxtErrorTxt.setVisibility(View.GONE);
                    holder.mLlLoading.setVisibility(View.VISIBLE);
                    retryListener.onRetry(holder.mTxtErrorTxt);
                }
            });
        }
        // Colors are applied on every bind, whatever the state.
        if (colorTheme == Constants.Flags.VALUE_TWO) {
            int color2 = android.graphics.Color.parseColor("#333333");
            holder.mNomoreLine1.setBackgroundColor(color2);
            holder.mNomoreLine2.setBackgroundColor(color2);
            holder.mTxtErrorTxt.setTextColor(color2);
            holder.mLoadingText.setTextColor(color2);
            holder.mNomoreText.setTextColor(color2);
        } else if (colorTheme == Constants.Flags.VALUE_ONE) {
            holder.mNomoreLine1.setBackgroundColor(android.graphics.Color.WHITE);
            holder.mNomoreLine2.setBackgroundColor(android.graphics.Color.WHITE);
            holder.mTxtErrorTxt.setTextColor(android.graphics.Color.WHITE);
            holder.mLoadingText.setTextColor(android.graphics.Color.WHITE);
            holder.mNomoreText.setTextColor(android.graphics.Color.WHITE);
        } else if (colorTheme == 3) {
            // Theme 3 uses the same color as the VALUE_TWO branch but leaves the loading text's
            // color alone and puts its own message in the no-more text.
            int color2 = android.graphics.Color.parseColor("#333333");
            holder.mNomoreLine1.setBackgroundColor(color2);
            holder.mNomoreLine2.setBackgroundColor(color2);
            holder.mTxtErrorTxt.setTextColor(color2);
            holder.mNomoreText.setTextColor(color2);
            holder.mNomoreText.setText("已经到顶了哦!");
        }
    }
}
