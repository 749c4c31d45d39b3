/*
 * Renders each followed shop as a row and routes taps on it. When a row is created, its root gets
 * this binder as click listener. onBindViewHolder stores the row's position in the root's tag, and
 * onClick reads the tag back to pass the view and position to the ShopItemListener given through
 * setItemClickListener. Taps on the seller-info block instead open the seller home page for that
 * shop's id. Logos load through Glide, tied to the fragment passed to the constructor.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.mine.fragment.MineCollectShopListFragment;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.MyCollectShopListBean;

import me.drakeet.multitype.ItemViewBinder;

public class MyCollectShopListViewBinder extends ItemViewBinder<MyCollectShopListBean
        .DataBean.FollowShopListBean, MyCollectShopListViewBinder.ViewHolder> implements View
        .OnClickListener {
    /**
     * Must be set through setItemClickListener before a row can be tapped, because onClick calls
     * it without a null check.
     */
    private ShopItemListener itemClickListener;

    /**
     * Gives Glide its lifecycle for logo loads and supplies the Context used to start the seller
     * page.
     */
    private MineCollectShopListFragment fragment;

    public MyCollectShopListViewBinder(MineCollectShopListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_my_collect_shop_list, parent, false);
        // All rows share one listener; onClick tells them apart only by the tag set at bind time.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull
    final MyCollectShopListBean.DataBean.FollowShopListBean item) {
        // The tag is rewritten on every bind, so a recycled row reports its current position. For
        // example, a holder first bound at position 3 and later rebound at position 7 reports 7.
        holder.itemView.setTag(getPosition(holder));
        GlideApp.with(fragment).load(item.shopLogo).into(holder.mIvSellerHeader);
        holder.mIvSellerName.setText(item.shopName);
        // The rating is for display only: touch input is turned off and the stars are spaced by 2.
        holder.mRatingBar.setTouchable(false);
        holder.mRatingBar.setStarPadding(2);
        holder.mRatingBar.setRating(item.starNumber);//设置显示几颗星星
        // Only isNewShop equal to 2 shows the new-seller badge. Any other value hides it with
        // GONE, so the badge also gives up its layout space.
        holder.mIvDidiNewSeller.setVisibility(item.isNewShop == 2 ? View.VISIBLE : View.GONE);

        holder.mTxtDidiPrice.setText(String.valueOf("人均:￥" + item.avgPrice));//价格显示
        // Area and shop area are separated by three spaces.
        holder.mTxtDidiSellerLocation.setText(item.area + "   " + item.shoparea);
        // A new listener is created on every bind so that it captures this item's shopId. This
        // block handles its own clicks, so those taps do not reach the row's onClick.
        holder.mSellerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DidiSellerHomePageActivity.start(fragment.getContext(), item.shopId);
            }
        });
        // An empty or null distance clears the text view.
        if (!TextUtils.isEmpty(item.distance)) {
            holder.mTxtSellerDistance.setText(String.valueOf(item.distance));
        } else {
            holder.mTxtSellerDistance.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer position stored by onBindViewHolder.
        itemClickListener.onItemClick(v, (int) v.getTag());
    }

    public void setItemClickListener(ShopItemListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface ShopItemListener {
        void onItemClick(View view, int position);
    }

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
        @BindView(R.id.rl_seller_info)
        RelativeLayout mSellerInfo;
        @BindView(R.id.txt_seller_distance)
        TextView mTxtSellerDistance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
