/*
 * Binds one shop from a hot-seller list to a row and opens a shop screen when the row's info area
 * is tapped. Each bind fills logo, name, a read-only star rating, new-shop badge, average price,
 * area, distance and a single run of the shop's priced commodities. When the commodity list is
 * null or empty, that run is hidden along with its divider and icon. The shop type given to the
 * constructor stays fixed for the binder's life. At tap time it decides whether the commodity list
 * screen or the seller home page opens.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverUserGetShopCommodityListActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.DidiHotSellerBean;

import me.drakeet.multitype.ItemViewBinder;

public class DidiHotSellerViewBinder
        extends ItemViewBinder<DidiHotSellerBean.DataBean.ShopListBean, DidiHotSellerViewBinder.ViewHolder> {

    /**
     * Used to load logos, build price spans and start the shop screens.
     */
    private Context context;

    /**
     * A null, empty or "0" value sends taps to the seller home page; any other value sends them to
     * the commodity list along with this type.
     */
    private String shopType;

    public DidiHotSellerViewBinder(Context context, String shoptype) {
        this.context = context;
        this.shopType = shoptype;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_didi_hot_seller, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull final DidiHotSellerBean.DataBean.ShopListBean shop) {
        ImageLoader.loadUserIconFromContext(context, shop.shopLogo, holder.mIvSellerHeader);
        holder.mIvSellerName.setText(shop.shopName);
        // Touch is turned off so users cannot change the stars shown for the shop.
        holder.mRatingBar.setTouchable(false);
        holder.mRatingBar.setStarPadding(2);

        //设置评分
        holder.mRatingBar.setRating((float) shop.starNumber);

        // Only the value 2 shows the new-shop badge; any other value hides it.
        holder.mIvDidiNewSeller.setVisibility(shop.isNewShop == 2 ? View.VISIBLE : View.GONE);
        // Reads the per-person label, a yuan sign and the formatted average amount.
        holder.mTxtDidiPrice.setText(String.valueOf("人均:" + "¥" + PriceFormatter.format(shop.avgPrice)));

        // The two location parts are joined with three spaces.
        holder.mTxtDidiSellerLocation.setText(shop.area + "   " + shop.shoparea);

        // Only the info area is clickable, and the listener is reset on each bind so it uses this
        // row's shop.
        holder.mSellerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commodity list screen gets the shop id as a string, plus the name and type;
                // the home page takes the id as it is.
                if (!TextUtils.isEmpty(shopType) && !"0".equals(shopType)) {
                    // Timber.tag applies only to the next log call, which is the line below.
                    Timber.tag("shoptype");
                    Timber.d("DidiHotSellerViewBinder shoptype" + shopType, new Object[0]);
                    DiscoverUserGetShopCommodityListActivity.start(context, String.valueOf(shop.shopId), shop.shopName,shopType);

                } else {
                    DidiSellerHomePageActivity.start(context, shop.shopId);

                }
            }
        });

        // An empty distance clears the text, so a recycled row shows no earlier shop's distance.
        if (!TextUtils.isEmpty(shop.distance)) {
            holder.mTxtSellerDistance.setText(String.valueOf(shop.distance));
        } else {
            holder.mTxtSellerDistance.setText("");
        }

        // A null or empty list hides the divider, icon and commodity text together; a non-empty
        // one shows all three.
        if (ListUtils.isListEmptyOrNull(shop.commondityList)) {
            holder.mDivider.setVisibility(View.GONE);
            holder.mIvTuan.setVisibility(View.GONE);
            holder.mTxtCommoditys.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
            holder.mIvTuan.setVisibility(View.VISIBLE);
            holder.mTxtCommoditys.setVisibility(View.VISIBLE);

            // Each commodity becomes one styled piece appended in order, and the span range from 0
            // to priceText.length() is relative to that piece, so it covers only its price. For
            // example, if the formatter gives "25", priceText is "¥25" with length 3, and for a
            // commodity named Tea the piece "¥25,Tea  " has characters 0 to 3 styled apart from
            // the rest.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String priceText;
            for (DidiHotSellerBean.DataBean.ShopListBean.CommondityListBean commodity : shop.commondityList) {
                priceText = "¥" + PriceFormatter.format(commodity.price);
                builder.append(SpanUtils.buildColorAndSizeSpan(context, priceText + "," + commodity.name + "  ", 0, priceText.length(), Color.parseColor("#696A6B"), Color.parseColor("#ff9000"), 11));
            }
            holder.mTxtCommoditys.setText(builder);
        }
    }

    /**
     * Holds the row views; ButterKnife.bind in the constructor fills every field.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_seller_header)
        ImageView mIvSellerHeader;
        @BindView(R.id.iv_seller_name)
        TextView mIvSellerName;
        @BindView(R.id.BaseRatingBar_seller)
        BaseRatingBar mRatingBar;
        @BindView(R.id.txt_didi_price)
        TextView mTxtDidiPrice;
        @BindView(R.id.iv_didi_new_seller)
        ImageView mIvDidiNewSeller;
        @BindView(R.id.txt_didi_seller_location)
        TextView mTxtDidiSellerLocation;
        @BindView(R.id.iv_tuan)
        ImageView mIvTuan;
        @BindView(R.id.rl_seller_info)
        RelativeLayout mSellerInfo;
        @BindView(R.id.txt_seller_distance)
        TextView mTxtSellerDistance;
        @BindView(R.id.view_didi_seller)
        View mDivider;
        @BindView(R.id.txt_commoditys)
        TextView mTxtCommoditys;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
