/*
 * Displays a service item as a read-only row with the same fields as the editable binder but no
 * listeners. The price has 原价 in front and 元 after it, and the voucher tag appears only when
 * joinOnline is 2. No state is kept, so each bind rewrites all five views.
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

import com.talsavan.didi.R;
import com.talsavan.domian.bean.GetSItemsListBean;

import me.drakeet.multitype.ItemViewBinder;

public class GetSItemsListBeanViewBinder
    extends ItemViewBinder<GetSItemsListBean.DataBean.SItemsBean, GetSItemsListBeanViewBinder.ViewHolder> {


  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_get_s_items_list_bean, parent, false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GetSItemsListBean.DataBean.SItemsBean item) {

    holder.mTxtServiceName.setText(item.sName);
    holder.mTxtServiceTime.setText(item.sTime);
    // With siPrice 30 the row reads "原价 30元"; the space after the prefix is part of the literal.
    holder.mTxtServicePrice.setText("原价 "+item.siPrice + "元");
    holder.mTxtServiceDetails.setText(item.content);
    holder.mTxtServiceIsJoin.setText(item.joinOnline==2 ? "代金券" : "");
    // Text and visibility are both reset on every bind, so a recycled holder never shows a stale
    // tag.
    holder.mTxtServiceIsJoin.setVisibility(item.joinOnline==2 ? View.VISIBLE:View.GONE);

  }


  static class ViewHolder
      extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_service_name)
    TextView mTxtServiceName;
    @BindView(R.id.txt_service_details)
    TextView mTxtServiceDetails;
    @BindView(R.id.txt_service_time)
    TextView mTxtServiceTime;
    @BindView(R.id.txt_service_is_join)
    TextView mTxtServiceIsJoin;
    @BindView(R.id.txt_service_price)
    TextView mTxtServicePrice;

    ViewHolder(View root) {
      super(root);
      ButterKnife.bind(this, root);
    }
  }
}
