/*
 * Renders one VIP plan row in a MultiType list and keeps a single selection across all of the
 * adapter's plan items. onCreateViewHolder inflates the row, and the holder binds its views
 * through ButterKnife. onBindViewHolder fills the label, the two prices and the checked icon, then
 * installs a row click handler. A click reports the position to the listener from
 * setOnItemClickListener. It then sets isCheck on the clicked item only and redraws the whole
 * list, so the next bind of each row shows one selected plan.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.domian.bean.BaseVipListBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BaseVipListBeanViewBinder extends ItemViewBinder<BaseVipListBean.DataBean.VipListBean,
        BaseVipListBeanViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * Callback given through setOnItemClickListener; it stays null until that call.
     */
    private OnVipItemClickListener listener;

    @NonNull
    @Override
    protected BaseVipListBeanViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_base_vip_list_bean, parent, false);
        return new BaseVipListBeanViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseVipListBeanViewBinder.ViewHolder holder, @NonNull final BaseVipListBean.DataBean.VipListBean vipListBean) {
        // The cast assumes the adapter's item list holds only VipListBean entries, and the handler
        // below changes the isCheck flags in that same list.
        final List<BaseVipListBean.DataBean.VipListBean> vipList = (List<BaseVipListBean.DataBean.VipListBean>) getAdapter().getItems();
        // A new handler is installed on every bind, and getPosition(holder) is read at click time,
        // so a recycled holder reports its current position.
        holder.mRlYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the checked flags change, and it must be set
                // through setOnItemClickListener first or this click throws.
                listener.onItemClick(view, getPosition(holder));
                // Example: three plans with the second checked and the third clicked. All three
                // flags go false, index 2 goes true, and notifyDataSetChanged rebinds every row so
                // only the third icon is selected.
                for (BaseVipListBean.DataBean.VipListBean vipListBean0 : vipList) {
                    vipListBean0.isCheck = false;
                }
                vipList.get(getPosition(holder)).isCheck = true;
                getAdapter().notifyDataSetChanged();
            }
        });
        // The icon's selected state mirrors isCheck, which the click handler is the only code here
        // to change.
        holder.mIvYueSelect.setSelected(vipListBean.isCheck);
        int baseNumber = vipListBean.baseNumber;
        // baseNumber 1, 3 and 12 choose the monthly, quarterly and yearly VIP labels. Any other
        // value leaves mTxtYue with the text it already had.
        if (baseNumber == 1) {
            holder.mTxtYue.setText("VIP月度会员");
        } else if (baseNumber == 3) {
            holder.mTxtYue.setText("VIP季度会员");
        }else if (baseNumber == 12) {
            holder.mTxtYue.setText("VIP年度会员");
        }
        // Both prices go through PriceFormatter and get a yuan sign prefix. The original price is
        // drawn struck through beside the discounted one.
        holder.mTxtYueDiscountedPrice.setText("¥" + PriceFormatter.format(vipListBean.price));
        holder.mTxtYueOrginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        holder.mTxtYueOrginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        holder.mTxtYueOrginalPrice.setText("¥" + PriceFormatter.format(vipListBean.originalPrice));
    }

    public void setOnItemClickListener(OnVipItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v, (Integer) v.getTag());
    }

    /**
     * Receives the clicked view and the adapter position of the clicked row.
     */
    public interface OnVipItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_yue)
        TextView mTxtYue;
        @BindView(R.id.txt_yue_orginal_price)
        TextView mTxtYueOrginalPrice;
        @BindView(R.id.txt_yue_discounted_price)
        TextView mTxtYueDiscountedPrice;
        @BindView(R.id.iv_yue_select)
        ImageView mIvYueSelect;
        @BindView(R.id.rl_yue)
        RelativeLayout mRlYue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
