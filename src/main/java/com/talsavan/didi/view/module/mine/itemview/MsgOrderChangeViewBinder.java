/*
 * Renders one order-change message in a MultiType list. onBindViewHolder always sets the formatted
 * creation time. Then, only for msgType 101, 102 and 201, it sets the title, the content and the
 * look-more visibility. Types 102 and 201 hide look-more, and 101 shows it. Any other msgType
 * leaves the title, content and look-more as a recycled holder last had them.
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
import com.talsavan.domian.bean.GetMyMsgListBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Has no constructor arguments or fields, so every bind depends only on the item passed in.
 */
public class MsgOrderChangeViewBinder extends ItemViewBinder<GetMyMsgListBean.DataBean.ListBean, MsgOrderChangeViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_msg_order_change, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetMyMsgListBean.DataBean.ListBean item) {
        // The item's createTime is turned into display text by DateUtils.formatTime.
        String dateTime = DateUtils.formatTime(item.createTime);
        holder.mTxtMsgTime.setText(dateTime);
        // Only 101 makes look-more visible. For example, a recycled holder that showed a 101 item
        // and is rebound with a 102 item gets it hidden again here.
        if (item.msgType == 101) {
            holder.mTxtLookMore.setVisibility(View.VISIBLE);
            holder.mTxtOrderChangeTitle.setText(item.tital);
            holder.mTxtOrderChangeContent.setText(item.content);
        } else if (item.msgType == 102) {
            holder.mTxtLookMore.setVisibility(View.GONE);
            holder.mTxtOrderChangeTitle.setText(item.tital);
            holder.mTxtOrderChangeContent.setText(item.content);
        } else if (item.msgType == 201) {
            holder.mTxtLookMore.setVisibility(View.GONE);
            holder.mTxtOrderChangeTitle.setText(item.tital);
            holder.mTxtOrderChangeContent.setText(item.content);

        }

    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class and cleared
     * by its unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_msg_time)
        TextView mTxtMsgTime;
        @BindView(R.id.txt_order_change_title)
        TextView mTxtOrderChangeTitle;
        @BindView(R.id.txt_order_change_content)
        TextView mTxtOrderChangeContent;
        @BindView(R.id.txt_look_more)
        TextView mTxtLookMore;
        @BindView(R.id.rl_order_change)
        RelativeLayout mRlOrderChange;


        ViewHolder(View itemView) {
            super(itemView);
            // Must complete before onBindViewHolder reads any field, since the references start as
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}
