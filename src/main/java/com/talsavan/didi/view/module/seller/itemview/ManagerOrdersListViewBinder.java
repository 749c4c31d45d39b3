/*
 * Binds one seller-manager order row in a MultiType list. The holder inflates
 * item_manager_orders_list and ButterKnife fills its views. bindOrder then writes the order's
 * fields into labeled text. Clicks on the flag view are throttled through RxUtils and passed, with
 * the row's current position, to the listener set through setFlagListener.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.domian.bean.SellerManagerOrdersListBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class ManagerOrdersListViewBinder extends
        ItemViewBinder<SellerManagerOrdersListBean.DataBean.OrderListBean,
                ManagerOrdersListViewBinder.ViewHolder> {
    Context context;

    public ManagerOrdersListViewBinder(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SellerManagerOrdersListBean.DataBean.OrderListBean item) {
        bindOrder(holder, item);
    }

    /**
     * Every view field is filled by ButterKnife.bind in the constructor, matched by the IDs in the
     * inflated row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_order_serials)
        TextView      mTxtOrderSerials;
        @BindView(R.id.txt_team_single_buy)
        TextView      mTxtTeamSingleBuy;
        @BindView(R.id.txt_user_tel)
        TextView      mTxtUserTel;
        @BindView(R.id.txt_order_verification_time)
        TextView      mTxtOrderVerificationTime;
        @BindView(R.id.txt_user_level)
        TextView      mTxtUserLevel;
        @BindView(R.id.txt_administer)
        TextView      mTxtAdminister;
        @BindView(R.id.txt_user_type)
        TextView      mTxtUserType;
        @BindView(R.id.txt_flag_user)
        TextView      mTxtFlagUser;
        @BindView(R.id.txt_offline_consume)
        TextView      mTxtOfflineConsume;
        @BindView(R.id.txt_commodity_name)
        TextView      mTxtCommodityName;
        @BindView(R.id.iv_order_status)
        ImageView     mIvOrderStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; attaching
        // here would give the view a parent too early.
        View v = inflater.inflate(R.layout.item_manager_orders_list, parent, false);
        return new ViewHolder(v);
    }

    protected void bindOrder(@NonNull final ViewHolder holder, @NonNull final SellerManagerOrdersListBean
            .DataBean.OrderListBean item) {
        holder.mTxtOrderSerials.setText("订单号码: " + item.orderId);
        // Only isGroupOrder == 2 gets the team-purchase label; any other value, including 0 or 1,
        // shows the single-buyer label.
        holder.mTxtTeamSingleBuy.setText(item.isGroupOrder == 2 ? "组队团购" : "单人团购");
        // The reserve telephone is shown only after MaskUtils.maskPhone has processed it, never as
        // the raw field.
        holder.mTxtUserTel.setText("用户号码: " + MaskUtils.maskPhone("", item.reserveTelephone));
        holder.mTxtCommodityName.setText(item.commodityName);
        holder.mTxtOrderVerificationTime.setText("核销时间: " + item.consumeTime);
        holder.mTxtUserLevel.setText("用户等级: LV" + item.level);
        holder.mTxtAdminister.setText("预约经理: " + item.ministerName);
        // TextUtils.isEmpty treats both null and "" as empty. In either case the row shows a fixed
        // placeholder, so a recycled row never keeps the previous order's classification.
        if (!TextUtils.isEmpty(item.telephoneSignList)) {
            holder.mTxtUserType.setText("用户分类: " + item.telephoneSignList);
        } else {
            holder.mTxtUserType.setText("用户分类: 暂无");
        }

        holder.mTxtOfflineConsume.setText("来店消费: " + item.historyConsumeCount);
        // A fresh throttled handler is set on each bind. The position comes from
        // getPosition(holder) when the click happens, not at bind time, so a row that moved after
        // binding reports its current index.
        RxUtils.setClickThrottle(holder.mTxtFlagUser, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                flagListener.onClick(holder.mTxtFlagUser, getPosition(holder));
            }
        });

    }

    /**
     * This field is read inside the click handler rather than captured at bind time. Replacing it
     * through setFlagListener therefore also changes what already-bound rows call.
     */
    private OnFlagClickListener flagListener;

    public void setFlagListener(OnFlagClickListener flagListener) {
        this.flagListener = flagListener;
    }

    public interface OnFlagClickListener {
        void onClick(View view, int position);
    }
}
