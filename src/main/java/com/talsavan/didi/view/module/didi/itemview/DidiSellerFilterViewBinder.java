/*
 * Draws one shop of a seller filter list as a RecyclerView row for a MultiType adapter.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds its twelve views through
 * ButterKnife. onBindViewHolder then fills in the logo, name, stars, badges, average price,
 * location, distance and commodity summary, and attaches a click handler. The context and shopType
 * passed to the constructor are shared by all rows and read at bind and click time. After clear(),
 * both hold null, and any later bind or click reads those nulls.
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

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.discover.activity.DiscoverUserGetShopCommodityListActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.DidiHotSellerBean;
import timber.log.Timber;
import me.drakeet.multitype.ItemViewBinder;

public class DidiSellerFilterViewBinder
    extends ItemViewBinder<DidiHotSellerBean.DataBean.ShopListBean, DidiSellerFilterViewBinder.ViewHolder> {
  /**
   * Chooses the click target: null, empty or "0" opens the shop home page, any other value opens
   * the commodity list for that type.
   */
  private String         shopType;
  private Context        context;

  public DidiSellerFilterViewBinder(Context context, String shopType) {
    this.context = context;
    this.shopType = shopType;
  }

  /**
   * Drops the held context and shop type; rows already bound keep their listeners, which read
   * these fields only when clicked.
   */
  public void clear(){
    this.context = null;
    this.shopType = null;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater
      inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    View root = inflater.inflate(R.layout.item_didi_seller_filter, parent, false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull
      final DidiHotSellerBean.DataBean.ShopListBean shop) {
    ImageLoader.loadUserIconFromContext(context, shop.shopLogo, holder.mIvSellerFilterHeader);
    holder.mIvSellerFilterName.setText(shop.shopName);
    // The stars are display-only; starNumber is cast to float, so a whole number such as 4 gives
    // exactly four filled stars.
    holder.mBaseRatingBarSellerFilter.setTouchable(false);
    holder.mBaseRatingBarSellerFilter.setStarPadding(2);
    holder.mBaseRatingBarSellerFilter.setRating((float) shop.starNumber);
    // The new badge shows only when isNewShop is exactly 2, so 0 or 1 hide it. Both badges are set
    // on every bind, so a recycled row never keeps an old badge.
    holder.mIvDidiNewSellerFilter.setVisibility(shop.isNewShop == 2 ? View.VISIBLE : View.GONE);
    holder.mIvDidiFilterHasXiaoxinGroup.setVisibility(shop.ifXiaoxinGroupImage == 1 ? View
        .VISIBLE : View.GONE);
    // Shows the per-person average as the label "人均:¥" followed by the formatted avgPrice.
    holder.mTxtDidiFilterPrice.setText(String.valueOf("人均:¥" + PriceFormatter.format(shop.avgPrice)));
    // The two area fields are joined by three spaces; a null field is printed as "null" by string
    // concatenation.
    holder.mTxtDidiSellerFilterLocation.setText(shop.area + "   " + shop.shoparea);
    // A new listener is set on each bind and captures this call's shop, so a recycled row always
    // opens the shop it last showed.
    holder.mRlSellerFilterInfo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // A set shop type opens the shop's commodity list, otherwise the shop's home page
        if (!TextUtils.isEmpty(shopType) && !"0".equals(shopType)) {
          // Timber.tag applies only to the next log call, which is the debug line below.
          Timber.tag("shoptype");
          Timber.d("DidiHotSellerViewBinder shoptype" + shopType);
          DiscoverUserGetShopCommodityListActivity.start(context, String.valueOf(shop.shopId), shop
              .shopName, shopType);
        } else {
          DidiSellerHomePageActivity.start(context, shop.shopId);
        }
      }
    });
    // The distance text is set when non-empty and cleared otherwise, because rows are recycled.
    if (!TextUtils.isEmpty(shop.distance)) {
      holder.mTxtSellerFilterDistance.setText(String.valueOf(shop.distance));
    } else {
      holder.mTxtSellerFilterDistance.setText("");
    }
      // The divider, group icon and commodity text are shown or hidden together, and only a
      // non-null, non-empty list shows them.
      if (!ListUtils.isListEmptyOrNull(shop.commondityList)) {
        holder.mViewDidiSellerFilter.setVisibility(View.VISIBLE);
        holder.mIvFilterTuan.setVisibility(View.VISIBLE);
        holder.mTxtFilterCommoditys.setVisibility(View.VISIBLE);
        // Each commodity adds a piece such as "¥12.00,Noodles  " (if the price formats as 12.00).
        // The span range 0 to price.length(), here 0 to 6, marks the price part of that piece, and
        // the two colours and size 11 are passed to SpanUtils. Pieces are added in list order.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (DidiHotSellerBean.DataBean.ShopListBean.CommondityListBean commondityListBean :
            shop.commondityList) {
          String price = "¥" + com.talsavan.data.util.PriceFormatter.format(commondityListBean
              .price);
          spannableStringBuilder.append(SpanUtils.buildColorAndSizeSpan(context, price +
              "," + commondityListBean.name + "  ", 0, price.length(), Color.parseColor
              ("#696A6B"), Color.parseColor("#ff9000"), 11));
        }
        holder.mTxtFilterCommoditys.setText(spannableStringBuilder);
      } else {
        holder.mViewDidiSellerFilter.setVisibility(View.GONE);
        holder.mIvFilterTuan.setVisibility(View.GONE);
        holder.mTxtFilterCommoditys.setVisibility(View.GONE);
      }
  }

  /**
   * All twelve fields are filled in the constructor; each id must exist in the
   * item_didi_seller_filter layout, or creating the holder fails.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_seller_filter_header) ImageView mIvSellerFilterHeader;
    @BindView(R.id.iv_seller_filter_name) TextView mIvSellerFilterName;
    @BindView(R.id.BaseRatingBar_seller_filter) BaseRatingBar mBaseRatingBarSellerFilter;
    @BindView(R.id.txt_didi_filter_price) TextView mTxtDidiFilterPrice;
    @BindView(R.id.iv_didi_filter_has_xiaoxin_group) ImageView mIvDidiFilterHasXiaoxinGroup;
    @BindView(R.id.iv_didi_new_seller_filter) ImageView mIvDidiNewSellerFilter;
    @BindView(R.id.txt_didi_seller_filter_location) TextView mTxtDidiSellerFilterLocation;
    @BindView(R.id.txt_seller_filter_distance) TextView mTxtSellerFilterDistance;
    @BindView(R.id.view_didi_seller_filter) View mViewDidiSellerFilter;
    @BindView(R.id.iv_filter_tuan) ImageView mIvFilterTuan;
    @BindView(R.id.txt_filter_commoditys) TextView mTxtFilterCommoditys;
    @BindView(R.id.rl_seller_filter_info) RelativeLayout mRlSellerFilterInfo;

    ViewHolder(View view) {
      super(view);
      // ButterKnife.bind fills every @BindView field from the inflated row before onBindViewHolder
      // can use them.
      ButterKnife.bind(this, view);
    }
  }
}
