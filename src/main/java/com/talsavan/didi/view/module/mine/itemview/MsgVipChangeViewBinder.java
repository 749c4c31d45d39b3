/*
 * Renders a MsgVipChange item as one row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and the ViewHolder fills its annotated fields through ButterKnife.
 * onBindViewHolder then formats the creation time with DateUtils and writes the title, level,
 * points change, current points and expiry time, each after a fixed Chinese label.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.model.MsgVipChange;

import me.drakeet.multitype.ItemViewBinder;

public class MsgVipChangeViewBinder extends ItemViewBinder<MsgVipChange, MsgVipChangeViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it; the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_msg_vip_change, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder vh, @NonNull MsgVipChange item) {
        String time = DateUtils.formatDate(item.createTime);
        vh.mTxtMsgTime.setText(time);
        vh.mTxtVipChangeTitle.setText(item.tital);
        // The labels are joined by string concatenation, so an object field that is null shows as
        // the text null after its label.
        vh.mTxtCurrentLevel.setText("当前等级: " + item.level);
        vh.mTxtVipPointsChange.setText("积分变动: " + item.changPoints);
        vh.mTxtCurrentPoints.setText("当前积分: " + item.currentPoints);
        vh.mTxtVipExpireTime.setText("VIP到期时间: " + item.expireTime);
    }

    /**
     * Holds the row's views, looked up once per created row and reused each time the row is
     * rebound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_msg_time)
        TextView mTxtMsgTime;
        @BindView(R.id.txt_vip_change_title)
        TextView mTxtVipChangeTitle;
        @BindView(R.id.view_vip_divider)
        View mViewVipDivider;
        @BindView(R.id.txt_vip_points_change)
        TextView mTxtVipPointsChange;
        @BindView(R.id.txt_current_points)
        TextView mTxtCurrentPoints;
        @BindView(R.id.txt_current_level)
        TextView mTxtCurrentLevel;
        @BindView(R.id.txt_vip_expire_time)
        TextView mTxtVipExpireTime;
        @BindView(R.id.rl_vip_change)
        RelativeLayout mRlVipChange;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills every annotated field before the first onBindViewHolder call,
            // which uses them without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
