/*
 * Turns each ShopCommodityListBean of a shop's group-buy data into a commodity row for a MultiType
 * adapter. onCreateViewHolder and onBindViewHolder hand off to the protected inflateItemView and
 * bindView. bindView sets the image, name, sale count, prices and group size. Every field is reset
 * on every bind, so recycled rows keep nothing from earlier items. The context given to the
 * constructor is used both for Glide loads and for starting ShopCommodityDetailActivity when a row
 * is clicked.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

import me.drakeet.multitype.ItemViewBinder;

public class ShopCommodityViewBinder extends ItemViewBinder<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean, ShopCommodityViewBinder.ViewHolder> {

    /**
     * Used by bindView for image loads and by the row click to start the detail screen.
     */
    private Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateItemView(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean item) {
        bindView(holder, item);
    }

    public ShopCommodityViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    protected ViewHolder inflateItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_shop_commodity_item, viewGroup, false);
        return new ViewHolder(view);
    }

    protected void bindView(@NonNull ViewHolder holder, @NonNull final ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean item) {

        // The preview placeholder shows until commodityLogo loads into the header image.
        GlideApp.with(context).load(item.commodityLogo).placeholder(R.mipmap.image_preview_def).into(holder.mIvCommodityHeader);
        // The e-coupon icon shows only for commodityType 2 and is hidden for every other type.
        holder.mIvECoupon.setVisibility(item.commodityType == 2 ? View.VISIBLE : View.GONE);
        holder.mTxtCommodityItems.setText(item.commodityName);
        // A zero sale count clears the text, so a recycled row does not show the previous item's
        // count.
        if (item.saleCount != 0) {
            // A sale count of 5 gives "已售 5 单".
            holder.mTxtCommodityAlreadyBuy.setText("已售 " + item.saleCount + " 单");
        } else {
            holder.mTxtCommodityAlreadyBuy.setText("");
        }
        // Only type 1 gets the struck-through original price. Other types clear the strike flag
        // and the text, so a recycled row does not keep them.
        if (item.commodityType == 1) {
            holder.mTxtCommodityOriginalPrice.getPaint().setAntiAlias(true);
            // OR adds the strike-through bit while keeping the paint's other flags.
            holder.mTxtCommodityOriginalPrice.getPaint().setFlags(holder.mTxtCommodityOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTxtCommodityOriginalPrice.setText("¥" + PriceFormatter.format(item.originalPrice));

        } else {
            // AND with the inverted bit removes only the strike-through, leaving other paint flags
            // as they are.
            holder.mTxtCommodityOriginalPrice.getPaint().setFlags(holder.mTxtCommodityOriginalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTxtCommodityOriginalPrice.setText("");
        }
        // Prices pass through PriceFormatter.format before the "¥" prefix is added.
        holder.mTxtCommodityTeamPrice.setText(String.valueOf("¥" + PriceFormatter.format(item.groupPrice)));
        // A groupCount of 3 reads "3人正在组队".
        holder.mTxtCommodityTeamPeopleNums.setText(item.groupCount + "人正在组队");

        // A new listener replaces the old one on each bind, so a recycled row opens the item it
        // now shows. item is final so the listener can capture it.
        holder.mRlShopCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
                ShopCommodityDetailActivity.start(context, item.shopId, item.commodityId);
            }
        });
    }

    /**
     * Holds one commodity row's views, filled by ButterKnife.bind when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_mine_e_coupon)
        ImageView mIvECoupon;
        @BindView(R.id.iv_commodity_header)
        ImageView mIvCommodityHeader;
        @BindView(R.id.txt_commodity_already_buy)
        TextView mTxtCommodityAlreadyBuy;
        @BindView(R.id.txt_commodity_items)
        TextView mTxtCommodityItems;
        @BindView(R.id.txt_commodity_original_price)
        TextView mTxtCommodityOriginalPrice;
        @BindView(R.id.txt_commodity_team_price)
        TextView mTxtCommodityTeamPrice;
        @BindView(R.id.txt_commodity_team_people_nums)
        TextView mTxtCommodityTeamPeopleNums;
        @BindView(R.id.rl_shopCommodity)
        RelativeLayout mRlShopCommodity;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
