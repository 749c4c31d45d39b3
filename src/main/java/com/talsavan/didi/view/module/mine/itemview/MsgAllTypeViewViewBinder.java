/*
 * Renders one entry of a message list in a MultiType adapter. onBindViewHolder sets the formatted
 * time and title, then fills the content text and optional preview image according to contentTpye.
 * It then hides the look-more text and branches on msgType. Only type 201 changes what is shown,
 * replacing the content with a membership summary. The other listed types only write a debug log
 * with the type code, a label and the content.
 */
package com.talsavan.didi.view.module.mine.itemview;

import timber.log.Timber;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.view.widget.RoundImageView;
import com.talsavan.domian.bean.MsgAllTypeBean;

import me.drakeet.multitype.ItemViewBinder;

public class MsgAllTypeViewViewBinder extends ItemViewBinder<MsgAllTypeBean.DataBean.ListBean, MsgAllTypeViewViewBinder.ViewHolder> {

    /**
     * Passed to ImageLoader for loading preview images. Nothing else uses it.
     */
    Context context;
    public MsgAllTypeViewViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_msg_all_type_view, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MsgAllTypeBean.DataBean.ListBean item) {
        // createTime is turned into display text by DateUtils.formatTime before being shown.
        String dateTime = DateUtils.formatTime(item.createTime);
        holder.mTxtMsgTime.setText(dateTime);
        holder.mTxtMsgTitle.setText(item.tital);
        // Type 1 hides the photo; types 2 and 3 show the photo alongside the content text.
        if (item.contentTpye == 1) {
            holder.mIvMsgPhoto.setVisibility(View.GONE);
            holder.mTxtMsgContent.setText(item.content);
        } else if (item.contentTpye == 2) {
            holder.mIvMsgPhoto.setVisibility(View.VISIBLE);
            holder.mTxtMsgContent.setText(item.content);
            ImageLoader.loadPreviewFromContext(context, item.imageUrl, holder.mIvMsgPhoto);
        } else if (item.contentTpye == 3) {
            holder.mIvMsgPhoto.setVisibility(View.VISIBLE);
            holder.mTxtMsgContent.setText(item.content);
            ImageLoader.loadPreviewFromContext(context, item.imageUrl, holder.mIvMsgPhoto);
        }
        // Hidden for every message. A contentTpye outside 1 to 3 sets neither photo visibility nor
        // content, so those views keep what a recycled holder last showed.
        holder.mTxtLookMore.setVisibility(View.GONE);

        // This runs after the content was set above, so the 201 branch overwrites that content
        // text.
        if (item.msgType == 101) {
            // Timber.tag applies only to the next log call, so it must sit directly before each d
            // call.
            Timber.tag("msgType");
            // With an empty argument array, Timber logs the message as is without formatting, so a
            // percent sign in the content is not treated as a format token.
            Timber.d("101" + "订单核销" + item.content, new Object[0]);
        } else if (item.msgType == 102) {
            Timber.tag("msgType");
            Timber.d("102" + "订单退款" + item.content, new Object[0]);
        } else if (item.msgType == 201) {
            // The summary is built from four fields on separate lines. For example, level 3,
            // changPoints 10, currentPoints 250 and an expireTime string give four label-value
            // lines ending with that string.
            holder.mTxtMsgContent.setText("当前等级: "+ item.level +"\n积分变动: "+item.changPoints+"\n当前积分: "+item.currentPoints+"\nVIP到期时间: "+item.expireTime);
            Timber.tag("msgType");
            Timber.d("201" + "会员通知" + item.content, new Object[0]);
        } else if (item.msgType == 301) {
            Timber.tag("msgType");
            Timber.d("301" + "平台活动通知" + item.content, new Object[0]);
        } else if (item.msgType == 401) {
            Timber.tag("msgType");
            Timber.d("401" + "更新消息" + item.content, new Object[0]);
        } else if (item.msgType == 501) {
            Timber.tag("msgType");
            Timber.d("501" + "体现消息" + item.content, new Object[0]);
        } else if (item.msgType == 601) {
            Timber.tag("msgType");
            Timber.d("601" + "奖励消息" + item.content, new Object[0]);
        } else if (item.msgType == 701) {
            Timber.tag("msgType");
            Timber.d("701" + "订单过期消息" + item.content, new Object[0]);
        } else if (item.msgType == 702) {
            Timber.tag("msgType");
            Timber.d("702" + "订单通知部长" + item.content, new Object[0]);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class, and nulled by
     * its unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_msg_time)
        TextView mTxtMsgTime;
        @BindView(R.id.iv_msg_photo)
        RoundImageView mIvMsgPhoto;
        @BindView(R.id.txt_msg_title)
        TextView mTxtMsgTitle;
        @BindView(R.id.txt_msg_content)
        TextView mTxtMsgContent;
        @BindView(R.id.txt_look_more)
        TextView mTxtLookMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
