/*
 * Shows one entry of the promotion account usage list in a RecyclerView row. onCreateViewHolder
 * inflates the row and binds its views, and onBindViewHolder copies the entry's remark, time,
 * masked telephone and amount into them. The binder keeps no state, so one instance can serve
 * every row.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.domian.bean.GetMyPromotionBean;

import me.drakeet.multitype.ItemViewBinder;

public class SellerMarketChargeUseDetailsViewBinder extends ItemViewBinder<GetMyPromotionBean.DataBean.ListBean, SellerMarketChargeUseDetailsViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.seller_market_charge_use_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetMyPromotionBean.DataBean.ListBean item) {
        // Every view is set on each bind, so a recycled row never shows values from the previous
        // entry.
        holder.mSellerMarketChargeUseDetailsTypeTxt.setText(item.remark);
        holder.mSellerMarketChargeUseDetailsTimeTxt.setText(item.createTime);
        // The telephone goes through MaskUtils.maskPhone with an empty first argument instead of
        // being shown directly.
        holder.mSellerMarketChargeUseDetailsTelTxt.setText(MaskUtils.maskPhone("", item.telephone));
        // String.valueOf renders the amount in Java's default text form for its type.
        holder.mSellerMarketChargeUseDetailsAmountTxt.setText(String.valueOf(item.amount));
    }

    /**
     * ButterKnife.bind fills these fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seller_market_charge_use_details_type_txt)
        TextView mSellerMarketChargeUseDetailsTypeTxt;
        @BindView(R.id.seller_market_charge_use_details_time_txt)
        TextView mSellerMarketChargeUseDetailsTimeTxt;
        @BindView(R.id.seller_market_charge_use_details_tel_txt)
        TextView mSellerMarketChargeUseDetailsTelTxt;
        @BindView(R.id.seller_market_charge_use_details_amount_txt)
        TextView mSellerMarketChargeUseDetailsAmountTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
