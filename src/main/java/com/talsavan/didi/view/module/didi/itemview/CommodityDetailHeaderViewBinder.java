/*
 * Builds and fills the header row of a commodity detail list. onCreateViewHolder goes through
 * inflateViewHolder, whose ViewHolder has ButterKnife assign its fields. onBindViewHolder hands
 * the item to bindData, which writes the texts, loads the first material image and sets two click
 * handlers. The address handler fills the one shared searchParams object and opens
 * DiDiMapActivity. The phone handler starts a dial intent, and both handlers use the constructor's
 * activity as context.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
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
import com.talsavan.didi.map.DiDiMapActivity;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Item binder for the commodity detail header: product image, sales count, original price, name,
 * shop address and phone. The base ItemViewBinder calls onBindViewHolder() to bind and onCreateViewHolder() to create holders.
 */
public class CommodityDetailHeaderViewBinder extends ItemViewBinder {

    /**
     * Context for image loading and for starting the map and dialer screens; it is kept for as
     * long as the binder lives.
     */
    private final ShopCommodityDetailActivity activity;
    /**
     * One instance is made in the constructor and reused by every row's address click, which puts
     * the same four keys into it each time before opening the map.
     */
    private SearchSellerParams searchParams;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder is registered only for UserGetShopCommodityDetailBean items
        // with holders made by onCreateViewHolder(); any other type throws ClassCastException.
        bindData((ViewHolder) holder, (UserGetShopCommodityDetailBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    public CommodityDetailHeaderViewBinder(ShopCommodityDetailActivity activity) {
        this.activity = activity;
        searchParams = new SearchSellerParams();
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the view layout params from it.
        View root = inflater.inflate(R.layout.item_shop_commodity_detail, parent, false);
        return new ViewHolder(root);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull UserGetShopCommodityDetailBean detail) {
        // Only the first material's id is used for the preview; an empty list leaves the image
        // view as it was.
        if (detail.data.materialList.size() > 0) {
            String materialId = detail.data.materialList.get(0).materialId;
            ImageLoader.loadPreview(activity, materialId, holder.mIvSellerDetailHeader);
        }

        // A count of 0 leaves the text unchanged; a count of 35 shows "已售35单".
        if (detail.data.saleCount != 0) {
            holder.mTxtAlreadySellerCount.setText("已售" + detail.data.saleCount + "单");
        }

        // Only commodity type 1 shows the original price, struck through and prefixed with ¥;
        // other types leave this view untouched.
        if (detail.data.commodityType == 1) {
            TextPaint originalPricePaint = holder.mTxtCommodityOriginalPrice.getPaint();
            originalPricePaint.setAntiAlias(true);//抗锯齿
            originalPricePaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            String price = PriceFormatter.format(detail.data.originalPrice);
            holder.mTxtCommodityOriginalPrice.setText("¥" + price);
        }
        holder.mTxtCommodityName.setText(detail.data.commodityName);
        holder.mTxtSellerDetailLocation.setText(detail.data.dress);


        // The anonymous listener captures this detail, and setOnClickListener replaces any
        // listener from an earlier bind of the same holder.
        holder.mTxtSellerDetailLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParams.put("shopName", detail.data.shopName);
                searchParams.put("dress", detail.data.dress);
                searchParams.put("latitude", String.valueOf(detail.data.latitude));
                searchParams.put("longitude", String.valueOf(detail.data.longitude));
                DiDiMapActivity.open(activity, searchParams);
            }
        });

        holder.mTxtSellerDetailTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.data.shopTelephone));
                activity.startActivity(intent);
            }
        });
        holder.mTxtSellerDetailName.setText(detail.data.shopName);
    }

    /**
     * Fields are package-private because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_seller_detail_header)
        ImageView mIvSellerDetailHeader;
        @BindView(R.id.txt_seller_detail_name)
        TextView mTxtSellerDetailName;
        @BindView(R.id.txt_commodity_name)
        TextView mTxtCommodityName;
        @BindView(R.id.rl_seller_info)
        RelativeLayout mRlSellerInfo;
        @BindView(R.id.txt_any_time_refund)
        TextView mTxtAnyTimeRefund;
        @BindView(R.id.txt_expire_refund)
        TextView mTxtExpireRefund;
        @BindView(R.id.txt_already_seller_count)
        TextView mTxtAlreadySellerCount;
        @BindView(R.id.txt_seller_detail_location)
        TextView mTxtSellerDetailLocation;
        @BindView(R.id.txt_seller_detail_telephone)
        ImageView mTxtSellerDetailTelephone;
        @BindView(R.id.txt_commodity_price)
        TextView mTxtCommodityOriginalPrice;


        ViewHolder(View rootView) {
            super(rootView);
            // Must run before any field is read; it fills all ten fields, or throws if a view is
            // missing.
            ButterKnife.bind(this, rootView);
        }
    }
}
