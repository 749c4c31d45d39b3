/*
 * Renders one list item of a seller's marketing screen: operating figures with change percentages
 * for a chosen date range, the promotion account balance and usage, and actions for recharge,
 * refund and usage details. The binder keeps one dateType field shared by all bindings.
 * onBindViewHolder installs a radio-group listener that updates dateType, reports it to the
 * DateTypeListener with the session's shop id, and repaints the radios through
 * updateDateTypeRadios. Recharge and refund clicks go to the ChargeListener, while the details
 * click opens an activity using the fragment's context. Both listeners are optional and are read
 * at click time.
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

import com.talsavan.didi.R;
import com.talsavan.didi.model.MarketAllDataBean;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.seller.activity.SellerMarketChargeUseDetailsActivity;
import com.talsavan.didi.view.module.seller.fragment.SellerFragment;
import com.talsavan.domian.bean.GetMinisterDataBean;
import com.talsavan.domian.bean.GetPromotionNumBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class SellerManageMarketChargeViewBinder extends ItemViewBinder<MarketAllDataBean, SellerManageMarketChargeViewBinder.ViewHolder> {

    /**
     * 1 近1天; 2 近7天数据; 3 近30天数据
     */
    private int dateType = 1;

    /**
     * Used only to get a Context for starting the usage-details activity. getContext() is called
     * when the click happens, not at bind time.
     */
    private final SellerFragment fragment;

    /**
     * Callback for a range change. It receives the shop id from SessionManager and the new
     * dateType, normally 1, 2 or 3.
     */
    public interface DateTypeListener {

        void onDateTypeChanged(int shopId, int dateType);
    }

    /**
     * Callback for the two money actions. onRefund receives the current promotion balance read
     * from the bound item.
     */
    public interface ChargeListener {

        void onRecharge();

        void onRefund(double money);
    }

    /**
     * Both listeners may stay null; every call site checks for null and then skips the call.
     */
    private DateTypeListener dateTypeListener;
    private ChargeListener chargeListener;

    public SellerManageMarketChargeViewBinder(SellerFragment fragment) {
        this.fragment=fragment;
    }

    public void setChargeListener(ChargeListener chargeListener) {
        this.chargeListener = chargeListener;
    }

    public void setDateTypeListener(DateTypeListener dateTypeListener) {
        this.dateTypeListener = dateTypeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while layout params still
        // come from parent.
        View view = inflater.inflate(R.layout.seller_manage_market_charge_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields from the layout's ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_operating_data_yesterday)
        RadioButton mRbOperatingDataYesterday;
        @BindView(R.id.rb_operating_data_weekly)
        RadioButton mRbOperatingDataWeekly;
        @BindView(R.id.rb_operating_data_month)
        RadioButton mRbOperatingDataMonth;
        @BindView(R.id.rg_operating_data)
        RadioGroup mRgOperatingData;
        @BindView(R.id.txt_consume_people_count)
        TextView mTxtConsumePeopleCount;
        @BindView(R.id.txt_consume_people_count_rate)
        TextView mTxtConsumePeopleCountRate;
        @BindView(R.id.txt_not_consume_people_count)
        TextView mTxtNotConsumePeopleCount;
        @BindView(R.id.txt_not_consume_people_count_rate)
        TextView mTxtNotConsumePeopleCountRate;
        @BindView(R.id.txt_businesscard_browse_count)
        TextView mTxtBusinesscardBrowseCount;
        @BindView(R.id.txt_businesscard_browse_count_rate)
        TextView mTxtBusinesscardBrowseCountRate;
        @BindView(R.id.txt_customer_give_score)
        TextView mTxtCustomerGiveScore;
        @BindView(R.id.txt_new_old_customer_rate)
        TextView mTxtNewOldCustomerRate;
        @BindView(R.id.market_manage_market_balance_charge_txt)
        TextView mMarketManageMarketBalanceChargeTxt;
        @BindView(R.id.market_manage_market_balance_charge_used)
        TextView mMarketManageMarketBalanceChargeUsed;
        @BindView(R.id.market_manage_market_charge_recharge_txt)
        TextView mMarketManageMarketChargeRechargeTxt;
        @BindView(R.id.market_manage_market_charge_used_details_txt)
        TextView mMarketManageMarketChargeUsedDetailsTxt;
        @BindView(R.id.market_manage_market_charge_refund_txt)
        TextView mMarketManageMarketChargeRefundTxt;
        @BindView(R.id.market_manage_market_charge_des_txt)
        TextView mMarketManageMarketChargeDesTxt;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field once per created holder, before
            // onBindViewHolder can touch it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MarketAllDataBean item) {
        // Paints the radios from the dateType left by the previous binding or click. This item's
        // own dateType is read only at the assignment further down.
        updateDateTypeRadios(holder);
        final GetMinisterDataBean mGetMinisterDataBean = item.mGetMinisterDataBean;
        final GetPromotionNumBean mGetPromotionNumBean = item.mGetPromotionNumBean;

        // Setting a new listener replaces any listener from an earlier binding of this recycled
        // holder, so the callback captures only the current holder.
        holder.mRgOperatingData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Any other id leaves dateType unchanged, but the listener is still notified and
                // the radios are still repainted.
                if (checkedId == R.id.rb_operating_data_yesterday) {
                    dateType = 1;
                } else if (checkedId == R.id.rb_operating_data_weekly) {
                    dateType = 2;
                } else if (checkedId == R.id.rb_operating_data_month) {
                    dateType = 3;
                }

                if (dateTypeListener != null) {
                    dateTypeListener.onDateTypeChanged(SessionManager.getInstance().getShopId(), dateType);
                }

                // Repaints so the checked state and text colors follow the new dateType; white
                // marks the selected button.
                updateDateTypeRadios(holder);
            }
        });
        // The item's own range overrides the shared field here and drives the comparison prefix
        // chosen below. It is not passed to updateDateTypeRadios during this bind.
        dateType = item.dateType;
        //设置营销数据
        if (mGetMinisterDataBean.data != null) {
            // When data is null, every statistic and rate view keeps whatever text an earlier
            // binding left there.
            holder.mTxtConsumePeopleCount.setText(String.valueOf(mGetMinisterDataBean.data.orderNum));
            holder.mTxtNotConsumePeopleCount.setText(String.valueOf(mGetMinisterDataBean.data.notOrderCount));
            holder.mTxtBusinesscardBrowseCount.setText(String.valueOf(mGetMinisterDataBean.data.accessNum));
            holder.mTxtCustomerGiveScore.setText(String.valueOf(mGetMinisterDataBean.data.evaluateAvg));

            int evaluateAvgRatio = mGetMinisterDataBean.data.evaluateAvgRatio;
            int notOrderCountRatio = mGetMinisterDataBean.data.notOrderCountRatio;
            int orderNumRatio = mGetMinisterDataBean.data.orderNumRatio;
            int accessNumRatio = mGetMinisterDataBean.data.accessNumRatio;

            String evaluateAvgRatioStr, notOrderCountRatioStr, orderNumRatioStr, accessNumRatioStr, shangShengRatioStr;
            // A ratio of 0 counts as positive, so -5 becomes "-5%" and 0 becomes "+0%". Math.abs
            // keeps the sign from appearing twice.
            evaluateAvgRatioStr = (mGetMinisterDataBean.data.evaluateAvgRatio >= 0 ? "+" : "-") + Math.abs(evaluateAvgRatio) + "%";
            notOrderCountRatioStr = (mGetMinisterDataBean.data.notOrderCountRatio >= 0 ? "+" : "-") + Math.abs(notOrderCountRatio) + "%";
            orderNumRatioStr = (mGetMinisterDataBean.data.orderNumRatio >= 0 ? "+" : "-") + Math.abs(orderNumRatio) + "%";
            accessNumRatioStr = (mGetMinisterDataBean.data.accessNumRatio >= 0 ? "+" : "-") + Math.abs(accessNumRatio) + "%";

            // The prefix names the comparison period: dateType 1 compares with the previous day, 2
            // with the previous 7 days and 3 with the previous 30 days. Any other value gives no
            // prefix. For example, dateType 2 with orderNumRatio -5 shows "较前7日-5%".
            if (1 == dateType) {
                shangShengRatioStr = "";
                shangShengRatioStr += "较前日";
            } else if (2 == dateType) {
                shangShengRatioStr = "";
                shangShengRatioStr += "较前7日";
            } else if (3 == dateType) {
                shangShengRatioStr = "";
                shangShengRatioStr += "较前30日";
            } else {
                shangShengRatioStr = "";
            }

            holder.mTxtConsumePeopleCountRate.setText(shangShengRatioStr + orderNumRatioStr);
            holder.mTxtNotConsumePeopleCountRate.setText(shangShengRatioStr + notOrderCountRatioStr);
            holder.mTxtBusinesscardBrowseCountRate.setText(shangShengRatioStr + accessNumRatioStr);
            // The new/old customer rate view shows the evaluation-average ratio.
            holder.mTxtNewOldCustomerRate.setText(shangShengRatioStr + evaluateAvgRatioStr);
        }
        //设置营销账户余额
        if (mGetPromotionNumBean.data != null) {
            holder.mMarketManageMarketBalanceChargeUsed.setText(String.valueOf(mGetPromotionNumBean.data.num));
            holder.mMarketManageMarketBalanceChargeTxt.setText(String.valueOf(mGetPromotionNumBean.data.promotion));
            // The warning appears when the balance is at or below -20, as for -25 or -20. For
            // -19.5 or above the text is cleared to empty, so a recycled row drops an old warning.
            holder.mMarketManageMarketChargeDesTxt.setText(mGetPromotionNumBean.data.promotion<=-20f?"欠费已达20元,名片不再展示给客户":"");
        }



        // Click handlers are throttled through RxUtils and registered again on each bind, so they
        // see this item's data.
        RxUtils.setClickThrottle(holder.mMarketManageMarketChargeRechargeTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (chargeListener != null) {
                    chargeListener.onRecharge();
                }
            }
        });
        RxUtils.setClickThrottle(holder.mMarketManageMarketChargeUsedDetailsTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SellerMarketChargeUseDetailsActivity.start(fragment.getContext());
            }
        });
        RxUtils.setClickThrottle(holder.mMarketManageMarketChargeRefundTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The refund checks data again at click time and passes the balance as the amount;
                // a promotion of 35.5 sends 35.5.
                if (chargeListener != null && mGetPromotionNumBean.data != null) {
                    chargeListener.onRefund(mGetPromotionNumBean.data.promotion);
                }
            }
        });

    }

    /**
     * Checks exactly one button for dateType 1 to 3 and none otherwise. Unselected buttons take
     * the default black text color from resources.
     */
    private void updateDateTypeRadios(@NonNull ViewHolder holder) {
        holder.mRbOperatingDataYesterday.setChecked(dateType == 1);
        holder.mRbOperatingDataWeekly.setChecked(dateType == 2);
        holder.mRbOperatingDataMonth.setChecked(dateType == 3);

        holder.mRbOperatingDataYesterday.setTextColor(dateType == 1 ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));
        holder.mRbOperatingDataWeekly.setTextColor(dateType == 2 ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));
        holder.mRbOperatingDataMonth.setTextColor(dateType == 3 ? Color.WHITE : AppContext.getInstance().getColor2(R.color.didi_def_black_txt_bg));

    }
}
