/*
 * Binds each VoucherListBean as a selectable voucher row while an order is being placed.
 * onBindViewHolder shows the validity range and the amount. A tap on the row container checks
 * endTime against the current time. An expired voucher only shows a toast. Otherwise the amount,
 * the voucher number and the adapter's item count are returned to the activity as its result, and
 * the activity finishes.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.module.didi.activity.UserVoucherOrderListActivity;
import com.talsavan.domian.bean.VoucherOrderListBean;

import me.drakeet.multitype.ItemViewBinder;

/* 
 * 用户下单的时候选择抵用券的 item */
public class VoucherOrderListViewBinder extends ItemViewBinder<VoucherOrderListBean.DataBean.VoucherListBean, VoucherOrderListViewBinder.ViewHolder> {

    /**
     * Receives the chosen voucher as its result and is finished when a voucher is selected.
     */
    private final UserVoucherOrderListActivity activity;

    public VoucherOrderListViewBinder(UserVoucherOrderListActivity activity) {
        this.activity = activity;
    }


    //-----------bind-----------------------

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_voucher_order_list, root, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final VoucherOrderListBean.DataBean.VoucherListBean voucher) {
        holder.mTxtECouponValidity.setText("有效期: " + voucher.startTime + "至" + voucher.endTime);
        holder.mTxtECouponValue.setText(String.valueOf(voucher.amount));
        // A new listener is set on every bind, so it captures the voucher now shown in this
        // recycled row.
        holder.mLl_e_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // endTime is parsed and compared with System.currentTimeMillis(). A voucher whose
                // end time has already passed cannot be chosen.
                if (DateUtils.parseDate(voucher.endTime) < System.currentTimeMillis()){
                    ToastUtils.showBottomToast("此抵用券已过期!");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("amount", voucher.amount);
                intent.putExtra("voucherNumber", voucher.voucherNumber);//优惠券编号
                // quantity is the total number of items in the adapter, not a number the user
                // picked.
                intent.putExtra("quantity", getAdapter().getItemCount());
                activity.setResult(Activity.RESULT_OK, intent);

                activity.finish();
            }
        });

    }

    //--------------ViewHolder--------------
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor. Every id must exist in
         * item_voucher_order_list.
         */
        @BindView(R.id.txt_e_coupon_value)
        TextView mTxtECouponValue;
        @BindView(R.id.txt_e_coupon_unit)
        TextView mTxtECouponUnit;
        @BindView(R.id.txt_e_coupon_name)
        TextView mTxtECouponName;
        @BindView(R.id.txt_e_coupon_user_limit)
        TextView mTxtECouponUserLimit;
        @BindView(R.id.txt_e_coupon_validity)
        TextView mTxtECouponValidity;
        @BindView(R.id.ll_e_coupon)
        LinearLayout mLl_e_coupon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }
}
