/*
 * Renders one withdrawal record in a MultiType list. Each text line is a label followed by a field
 * of the bean, coloured through SpanUtils.buildColorSpan with two colours read once in the
 * constructor. withdrawStatus chooses the status icon and whether the refusal reason is shown.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import com.talsavan.didi.R;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.domian.bean.ShopGetWithdrawRecordListBean;

public class SellerIncomeBalanceDetailsViewBinder extends ItemViewBinder<ShopGetWithdrawRecordListBean.DataBean.WithdrawListBean, SellerIncomeBalanceDetailsViewBinder.ViewHolder> {
    Context context;
    /**
     * Read once from resources, so each bind reuses the same colour ints.
     */
    private final int titleColor;
    private final int hintColor;

    public SellerIncomeBalanceDetailsViewBinder(Context context) {
        this.context = context;
        titleColor = this.context.getResources().getColor(R.color.didi_def_txt);
        hintColor = this.context.getResources().getColor(R.color.didi_def_hint_gray);
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_seller_income_balance_details, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ShopGetWithdrawRecordListBean.DataBean.WithdrawListBean item) {
        // Indices 0 to 5 span the five-character label 提交日期：. A null bean field is concatenated as
        // the text null.
        holder.mJieSuanDate.setText(SpanUtils.buildColorSpan("提交日期：\t\t" + item.payTime, 0, 5, hintColor, titleColor));
        holder.mJieSuanWay.setText(SpanUtils.buildColorSpan("提现方式：\t\t" + item.explain, 0, 5, hintColor, titleColor));
        holder.mJieSuanAmount.setText(SpanUtils.buildColorSpan("提现账号：\t\t" + item.alipayAccount, 0, 5, hintColor, titleColor));
        holder.mJieSuanName.setText(SpanUtils.buildColorSpan("提现姓名：\t\t" + item.alipayName, 0, 5, hintColor, titleColor));
        // This label is six characters long, so the range 0 to 7 also takes in the first tab.
        holder.mJieSuanMoneyValue.setText(SpanUtils.buildColorSpan("金额(元)：\t\t\t " + item.amount, 0, 7, hintColor, titleColor));
        // Statuses 1 and 4 share the review icon, 2 hides the icon, and 3 shows the refusal icon.
        // Any other value leaves visibility and image as the previous record bound to this
        // recycled holder set them.
        if (item.withdrawStatus == 1 || item.withdrawStatus == 4) {
            holder.mJieSuanState.setVisibility(View.VISIBLE);
            holder.mJieSuanState.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_withdraw_examine_and_verify));
        } else if (item.withdrawStatus == 2) {
            holder.mJieSuanState.setVisibility(View.GONE);
        } else if (item.withdrawStatus == 3) {
            holder.mJieSuanState.setVisibility(View.VISIBLE);
            holder.mJieSuanState.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_withdraw_not_agree));
        }

        // Cleared for every status except 3, so a recycled row does not keep an earlier refusal
        // reason; for status 3 with a null remark, the text reads 原因:null.
        holder.mJieSuanRefuseReasen.setText(item.withdrawStatus == 3 ? "原因:" + item.remark : "");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jie_suan_date)
        TextView mJieSuanDate;
        @BindView(R.id.jie_suan_way)
        TextView mJieSuanWay;
        @BindView(R.id.jie_suan_amount)
        TextView mJieSuanAmount;
        @BindView(R.id.jie_suan_name)
        TextView mJieSuanName;
        @BindView(R.id.jie_suan_money_value)
        TextView mJieSuanMoneyValue;
        @BindView(R.id.jie_suan_state)
        ImageView mJieSuanState;
        @BindView(R.id.jie_suan_refuse_reasen)
        TextView mJieSuanRefuseReasen;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills all seven fields before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
