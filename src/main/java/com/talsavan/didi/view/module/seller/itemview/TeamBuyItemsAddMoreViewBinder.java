/*
 * Shows the add-more row of a team-buy detail list: a button that forwards throttled taps to an
 * optional OnAddMoreClickListener, and a total-money label filled from the item's originalPrice.
 * ViewHolder looks up both views by id directly, without ButterKnife.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.TeamBuyItemsAddMore;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 团购详情显示 添加更多
 *
 */
public class TeamBuyItemsAddMoreViewBinder extends ItemViewBinder<TeamBuyItemsAddMore, TeamBuyItemsAddMoreViewBinder.ViewHolder> {

    public interface OnAddMoreClickListener {

        void onClick(View view);
    }


    private OnAddMoreClickListener listener;

    private ViewHolder holder;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_team_buy_items_add_more, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TeamBuyItemsAddMore teamBuyItems) {

        this.holder = holder;
        RxUtils.setClickThrottle(holder.addMoreButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // When no listener is set, tapping the button does nothing.
                if (listener != null) {
                    listener.onClick(holder.addMoreButton);
                }
            }
        });
        // A zero originalPrice skips the update and leaves the label's current text as it is.
        if (teamBuyItems.originalPrice != 0) {
            // The amount is divided by 100.0 and shown in Double's string form, so 1250 shows
            // "¥12.5" and 1200 shows "¥12.0".
            Double num = teamBuyItems.originalPrice / 100.0;
            holder.totalMoneyText.setText("¥" + num);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final Button addMoreButton;
        public TextView totalMoneyText;

        ViewHolder(View itemView) {
            super(itemView);
            addMoreButton = itemView.findViewById(R.id.bt_add_more_items);
            totalMoneyText = itemView.findViewById(R.id.txt_total_money);
        }

    }
}
