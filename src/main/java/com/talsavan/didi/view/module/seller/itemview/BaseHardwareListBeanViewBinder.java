/*
 * Renders one entry of the seller hardware list in a multitype RecyclerView. An entry with an
 * empty hardware name acts as a group header that shows its type name. An entry with a name acts
 * as a checkbox row. Clicking a checkbox flips the entry's isSelected flag and redraws the whole
 * adapter, so the flag on the data bean, not the widget, decides the checked state.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.view.module.seller.activity.SellerHardwareListActivity;
import com.talsavan.domian.bean.BaseHardwareListBean;

import me.drakeet.multitype.ItemViewBinder;

public class BaseHardwareListBeanViewBinder
        extends ItemViewBinder<BaseHardwareListBean.DataBean.HardwareListBean, BaseHardwareListBeanViewBinder.ViewHolder> {

    SellerHardwareListActivity activity;

    public BaseHardwareListBeanViewBinder(SellerHardwareListActivity activity) {
        this.activity=activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_base_hardware_list_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final BaseHardwareListBean.DataBean.HardwareListBean item) {

        // A null or empty hardwareName marks a header row; TextUtils.isEmpty treats both alike.
        if(TextUtils.isEmpty(item.hardwareName)){
            // The position is read from the adapter at bind time, so only the row currently at
            // position 0 loses its top separator.
            if (getPosition(holder) == 0){
                // 第一个item不显示
                holder.dividerType.setVisibility(View.GONE);
            }else {
                // 分割线
                holder.dividerType.setVisibility(View.VISIBLE);
            }

            holder.mRbHardItem.setVisibility(View.GONE);
            holder.mTxtHardItemTitle.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.mTxtHardItemTitle.setText(item.typeName);
        }else{
            // Both branches set the visibility of every view because holders are recycled between
            // header and checkbox rows; a view left untouched would keep the previous row's state.
            holder.mRbHardItem.setVisibility(View.VISIBLE);

            holder.dividerType.setVisibility(View.GONE);
            holder.mTxtHardItemTitle.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);

            holder.mRbHardItem.setText(item.hardwareName);
        }

        // Runs for both row kinds; header rows simply hide the checkbox. Both selected and checked
        // come from the bean, so a recycled holder shows this item's state rather than the last
        // one.
        holder.mRbHardItem.setSelected(item.isSelected);
        holder.mRbHardItem.setChecked(item.isSelected);
        // The listener captures this holder and item and is replaced on every bind, so a recycled
        // holder toggles only the item it currently shows.
        holder.mRbHardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag was set from item.isSelected at bind time, so it mirrors the
                // bean when the click arrives.
                if (holder.mRbHardItem.isSelected()) {
                    holder.mRbHardItem.setSelected(false);
                    item.isSelected=false;
                } else {
                    holder.mRbHardItem.setSelected(true);
                    item.isSelected=true;
                }
                // Redrawing every row is what makes the checkmark follow item.isSelected again
                // after the widget toggled itself; header rows are rebound too.
                getAdapter().notifyDataSetChanged();//view适配器更新选中状态
            }
        });

    }

    static class ViewHolder
        extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_hard_item_title)
        TextView mTxtHardItemTitle;
        @BindView(R.id.rb_hard_item)
        CheckBox mRbHardItem;
        @BindView(R.id.view_divider)
        View divider;
        @BindView(R.id.divider_type)
        View dividerType;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
