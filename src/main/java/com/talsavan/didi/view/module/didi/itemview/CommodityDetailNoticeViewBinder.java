/*
 * Renders the notice section of a commodity detail, made of a nested meal list and a set of notice
 * lines. Each ViewHolder owns its own Items list, MultiTypeAdapter and ShopItemsContentViewBinder,
 * wired once in its constructor. bindData first refreshes the nested list through bindMeals, then
 * writes the details text and each non-empty notice field with a "·" bullet. Finally it shows or
 * hides the type-2 rows according to commodityType. All values are read from the bean's
 * mShopCommodityDetailBean.data.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.CommodityDetailNoticeBean;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class CommodityDetailNoticeViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume the adapter maps CommodityDetailNoticeBean to this binder and that the
        // holder came from onCreateViewHolder; anything else throws ClassCastException.
        bindData((ViewHolder) holder, (CommodityDetailNoticeBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_commodity_detail_notice, parent, false);
        return new ViewHolder(root);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull CommodityDetailNoticeBean bean) {
        // The nested meal list is refreshed first, so it updates even when commodityNotice is
        // null.
        holder.bindMeals(bean);
        // TextUtils.isEmpty is true for both null and "", so a missing details text leaves
        // whatever the view already shows.
        if (!TextUtils.isEmpty(bean.mShopCommodityDetailBean.data.commodityDetails)) {
            holder.mTxtCommodityContentDetails.setText(bean.mShopCommodityDetailBean.data.commodityDetails);
        }
        UserGetShopCommodityDetailBean.DataBean.CommodityNoticeBean commodityNoticeBean = bean.mShopCommodityDetailBean.data.commodityNotice;
        // With no notice object, none of the notice lines and none of the type-2 visibility
        // changes below run.
        if (commodityNoticeBean != null) {
            if (!TextUtils.isEmpty(commodityNoticeBean.activeTime)) {
                // Each notice line is set only when its value is non-empty, and it gets a "·"
                // bullet; an activeTime of "10:00-22:00" is shown as "·10:00-22:00".
                holder.mTxtCommodityStartEndTime.setText("·" + commodityNoticeBean.activeTime);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.useTime)) {
                holder.mTxtTaocanUseTime.setText("·" + commodityNoticeBean.useTime);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.shareRange)) {
                holder.mTxtCommodityUseShareRange.setText("·" + commodityNoticeBean.shareRange);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.peopleApply)) {
                holder.mTxtCommodityPeople.setText("·" + commodityNoticeBean.peopleApply);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.rangeApply)) {
                holder.mTxtCommodityUseRange.setText("·" + commodityNoticeBean.rangeApply);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.limit)) {
                holder.mTxtCommodityUseLimit.setText("·" + commodityNoticeBean.limit);
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.destine)) {
                // destine and peopleCount carry HTML markup, which Html.fromHtml converts before
                // the bullet is prepended.
                holder.mTxtCommodityAppointmentInfo1.setText("·" + Html.fromHtml(commodityNoticeBean.destine));
            }
            if (!TextUtils.isEmpty(commodityNoticeBean.peopleCount)) {
                holder.mTxtCommodityUseTimes.setText("·" + Html.fromHtml(commodityNoticeBean.peopleCount));
            }

            // Type 2 shows seven views: the reduced price plus the title, limit and range rows.
            // Any other type hides the same seven, so within this branch a recycled holder matches
            // the current item's type.
            if (bean.mShopCommodityDetailBean.data.commodityType == 2) {
                holder.mTxtCommodityUseItmesTitle.setVisibility(View.VISIBLE);
                holder.mTxtCommodity2ReducePrice.setVisibility(View.VISIBLE);
                // A reducePrice of 0 leaves the price text unchanged; other values are formatted
                // by PriceFormatter and prefixed with ¥.
                if (bean.mShopCommodityDetailBean.data.reducePrice != 0) {
                    holder.mTxtCommodity2ReducePrice.setText("¥" + PriceFormatter.format(bean.mShopCommodityDetailBean.data.reducePrice));
                }
                holder.mTxtCommodity2Title.setVisibility(View.VISIBLE);
                holder.mTxtCommodityUseLimitTitle.setVisibility(View.VISIBLE);
                holder.mTxtCommodityUseLimit.setVisibility(View.VISIBLE);
                holder.mTxtCommodityUseRangeTitle.setVisibility(View.VISIBLE);
                holder.mTxtCommodityUseRange.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtCommodityUseItmesTitle.setVisibility(View.GONE);
                holder.mTxtCommodity2ReducePrice.setVisibility(View.GONE);
                holder.mTxtCommodity2Title.setVisibility(View.GONE);
                holder.mTxtCommodityUseLimitTitle.setVisibility(View.GONE);
                holder.mTxtCommodityUseLimit.setVisibility(View.GONE);
                holder.mTxtCommodityUseRangeTitle.setVisibility(View.GONE);
                holder.mTxtCommodityUseRange.setVisibility(View.GONE);
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_items_content)
        DidiRecyclerView mRecyclerView;
        @BindView(R.id.txt_commodity_content_details)
        TextView mTxtCommodityContentDetails;
        @BindView(R.id.rl_commodity_content)
        RelativeLayout mRlCommodityContent;
        @BindView(R.id.txt_commodity_start_end_time)
        TextView mTxtCommodityStartEndTime;
        @BindView(R.id.txt_taocan_use_time)
        TextView mTxtTaocanUseTime;
        @BindView(R.id.txt_commodity_use_share_range)
        TextView mTxtCommodityUseShareRange;
        @BindView(R.id.txt_commodity_people)
        TextView mTxtCommodityPeople;
        @BindView(R.id.txt_commodity_use_range)
        TextView mTxtCommodityUseRange;
        @BindView(R.id.txt_commodity_use_limit)
        TextView mTxtCommodityUseLimit;
        @BindView(R.id.txt_commodity_appointment_info1)
        TextView mTxtCommodityAppointmentInfo1;
        @BindView(R.id.txt_commodity_use_times)
        TextView mTxtCommodityUseTimes;
        @BindView(R.id.txt_commodity_use_items_title)
        TextView mTxtCommodityUseItmesTitle;
        @BindView(R.id.txt_commodity_2_reduce_price)
        TextView mTxtCommodity2ReducePrice;
        @BindView(R.id.txt_commodity_2_title)
        TextView mTxtCommodity2Title;
        @BindView(R.id.txt_commodity_use_limit_title)
        TextView mTxtCommodityUseLimitTitle;
        @BindView(R.id.txt_commodity_use_range_title)
        TextView mTxtCommodityUseRangeTitle;

        /**
         * Each holder owns its nested list state, made once in the constructor and reused for
         * every item bound to it.
         */
        private final Items items;
        private final MultiTypeAdapter adapter;
        private final ShopItemsContentViewBinder contentBinder;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RecyclerUtils.setLinearLayout(view.getContext(), mRecyclerView, 1, 5, 5);
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            contentBinder = new ShopItemsContentViewBinder();
            // Only MealListBean is registered, so items may hold only that class.
            adapter.register(UserGetShopCommodityDetailBean.DataBean.MealListBean.class, contentBinder);
            mRecyclerView.setAdapter(adapter);
        }

        private void bindMeals(CommodityDetailNoticeBean mealsDataBean) {
            // commodityType is passed to contentBinder through setPosition even when mealList is
            // null or empty. In that case items and the adapter are left as they were.
            contentBinder.setPosition(mealsDataBean.mShopCommodityDetailBean.data.commodityType);
            List<UserGetShopCommodityDetailBean.DataBean.MealListBean> mealList = mealsDataBean.mShopCommodityDetailBean.data.mealList;
            if (mealList != null && mealList.size() > 0) {
                // Clearing first drops the rows from a previous bind of this holder.
                items.clear();
                // an empty entry goes ahead of the meals
                items.add(new UserGetShopCommodityDetailBean.DataBean.MealListBean());
                // With three meals, items ends up with four entries, the blank one first.
                items.addAll(mealList);
                // items is the same list the adapter was built with; notifyDataSetChanged then
                // redraws every nested row.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
