/*
 * Shows one shop account flow entry as a list row: the commodity name, the amount with a yuan sign
 * in front, and the creation time as formatted text. The binder keeps no state, so every bind
 * fully rewrites all three text views of a possibly recycled holder.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.domian.bean.ShopGetShopAccountWaterBean;

import me.drakeet.multitype.ItemViewBinder;

public class ConsumptionDetailsBeanViewBinder
    extends ItemViewBinder<ShopGetShopAccountWaterBean.DataBean.ShopWaterListBean, ConsumptionDetailsBeanViewBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_consumption_details_bean, parent, false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopGetShopAccountWaterBean.DataBean.ShopWaterListBean item) {
    holder.mTxtCommodityName.setText(item.commodityName);
    // PriceFormatter decides the number format and the currency sign is prepended here, so a
    // formatter output of "12.50" shows as "¥12.50".
    holder.mTxtConsumptionMoney.setText("¥" + PriceFormatter.format(item.amount));
    // creatTime is an object unwrapped with longValue(), so a null creation time throws here
    // before anything is shown in the time field.
    String s = DateUtils.formatTime(item.creatTime.longValue());
    holder.mTxtConsumptionTime.setText(s);
  }

  static class ViewHolder
      extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_commodity_name)
    TextView mTxtCommodityName;
    @BindView(R.id.txt_consumption_time)
    TextView mTxtConsumptionTime;
    @BindView(R.id.txt_consumption_money)
    TextView mTxtConsumptionMoney;

    ViewHolder(View root) {
      super(root);
      ButterKnife.bind(this, root);
    }
  }
}
