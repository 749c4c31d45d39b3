/*
 * Binds one item of seller operating statistics into a list row: income, visits, order counts and
 * two change ratios, with three radio tabs choosing the period. The period code dateType is one
 * field of the binder, shared by every row it binds. A tab click writes it, tells the registered
 * listener with the session's shop id and redraws the tabs, while each bind overwrites it from the
 * item's data when data is present.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.domian.bean.ShopBackHomePageDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class SellerManageDataBeanViewBinder extends ItemViewBinder<ShopBackHomePageDetailBean, SellerManageDataBeanViewBinder.ViewHolder> {

    /**
     * Optional; when it is null, tab clicks still change dateType and the tab styling but nobody
     * is notified.
     */
    private OnDateTypeChangeListener listener;

    // 1 = yesterday, 2 = last 7 days, 3 = last 30 days
    private int dateType = 1;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row to its parent itself.
        View view = inflater.inflate(R.layout.item_seller_manage_data_bean, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnDateTypeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ShopBackHomePageDetailBean item) {
        final ShopBackHomePageDetailBean shopBackHomePageDetailBean = item;

        // Styles the tabs with the dateType held before this bind, ahead of both the new click
        // listener and the value read from data below.
        updateDateTypeTabs(holder);
        // A fresh listener is installed on every bind so it captures this holder; it replaces the
        // one left from an earlier bind of a recycled row.
        holder.mRgOperatingData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id other than the three tabs leaves dateType unchanged but still notifies and
                // restyles.
                if (checkedId == R.id.rb_operating_data_yesterday) {
                    dateType = 1;
                } else if (checkedId == R.id.rb_operating_data_weekly) {
                    dateType = 2;
                } else if (checkedId == R.id.rb_operating_data_month) {
                    dateType = 3;
                }
                // The shop id comes from the session, not from the bound item.
                if (listener != null) {
                    listener.onDateTypeChanged(SessionManager.getInstance().getShopId(), dateType);
                }
                // Restyles all three tabs so that only the tab matching dateType shows white text.
                updateDateTypeTabs(holder);
            }
        });

        // With null data the row keeps whatever texts it showed before, which on a recycled row
        // belong to another item.
        if (shopBackHomePageDetailBean.data!= null) {
            // Adopts the item's period, so the ratio captions below and later tab redraws match
            // this data.
            dateType = shopBackHomePageDetailBean.data.dateType;
            String ratio1 = PriceFormatter.format(shopBackHomePageDetailBean.data.incomeRatio);
            String ratio2 = PriceFormatter.format(shopBackHomePageDetailBean.data.accessRatio);
            // Only a ratio above zero gets a leading plus; zero and negative values are shown as
            // PriceFormatter returns them.
            if (shopBackHomePageDetailBean.data.incomeRatio > 0) {
                ratio1 = "+" + ratio1;
            }
            if (shopBackHomePageDetailBean.data.accessRatio > 0) {
                ratio2 = "+" + ratio2;
            }
            // The caption prefix names the period the ratio compares against: with dateType 2 and
            // an income ratio formatted as 5, the text is the 7-day prefix followed by +5%. A
            // dateType outside 1 to 3 leaves both rate texts unchanged.
            if (1 == dateType) {
                holder.mTxtConsumeRate.setText(String.valueOf("较前日" + ratio1+"%"));
                holder.mTxtLookAmountRate.setText(String.valueOf("较前日" + ratio2+"%"));
            } else if (2 == dateType){
                holder.mTxtConsumeRate.setText(String.valueOf("较前7日" + ratio1+"%"));
                holder.mTxtLookAmountRate.setText(String.valueOf("较前7日" + ratio2+"%"));
            } else if (3 == dateType) {
                holder.mTxtConsumeRate.setText(String.valueOf("较前30日" + ratio1 +"%"));
                holder.mTxtLookAmountRate.setText(String.valueOf("较前30日" +  ratio2+"%"));
            }

            // Only income goes through PriceFormatter; the three counts are shown as plain
            // integers.
            holder.mTxtConsumeMoney.setText(PriceFormatter.format(shopBackHomePageDetailBean.data.income));
            holder.mTxtLookAmount.setText(String.valueOf(shopBackHomePageDetailBean.data.accessCount));
            holder.mTxtOrdersAndPaySize.setText(String.valueOf(shopBackHomePageDetailBean.data.serviceOrderCount));
            holder.mTxtNewOldCustomer.setText(String.valueOf(shopBackHomePageDetailBean.data.voucherOrderCount));
        }
    }

    /**
     * Checked state and text color both come from dateType alone, so exactly one tab is checked
     * when it is 1, 2 or 3, and none otherwise.
     */
    private void updateDateTypeTabs(@NonNull final ViewHolder holder) {
        holder.mRbOperatingDataYesterday.setChecked(1 == dateType);
        holder.mRbOperatingDataWeekly.setChecked(2 == dateType);
        holder.mRbOperatingDataMonth.setChecked(3 == dateType);

        // The selected tab gets white text; the others use the app's default dark text color.
        holder.mRbOperatingDataYesterday.setTextColor(1 == dateType ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));
        holder.mRbOperatingDataWeekly.setTextColor(2 == dateType ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));
        holder.mRbOperatingDataMonth.setTextColor(3 == dateType ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));
    }

    /**
     * Fields are package-visible so the binding class can assign and clear them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_seller_data_title)
        TextView mTxtSellerDataTitle;
        @BindView(R.id.rb_operating_data_yesterday)
        RadioButton mRbOperatingDataYesterday;
        @BindView(R.id.rb_operating_data_weekly)
        RadioButton mRbOperatingDataWeekly;
        @BindView(R.id.rb_operating_data_month)
        RadioButton mRbOperatingDataMonth;
        @BindView(R.id.rg_operating_data)
        RadioGroup mRgOperatingData;
        @BindView(R.id.txt_consume_money_title)
        TextView mTxtConsumeMoneyTitle;
        @BindView(R.id.txt_consume_money)
        TextView mTxtConsumeMoney;
        @BindView(R.id.txt_consume_rate)
        TextView mTxtConsumeRate;
        @BindView(R.id.txt_orders_and_paySize_title)
        TextView mTxtOrdersAndPaySizeTitle;
        @BindView(R.id.txt_orders_and_paySize)
        TextView mTxtOrdersAndPaySize;
        @BindView(R.id.divider_center)
        View mDividerCenter;
        @BindView(R.id.txt_look_amount_title)
        TextView mTxtLookAmountTitle;
        @BindView(R.id.txt_look_amount)
        TextView mTxtLookAmount;
        @BindView(R.id.txt_look_amount_rate)
        TextView mTxtLookAmountRate;
        @BindView(R.id.txt_customer_title)
        TextView mTxtCustomerTitle;
        @BindView(R.id.txt_new_old_customer)
        TextView mTxtNewOldCustomer;

        ViewHolder(View view) {
            super(view);
            // Fills every field at once, so a missing id in the layout fails here, when the row is
            // created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the session's shop id and the period code as held right after the click: 1, 2 or 3,
     * or the previous code when an unknown id was checked.
     */
    public interface OnDateTypeChangeListener {
        void onDateTypeChanged(int shopId, int dateType);
    }
}
