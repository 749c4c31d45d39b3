/*
 * Fills shop commodity rows of a multi-type RecyclerView list and keeps a single selection among
 * them. Each bind loads the logo with Glide against the activity, shows the name and group price,
 * mirrors the bean's isCheck on the checkbox, and installs a new click handler on the row
 * container. A tap tags the view with its position, calls the outside listener, clears isCheck on
 * every item, sets it on the tapped bean, and refreshes the whole list. release nulls the activity
 * and the listener, so it belongs after rows stop binding and being tapped.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.view.module.discover.activity.DiscoverUserGetShopCommodityListActivity;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

import java.util.Iterator;

import me.drakeet.multitype.ItemViewBinder;

@SuppressWarnings("all")
public class ShopCommodityListViewBinder extends ItemViewBinder<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean, ShopCommodityListViewBinder.ViewHolder> {
    /**
     * Lifecycle owner for every Glide load in this binder.
     */
    private DiscoverUserGetShopCommodityListActivity activity;
    /**
     * Runs on every row tap before the selection is changed, so it still sees the previous isCheck
     * values.
     */
    private View.OnClickListener itemClickListener;

    public ShopCommodityListViewBinder(DiscoverUserGetShopCommodityListActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        itemClickListener = listener;
    }


    /**
     * 释放资源
     */
    public void release() {
        activity = null;
        itemClickListener = null;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_shop_commodity_list, parent, false);//创建view
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean bean) {
        GlideApp.with(this.activity)
                .load(bean.commodityLogo)
                .placeholder(R.mipmap.image_user_icon_def)
                .into(holder.mIvCommodityHeader);
        holder.mTxtCommodityName.setText(bean.commodityName);
        // The group price is shown after "¥ " in its plain string form, without formatting.
        holder.mTxtCommodityTeamPrice.setText("¥ " + bean.groupPrice);
        // The choice is carried by the checkbox's selected state, not its checked state.
        holder.mRbChecked.setSelected(bean.isCheck);
        // A new listener is set on each bind so that it captures this row's bean. The position is
        // read only when the tap happens.
        holder.mRlShopCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the tag at tap time gives the listener the row's current position, not
                // the one it had at bind time.
                v.setTag(getPosition(holder));
                itemClickListener.onClick(v);

                // 单选：先清除所有选中状态，再选中当前项
                Iterator<?> iterator = getAdapter().getItems().iterator();
                while (iterator.hasNext()) {
                    ((ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean) iterator.next()).isCheck = false;
                }
                // Clearing every item before setting the tapped one leaves exactly one item with
                // isCheck true.
                bean.isCheck = true;
                // A full refresh rebinds every row, so the previously chosen row also shows as
                // unselected.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    //===============ViewHolder===================
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity_header)
        ImageView mIvCommodityHeader;
        @BindView(R.id.txt_commodity_name)
        TextView mTxtCommodityName;
        @BindView(R.id.txt_commodity_team_price)
        TextView mTxtCommodityTeamPrice;
        @BindView(R.id.rl_shopCommodity)
        public RelativeLayout mRlShopCommodity;
        @BindView(R.id.rb_checked)
        public CheckBox mRbChecked;

        ViewHolder(View view) {
            super(view);
            // Binds the five @BindView fields at construction, so onBindViewHolder can use them at
            // once.
            ButterKnife.bind(this, view);
        }
    }

}
