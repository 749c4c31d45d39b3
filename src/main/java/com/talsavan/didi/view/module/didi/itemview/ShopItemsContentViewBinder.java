/*
 * Renders each meal row of a shop's commodity list for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates a row of three text columns. onBindViewHolder fills the row at
 * adapter position 0 with fixed column captions, and every other row with the item's price, name
 * and service time in gray. ViewHolder gets its three TextViews bound by ButterKnife when it is
 * constructed.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class ShopItemsContentViewBinder extends ItemViewBinder<UserGetShopCommodityDetailBean.DataBean.MealListBean, ShopItemsContentViewBinder.ViewHolder> {

    int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_items_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserGetShopCommodityDetailBean.DataBean.MealListBean item) {
        // The first row is the column header.
        if (getPosition(holder) == 0) {
            holder.mTxtCommodityMoney.setTextColor(Color.parseColor("#333333"));
            holder.mTxtCommodityName.setTextColor(Color.parseColor("#333333"));
            holder.mTxtCommodityTime.setTextColor(Color.parseColor("#333333"));
            holder.mTxtCommodityMoney.setText("价格");
            holder.mTxtCommodityName.setText("项目名称");
            holder.mTxtCommodityTime.setText("时长");
        } else {
            holder.mTxtCommodityMoney.setTextColor(Color.GRAY);
            holder.mTxtCommodityName.setTextColor(Color.GRAY);
            holder.mTxtCommodityTime.setTextColor(Color.GRAY);

            // The price goes through PriceFormatter and is prefixed with the yuan sign and a
            // space.
            holder.mTxtCommodityMoney.setText(String.format("¥ %s", PriceFormatter.format(item.price)));
            holder.mTxtCommodityName.setText(item.mealName);
            // A null or empty serverTime leaves the time column's text unchanged.
            if (!TextUtils.isEmpty(item.serverTime)) {
                // A one-character time is padded with two leading spaces, so "5" is shown as two
                // spaces followed by 5.
                if (item.serverTime.length() <= 1) {
                    holder.mTxtCommodityTime.setText(String.valueOf("  " + item.serverTime));
                } else {
                    holder.mTxtCommodityTime.setText(String.valueOf(item.serverTime));
                }
            }
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_commodity_name)
        TextView mTxtCommodityName;
        @BindView(R.id.txt_commodity_time)
        TextView mTxtCommodityTime;
        @BindView(R.id.txt_commodity_money)
        TextView mTxtCommodityMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
