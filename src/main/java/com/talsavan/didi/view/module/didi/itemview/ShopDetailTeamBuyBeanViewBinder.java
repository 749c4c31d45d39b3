/*
 * Binds the group-buy section of the shop detail list: a header with the total count and a nested
 * RecyclerView of commodity rows. Each holder owns its own Items list and MultiTypeAdapter, which
 * register ShopCommodityViewBinder for commodities and LoadMoreAdapter for a trailing toggle row.
 * updatePreview shows at most three commodities plus a "点击查看更多" row. That row's onLoad expands to
 * the full list followed by a "收起" row, and onDelete trims the list back to three and adds the
 * expand row again.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.LoadOrDeleteDatasModel;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.anim.FadeItemAnimator;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShopDetailTeamBuyBeanViewBinder extends ItemViewBinder<ShopDetailTeamBuyBean, ShopDetailTeamBuyBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_seller_detail_team_buy_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopDetailTeamBuyBean teamBuyBean) {
        // Example: a totalCount of 5 shows "团购  (5)".
        holder.mTxtTeambuyNums.setText("团购  (" + teamBuyBean.data.totalCount + ")");
        holder.updatePreview(teamBuyBean);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_teambuy_nums)
        TextView mTxtTeambuyNums;
        @BindView(R.id.recycler_teambuy)
        DidiRecyclerView mRecyclerView;

        /**
         * The full commodity list from the last rebuild, which onLoad uses when expanding.
         */
        private List<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean> commodities;

        private final Items items;
        private final MultiTypeAdapter adapter;
        private final LoadMoreAdapter loadMoreBinder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            RecyclerUtils.setLinearLayout(itemView.getContext(), mRecyclerView, LinearLayoutManager.VERTICAL, 0, 0);
            mRecyclerView.setItemAnimator(new FadeItemAnimator());

            items = new Items();

            adapter = new MultiTypeAdapter(items);
            adapter.register(ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean.class, new ShopCommodityViewBinder(itemView.getContext()));

            loadMoreBinder = new LoadMoreAdapter();
            adapter.register(LoadOrDeleteDatasModel.class, loadMoreBinder);
            mRecyclerView.setAdapter(adapter);

            // Both callbacks change items and then call notifyDataSetChanged, because the adapter
            // reads that same list.
            loadMoreBinder.setListener(new LoadMoreAdapter.OnLoadOrDeleteListener() {
                @Override
                public void onLoad(View view) {
                    items.clear();
                    items.addAll(commodities);
                    items.add(new LoadOrDeleteDatasModel("收起"));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onDelete(View view) {

                    // Example: expanded with 5 commodities plus "收起" the list has 6 entries; this
                    // loop cuts it to the first 3 commodities, and the expand row brings it to 4.
                    while (items.size()>3){
                        items.remove(items.size()-1);
                    }

                    items.add(new LoadOrDeleteDatasModel("点击查看更多"));
                    adapter.notifyDataSetChanged();

                    LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
                    // After collapsing, the nested list scrolls so that position 1 sits 10 pixels
                    // from the top.
                    layoutManager.scrollToPositionWithOffset(1, 10);
                }
            });
        }

        public void updatePreview(ShopDetailTeamBuyBean teamBuyBean){
            if(teamBuyBean.data.totalCount < 0){//没有数据
                return;
            }

            // Example: with 3 commodities the list holds 3 entries, which equals totalCount, so a
            // rebind keeps the current list. With 5 commodities the collapsed list holds 4
            // entries, so every bind rebuilds it.
            if(items.size() == teamBuyBean.data.totalCount){
                return;
            }

            commodities = teamBuyBean.data.shopCommodityList;
            items.clear();

            // A null commodity list leaves the nested list empty after the clear above.
            if(commodities != null){
                if(commodities.size() > 3){
                    items.add(commodities.get(0));
                    items.add(commodities.get(1));
                    items.add(commodities.get(2));
                    items.add(new LoadOrDeleteDatasModel("点击查看更多"));
                }else{
                    items.addAll(commodities);
                }
            }
            // Points the adapter at the list it already uses; the full refresh then redraws the
            // rows that were rebuilt.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

    }
}
