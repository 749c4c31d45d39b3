/*
 * Draws a row of order-status shortcuts in a multitype list and turns taps on it into navigation.
 * bindItem makes this binder the click listener for six of the holder's views and never reads the
 * model. onClick switches on the tapped view's id: the team view starts the team order list, and
 * the other five open the all-status order list with a tab index from 0 to 4. Every navigation
 * takes its Context from the OrdersFragment given to the constructor, so that fragment must be
 * attached when a tap arrives.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.MyCommodityOrderAllStatusModel;
import com.talsavan.didi.view.module.orders.activity.GetTeamOrderListActivity;
import com.talsavan.didi.view.module.orders.activity.MyAllStatusOrdersActivity;
import com.talsavan.didi.view.module.orders.fragment.OrdersFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Item binder for the order-status summary row; onBindViewHolder forwards to bindItem and onCreateViewHolder to createViewHolder,
 * so the casts there assume only MyCommodityOrderAllStatusModel items and this class's ViewHolder
 * reach it.
 */
public class MyCommodityOrderAllStatusViewBinder
        extends ItemViewBinder implements View.OnClickListener {

    /**
     * Supplies the Context for every screen started in onClick. The field is public and not final,
     * so it can be replaced after construction.
     */
    public OrdersFragment ordersFragment;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ViewHolder) holder, (MyCommodityOrderAllStatusModel) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public MyCommodityOrderAllStatusViewBinder(OrdersFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_my_commodity_order_all_status, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Setting the same listener on each bind means a recycled holder ends up in the same state
     * again. mLlOrders, mTxtOrdersRecently and mOrderTitleLayout are bound but get no listener.
     */
    protected void bindItem(@NonNull ViewHolder holder, @NonNull MyCommodityOrderAllStatusModel item) {
        holder.mRlMyOrders.setOnClickListener(this);
        holder.mRlMyTeam.setOnClickListener(this);
        holder.mTxtOrderForPay.setOnClickListener(this);
        holder.mTxtOrderForUse.setOnClickListener(this);
        holder.mTxtOrderForEvaluate.setOnClickListener(this);
        holder.mTxtOrderForRebund.setOnClickListener(this);

    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching _ViewBinding
     * class. They are package-private so that class, which is in the same package, can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_my_team) RelativeLayout mRlMyTeam;
        @BindView(R.id.rl_my_orders) RelativeLayout mRlMyOrders;
        @BindView(R.id.txt_order_for_pay) TextView mTxtOrderForPay;
        @BindView(R.id.txt_order_for_use) TextView mTxtOrderForUse;
        @BindView(R.id.txt_order_for_evaluate) TextView mTxtOrderForEvaluate;
        @BindView(R.id.txt_order_for_rebund) TextView mTxtOrderForRebund;
        @BindView(R.id.ll_orders) LinearLayout mLlOrders;
        @BindView(R.id.txt_orders_recently) TextView mTxtOrdersRecently;
        @BindView(R.id.order_title_layout) LinearLayout mOrderTitleLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the ids registered in bindItem reach this switch; any other id matches no case and
        // nothing happens. For example, a tap on the pay text opens the order list at index 1.
        switch (v.getId()) {
            case R.id.rl_my_team:
                GetTeamOrderListActivity.start(ordersFragment.getContext());
                break;
            case R.id.rl_my_orders://0
                MyAllStatusOrdersActivity.open(ordersFragment.getContext(),0);
                break;
            case R.id.txt_order_for_pay://1
                MyAllStatusOrdersActivity.open(ordersFragment.getContext(),1);
                break;
            case R.id.txt_order_for_use://2
                MyAllStatusOrdersActivity.open(ordersFragment.getContext(),2);
                break;
            case R.id.txt_order_for_evaluate://3
                MyAllStatusOrdersActivity.open(ordersFragment.getContext(),3);
                break;
            case R.id.txt_order_for_rebund://4
                MyAllStatusOrdersActivity.open(ordersFragment.getContext(),4);
                break;

        }
    }
}
